/*
 * Binds the fragment_g2m_my_personal_information layout, whose root is a ConstraintLayout, to
 * twenty-one typed fields. These include edit texts, TextInputLayouts, an
 * AppCompatAutoCompleteTextView, a NestedScrollView, the toolbar and several text views. The
 * inflate overloads create the tree and pass the root to bind. bind resolves every id in a fixed
 * order, builds the binding only when all are present, and otherwise throws with the name of the
 * first missing one. Callers then use the public final fields directly, and getRoot returns the
 * ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultDateEditText;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.almedex.ceptesok.view.widget.PhoneNumberEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentG2mMyPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnSaveChanges;

  @NonNull
  public final DefaultDateEditText etBirthDate;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final PhoneNumberEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etSurname;

  @NonNull
  public final LinearLayout llCityAndDistrictContainer;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerGender;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvChangePhoneNumber;

  @NonNull
  public final DefaultTextView tvCustomerEnlightenStatement;

  @NonNull
  public final DefaultTextView tvExplicitConsentStatement;

  @NonNull
  public final DefaultTextView tvMembershipStatement;

  /**
   * Takes the root plus twenty-one views. Several parameters share a type (three
   * TextInputEditText, six TextInputLayout, two TextView, three DefaultTextView), so swapping two
   * of them would still compile but wire the wrong view to a field. The call in bind must keep
   * this exact order.
   */
  private FragmentG2mMyPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnSaveChanges, @NonNull DefaultDateEditText etBirthDate,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull PhoneNumberEditText etPhoneNumber, @NonNull TextInputEditText etSurname,
      @NonNull LinearLayout llCityAndDistrictContainer, @NonNull NestedScrollView scroll,
      @NonNull AppCompatAutoCompleteTextView spinnerGender, @NonNull TextInputLayout tilBirthDate,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextInputLayout tilSurname, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvChangeEmail, @NonNull TextView tvChangePhoneNumber,
      @NonNull DefaultTextView tvCustomerEnlightenStatement,
      @NonNull DefaultTextView tvExplicitConsentStatement,
      @NonNull DefaultTextView tvMembershipStatement) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSurname = etSurname;
    this.llCityAndDistrictContainer = llCityAndDistrictContainer;
    this.scroll = scroll;
    this.spinnerGender = spinnerGender;
    this.tilBirthDate = tilBirthDate;
    this.tilEmail = tilEmail;
    this.tilGender = tilGender;
    this.tilName = tilName;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilSurname = tilSurname;
    this.toolbar = toolbar;
    this.tvChangeEmail = tvChangeEmail;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvCustomerEnlightenStatement = tvCustomerEnlightenStatement;
    this.tvExplicitConsentStatement = tvExplicitConsentStatement;
    this.tvMembershipStatement = tvMembershipStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mMyPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and attachToParent false; the caller must add the returned root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mMyPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only supplies layout params. A true attachToParent
    // then calls addView on parent, which therefore must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_g2m_my_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mMyPersonalInformationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // The labeled block holds twenty-one lookups, each setting id before searching. The first null
    // exits with that id, so only the first absent view is reported; for instance, a missing
    // tilGender stops the search before tilName and every later id.
    missingId: {
      id = R.id.btnSaveChanges;
      DefaultButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      DefaultDateEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      // Several resource ids use underscores (et_email, et_name, et_phone_number, et_surname,
      // spinner_gender, tv_change_email, tv_change_phone_number) while their fields are camelCase.
      // Renaming an id in the layout means changing the R.id reference here, not the field name.
      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      PhoneNumberEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_surname;
      TextInputEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.llCityAndDistrictContainer;
      LinearLayout llCityAndDistrictContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCityAndDistrictContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      // The generic lookup is cast to AppCompatAutoCompleteTextView on assignment; a view of
      // another class under spinner_gender throws ClassCastException rather than reaching the
      // missing-view path.
      AppCompatAutoCompleteTextView spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      // The six TextInputLayout lookups are separate required ids, independent of the edit-text
      // lookups above; finding an edit text does not imply its layout was found.
      id = R.id.tilBirthDate;
      TextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilSurname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_email;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_number;
      TextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      // These three ids must resolve to DefaultTextView instances; a plain TextView under one of
      // them would fail the assignment cast.
      id = R.id.tvCustomerEnlightenStatement;
      DefaultTextView tvCustomerEnlightenStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEnlightenStatement == null) {
        break missingId;
      }

      id = R.id.tvExplicitConsentStatement;
      DefaultTextView tvExplicitConsentStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvExplicitConsentStatement == null) {
        break missingId;
      }

      id = R.id.tvMembershipStatement;
      DefaultTextView tvMembershipStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipStatement == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The argument order matches the
      // constructor's parameters one to one, which matters because many share a type.
      return new FragmentG2mMyPersonalInformationBinding((ConstraintLayout) rootView, btnSaveChanges,
          etBirthDate, etEmail, etName, etPhoneNumber, etSurname, llCityAndDistrictContainer,
          scroll, spinnerGender, tilBirthDate, tilEmail, tilGender, tilName, tilPhoneNumber,
          tilSurname, toolbar, tvChangeEmail, tvChangePhoneNumber, tvCustomerEnlightenStatement,
          tvExplicitConsentStatement, tvMembershipStatement);
    }
    // getResourceName gives the full resource name of whichever id caused the break; for example,
    // a missing scroll produces a message ending with the name of R.id.scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
