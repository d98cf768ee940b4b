/*
 * Gives typed access to the views of the fragment_g2m_dashboard layout. These include toolbar and
 * address areas, a search frame, icons, text views, and app-specific layouts for orders, banners,
 * categories, sales, recommendations and a promotions chain. inflate builds the layout and calls
 * bind. bind finds twenty-four child views by id in a fixed order and throws on the first missing
 * one. It wraps one of them in its own LayoutAdditionalOrderEnabledBinding before passing
 * everything to the private constructor. Callers then use the public fields and the RelativeLayout
 * returned by getRoot.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.PromotionsChainLayout;

import g2m.view.layout.G2MBannersLayout;
import g2m.view.layout.G2MBrandBannersLayout;
import g2m.view.layout.G2MCategoriesLayout;
import g2m.view.layout.G2MDashboardActiveOrdersLayout;
import g2m.view.layout.G2MExtraBannerLayout;
import g2m.view.layout.G2MProductCartRecommendationsLayout;
import g2m.view.layout.G2MTopLineBannerLayout;
import g2m.view.layout.sales.G2MSalesLayout;

@SuppressWarnings({"ALL", "RedundantSuppression"})
public final class FragmentG2mDashboardBinding implements ViewBinding {
  // The layout root returned by getRoot. bind casts its argument to RelativeLayout only at the
  // final return, after all lookups pass.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final G2MDashboardActiveOrdersLayout activeOrdersLayout;

  @NonNull
  public final G2MBannersLayout bannersLayout;

  @NonNull
  public final G2MBrandBannersLayout brandBannersLayout;

  @NonNull
  public final G2MCategoriesLayout categoriesLayout;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clToolbar;

  // Held as a plain View, so any view class with this id satisfies the lookup, and no subclass
  // methods are reachable through this field.
  @NonNull
  public final View divider;

  @NonNull
  public final G2MExtraBannerLayout extraBannerLayout;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivAddAddress;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivCargoIcon;

  @NonNull
  public final LinearLayout llAddAddress;

  // Unlike the other fields, this is a nested binding object, not a view. It is built by passing
  // the view found under this id to LayoutAdditionalOrderEnabledBinding.bind.
  @NonNull
  public final LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledDashboard;

  @NonNull
  public final G2MProductCartRecommendationsLayout productCartRecommendationsLayout;

  @NonNull
  public final PromotionsChainLayout promotionsChainLayout;

  @NonNull
  public final G2MSalesLayout salesLayout;

  @NonNull
  public final G2MTopLineBannerLayout topLineBannerLayout;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final TextView tvCatalogs;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvLoginRegister;

  // Takes the nested binding, not the raw view, in the lytAdditionalOrderEnabledDashboard slot.
  // Argument order must match the call in bind: several neighbouring parameters share a type such
  // as ImageView or TextView, and a swap would give no compile error.
  private FragmentG2mDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull G2MDashboardActiveOrdersLayout activeOrdersLayout,
      @NonNull G2MBannersLayout bannersLayout, @NonNull G2MBrandBannersLayout brandBannersLayout,
      @NonNull G2MCategoriesLayout categoriesLayout, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clToolbar, @NonNull View divider,
      @NonNull G2MExtraBannerLayout extraBannerLayout, @NonNull FrameLayout flSearch,
      @NonNull ImageView ivAddAddress, @NonNull ImageView ivApp, @NonNull ImageView ivCargoIcon,
      @NonNull LinearLayout llAddAddress,
      @NonNull LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledDashboard,
      @NonNull G2MProductCartRecommendationsLayout productCartRecommendationsLayout,
      @NonNull PromotionsChainLayout promotionsChainLayout, @NonNull G2MSalesLayout salesLayout,
      @NonNull G2MTopLineBannerLayout topLineBannerLayout, @NonNull TextView tvAddAddress,
      @NonNull TextView tvAddress, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull TextView tvCatalogs, @NonNull TextView tvFreeDelivery,
      @NonNull TextView tvLoginRegister) {
    this.rootView = rootView;
    this.activeOrdersLayout = activeOrdersLayout;
    this.bannersLayout = bannersLayout;
    this.brandBannersLayout = brandBannersLayout;
    this.categoriesLayout = categoriesLayout;
    this.clAddress = clAddress;
    this.clToolbar = clToolbar;
    this.divider = divider;
    this.extraBannerLayout = extraBannerLayout;
    this.flSearch = flSearch;
    this.ivAddAddress = ivAddAddress;
    this.ivApp = ivApp;
    this.ivCargoIcon = ivCargoIcon;
    this.llAddAddress = llAddAddress;
    this.lytAdditionalOrderEnabledDashboard = lytAdditionalOrderEnabledDashboard;
    this.productCartRecommendationsLayout = productCartRecommendationsLayout;
    this.promotionsChainLayout = promotionsChainLayout;
    this.salesLayout = salesLayout;
    this.topLineBannerLayout = topLineBannerLayout;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCatalogs = tvCatalogs;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvLoginRegister = tvLoginRegister;
  }

  // Returns the root already typed as RelativeLayout, so callers need no cast.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // With no parent, the inflated root gets no container layout params and is not attached
  // anywhere.
  @NonNull
  public static FragmentG2mDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // attachToParent true needs a non-null parent, since parent.addView is called directly. With
  // false, parent is only used to build the root's layout params.
  @NonNull
  public static FragmentG2mDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout root itself, which bind needs.
    // Attaching, if asked for, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_g2m_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Builds a binding over an already inflated view tree. Each required view is searched by id
  // among rootView's descendants, and the first absent one aborts the whole bind with a
  // NullPointerException that names it.
  @NonNull
  public static FragmentG2mDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sits inside this labeled block. A null result breaks to the shared error code
    // after it, with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.activeOrdersLayout;
      // The generic lookup returns whatever type the assignment asks for. So if the view under
      // this id is of another class, ClassCastException is thrown here instead of the missing-view
      // error.
      G2MDashboardActiveOrdersLayout activeOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersLayout == null) {
        break missingId;
      }

      id = R.id.bannersLayout;
      G2MBannersLayout bannersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannersLayout == null) {
        break missingId;
      }

      id = R.id.brandBannersLayout;
      G2MBrandBannersLayout brandBannersLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandBannersLayout == null) {
        break missingId;
      }

      id = R.id.categoriesLayout;
      G2MCategoriesLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.clAddress;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extraBannerLayout;
      G2MExtraBannerLayout extraBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraBannerLayout == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivAddAddress;
      ImageView ivAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAddress == null) {
        break missingId;
      }

      id = R.id.ivApp;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.ivCargoIcon;
      ImageView ivCargoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCargoIcon == null) {
        break missingId;
      }

      id = R.id.llAddAddress;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.lytAdditionalOrderEnabledDashboard;
      // Found as a plain View, because it is used only as input to the nested bind call that
      // follows.
      View lytAdditionalOrderEnabledDashboard = ViewBindings.findChildViewById(rootView, id);
      if (lytAdditionalOrderEnabledDashboard == null) {
        break missingId;
      }
      // Binds the nested section right away, before the remaining lookups. Anything this call
      // raises surfaces before productCartRecommendationsLayout and the later ids are checked,
      // while id still holds R.id.lytAdditionalOrderEnabledDashboard.
      LayoutAdditionalOrderEnabledBinding binding_lytAdditionalOrderEnabledDashboard = LayoutAdditionalOrderEnabledBinding.bind(lytAdditionalOrderEnabledDashboard);

      id = R.id.productCartRecommendationsLayout;
      G2MProductCartRecommendationsLayout productCartRecommendationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCartRecommendationsLayout == null) {
        break missingId;
      }

      id = R.id.promotionsChainLayout;
      PromotionsChainLayout promotionsChainLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsChainLayout == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      G2MSalesLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.topLineBannerLayout;
      G2MTopLineBannerLayout topLineBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLineBannerLayout == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCatalogs;
      TextView tvCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogs == null) {
        break missingId;
      }

      id = R.id.tvFreeDelivery;
      TextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tvLoginRegister;
      TextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The nested binding is passed here, not
      // the raw view found for it.
      return new FragmentG2mDashboardBinding((RelativeLayout) rootView, activeOrdersLayout,
          bannersLayout, brandBannersLayout, categoriesLayout, clAddress, clToolbar, divider,
          extraBannerLayout, flSearch, ivAddAddress, ivApp, ivCargoIcon, llAddAddress,
          binding_lytAdditionalOrderEnabledDashboard, productCartRecommendationsLayout,
          promotionsChainLayout, salesLayout, topLineBannerLayout, tvAddAddress, tvAddress,
          tvAddressTitle, tvCatalogs, tvFreeDelivery, tvLoginRegister);
    }
    // Example: with every view present except tvCatalogs, the twenty-one earlier lookups succeed
    // and id stays at R.id.tvCatalogs. The message then ends with the resource name
    // package:id/tvCatalogs.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists on this path, so callers see only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
