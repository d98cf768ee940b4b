/*
 * Gives typed access to the views of an address form layout: text inputs, their TextInputLayout
 * wrappers, dropdown-style auto-complete fields, heading TextViews, a toolbar, a scroll container
 * and a save button. A caller gets an instance either from inflate, which builds the view tree
 * from the layout resource and hands the root to bind, or from bind directly on a root that was
 * already inflated. bind looks up each required child id in a fixed order. If any lookup comes
 * back empty it stops there and throws with that id's resource name; otherwise it passes every
 * found view to the private constructor. The instance holds only these final references and never
 * looks them up again, so they stay tied to the one view tree that was bound.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder of one bound view tree: every public field is final and set once by the
 * constructor, so a new instance is needed whenever the layout is inflated again, for example
 * after a fragment's view is recreated.
 */
public final class FragmentG2mAddAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract defines it instead of through a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DefaultButton is a custom type; the binding only stores the reference and attaches no click
   * handling, so any save action has to be wired up by the caller.
   */
  @NonNull
  public final DefaultButton btnSaveAddress;

  /**
   * TextInputEditText fields hold the text the user types; reading or clearing a value goes
   * through these, while hint and error display belong to the TextInputLayout fields declared
   * further down.
   */
  @NonNull
  public final TextInputEditText etAddressDetail;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etInvoiceAddressDetail;

  @NonNull
  public final TextInputEditText etInvoicePostalCode;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etTaxNumber;

  @NonNull
  public final ScrollView scroll;

  /**
   * AppCompatAutoCompleteTextView fields are text views that can show a dropdown of suggestions;
   * the binding attaches no adapter or listener to any of them, so their choice lists come
   * entirely from the caller.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spinnerCity;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerDistrict;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerInvoiceCity;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerInvoiceDistrict;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerInvoiceNeighborhood;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerNeighborhood;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerSector1;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerSector2;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerSector3;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerSector4;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerTaxOffice;

  /**
   * TextInputLayout fields are the material containers around the inputs; in the Material library,
   * setError and setHint are called on these containers, not on the inner edit texts.
   */
  @NonNull
  public final TextInputLayout tilAddressDetail;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilInvoiceAddressDetail;

  @NonNull
  public final TextInputLayout tilInvoiceCity;

  @NonNull
  public final TextInputLayout tilInvoiceDistrict;

  @NonNull
  public final TextInputLayout tilInvoiceNeighborhood;

  @NonNull
  public final TextInputLayout tilInvoicePostalCode;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilNeighborhood;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilSector1;

  @NonNull
  public final TextInputLayout tilSector2;

  @NonNull
  public final TextInputLayout tilSector3;

  @NonNull
  public final TextInputLayout tilSector4;

  @NonNull
  public final TextInputLayout tilTaxNumber;

  @NonNull
  public final TextInputLayout tilTaxOffice;

  /**
   * DefaultToolbarLayout is a custom type whose behaviour is not shown; the binding only stores
   * the reference found under R.id.toolbar.
   */
  @NonNull
  public final DefaultToolbarLayout toolbar;

  /**
   * Plain TextView fields that sit among the inputs; nothing here sets their text, so it comes
   * from the layout or from the caller.
   */
  @NonNull
  public final TextView tvSectionBusiness;

  @NonNull
  public final TextView tvSectionContact;

  @NonNull
  public final TextView tvSectionDelivery;

  @NonNull
  public final TextView tvSectionInvoice;

  private FragmentG2mAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnSaveAddress, @NonNull TextInputEditText etAddressDetail,
      @NonNull TextInputEditText etCompanyName, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etInvoiceAddressDetail,
      @NonNull TextInputEditText etInvoicePostalCode, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etPhoneNumber, @NonNull TextInputEditText etPostalCode,
      @NonNull TextInputEditText etTaxNumber, @NonNull ScrollView scroll,
      @NonNull AppCompatAutoCompleteTextView spinnerCity,
      @NonNull AppCompatAutoCompleteTextView spinnerDistrict,
      @NonNull AppCompatAutoCompleteTextView spinnerInvoiceCity,
      @NonNull AppCompatAutoCompleteTextView spinnerInvoiceDistrict,
      @NonNull AppCompatAutoCompleteTextView spinnerInvoiceNeighborhood,
      @NonNull AppCompatAutoCompleteTextView spinnerNeighborhood,
      @NonNull AppCompatAutoCompleteTextView spinnerSector1,
      @NonNull AppCompatAutoCompleteTextView spinnerSector2,
      @NonNull AppCompatAutoCompleteTextView spinnerSector3,
      @NonNull AppCompatAutoCompleteTextView spinnerSector4,
      @NonNull AppCompatAutoCompleteTextView spinnerTaxOffice,
      @NonNull TextInputLayout tilAddressDetail, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilDistrict,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilInvoiceAddressDetail,
      @NonNull TextInputLayout tilInvoiceCity, @NonNull TextInputLayout tilInvoiceDistrict,
      @NonNull TextInputLayout tilInvoiceNeighborhood,
      @NonNull TextInputLayout tilInvoicePostalCode, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilNeighborhood, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextInputLayout tilPostalCode, @NonNull TextInputLayout tilSector1,
      @NonNull TextInputLayout tilSector2, @NonNull TextInputLayout tilSector3,
      @NonNull TextInputLayout tilSector4, @NonNull TextInputLayout tilTaxNumber,
      @NonNull TextInputLayout tilTaxOffice, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvSectionBusiness, @NonNull TextView tvSectionContact,
      @NonNull TextView tvSectionDelivery, @NonNull TextView tvSectionInvoice) {
    // Plain field-by-field copies with no logic; the order of the assignments does not matter
    // because no field depends on another.
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.etAddressDetail = etAddressDetail;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etInvoiceAddressDetail = etInvoiceAddressDetail;
    this.etInvoicePostalCode = etInvoicePostalCode;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostalCode = etPostalCode;
    this.etTaxNumber = etTaxNumber;
    this.scroll = scroll;
    this.spinnerCity = spinnerCity;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerInvoiceCity = spinnerInvoiceCity;
    this.spinnerInvoiceDistrict = spinnerInvoiceDistrict;
    this.spinnerInvoiceNeighborhood = spinnerInvoiceNeighborhood;
    this.spinnerNeighborhood = spinnerNeighborhood;
    this.spinnerSector1 = spinnerSector1;
    this.spinnerSector2 = spinnerSector2;
    this.spinnerSector3 = spinnerSector3;
    this.spinnerSector4 = spinnerSector4;
    this.spinnerTaxOffice = spinnerTaxOffice;
    this.tilAddressDetail = tilAddressDetail;
    this.tilCity = tilCity;
    this.tilCompanyName = tilCompanyName;
    this.tilDistrict = tilDistrict;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilInvoiceAddressDetail = tilInvoiceAddressDetail;
    this.tilInvoiceCity = tilInvoiceCity;
    this.tilInvoiceDistrict = tilInvoiceDistrict;
    this.tilInvoiceNeighborhood = tilInvoiceNeighborhood;
    this.tilInvoicePostalCode = tilInvoicePostalCode;
    this.tilLastName = tilLastName;
    this.tilNeighborhood = tilNeighborhood;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilPostalCode = tilPostalCode;
    this.tilSector1 = tilSector1;
    this.tilSector2 = tilSector2;
    this.tilSector3 = tilSector3;
    this.tilSector4 = tilSector4;
    this.tilTaxNumber = tilTaxNumber;
    this.tilTaxOffice = tilTaxOffice;
    this.toolbar = toolbar;
    this.tvSectionBusiness = tvSectionBusiness;
    this.tvSectionContact = tvSectionContact;
    this.tvSectionDelivery = tvSectionDelivery;
    this.tvSectionInvoice = tvSectionInvoice;
  }

  /**
   * Returns the same object that was handed to bind, typed as ConstraintLayout because bind casts
   * it to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and the layout's own layout_ attributes are
   * not turned into LayoutParams until a parent adds it.
   */
  @NonNull
  public static FragmentG2mAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added to it by hand; with
   * a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static FragmentG2mAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching
    // LayoutParams from it without adding the view itself; the add, if asked for, happens on the
    // next line instead.
    View root = inflater.inflate(R.layout.fragment_g2m_add_address, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing id, the root is
    // already a child of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout that lacks a required id fails the same
    // way whether it was inflated here or passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentG2mAddAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, which the code after the block turns into a name.
    int id;
    // Labelled block used as a single exit for failures: each break jumps past the return at the
    // end of the block straight to the throw below, which avoids repeating the throw for every
    // lookup.
    missingId: {
      // Lookups run in a fixed order and the first absent id wins; for example, if both et_email
      // and til_city are missing, the error names et_email, because it is checked earlier and the
      // check for til_city is never reached.
      id = R.id.btn_save_address;
      // findChildViewById searches the descendants of rootView for the id; the cast is applied to
      // the result, so a view of the wrong type fails with ClassCastException here instead of the
      // missing-view error, while a null result passes through the cast unchanged.
      DefaultButton btnSaveAddress = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      TextInputEditText etAddressDetail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      TextInputEditText etCompanyName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_invoice_address_detail;
      TextInputEditText etInvoiceAddressDetail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_invoice_postal_code;
      TextInputEditText etInvoicePostalCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInvoicePostalCode == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      TextInputEditText etPostalCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.et_tax_number;
      TextInputEditText etTaxNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaxNumber == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // From here the lookups move to the auto-complete fields; like the others, each is required,
      // so a layout variant that leaves out any of them makes bind throw instead of returning a
      // partial binding.
      id = R.id.spinner_city;
      AppCompatAutoCompleteTextView spinnerCity = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_district;
      AppCompatAutoCompleteTextView spinnerDistrict = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinner_invoice_city;
      AppCompatAutoCompleteTextView spinnerInvoiceCity = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerInvoiceCity == null) {
        break missingId;
      }

      id = R.id.spinner_invoice_district;
      AppCompatAutoCompleteTextView spinnerInvoiceDistrict = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerInvoiceDistrict == null) {
        break missingId;
      }

      id = R.id.spinner_invoice_neighborhood;
      AppCompatAutoCompleteTextView spinnerInvoiceNeighborhood = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerInvoiceNeighborhood == null) {
        break missingId;
      }

      id = R.id.spinner_neighborhood;
      AppCompatAutoCompleteTextView spinnerNeighborhood = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerNeighborhood == null) {
        break missingId;
      }

      id = R.id.spinner_sector_1;
      AppCompatAutoCompleteTextView spinnerSector1 = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSector1 == null) {
        break missingId;
      }

      id = R.id.spinner_sector_2;
      AppCompatAutoCompleteTextView spinnerSector2 = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSector2 == null) {
        break missingId;
      }

      id = R.id.spinner_sector_3;
      AppCompatAutoCompleteTextView spinnerSector3 = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSector3 == null) {
        break missingId;
      }

      id = R.id.spinner_sector_4;
      AppCompatAutoCompleteTextView spinnerSector4 = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSector4 == null) {
        break missingId;
      }

      id = R.id.spinner_tax_office;
      AppCompatAutoCompleteTextView spinnerTaxOffice = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaxOffice == null) {
        break missingId;
      }

      // TextInputLayout containers are looked up separately from their inner edit texts, so a
      // layout that keeps an inner edit text but drops its container still fails at this stage,
      // naming the container's id.
      id = R.id.til_address_detail;
      TextInputLayout tilAddressDetail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilAddressDetail == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_company_name;
      TextInputLayout tilCompanyName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.til_district;
      TextInputLayout tilDistrict = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_invoice_address_detail;
      TextInputLayout tilInvoiceAddressDetail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilInvoiceAddressDetail == null) {
        break missingId;
      }

      id = R.id.til_invoice_city;
      TextInputLayout tilInvoiceCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilInvoiceCity == null) {
        break missingId;
      }

      id = R.id.til_invoice_district;
      TextInputLayout tilInvoiceDistrict = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilInvoiceDistrict == null) {
        break missingId;
      }

      id = R.id.til_invoice_neighborhood;
      TextInputLayout tilInvoiceNeighborhood = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilInvoiceNeighborhood == null) {
        break missingId;
      }

      id = R.id.til_invoice_postal_code;
      TextInputLayout tilInvoicePostalCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilInvoicePostalCode == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_neighborhood;
      TextInputLayout tilNeighborhood = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilNeighborhood == null) {
        break missingId;
      }

      id = R.id.til_phone_number;
      TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.til_postal_code;
      TextInputLayout tilPostalCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }

      id = R.id.til_sector_1;
      TextInputLayout tilSector1 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSector1 == null) {
        break missingId;
      }

      id = R.id.til_sector_2;
      TextInputLayout tilSector2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSector2 == null) {
        break missingId;
      }

      id = R.id.til_sector_3;
      TextInputLayout tilSector3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSector3 == null) {
        break missingId;
      }

      id = R.id.til_sector_4;
      TextInputLayout tilSector4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSector4 == null) {
        break missingId;
      }

      id = R.id.til_tax_number;
      TextInputLayout tilTaxNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilTaxNumber == null) {
        break missingId;
      }

      id = R.id.til_tax_office;
      TextInputLayout tilTaxOffice = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilTaxOffice == null) {
        break missingId;
      }

      // The toolbar lookup is cast to the custom DefaultToolbarLayout type; a view with this id of
      // any other class throws ClassCastException at this cast.
      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The heading TextViews are checked last, so a missing heading is reported only after every
      // input field, container and the toolbar were found.
      id = R.id.tv_section_business;
      TextView tvSectionBusiness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionBusiness == null) {
        break missingId;
      }

      id = R.id.tv_section_contact;
      TextView tvSectionContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionContact == null) {
        break missingId;
      }

      id = R.id.tv_section_delivery;
      TextView tvSectionDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDelivery == null) {
        break missingId;
      }

      // The final lookup; once it succeeds, all references are non-null and the block falls
      // through to the return without reaching the throw.
      id = R.id.tv_section_invoice;
      TextView tvSectionInvoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionInvoice == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout only after every child lookup has succeeded,
      // so a root of another type is reported as ClassCastException rather than as a missing id.
      return new FragmentG2mAddAddressBinding((ConstraintLayout) rootView, btnSaveAddress,
          etAddressDetail, etCompanyName, etEmail, etFirstName, etInvoiceAddressDetail,
          etInvoicePostalCode, etLastName, etPhoneNumber, etPostalCode, etTaxNumber, scroll,
          spinnerCity, spinnerDistrict, spinnerInvoiceCity, spinnerInvoiceDistrict,
          spinnerInvoiceNeighborhood, spinnerNeighborhood, spinnerSector1, spinnerSector2,
          spinnerSector3, spinnerSector4, spinnerTaxOffice, tilAddressDetail, tilCity,
          tilCompanyName, tilDistrict, tilEmail, tilFirstName, tilInvoiceAddressDetail,
          tilInvoiceCity, tilInvoiceDistrict, tilInvoiceNeighborhood, tilInvoicePostalCode,
          tilLastName, tilNeighborhood, tilPhoneNumber, tilPostalCode, tilSector1, tilSector2,
          tilSector3, tilSector4, tilTaxNumber, tilTaxOffice, toolbar, tvSectionBusiness,
          tvSectionContact, tvSectionDelivery, tvSectionInvoice);
    }
    // Reached only through a break, so id is the failing lookup's resource id; getResourceName
    // returns the package:type/entry form, which identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here rather than a null return, so callers of bind and both
    // inflate overloads never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
