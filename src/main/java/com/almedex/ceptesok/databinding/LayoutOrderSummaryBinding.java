/*
 * Binds the order summary layout, a LinearLayout holding price rows, discount rows, delivery texts
 * and a payments list. inflate turns the layout resource into a tree and passes its root to bind.
 * bind looks up all twenty-one children in declaration order and stores them in final fields.
 * Because the constructor is private and bind throws on any absent view, every binding obtained
 * here has all fields non-null. Callers fill the returned views themselves; nothing here sets
 * text, visibility or adapters.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.StrikethroughTextView;

public final class LayoutOrderSummaryBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout; no public field refers to it, unlike the row bindings
   * whose rlMain aliases their root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container row for the bag price; the matching text views are separate fields, so hiding the
   * row and setting its text use different references.
   */
  @NonNull
  public final LinearLayout llBagPrice;

  @NonNull
  public final LinearLayout llCartDiscount;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPriceToPay;

  @NonNull
  public final LinearLayout llPromotionDiscount;

  @NonNull
  public final LinearLayout llSkuDiscount;

  /**
   * bind only locates this list; no adapter or layout manager is assigned anywhere in this class.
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
   * Typed as StrikethroughTextView, so the view under this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final StrikethroughTextView tvDeliveryDiscount;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFullPrice;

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

  /**
   * Held as a bare View; its lookup accepts any view class.
   */
  @NonNull
  public final View vPayments;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private LayoutOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBagPrice, @NonNull LinearLayout llCartDiscount,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPriceToPay,
      @NonNull LinearLayout llPromotionDiscount, @NonNull LinearLayout llSkuDiscount,
      @NonNull RecyclerView rvPayments, @NonNull TextView tvBagCount, @NonNull TextView tvBagPrice,
      @NonNull TextView tvCartDiscount, @NonNull StrikethroughTextView tvDeliveryDiscount,
      @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDeliveryTitle,
      @NonNull TextView tvDiscount, @NonNull TextView tvFullPrice, @NonNull TextView tvPriceToPay,
      @NonNull TextView tvPriceToPayTitle, @NonNull TextView tvPromotionDiscount,
      @NonNull TextView tvPromotionDiscountTitle, @NonNull TextView tvSkuDiscount,
      @NonNull View vPayments) {
    this.rootView = rootView;
    this.llBagPrice = llBagPrice;
    this.llCartDiscount = llCartDiscount;
    this.llDiscount = llDiscount;
    this.llPriceToPay = llPriceToPay;
    this.llPromotionDiscount = llPromotionDiscount;
    this.llSkuDiscount = llSkuDiscount;
    this.rvPayments = rvPayments;
    this.tvBagCount = tvBagCount;
    this.tvBagPrice = tvBagPrice;
    this.tvCartDiscount = tvCartDiscount;
    this.tvDeliveryDiscount = tvDeliveryDiscount;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvDiscount = tvDiscount;
    this.tvFullPrice = tvFullPrice;
    this.tvPriceToPay = tvPriceToPay;
    this.tvPriceToPayTitle = tvPriceToPayTitle;
    this.tvPromotionDiscount = tvPromotionDiscount;
    this.tvPromotionDiscountTitle = tvPromotionDiscountTitle;
    this.tvSkuDiscount = tvSkuDiscount;
    this.vPayments = vPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that will place the root themselves; equivalent to inflate(inflater,
    // null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs. parent may
    // still supply layout params; attaching is done below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.layout_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The return sits inside this block, so the code after the block runs only when a break fires,
    // and every break is preceded by the id assignment that failed.
    missingId: {
      id = R.id.llBagPrice;
      // The first lookup also fixes the reporting order: if several children are absent,
      // llBagPrice is named before any later one.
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

      id = R.id.rvPayments;
      // A view under this id that is not a RecyclerView fails here with ClassCastException instead
      // of being reported as missing.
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
      // The StrikethroughTextView type is inferred from this assignment by the generic lookup.
      StrikethroughTextView tvDeliveryDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDiscount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      TextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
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

      id = R.id.vPayments;
      // The final check; only when vPayments is also found does control reach the constructor
      // call.
      View vPayments = ViewBindings.findChildViewById(rootView, id);
      if (vPayments == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twenty-one children are found, so a
      // missing child is reported ahead of a wrong root type.
      return new LayoutOrderSummaryBinding((LinearLayout) rootView, llBagPrice, llCartDiscount,
          llDiscount, llPriceToPay, llPromotionDiscount, llSkuDiscount, rvPayments, tvBagCount,
          tvBagPrice, tvCartDiscount, tvDeliveryDiscount, tvDeliveryPrice, tvDeliveryTitle,
          tvDiscount, tvFullPrice, tvPriceToPay, tvPriceToPayTitle, tvPromotionDiscount,
          tvPromotionDiscountTitle, tvSkuDiscount, vPayments);
    }
    // Example: if tvDiscount and tvSkuDiscount are both absent, id was last set for tvDiscount
    // before its break. The message therefore names tvDiscount only, and fixing it would expose
    // tvSkuDiscount on the next call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
