/*
 * Binds the digital-code layout, a ScrollView root, to twenty-one typed view fields: three
 * DefaultButtons, input layouts and edit texts for a phone number and a verification code, images,
 * texts, containers and two divider views. inflate builds the tree from
 * R.layout.layout_digital_code and hands its root to bind, and bind can also be called directly on
 * a tree inflated elsewhere. bind looks the views up one by one in a fixed order and constructs
 * the binding only after all twenty-one are found, so every public field is non-null and points
 * into the tree that getRoot returns. A missing id stops the lookups and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.almedex.ceptesok.view.widget.PhoneNumberEditText;

public final class LayoutDigitalCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DefaultButton btnCheckSokCardBalance;

  @NonNull
  public final DefaultButton btnRequestNewSokCardBalance;

  @NonNull
  public final DefaultButton btnUseSokCardBalance;

  /**
   * Held as a LinearLayout, as are clSeeSokCardBalanceBody and clSokCardDescriptionContainer; only
   * clSokCardHeader is a ConstraintLayout, and the casts in bind enforce these exact types.
   */
  @NonNull
  public final LinearLayout clRequestSokCardBalanceBody;

  @NonNull
  public final LinearLayout clSeeSokCardBalanceBody;

  @NonNull
  public final LinearLayout clSokCardDescriptionContainer;

  @NonNull
  public final ConstraintLayout clSokCardHeader;

  /**
   * Typed as the project widget PhoneNumberEditText, so the cast in bind fails with
   * ClassCastException if the layout puts a plain edit text under this id.
   */
  @NonNull
  public final PhoneNumberEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final ImageView ivCardBalance;

  @NonNull
  public final ImageView ivSokCard;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under this id must be an
   * AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivSokCardEndIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilVerificationCode;

  @NonNull
  public final DefaultTextView tvCardBalanceDescription;

  @NonNull
  public final TextView tvSokCardDescription;

  @NonNull
  public final TextView tvSokCardTitle;

  @NonNull
  public final DefaultTextView tvUsableBalance;

  /**
   * Held as a plain View, so bind performs no cast here and any widget class under this id is
   * accepted.
   */
  @NonNull
  public final View vDividerSokCardBalance;

  @NonNull
  public final View vDividerSokCardCheckBalance;

  /**
   * Private: the only path to an instance is bind, after all twenty-one lookups have returned
   * non-null views.
   */
  private LayoutDigitalCodeBinding(@NonNull ScrollView rootView,
      @NonNull DefaultButton btnCheckSokCardBalance,
      @NonNull DefaultButton btnRequestNewSokCardBalance,
      @NonNull DefaultButton btnUseSokCardBalance,
      @NonNull LinearLayout clRequestSokCardBalanceBody,
      @NonNull LinearLayout clSeeSokCardBalanceBody,
      @NonNull LinearLayout clSokCardDescriptionContainer,
      @NonNull ConstraintLayout clSokCardHeader, @NonNull PhoneNumberEditText etPhoneNumber,
      @NonNull TextInputEditText etVerificationCode, @NonNull ImageView ivCardBalance,
      @NonNull ImageView ivSokCard, @NonNull AppCompatImageView ivSokCardEndIcon,
      @NonNull LinearLayout llMain, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextInputLayout tilVerificationCode,
      @NonNull DefaultTextView tvCardBalanceDescription, @NonNull TextView tvSokCardDescription,
      @NonNull TextView tvSokCardTitle, @NonNull DefaultTextView tvUsableBalance,
      @NonNull View vDividerSokCardBalance, @NonNull View vDividerSokCardCheckBalance) {
    this.rootView = rootView;
    this.btnCheckSokCardBalance = btnCheckSokCardBalance;
    this.btnRequestNewSokCardBalance = btnRequestNewSokCardBalance;
    this.btnUseSokCardBalance = btnUseSokCardBalance;
    this.clRequestSokCardBalanceBody = clRequestSokCardBalanceBody;
    this.clSeeSokCardBalanceBody = clSeeSokCardBalanceBody;
    this.clSokCardDescriptionContainer = clSokCardDescriptionContainer;
    this.clSokCardHeader = clSokCardHeader;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.ivCardBalance = ivCardBalance;
    this.ivSokCard = ivSokCard;
    this.ivSokCardEndIcon = ivSokCardEndIcon;
    this.llMain = llMain;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilVerificationCode = tilVerificationCode;
    this.tvCardBalanceDescription = tvCardBalanceDescription;
    this.tvSokCardDescription = tvSokCardDescription;
    this.tvSokCardTitle = tvSokCardTitle;
    this.tvUsableBalance = tvUsableBalance;
    this.vDividerSokCardBalance = vDividerSokCardBalance;
    this.vDividerSokCardCheckBalance = vDividerSokCardCheckBalance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because LayoutInflater would otherwise return the parent
    // rather than the new ScrollView, and bind needs the layout's own root; the parent only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_digital_code, parent, false);
    if (attachToParent) {
      // The root is added only after inflation; with attachToParent true and a null parent this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitalCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and the first absent id wins, so if both dividers are missing
    // only vDividerSokCardBalance is reported and vDividerSokCardCheckBalance is never looked up.
    missingId: {
      id = R.id.btnCheckSokCardBalance;
      // Each lookup returns null when no view carries the id; a view that exists but has another
      // class fails the cast with ClassCastException instead of reaching the missing-view throw.
      DefaultButton btnCheckSokCardBalance = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSokCardBalance == null) {
        break missingId;
      }

      id = R.id.btnRequestNewSokCardBalance;
      DefaultButton btnRequestNewSokCardBalance = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnRequestNewSokCardBalance == null) {
        break missingId;
      }

      id = R.id.btnUseSokCardBalance;
      DefaultButton btnUseSokCardBalance = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnUseSokCardBalance == null) {
        break missingId;
      }

      id = R.id.clRequestSokCardBalanceBody;
      LinearLayout clRequestSokCardBalanceBody = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clRequestSokCardBalanceBody == null) {
        break missingId;
      }

      id = R.id.clSeeSokCardBalanceBody;
      LinearLayout clSeeSokCardBalanceBody = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSeeSokCardBalanceBody == null) {
        break missingId;
      }

      id = R.id.clSokCardDescriptionContainer;
      LinearLayout clSokCardDescriptionContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSokCardDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.clSokCardHeader;
      ConstraintLayout clSokCardHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSokCardHeader == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PhoneNumberEditText etPhoneNumber = (PhoneNumberEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      TextInputEditText etVerificationCode = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivCardBalance;
      ImageView ivCardBalance = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCardBalance == null) {
        break missingId;
      }

      id = R.id.ivSokCard;
      ImageView ivSokCard = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSokCard == null) {
        break missingId;
      }

      id = R.id.ivSokCardEndIcon;
      AppCompatImageView ivSokCardEndIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSokCardEndIcon == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilVerificationCode;
      TextInputLayout tilVerificationCode = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvCardBalanceDescription;
      DefaultTextView tvCardBalanceDescription = (DefaultTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCardBalanceDescription == null) {
        break missingId;
      }

      id = R.id.tvSokCardDescription;
      TextView tvSokCardDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSokCardDescription == null) {
        break missingId;
      }

      id = R.id.tvSokCardTitle;
      TextView tvSokCardTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSokCardTitle == null) {
        break missingId;
      }

      id = R.id.tvUsableBalance;
      DefaultTextView tvUsableBalance = (DefaultTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUsableBalance == null) {
        break missingId;
      }

      id = R.id.vDividerSokCardBalance;
      // No cast is needed here because findChildViewById already returns a View.
      View vDividerSokCardBalance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vDividerSokCardBalance == null) {
        break missingId;
      }

      id = R.id.vDividerSokCardCheckBalance;
      View vDividerSokCardCheckBalance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vDividerSokCardCheckBalance == null) {
        break missingId;
      }

      // The ScrollView cast requires the layout's root element to be a ScrollView; the root is the
      // only view cast without being looked up first.
      return new LayoutDigitalCodeBinding((ScrollView) rootView, btnCheckSokCardBalance,
          btnRequestNewSokCardBalance, btnUseSokCardBalance, clRequestSokCardBalanceBody,
          clSeeSokCardBalanceBody, clSokCardDescriptionContainer, clSokCardHeader, etPhoneNumber,
          etVerificationCode, ivCardBalance, ivSokCard, ivSokCardEndIcon, llMain, tilPhoneNumber,
          tilVerificationCode, tvCardBalanceDescription, tvSokCardDescription, tvSokCardTitle,
          tvUsableBalance, vDividerSokCardBalance, vDividerSokCardCheckBalance);
    }
    // Turns the last id into its resource name (package:type/entry) so the exception names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
