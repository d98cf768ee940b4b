/*
 * Binds the promotion code layout, whose LinearLayout root is held only privately, to five
 * children found by id: a FrameLayout container, a LinearLayout title row, two TextViews and a
 * DefaultTextView. bind is the only route to the private constructor and checks the children in a
 * fixed order, throwing NullPointerException for the first one absent, so every public field of a
 * returned binding is set.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutPromotionCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPromoContainer;

  @NonNull
  public final LinearLayout llPromoTitle;

  @NonNull
  public final TextView tvAddGiftCardPromotion;

  @NonNull
  public final DefaultTextView tvAppliedPromoGiftText;

  @NonNull
  public final TextView tvRemovePromo;

  private LayoutPromotionCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPromoContainer, @NonNull LinearLayout llPromoTitle,
      @NonNull TextView tvAddGiftCardPromotion, @NonNull DefaultTextView tvAppliedPromoGiftText,
      @NonNull TextView tvRemovePromo) {
    this.rootView = rootView;
    this.flPromoContainer = flPromoContainer;
    this.llPromoTitle = llPromoTitle;
    this.tvAddGiftCardPromotion = tvAddGiftCardPromotion;
    this.tvAppliedPromoGiftText = tvAppliedPromoGiftText;
    this.tvRemovePromo = tvRemovePromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a given parent only supplies layout parameters, and the
    // manual addView below keeps bind working on this layout's root.
    View root = inflater.inflate(R.layout.layout_promotion_code, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every field here comes from a lookup beneath the root; the root is not reused as a field.
      id = R.id.fl_promo_container;
      FrameLayout flPromoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPromoContainer == null) {
        break missingId;
      }

      id = R.id.ll_promo_title;
      LinearLayout llPromoTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPromoTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_gift_card_promotion;
      TextView tvAddGiftCardPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddGiftCardPromotion == null) {
        break missingId;
      }

      id = R.id.tv_applied_promo_gift_text;
      // The cast requires the view under this id to be a DefaultTextView or a subclass; any other
      // class would pass the null check but throw ClassCastException.
      DefaultTextView tvAppliedPromoGiftText = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedPromoGiftText == null) {
        break missingId;
      }

      id = R.id.tv_remove_promo;
      TextView tvRemovePromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePromo == null) {
        break missingId;
      }

      // The root cast happens last, after all five lookups, so a non-LinearLayout root is only
      // detected here.
      return new LayoutPromotionCodeBinding((LinearLayout) rootView, flPromoContainer, llPromoTitle,
          tvAddGiftCardPromotion, tvAppliedPromoGiftText, tvRemovePromo);
    }
    // Example: if tv_remove_promo is the only child missing, the first four lookups succeed, id
    // ends as R.id.tv_remove_promo and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
