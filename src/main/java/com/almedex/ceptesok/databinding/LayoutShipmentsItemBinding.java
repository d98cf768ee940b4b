/*
 * Binds the shipments entry layout. inflate builds the tree from R.layout.layout_shipments_item,
 * and bind collects fourteen required children into final fields that the private constructor
 * sets. The root is a RelativeLayout and is kept private behind getRoot, while the other
 * references are public for callers to fill in. A child that cannot be found makes bind throw
 * before any instance exists.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutShipmentsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image containers and the other-items container are cards that are separate from the image
   * and text views found inside the same root. Each card is bound on its own, and nesting is not
   * checked.
   */
  @NonNull
  public final MaterialCardView cvFirstImageContainer;

  @NonNull
  public final MaterialCardView cvOtherItemsCountContainer;

  @NonNull
  public final MaterialCardView cvSecondImageContainer;

  @NonNull
  public final MaterialCardView cvThirdImageContainer;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  /**
   * Despite its prefix, this is a MaterialCardView found by ID under the root. It is not the root,
   * unlike llMain in the shipment list item binding.
   */
  @NonNull
  public final MaterialCardView rlMain;

  /**
   * This is a plain TextView here, while the shipment list item binds the same ID name as a
   * DefaultTextView. Each binding searches only under its own root, so the shared R.id constant
   * does not mix up the two layouts.
   */
  @NonNull
  public final TextView tvCargoCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderRateStatus;

  @NonNull
  public final TextView tvOtherItemsCount;

  /**
   * This is only called from bind, after all fourteen lookups have returned non-null views.
   */
  private LayoutShipmentsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvFirstImageContainer,
      @NonNull MaterialCardView cvOtherItemsCountContainer,
      @NonNull MaterialCardView cvSecondImageContainer,
      @NonNull MaterialCardView cvThirdImageContainer, @NonNull ImageView ivFirst,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull MaterialCardView rlMain, @NonNull TextView tvCargoCompany, @NonNull TextView tvDate,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderRateStatus,
      @NonNull TextView tvOtherItemsCount) {
    this.rootView = rootView;
    this.cvFirstImageContainer = cvFirstImageContainer;
    this.cvOtherItemsCountContainer = cvOtherItemsCountContainer;
    this.cvSecondImageContainer = cvSecondImageContainer;
    this.cvThirdImageContainer = cvThirdImageContainer;
    this.ivFirst = ivFirst;
    this.ivRightArrow = ivRightArrow;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.rlMain = rlMain;
    this.tvCargoCompany = tvCargoCompany;
    this.tvDate = tvDate;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderRateStatus = tvOrderRateStatus;
    this.tvOtherItemsCount = tvOtherItemsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShipmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root's XML layout parameters are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so the returned view is the item root
    // itself and bind searches from there.
    View root = inflater.inflate(R.layout.layout_shipments_item, parent, false);
    // This branch dereferences parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first missing ID, and later IDs are never checked. A root that is not
   * a RelativeLayout passes every lookup and then fails at the cast in the return statement.
   */
  @NonNull
  public static LayoutShipmentsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cv_first_image_container;
      MaterialCardView cvFirstImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstImageContainer == null) {
        break missingId;
      }

      id = R.id.cv_other_items_count_container;
      MaterialCardView cvOtherItemsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherItemsCountContainer == null) {
        break missingId;
      }

      id = R.id.cv_second_image_container;
      MaterialCardView cvSecondImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondImageContainer == null) {
        break missingId;
      }

      id = R.id.cv_third_image_container;
      MaterialCardView cvThirdImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThirdImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.rl_main;
      MaterialCardView rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_cargo_company;
      TextView tvCargoCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_rate_status;
      TextView tvOrderRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRateStatus == null) {
        break missingId;
      }

      id = R.id.tv_other_items_count;
      TextView tvOtherItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherItemsCount == null) {
        break missingId;
      }

      // The root cast is the only type check made on the root. It throws ClassCastException if the
      // layout's top element changes type.
      return new LayoutShipmentsItemBinding((RelativeLayout) rootView, cvFirstImageContainer,
          cvOtherItemsCountContainer, cvSecondImageContainer, cvThirdImageContainer, ivFirst,
          ivRightArrow, ivSecond, ivThird, rlMain, tvCargoCompany, tvDate, tvOrderCount,
          tvOrderRateStatus, tvOtherItemsCount);
    }
    // id keeps the value of the failed lookup, so the message names that view, for example one
    // ending in ":id/tv_date" when the date text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
