/*
 * Collects the twenty views of the G2m address detail bottom sheet into one object: a close icon
 * and nineteen text views covering company, contact, customer type, delivery, invoice and tax
 * fields. inflate builds the LinearLayout tree and calls bind. bind resolves each ID one after
 * another in a fixed sequence and either constructs the binding with all of them or throws naming
 * the first missing one. No view is optional, so a layout lacking any one of the twenty IDs cannot
 * be bound at all. After construction the fields are final and the binding does no further work.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

public final class BottomSheetG2mAddressDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as LinearLayout because bind casts the view it receives; it is
   * the same view object bind was given.
   */
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final TextView tvBusinessAreaHeader;

  public final TextView tvCompanyName;

  public final TextView tvContactEmail;

  public final TextView tvContactHeader;

  public final TextView tvContactName;

  public final TextView tvContactPhone;

  /**
   * The four customer type views are separate fields, each required on its own; bind checks them
   * in numeric order from 1 to 4.
   */
  public final TextView tvCustomerType1;

  public final TextView tvCustomerType2;

  public final TextView tvCustomerType3;

  public final TextView tvCustomerType4;

  public final TextView tvDeliveryAddress;

  public final TextView tvDeliveryAddressHeader;

  public final TextView tvDeliveryPostCode;

  public final TextView tvInvoiceAddress;

  public final TextView tvInvoiceHeader;

  public final TextView tvInvoicePostCode;

  public final TextView tvTaxNumber;

  public final TextView tvTaxOffice;

  public final TextView tvTitle;

  /**
   * Private and called only from bind, so the argument order here must match the order bind passes
   * the lookups in; swapping two TextView parameters would still compile but put views in the
   * wrong fields.
   */
  private BottomSheetG2mAddressDetailBinding(LinearLayout rootView, ImageView ivClose,
      TextView tvBusinessAreaHeader, TextView tvCompanyName, TextView tvContactEmail,
      TextView tvContactHeader, TextView tvContactName, TextView tvContactPhone,
      TextView tvCustomerType1, TextView tvCustomerType2, TextView tvCustomerType3,
      TextView tvCustomerType4, TextView tvDeliveryAddress, TextView tvDeliveryAddressHeader,
      TextView tvDeliveryPostCode, TextView tvInvoiceAddress, TextView tvInvoiceHeader,
      TextView tvInvoicePostCode, TextView tvTaxNumber, TextView tvTaxOffice, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBusinessAreaHeader = tvBusinessAreaHeader;
    this.tvCompanyName = tvCompanyName;
    this.tvContactEmail = tvContactEmail;
    this.tvContactHeader = tvContactHeader;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCustomerType1 = tvCustomerType1;
    this.tvCustomerType2 = tvCustomerType2;
    this.tvCustomerType3 = tvCustomerType3;
    this.tvCustomerType4 = tvCustomerType4;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressHeader = tvDeliveryAddressHeader;
    this.tvDeliveryPostCode = tvDeliveryPostCode;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvInvoiceHeader = tvInvoiceHeader;
    this.tvInvoicePostCode = tvInvoicePostCode;
    this.tvTaxNumber = tvTaxNumber;
    this.tvTaxOffice = tvTaxOffice;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetG2mAddressDetailBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  public static BottomSheetG2mAddressDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the root goes to bind unattached. It is then added to
    // parent only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_g2m_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the declared order from iv_close to tv_title, so when several IDs are missing
   * only the earliest is reported. For example, a layout missing both tv_taxNumber and tv_title
   * fails with tv_taxNumber, and the later one surfaces only after that is resolved.
   */
  public static BottomSheetG2mAddressDetailBinding bind(View rootView) {
    int id;
    // Every null check breaks out of this block to the shared throw, so adding a view means adding
    // a lookup and null check here plus a matching constructor parameter and field.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_businessAreaHeader;
      TextView tvBusinessAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessAreaHeader == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contactEmail;
      TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contactHeader;
      TextView tvContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHeader == null) {
        break missingId;
      }

      id = R.id.tv_contactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_customerType1;
      TextView tvCustomerType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType1 == null) {
        break missingId;
      }

      id = R.id.tv_customerType2;
      TextView tvCustomerType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType2 == null) {
        break missingId;
      }

      id = R.id.tv_customerType3;
      TextView tvCustomerType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType3 == null) {
        break missingId;
      }

      id = R.id.tv_customerType4;
      TextView tvCustomerType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType4 == null) {
        break missingId;
      }

      id = R.id.tv_deliveryAddress;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_deliveryAddressHeader;
      TextView tvDeliveryAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddressHeader == null) {
        break missingId;
      }

      id = R.id.tv_deliveryPostCode;
      TextView tvDeliveryPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPostCode == null) {
        break missingId;
      }

      id = R.id.tv_invoiceAddress;
      TextView tvInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_invoiceHeader;
      TextView tvInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceHeader == null) {
        break missingId;
      }

      id = R.id.tv_invoicePostCode;
      TextView tvInvoicePostCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePostCode == null) {
        break missingId;
      }

      id = R.id.tv_taxNumber;
      TextView tvTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxNumber == null) {
        break missingId;
      }

      id = R.id.tv_taxOffice;
      TextView tvTaxOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxOffice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views.
      return new BottomSheetG2mAddressDetailBinding((LinearLayout) rootView, ivClose,
          tvBusinessAreaHeader, tvCompanyName, tvContactEmail, tvContactHeader, tvContactName,
          tvContactPhone, tvCustomerType1, tvCustomerType2, tvCustomerType3, tvCustomerType4,
          tvDeliveryAddress, tvDeliveryAddressHeader, tvDeliveryPostCode, tvInvoiceAddress,
          tvInvoiceHeader, tvInvoicePostCode, tvTaxNumber, tvTaxOffice, tvTitle);
    }
    // id still holds the ID from the failed lookup, since it is assigned immediately before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so a missing close icon yields text ending in
    // iv_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
