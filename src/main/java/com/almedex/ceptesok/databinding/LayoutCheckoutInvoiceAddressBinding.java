/*
 * Binds the invoice-address section of checkout. It has an add button, a checkbox with its row,
 * two content containers and four text views. Callers create the section through inflate or wrap
 * an existing root with bind. bind looks up all nine ids in a fixed order, so a returned binding
 * has every field set, and a failure names the first absent id. The binding does no work of its
 * own after construction; showing or hiding the containers is left to the code that holds these
 * fields.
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

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;

/**
 * The root is kept private and reached only through getRoot(), while each child view is a public
 * final field set once in the constructor.
 */
public final class LayoutCheckoutInvoiceAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnAddInvoiceAddress;

  @NonNull
  public final DefaultCheckbox cbSameWithDeliveryAddress;

  @NonNull
  public final LinearLayout llAddressContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSameWithDeliveryAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvTitle;

  private LayoutCheckoutInvoiceAddressBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnAddInvoiceAddress, @NonNull DefaultCheckbox cbSameWithDeliveryAddress,
      @NonNull LinearLayout llAddressContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSameWithDeliveryAddress, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvChangeAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddInvoiceAddress = btnAddInvoiceAddress;
    this.cbSameWithDeliveryAddress = cbSameWithDeliveryAddress;
    this.llAddressContent = llAddressContent;
    this.llContent = llContent;
    this.llSameWithDeliveryAddress = llSameWithDeliveryAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressTitle = tvAddressTitle;
    this.tvChangeAddress = tvChangeAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot stays false, so inflate returns the
    // section's own root.
    View root = inflater.inflate(R.layout.layout_checkout_invoice_address, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called
    // unconditionally in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutInvoiceAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // This labelled block is the single exit for every failed lookup. Breaking out of it leaves id
    // set to the view that was not found.
    missingId: {
      id = R.id.btn_add_invoice_address;
      // Lookups search only below the root. An id placed on the root element would therefore not
      // be found, and bind would throw.
      DefaultButton btnAddInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.cb_same_with_delivery_address;
      DefaultCheckbox cbSameWithDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSameWithDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_content;
      // Unlike the root, this content container is found by id, so it must be a descendant with
      // the id ll_address_content.
      LinearLayout llAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_same_with_delivery_address;
      LinearLayout llSameWithDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSameWithDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine references pass into the constructor unchanged. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new LayoutCheckoutInvoiceAddressBinding((LinearLayout) rootView, btnAddInvoiceAddress,
          cbSameWithDeliveryAddress, llAddressContent, llContent, llSameWithDeliveryAddress,
          tvAddressInfo, tvAddressTitle, tvChangeAddress, tvTitle);
    }
    // The order of the checks decides what gets reported. If ll_content and tv_title are both
    // absent, ll_content comes first, so it is the only one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
