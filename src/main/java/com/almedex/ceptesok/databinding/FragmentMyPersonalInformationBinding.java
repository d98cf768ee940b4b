/*
 * Wraps the personal-information layout's inflated view tree in one object whose public fields
 * hold its 26 required child views, so callers reach each widget without repeated ID lookups. Both
 * inflate overloads end in bind. Bind finds each child by resource ID, checks that it is present
 * and has the declared type, and only then calls the private constructor. If the layout lacks any
 * listed ID, bind throws a NullPointerException naming that ID, so a returned object never has a
 * null field. The binding keeps no state beyond final references to views inside the root.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultDateEditText;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.almedex.ceptesok.view.widget.PhoneNumberEditText;

public final class FragmentMyPersonalInformationBinding implements ViewBinding {
  /**
   * Holds the top of the inflated tree. Bind casts its argument to ConstraintLayout, so a layout
   * whose root element has another class fails there with a ClassCastException.
   */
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
  public final LinearLayout llNotConfirmedEmail;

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
  public final TextView tvConfirmEmail;

  @NonNull
  public final AppCompatTextView tvConfirmedEmailSuccess;

  @NonNull
  public final DefaultTextView tvCustomerEnlightenStatement;

  @NonNull
  public final DefaultTextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmailNotConfirmedDescription;

  @NonNull
  public final DefaultTextView tvExplicitConsentStatement;

  @NonNull
  public final DefaultTextView tvMembershipStatement;

  private FragmentMyPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnSaveChanges, @NonNull DefaultDateEditText etBirthDate,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull PhoneNumberEditText etPhoneNumber, @NonNull TextInputEditText etSurname,
      @NonNull LinearLayout llCityAndDistrictContainer, @NonNull LinearLayout llNotConfirmedEmail,
      @NonNull NestedScrollView scroll, @NonNull AppCompatAutoCompleteTextView spinnerGender,
      @NonNull TextInputLayout tilBirthDate, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextInputLayout tilSurname,
      @NonNull DefaultToolbarLayout toolbar, @NonNull TextView tvChangeEmail,
      @NonNull TextView tvChangePhoneNumber, @NonNull TextView tvConfirmEmail,
      @NonNull AppCompatTextView tvConfirmedEmailSuccess,
      @NonNull DefaultTextView tvCustomerEnlightenStatement, @NonNull DefaultTextView tvDeleteAccount,
      @NonNull TextView tvEmailNotConfirmedDescription,
      @NonNull DefaultTextView tvExplicitConsentStatement,
      @NonNull DefaultTextView tvMembershipStatement) {
    // Each parameter is stored by reference in a final field, so the fields point at the live
    // views in the tree, and changes made through them show on screen.
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSurname = etSurname;
    this.llCityAndDistrictContainer = llCityAndDistrictContainer;
    this.llNotConfirmedEmail = llNotConfirmedEmail;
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
    this.tvConfirmEmail = tvConfirmEmail;
    this.tvConfirmedEmailSuccess = tvConfirmedEmailSuccess;
    this.tvCustomerEnlightenStatement = tvCustomerEnlightenStatement;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmailNotConfirmedDescription = tvEmailNotConfirmedDescription;
    this.tvExplicitConsentStatement = tvExplicitConsentStatement;
    this.tvMembershipStatement = tvMembershipStatement;
  }

  /**
   * Returns the exact view passed to bind, already narrowed to ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: addView is called on it directly, and a
   * null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentMyPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent still supplies layout parameters for
    // the root, and inflate returns the new root rather than the container, which is the view bind
    // has to search.
    View root = inflater.inflate(R.layout.fragment_my_personal_information, parent, false);
    if (attachToParent) {
      // Adding the root by hand gives the same tree as attaching during inflation, while root
      // still refers to the inflated view.
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception from bind; if attachToParent was true, the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout, because every lookup searches under it and
   * the final step casts it to ConstraintLayout.
   */
  @NonNull
  public static FragmentMyPersonalInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it while id
    // still holds the failing ID, with no nested if per child. The label and the later String
    // share the name missingId without clashing, because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.btnSaveChanges;
      // findChildViewById returns a generic type that is cast on assignment. A view with this ID
      // but a different class throws ClassCastException here; it does not come back as null.
      DefaultButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      DefaultDateEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PhoneNumberEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etSurname;
      TextInputEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.llCityAndDistrictContainer;
      LinearLayout llCityAndDistrictContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCityAndDistrictContainer == null) {
        break missingId;
      }

      id = R.id.llNotConfirmedEmail;
      LinearLayout llNotConfirmedEmail = ViewBindings.findChildViewById(rootView, id);
      if (llNotConfirmedEmail == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      AppCompatAutoCompleteTextView spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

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

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvChangePhoneNumber;
      TextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvConfirmEmail;
      TextView tvConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tvConfirmedEmailSuccess;
      AppCompatTextView tvConfirmedEmailSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedEmailSuccess == null) {
        break missingId;
      }

      id = R.id.tvCustomerEnlightenStatement;
      DefaultTextView tvCustomerEnlightenStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEnlightenStatement == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      DefaultTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvEmailNotConfirmedDescription;
      TextView tvEmailNotConfirmedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotConfirmedDescription == null) {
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

      // This point is reached only when all 26 lookups have succeeded. The ConstraintLayout cast
      // comes last, so a layout whose root changed class fails here even though every child was
      // found.
      return new FragmentMyPersonalInformationBinding((ConstraintLayout) rootView, btnSaveChanges,
          etBirthDate, etEmail, etName, etPhoneNumber, etSurname, llCityAndDistrictContainer,
          llNotConfirmedEmail, scroll, spinnerGender, tilBirthDate, tilEmail, tilGender, tilName,
          tilPhoneNumber, tilSurname, toolbar, tvChangeEmail, tvChangePhoneNumber, tvConfirmEmail,
          tvConfirmedEmailSuccess, tvCustomerEnlightenStatement, tvDeleteAccount,
          tvEmailNotConfirmedDescription, tvExplicitConsentStatement, tvMembershipStatement);
    }
    // Converts the numeric ID into its resource name, of the form package:id/entry. For example,
    // if the layout lacked etEmail, the first two lookups succeed, id is left as R.id.etEmail, and
    // the message ends in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID is reported, even when several are missing, because the lookups
    // stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
