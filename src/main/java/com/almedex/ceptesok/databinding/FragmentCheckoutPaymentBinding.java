/*
 * Gives typed access to the fragment_checkout_payment layout: a NestedScrollView root holding two
 * checkboxes, six custom layout views, a note EditText, seven containers and three text views.
 * Both inflate overloads build the view tree and pass its root to bind, which can also be called
 * on a tree the caller already has. bind looks up nineteen children by ID in a fixed order, stops
 * at the first one absent and throws naming it. The twentieth field, scrollView, is the root
 * itself rather than a looked-up child.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.CheckoutDeliveryAddressLayout;
import com.almedex.ceptesok.view.layout.CheckoutInvoiceAddressLayout;
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout;
import com.almedex.ceptesok.view.layout.DeliveryInfoLayout;
import com.almedex.ceptesok.view.layout.PromotionCodeLayout;
import com.almedex.ceptesok.view.layout.paymenttype.PaymentOptionsLayout;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * Every field is public, final and non-null once built, so holders of a binding read views without
 * null checks; the views themselves stay mutable.
 */
public final class FragmentCheckoutPaymentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot(); it refers to the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DefaultCheckbox cbContactlessDelivery;

  @NonNull
  public final DefaultCheckbox cbDoNotRingTheBell;

  @NonNull
  public final CheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout;

  @NonNull
  public final CheckoutInvoiceAddressLayout checkoutInvoiceAddressLayout;

  @NonNull
  public final CheckoutOrderSummaryLayout checkoutOrderSummaryLayout;

  @NonNull
  public final DeliveryInfoLayout deliveryInfoLayout;

  @NonNull
  public final EditText etOrderNoteInput;

  @NonNull
  public final FrameLayout flFeeInfoContainer;

  @NonNull
  public final LinearLayout llContactlessDelivery;

  @NonNull
  public final LinearLayout llDoNotRingTheBell;

  @NonNull
  public final LinearLayout llFeeInfoContainer;

  @NonNull
  public final LinearLayout llOrderNoteContainer;

  @NonNull
  public final LinearLayout llSectionTitle;

  @NonNull
  public final LinearLayout llSubOptionContainer;

  @NonNull
  public final PaymentOptionsLayout paymentOptionsLayout;

  @NonNull
  public final PromotionCodeLayout promotionCodeLayout;

  /**
   * Refers to the same NestedScrollView as rootView and getRoot(), not to a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDeliveryInfoTitle;

  @NonNull
  public final DefaultTextView tvFeeInfo;

  @NonNull
  public final TextView tvFeeInfoTitle;

  /**
   * Private and called only from bind after every lookup has succeeded. It stores the twenty
   * references as given and does no checks of its own.
   */
  private FragmentCheckoutPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull DefaultCheckbox cbContactlessDelivery, @NonNull DefaultCheckbox cbDoNotRingTheBell,
      @NonNull CheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout,
      @NonNull CheckoutInvoiceAddressLayout checkoutInvoiceAddressLayout,
      @NonNull CheckoutOrderSummaryLayout checkoutOrderSummaryLayout,
      @NonNull DeliveryInfoLayout deliveryInfoLayout, @NonNull EditText etOrderNoteInput,
      @NonNull FrameLayout flFeeInfoContainer, @NonNull LinearLayout llContactlessDelivery,
      @NonNull LinearLayout llDoNotRingTheBell, @NonNull LinearLayout llFeeInfoContainer,
      @NonNull LinearLayout llOrderNoteContainer, @NonNull LinearLayout llSectionTitle,
      @NonNull LinearLayout llSubOptionContainer, @NonNull PaymentOptionsLayout paymentOptionsLayout,
      @NonNull PromotionCodeLayout promotionCodeLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDeliveryInfoTitle, @NonNull DefaultTextView tvFeeInfo,
      @NonNull TextView tvFeeInfoTitle) {
    this.rootView = rootView;
    this.cbContactlessDelivery = cbContactlessDelivery;
    this.cbDoNotRingTheBell = cbDoNotRingTheBell;
    this.checkoutDeliveryAddressLayout = checkoutDeliveryAddressLayout;
    this.checkoutInvoiceAddressLayout = checkoutInvoiceAddressLayout;
    this.checkoutOrderSummaryLayout = checkoutOrderSummaryLayout;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.etOrderNoteInput = etOrderNoteInput;
    this.flFeeInfoContainer = flFeeInfoContainer;
    this.llContactlessDelivery = llContactlessDelivery;
    this.llDoNotRingTheBell = llDoNotRingTheBell;
    this.llFeeInfoContainer = llFeeInfoContainer;
    this.llOrderNoteContainer = llOrderNoteContainer;
    this.llSectionTitle = llSectionTitle;
    this.llSubOptionContainer = llSubOptionContainer;
    this.paymentOptionsLayout = paymentOptionsLayout;
    this.promotionCodeLayout = promotionCodeLayout;
    this.scrollView = scrollView;
    this.tvDeliveryInfoTitle = tvDeliveryInfoTitle;
    this.tvFeeInfo = tvFeeInfo;
    this.tvFeeInfoTitle = tvFeeInfoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true it is then added by addView, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing ID is still available after a break.
    int id;
    // Lookups run in declaration order and each sets id before checking for null. For example, if
    // both checkboxes and the delivery address layout are found but
    // checkout_invoice_address_layout is not, id is left at R.id.checkout_invoice_address_layout,
    // that name appears in the exception and no later view is looked up.
    missingId: {
      id = R.id.cb_contactless_delivery;
      // A view with this ID but another class throws ClassCastException here instead of the
      // missing-view error.
      DefaultCheckbox cbContactlessDelivery = (DefaultCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (cbContactlessDelivery == null) {
        break missingId;
      }

      id = R.id.cb_do_not_ring_the_bell;
      DefaultCheckbox cbDoNotRingTheBell = (DefaultCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (cbDoNotRingTheBell == null) {
        break missingId;
      }

      id = R.id.checkout_delivery_address_layout;
      // The lookup is confined to rootView's descendants, so the same ID in other layouts does not
      // interfere.
      CheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout = (CheckoutDeliveryAddressLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutDeliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.checkout_invoice_address_layout;
      CheckoutInvoiceAddressLayout checkoutInvoiceAddressLayout = (CheckoutInvoiceAddressLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutInvoiceAddressLayout == null) {
        break missingId;
      }

      id = R.id.checkout_order_summary_layout;
      CheckoutOrderSummaryLayout checkoutOrderSummaryLayout = (CheckoutOrderSummaryLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutOrderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_info_layout;
      DeliveryInfoLayout deliveryInfoLayout = (DeliveryInfoLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.et_order_note_input;
      EditText etOrderNoteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOrderNoteInput == null) {
        break missingId;
      }

      id = R.id.fl_fee_info_container;
      FrameLayout flFeeInfoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFeeInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_contactless_delivery;
      LinearLayout llContactlessDelivery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContactlessDelivery == null) {
        break missingId;
      }

      id = R.id.ll_do_not_ring_the_bell;
      LinearLayout llDoNotRingTheBell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDoNotRingTheBell == null) {
        break missingId;
      }

      id = R.id.ll_fee_info_container;
      LinearLayout llFeeInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeeInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_note_container;
      LinearLayout llOrderNoteContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderNoteContainer == null) {
        break missingId;
      }

      id = R.id.ll_section_title;
      LinearLayout llSectionTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSectionTitle == null) {
        break missingId;
      }

      id = R.id.ll_sub_option_container;
      LinearLayout llSubOptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubOptionContainer == null) {
        break missingId;
      }

      id = R.id.payment_options_layout;
      PaymentOptionsLayout paymentOptionsLayout = (PaymentOptionsLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsLayout == null) {
        break missingId;
      }

      id = R.id.promotion_code_layout;
      PromotionCodeLayout promotionCodeLayout = (PromotionCodeLayout) ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeLayout == null) {
        break missingId;
      }

      // The scroll view is the root itself and findChildViewById only searches descendants, so it
      // is obtained by casting instead of by lookup. A root of any other class throws
      // ClassCastException here, before the three text views below are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups resume after the cast with the same break-on-null rule.
      id = R.id.tv_delivery_info_title;
      TextView tvDeliveryInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_info;
      DefaultTextView tvFeeInfo = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_fee_info_title;
      TextView tvFeeInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeInfoTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView is cast again here and yields
      // the same object as scrollView.
      return new FragmentCheckoutPaymentBinding((NestedScrollView) rootView,
          cbContactlessDelivery, cbDoNotRingTheBell, checkoutDeliveryAddressLayout,
          checkoutInvoiceAddressLayout, checkoutOrderSummaryLayout, deliveryInfoLayout,
          etOrderNoteInput, flFeeInfoContainer, llContactlessDelivery, llDoNotRingTheBell,
          llFeeInfoContainer, llOrderNoteContainer, llSectionTitle, llSubOptionContainer,
          paymentOptionsLayout, promotionCodeLayout, scrollView, tvDeliveryInfoTitle, tvFeeInfo,
          tvFeeInfoTitle);
    }
    // Turns the integer ID left by the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
