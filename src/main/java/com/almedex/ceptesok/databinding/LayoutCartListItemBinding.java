/*
 * Binds seventeen views of a cart list row under a RelativeLayout root: a swipe layout, a delete
 * frame and text, product image, title, variant text and price, a promotion badge, a quantity
 * control, shipping views and a potential-value card. bind resolves every one of them by id and
 * builds the instance only when none is missing, while inflate builds the row from its layout
 * resource and hands the root to bind. The fields are final and public, so callers reach the views
 * directly through this object.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.CartAddRemoveProductButtonLayout;
import com.almedex.ceptesok.view.layout.PriceLayout;
import com.almedex.ceptesok.view.widget.BadgePromotionView;

public final class LayoutCartListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgePromotionView badgePromotionView;

  @NonNull
  public final CartAddRemoveProductButtonLayout btnAddRemoveProduct;

  @NonNull
  public final ConstraintLayout clShipping;

  @NonNull
  public final CardView cvPotentialValue;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without narrowing its
   * type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivShippingTruck;

  /**
   * Looked up by id like the other children and kept apart from rootView, which is the view passed
   * to bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvPotentialValue;

  /**
   * bind casts the child at this id to PriceLayout, so any other view type there throws
   * ClassCastException.
   */
  @NonNull
  public final PriceLayout tvPrice;

  @NonNull
  public final TextView tvShippingDate;

  @NonNull
  public final TextView tvShippingTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVariantDescription;

  private LayoutCartListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgePromotionView badgePromotionView,
      @NonNull CartAddRemoveProductButtonLayout btnAddRemoveProduct,
      @NonNull ConstraintLayout clShipping, @NonNull CardView cvPotentialValue,
      @NonNull View divider, @NonNull FrameLayout flDelete, @NonNull ImageView ivProduct,
      @NonNull ImageView ivShippingTruck, @NonNull RelativeLayout rlRoot,
      @NonNull SwipeLayout swipeLayout, @NonNull AppCompatTextView tvDelete,
      @NonNull TextView tvPotentialValue, @NonNull PriceLayout tvPrice,
      @NonNull TextView tvShippingDate, @NonNull TextView tvShippingTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVariantDescription) {
    this.rootView = rootView;
    this.badgePromotionView = badgePromotionView;
    this.btnAddRemoveProduct = btnAddRemoveProduct;
    this.clShipping = clShipping;
    this.cvPotentialValue = cvPotentialValue;
    this.divider = divider;
    this.flDelete = flDelete;
    this.ivProduct = ivProduct;
    this.ivShippingTruck = ivShippingTruck;
    this.rlRoot = rlRoot;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvPotentialValue = tvPotentialValue;
    this.tvPrice = tvPrice;
    this.tvShippingDate = tvShippingDate;
    this.tvShippingTitle = tvShippingTitle;
    this.tvTitle = tvTitle;
    this.tvVariantDescription = tvVariantDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves all seventeen children in field order, from badgePromotionView to
   * tvVariantDescription, and stops at the first null. Each result is cast to its field type, so a
   * view of another class under a known id fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public static LayoutCartListItemBinding bind(@NonNull View view) {
    int id;
    // Every break from this block carries the id of the one lookup that failed; if tvDelete is
    // missing, the ten lookups before it have succeeded and the message names tvDelete, while
    // later ids are never checked.
    missingId: {
      id = R.id.badgePromotionView;
      BadgePromotionView badgePromotionView = (BadgePromotionView) ViewBindings.findChildViewById(view, id);
      if (badgePromotionView == null) {
        break missingId;
      }

      id = R.id.btnAddRemoveProduct;
      CartAddRemoveProductButtonLayout btnAddRemoveProduct = (CartAddRemoveProductButtonLayout) ViewBindings.findChildViewById(view, id);
      if (btnAddRemoveProduct == null) {
        break missingId;
      }

      id = R.id.clShipping;
      ConstraintLayout clShipping = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clShipping == null) {
        break missingId;
      }

      id = R.id.cvPotentialValue;
      CardView cvPotentialValue = (CardView) ViewBindings.findChildViewById(view, id);
      if (cvPotentialValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // The result goes straight into a View variable, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flDelete;
      FrameLayout flDelete = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivShippingTruck;
      ImageView ivShippingTruck = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivShippingTruck == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = (SwipeLayout) ViewBindings.findChildViewById(view, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvPotentialValue;
      TextView tvPotentialValue = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvPotentialValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      PriceLayout tvPrice = (PriceLayout) ViewBindings.findChildViewById(view, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShippingDate;
      TextView tvShippingDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvShippingDate == null) {
        break missingId;
      }

      id = R.id.tvShippingTitle;
      TextView tvShippingTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvShippingTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVariantDescription;
      TextView tvVariantDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvVariantDescription == null) {
        break missingId;
      }

      // Only reached after all seventeen checks pass; the root cast here is the last point where a
      // wrong root type can fail.
      return new LayoutCartListItemBinding((RelativeLayout) view, badgePromotionView,
          btnAddRemoveProduct, clShipping, cvPotentialValue, divider, flDelete, ivProduct,
          ivShippingTruck, rlRoot, swipeLayout, tvDelete, tvPotentialValue, tvPrice, tvShippingDate,
          tvShippingTitle, tvTitle, tvVariantDescription);
    }
    // The numeric id is turned into its resource name so the failure message identifies the view
    // by name rather than by number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout parameters; attachment is done
    // separately below, and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
