/*
 * Holds typed references to the views of the fragment_g2m_contact_form layout, so callers can
 * reach its submit button, check box, text inputs, phone field, scroll container, toolbar and
 * label without doing their own lookups. Instances come only from bind. Both inflate methods call
 * bind once the layout is inflated, so callers can either inflate fresh views or bind a view tree
 * they already have. bind looks up each required view by id in a fixed order and throws on the
 * first one that is absent, so a returned object always has every field set. All fields are final
 * and are set once, in the private constructor.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.almedex.ceptesok.view.widget.PhoneNumberEditText;

/**
 * Warnings of every kind are silenced for the whole class. The extra RedundantSuppression entry
 * keeps the suppression itself from being flagged as unneeded.
 */
@SuppressWarnings({"ALL", "RedundantSuppression"})
public final class FragmentG2mContactFormBinding implements ViewBinding {
  // This is the layout's top view, returned by getRoot. bind casts the root it is given to
  // ConstraintLayout, so a root of another type fails with ClassCastException.
  @NonNull
  private final ConstraintLayout rootView;

  // Each public field below is final, and it is never null once an instance exists, because bind
  // rejects any null lookup. Each field's type must match the view with that id in the layout;
  // otherwise the assignment in bind fails with ClassCastException.
  @NonNull
  public final DefaultButton btnSubmit;

  @NonNull
  public final CheckBox cbKvkk;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etCustomerCode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etOrderNumber;

  @NonNull
  public final PhoneNumberEditText etPhone;

  @NonNull
  public final NestedScrollView scroll;

  // Typed as AppCompatAutoCompleteTextView, so the view with this id in the layout must be of that
  // class or a subclass of it.
  @NonNull
  public final AppCompatAutoCompleteTextView spinnerFeedbackReason;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilCustomerCode;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFeedbackReason;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilOrderNumber;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvKvkkLabel;

  // Private, so bind is the only way to build an instance, and each argument is stored unchanged.
  // The argument order must match the call at the end of bind exactly: many parameters share a
  // type, and a swap would still compile.
  private FragmentG2mContactFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnSubmit, @NonNull CheckBox cbKvkk,
      @NonNull TextInputEditText etCompanyName, @NonNull TextInputEditText etCustomerCode,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMessage,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etOrderNumber,
      @NonNull PhoneNumberEditText etPhone, @NonNull NestedScrollView scroll,
      @NonNull AppCompatAutoCompleteTextView spinnerFeedbackReason,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilCustomerCode,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFeedbackReason,
      @NonNull TextInputLayout tilMessage, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilOrderNumber, @NonNull TextInputLayout tilPhone,
      @NonNull DefaultToolbarLayout toolbar, @NonNull TextView tvKvkkLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbKvkk = cbKvkk;
    this.etCompanyName = etCompanyName;
    this.etCustomerCode = etCustomerCode;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etOrderNumber = etOrderNumber;
    this.etPhone = etPhone;
    this.scroll = scroll;
    this.spinnerFeedbackReason = spinnerFeedbackReason;
    this.tilCompanyName = tilCompanyName;
    this.tilCustomerCode = tilCustomerCode;
    this.tilEmail = tilEmail;
    this.tilFeedbackReason = tilFeedbackReason;
    this.tilMessage = tilMessage;
    this.tilName = tilName;
    this.tilOrderNumber = tilOrderNumber;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.tvKvkkLabel = tvKvkkLabel;
  }

  // Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the root
  // without casting.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent and no attach, so the root gets no layout params from a container. Use
  // the three-argument form when a parent is known.
  @NonNull
  public static FragmentG2mContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
  // called on it directly.
  @NonNull
  public static FragmentG2mContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always passes
    // false for attach. That way the root view itself is returned rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_g2m_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a child view is missing, the exception is thrown after
    // the root is already in the parent.
    return bind(root);
  }

  // Finds each required child by id, in the order of the lines below, and passes them all to the
  // constructor. The first id whose view is absent ends the search and is reported in a
  // NullPointerException. ViewBindings.findChildViewById searches rootView's descendants, not
  // rootView itself.
  @NonNull
  public static FragmentG2mContactFormBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the id of the view that was not
    // found, which the error path below reads.
    int id;
    // A labeled block instead of separate throws: every null check breaks out to one shared error
    // path after the block, while the success path returns from inside it.
    missingId: {
      id = R.id.btnSubmit;
      DefaultButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbKvkk;
      CheckBox cbKvkk = ViewBindings.findChildViewById(rootView, id);
      if (cbKvkk == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCustomerCode;
      TextInputEditText etCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOrderNumber;
      TextInputEditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.etPhone;
      PhoneNumberEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerFeedbackReason;
      AppCompatAutoCompleteTextView spinnerFeedbackReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFeedbackReason == null) {
        break missingId;
      }

      id = R.id.tilCompanyName;
      TextInputLayout tilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.tilCustomerCode;
      TextInputLayout tilCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerCode == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFeedbackReason;
      TextInputLayout tilFeedbackReason = ViewBindings.findChildViewById(rootView, id);
      if (tilFeedbackReason == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilOrderNumber;
      TextInputLayout tilOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilOrderNumber == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvKvkkLabel;
      TextView tvKvkkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKvkkLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast of rootView happens here,
      // after the searches, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view error.
      return new FragmentG2mContactFormBinding((ConstraintLayout) rootView, btnSubmit, cbKvkk,
          etCompanyName, etCustomerCode, etEmail, etMessage, etName, etOrderNumber, etPhone, scroll,
          spinnerFeedbackReason, tilCompanyName, tilCustomerCode, tilEmail, tilFeedbackReason,
          tilMessage, tilName, tilOrderNumber, tilPhone, toolbar, tvKvkkLabel);
    }
    // Example: if etEmail is absent, the lookups for btnSubmit through etCustomerCode succeed and
    // id is left at R.id.etEmail. getResourceName then yields a name of the form
    // package:id/etEmail, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created on this path, and nothing partial is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
