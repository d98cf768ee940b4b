/*
 * Binds the fragment_change_phone_number_enter_phone layout, whose LinearLayout root holds three
 * required views: the continue button, the phone number field and its input layout. The inflate
 * overloads inflate the layout and delegate to bind, which confirms that each view exists before
 * constructing the binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.PhoneNumberEditText;

public final class FragmentChangePhoneNumberEnterPhoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultButton btnContinue;

  public final PhoneNumberEditText etPhoneNumber;

  public final TextInputLayout tilPhoneNumber;

  /**
   * Private, so instances are built only by bind, once all three views have been found.
   */
  private FragmentChangePhoneNumberEnterPhoneBinding(LinearLayout rootView,
      DefaultButton btnContinue, PhoneNumberEditText etPhoneNumber,
      TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPhoneNumber = etPhoneNumber;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangePhoneNumberEnterPhoneBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangePhoneNumberEnterPhoneBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the layout root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_phone_number_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in the order btnContinue, etPhoneNumber, tilPhoneNumber. The first one
   * missing ends the block with id holding its ID.
   */
  public static FragmentChangePhoneNumberEnterPhoneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      // Cast to the app's PhoneNumberEditText, so the layout must declare that class, or a
      // subclass, under this ID.
      PhoneNumberEditText etPhoneNumber = (PhoneNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      // All three lookups succeeded, so the binding has no null fields. A root that is not a
      // LinearLayout fails this cast.
      return new FragmentChangePhoneNumberEnterPhoneBinding((LinearLayout) rootView, btnContinue,
          etPhoneNumber, tilPhoneNumber);
    }
    // For example, with tilPhoneNumber absent, id is R.id.tilPhoneNumber, and the exception
    // message ends in id/tilPhoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
