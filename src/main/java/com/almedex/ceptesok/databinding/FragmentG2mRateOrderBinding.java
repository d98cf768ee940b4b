/*
 * Binds the views of layout fragment_g2m_rate_order to twenty-two typed public fields plus a
 * LinearLayout root. Both inflate overloads build the hierarchy from that layout resource and end
 * in bind, which resolves each id among the root's descendants and throws as soon as one is
 * absent. An instance therefore exists only after every lookup has succeeded, which is what lets
 * every field be marked non-null. The references are final and set once in the private
 * constructor; callers then reach them through the fields and getRoot.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import g2m.view.layout.toolbar.G2MCenteredToolbarLayout;

public final class FragmentG2mRateOrderBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other class cannot produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnCompleteReview;

  @NonNull
  public final MaterialCardView cvFirstImageContainer;

  @NonNull
  public final MaterialCardView cvOtherItemsCountContainer;

  @NonNull
  public final MaterialCardView cvSecondImageContainer;

  @NonNull
  public final MaterialCardView cvThirdImageContainer;

  @NonNull
  public final TextInputEditText etWantYouSay;

  /**
   * Typed as plain View, so any view class under this id passes the lookup; only the id has to
   * exist.
   */
  @NonNull
  public final View footerShadowView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout tilWantYouSay;

  /**
   * The view under the toolbar id must be a G2MCenteredToolbarLayout or a subclass. A view of
   * another class under that id fails the assignment in bind with a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final G2MCenteredToolbarLayout toolbar;

  @NonNull
  public final TextView tvCargoCompany;

  @NonNull
  public final TextView tvFreeTextTitle;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOtherItemsCount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which passes references it has already
   * null-checked. Many parameters share the MaterialCardView, ImageView and TextView types, so
   * swapping two arguments in bind would still compile and silently pair a field with the wrong
   * view.
   */
  private FragmentG2mRateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnCompleteReview, @NonNull MaterialCardView cvFirstImageContainer,
      @NonNull MaterialCardView cvOtherItemsCountContainer,
      @NonNull MaterialCardView cvSecondImageContainer,
      @NonNull MaterialCardView cvThirdImageContainer, @NonNull TextInputEditText etWantYouSay,
      @NonNull View footerShadowView, @NonNull ImageView ivFirst, @NonNull ImageView ivSecond,
      @NonNull ImageView ivThird, @NonNull LinearLayout llFooter, @NonNull LinearLayout llTotalPrice,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout tilWantYouSay,
      @NonNull G2MCenteredToolbarLayout toolbar, @NonNull TextView tvCargoCompany,
      @NonNull TextView tvFreeTextTitle, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOtherItemsCount,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCompleteReview = btnCompleteReview;
    this.cvFirstImageContainer = cvFirstImageContainer;
    this.cvOtherItemsCountContainer = cvOtherItemsCountContainer;
    this.cvSecondImageContainer = cvSecondImageContainer;
    this.cvThirdImageContainer = cvThirdImageContainer;
    this.etWantYouSay = etWantYouSay;
    this.footerShadowView = footerShadowView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.llFooter = llFooter;
    this.llTotalPrice = llTotalPrice;
    this.recyclerView = recyclerView;
    this.tilWantYouSay = tilWantYouSay;
    this.toolbar = toolbar;
    this.tvCargoCompany = tvCargoCompany;
    this.tvFreeTextTitle = tvFreeTextTitle;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOtherItemsCount = tvOtherItemsCount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, typed as LinearLayout instead of the plain View that
    // the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentG2mRateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mRateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachToRoot
    // stays false so the call returns the layout's root rather than the parent. bind depends on
    // that, because it searches for the ids beneath the view it is given.
    View root = inflater.inflate(R.layout.fragment_g2m_rate_order, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mRateOrderBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block can name the missing view. Getting to the end of the block returns
    // instead, and the throw is never reached.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both tvOrderDate and
      // tvTotalPrice are absent, the nineteenth check breaks out, the message names tvOrderDate,
      // and tvTotalPrice is never looked up.
      id = R.id.btnCompleteReview;
      DefaultButton btnCompleteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteReview == null) {
        break missingId;
      }

      id = R.id.cvFirstImageContainer;
      MaterialCardView cvFirstImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstImageContainer == null) {
        break missingId;
      }

      id = R.id.cvOtherItemsCountContainer;
      MaterialCardView cvOtherItemsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherItemsCountContainer == null) {
        break missingId;
      }

      id = R.id.cvSecondImageContainer;
      MaterialCardView cvSecondImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondImageContainer == null) {
        break missingId;
      }

      id = R.id.cvThirdImageContainer;
      MaterialCardView cvThirdImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThirdImageContainer == null) {
        break missingId;
      }

      id = R.id.etWantYouSay;
      TextInputEditText etWantYouSay = ViewBindings.findChildViewById(rootView, id);
      if (etWantYouSay == null) {
        break missingId;
      }

      id = R.id.footerShadowView;
      View footerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (footerShadowView == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tilWantYouSay;
      TextInputLayout tilWantYouSay = ViewBindings.findChildViewById(rootView, id);
      if (tilWantYouSay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      G2MCenteredToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCargoCompany;
      TextView tvCargoCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoCompany == null) {
        break missingId;
      }

      id = R.id.tvFreeTextTitle;
      TextView tvFreeTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTextTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOtherItemsCount;
      TextView tvOtherItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherItemsCount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-two lookups pass. A root of another
      // class with every id present therefore throws a ClassCastException here instead of the
      // missing-view exception.
      return new FragmentG2mRateOrderBinding((LinearLayout) rootView, btnCompleteReview,
          cvFirstImageContainer, cvOtherItemsCountContainer, cvSecondImageContainer,
          cvThirdImageContainer, etWantYouSay, footerShadowView, ivFirst, ivSecond, ivThird,
          llFooter, llTotalPrice, recyclerView, tilWantYouSay, toolbar, tvCargoCompany,
          tvFreeTextTitle, tvOrderDate, tvOrderNumber, tvOtherItemsCount, tvTotalAmount,
          tvTotalPrice);
    }
    // Only the failure path turns the numeric id back into a name; getResourceName gives the full
    // package:type/entry form, so the message ends in id/ followed by the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a binding that callers receive always has
    // all its fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
