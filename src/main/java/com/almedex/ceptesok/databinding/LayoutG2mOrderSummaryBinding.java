/*
 * Binds the views of the order-summary layout to typed public fields, so callers reach each one
 * without their own id lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind looks up each required child id in a fixed order and hands all of them to the private
 * constructor. An instance exists only when every lookup succeeded, so no public field of a
 * returned binding is ever null. A binding keeps no state beyond these final view references, set
 * once at construction.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.StrikethroughTextView;

/**
 * One final field per required view in the layout, plus the root; instances come only from inflate
 * or bind, never from outside callers.
 */
public final class LayoutG2mOrderSummaryBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBagPrice;

  @NonNull
  public final LinearLayout llCartDiscount;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDiscountedTotal;

  @NonNull
  public final LinearLayout llPalletPrice;

  @NonNull
  public final LinearLayout llPriceToPay;

  @NonNull
  public final LinearLayout llPromotionDiscount;

  @NonNull
  public final LinearLayout llSkuDiscount;

  @NonNull
  public final LinearLayout llVat;

  /**
   * Only located here; nothing in this binding sets an adapter, so the caller must do so before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvBagCount;

  @NonNull
  public final TextView tvBagPrice;

  @NonNull
  public final TextView tvCartDiscount;

  /**
   * Declared as StrikethroughTextView rather than TextView so callers can use that widget's own
   * members without a cast; bind's lookup carries the same type.
   */
  @NonNull
  public final StrikethroughTextView tvDeliveryDiscount;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountedTotal;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvPalletCount;

  @NonNull
  public final TextView tvPalletPrice;

  @NonNull
  public final TextView tvPriceToPay;

  @NonNull
  public final TextView tvPriceToPayTitle;

  @NonNull
  public final TextView tvPromotionDiscount;

  @NonNull
  public final TextView tvPromotionDiscountTitle;

  @NonNull
  public final TextView tvSkuDiscount;

  @NonNull
  public final TextView tvVat;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View vPayments;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each argument is
   * non-null. The argument order must match bind's call exactly, since most neighbouring
   * parameters share a type and a swap would still compile.
   */
  private LayoutG2mOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBagPrice, @NonNull LinearLayout llCartDiscount,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDiscountedTotal,
      @NonNull LinearLayout llPalletPrice, @NonNull LinearLayout llPriceToPay,
      @NonNull LinearLayout llPromotionDiscount, @NonNull LinearLayout llSkuDiscount,
      @NonNull LinearLayout llVat, @NonNull RecyclerView rvPayments, @NonNull TextView tvBagCount,
      @NonNull TextView tvBagPrice, @NonNull TextView tvCartDiscount,
      @NonNull StrikethroughTextView tvDeliveryDiscount, @NonNull TextView tvDeliveryPrice,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountedTotal,
      @NonNull TextView tvFullPrice, @NonNull TextView tvPalletCount,
      @NonNull TextView tvPalletPrice, @NonNull TextView tvPriceToPay,
      @NonNull TextView tvPriceToPayTitle, @NonNull TextView tvPromotionDiscount,
      @NonNull TextView tvPromotionDiscountTitle, @NonNull TextView tvSkuDiscount,
      @NonNull TextView tvVat, @NonNull View vPayments) {
    this.rootView = rootView;
    this.llBagPrice = llBagPrice;
    this.llCartDiscount = llCartDiscount;
    this.llDiscount = llDiscount;
    this.llDiscountedTotal = llDiscountedTotal;
    this.llPalletPrice = llPalletPrice;
    this.llPriceToPay = llPriceToPay;
    this.llPromotionDiscount = llPromotionDiscount;
    this.llSkuDiscount = llSkuDiscount;
    this.llVat = llVat;
    this.rvPayments = rvPayments;
    this.tvBagCount = tvBagCount;
    this.tvBagPrice = tvBagPrice;
    this.tvCartDiscount = tvCartDiscount;
    this.tvDeliveryDiscount = tvDeliveryDiscount;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDiscount = tvDiscount;
    this.tvDiscountedTotal = tvDiscountedTotal;
    this.tvFullPrice = tvFullPrice;
    this.tvPalletCount = tvPalletCount;
    this.tvPalletPrice = tvPalletPrice;
    this.tvPriceToPay = tvPriceToPay;
    this.tvPriceToPayTitle = tvPriceToPayTitle;
    this.tvPromotionDiscount = tvPromotionDiscount;
    this.tvPromotionDiscountTitle = tvPromotionDiscountTitle;
    this.tvSkuDiscount = tvSkuDiscount;
    this.tvVat = tvVat;
    this.vPayments = vPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any container and
   * the view starts detached; the caller must add getRoot() itself.
   */
  @NonNull
  public static LayoutG2mOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params for
    // the root from it, while still returning the root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_g2m_order_summary, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root; the parent's other children are never examined.
    return bind(root);
  }

  @NonNull
  public static LayoutG2mOrderSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw below. Because id is overwritten before each lookup, it still holds the failed
    // one. For example, if llBagPrice is found but llCartDiscount is not, id equals
    // R.id.llCartDiscount and the message names that view. When several views are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.llBagPrice;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing carries the id.
      LinearLayout llBagPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBagPrice == null) {
        break missingId;
      }

      id = R.id.llCartDiscount;
      LinearLayout llCartDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llCartDiscount == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llDiscountedTotal;
      LinearLayout llDiscountedTotal = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountedTotal == null) {
        break missingId;
      }

      id = R.id.llPalletPrice;
      LinearLayout llPalletPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPalletPrice == null) {
        break missingId;
      }

      id = R.id.llPriceToPay;
      LinearLayout llPriceToPay = ViewBindings.findChildViewById(rootView, id);
      if (llPriceToPay == null) {
        break missingId;
      }

      id = R.id.llPromotionDiscount;
      LinearLayout llPromotionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionDiscount == null) {
        break missingId;
      }

      id = R.id.llSkuDiscount;
      LinearLayout llSkuDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llSkuDiscount == null) {
        break missingId;
      }

      id = R.id.llVat;
      LinearLayout llVat = ViewBindings.findChildViewById(rootView, id);
      if (llVat == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tvBagCount;
      TextView tvBagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBagCount == null) {
        break missingId;
      }

      id = R.id.tvBagPrice;
      TextView tvBagPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBagPrice == null) {
        break missingId;
      }

      id = R.id.tvCartDiscount;
      TextView tvCartDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartDiscount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDiscount;
      // The result is cast to StrikethroughTextView on assignment, so a view of another class
      // under this id fails with ClassCastException instead of reaching the null check.
      StrikethroughTextView tvDeliveryDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDiscount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountedTotal;
      TextView tvDiscountedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedTotal == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      TextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tvPalletCount;
      TextView tvPalletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPalletCount == null) {
        break missingId;
      }

      id = R.id.tvPalletPrice;
      TextView tvPalletPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPalletPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceToPay;
      TextView tvPriceToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceToPay == null) {
        break missingId;
      }

      id = R.id.tvPriceToPayTitle;
      TextView tvPriceToPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceToPayTitle == null) {
        break missingId;
      }

      id = R.id.tvPromotionDiscount;
      TextView tvPromotionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDiscount == null) {
        break missingId;
      }

      id = R.id.tvPromotionDiscountTitle;
      TextView tvPromotionDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvSkuDiscount;
      TextView tvSkuDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDiscount == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.vPayments;
      View vPayments = ViewBindings.findChildViewById(rootView, id);
      if (vPayments == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, and
      // only after every child lookup has succeeded.
      return new LayoutG2mOrderSummaryBinding((LinearLayout) rootView, llBagPrice, llCartDiscount,
          llDiscount, llDiscountedTotal, llPalletPrice, llPriceToPay, llPromotionDiscount,
          llSkuDiscount, llVat, rvPayments, tvBagCount, tvBagPrice, tvCartDiscount,
          tvDeliveryDiscount, tvDeliveryPrice, tvDiscount, tvDiscountedTotal, tvFullPrice,
          tvPalletCount, tvPalletPrice, tvPriceToPay, tvPriceToPayTitle, tvPromotionDiscount,
          tvPromotionDiscountTitle, tvSkuDiscount, tvVat, vPayments);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind's return
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
