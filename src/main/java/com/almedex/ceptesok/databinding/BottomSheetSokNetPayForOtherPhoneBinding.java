/*
 * Gives typed access to the views of the bottom_sheet_sok_net_pay_for_other_phone layout: a close
 * icon, title and description texts, a phone-number field wrapped in a TextInputLayout, and a
 * continue button. Both inflate overloads end in bind. bind resolves every child by id and throws
 * if any child is absent, so a returned instance never holds a null view. After construction the
 * object only hands out the views it found, with the LinearLayout root exposed through getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.PhoneNumberEditText;

public final class BottomSheetSokNetPayForOtherPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnContinue;

  @NonNull
  public final PhoneNumberEditText etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetSokNetPayForOtherPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnContinue, @NonNull PhoneNumberEditText etPhoneNumber,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSokNetPayForOtherPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until something adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSokNetPayForOtherPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent and still return
    // the layout's own root. With true it would return parent, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_sok_net_pay_for_other_phone, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSokNetPayForOtherPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so breaking out leaves it naming the first missing
    // view. Later views are not searched after a failure.
    missingId: {
      id = R.id.btnContinue;
      DefaultButton btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PhoneNumberEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tilPhoneNumber);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetSokNetPayForOtherPhoneBinding((LinearLayout) rootView, btnContinue,
          etPhoneNumber, ivClose, tilPhoneNumber, tvDesc, tvTitle);
    }
    // If tvDesc were absent, the message would end with the resource name of R.id.tvDesc, in the
    // form package:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
