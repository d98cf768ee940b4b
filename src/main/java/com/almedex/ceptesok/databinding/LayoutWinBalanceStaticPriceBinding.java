/*
 * Holds the views of layout_win_balance_static_price: a ConstraintLayout root, also exposed as
 * clLoadBalance, plus a FrameLayout, a LinearLayout and three TextViews. Callers inflate through
 * inflate or pass an existing view to bind. bind checks the five children by id in field order and
 * returns the holder only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutWinBalanceStaticPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadBalance;

  @NonNull
  public final FrameLayout flPrice;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final TextView tvBenefitText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWinKazan;

  private LayoutWinBalanceStaticPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadBalance, @NonNull FrameLayout flPrice,
      @NonNull LinearLayout llBenefit, @NonNull TextView tvBenefitText, @NonNull TextView tvPrice,
      @NonNull TextView tvWinKazan) {
    this.rootView = rootView;
    this.clLoadBalance = clLoadBalance;
    this.flPrice = flPrice;
    this.llBenefit = llBenefit;
    this.tvBenefitText = tvBenefitText;
    this.tvPrice = tvPrice;
    this.tvWinKazan = tvWinKazan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinBalanceStaticPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinBalanceStaticPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflater's return value equal to the layout root,
    // which bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_win_balance_static_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinBalanceStaticPriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // clLoadBalance is the root cast to ConstraintLayout and is taken before any lookup, so a
      // root of another type fails with ClassCastException before any child is checked. It needs
      // no id, because no break can follow it before id is first set.
      ConstraintLayout clLoadBalance = (ConstraintLayout) rootView;

      id = R.id.flPrice;
      FrameLayout flPrice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPrice == null) {
        break missingId;
      }

      id = R.id.llBenefit;
      LinearLayout llBenefit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      // Example: a layout holding flPrice and llBenefit but not tvBenefitText passes two checks
      // and breaks here with id equal to R.id.tvBenefitText. tv_price and tvWinKazan are never
      // looked up.
      id = R.id.tvBenefitText;
      TextView tvBenefitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWinKazan;
      TextView tvWinKazan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinKazan == null) {
        break missingId;
      }

      return new LayoutWinBalanceStaticPriceBinding((ConstraintLayout) rootView, clLoadBalance,
          flPrice, llBenefit, tvBenefitText, tvPrice, tvWinKazan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
