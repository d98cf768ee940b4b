/*
 * Gives typed access to the dialog_g2m_agreement layout. It holds an apply button and a close
 * button, two checkboxes each paired with a text view and a LinearLayout row, an image, an error
 * text, a tvKVKK text view and a title. The inflate overloads create the tree and pass its root to
 * bind. bind resolves the twelve children in a fixed order and builds the instance only if every
 * one is present. Otherwise it throws, naming the first id it could not find, so a layout edit
 * that drops or renames any of these ids fails at bind time rather than later.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class DialogG2mAgreementBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnApplyAgreements;

  @NonNull
  public final ImageButton btnClose;

  /**
   * One of two checkboxes; it is looked up on its own, apart from llInformationText and
   * tvInformationText, so each of the three needs its own id.
   */
  @NonNull
  public final DefaultCheckbox cbInformationText;

  @NonNull
  public final DefaultCheckbox cbUserAcceptance;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * Row container for the information text checkbox. The binding only holds it, and its children
   * are still found by id through the root.
   */
  @NonNull
  public final LinearLayout llInformationText;

  @NonNull
  public final LinearLayout llUserAcceptance;

  /**
   * Error text view, bound like the others. Showing it or hiding it is left to the code that uses
   * this binding.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final DefaultTextView tvInformationText;

  /**
   * Field named after its id, tvKVKK, as the binding keeps each id's name for its field.
   */
  @NonNull
  public final DefaultTextView tvKVKK;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DefaultTextView tvUserAcceptance;

  private DialogG2mAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnApplyAgreements, @NonNull ImageButton btnClose,
      @NonNull DefaultCheckbox cbInformationText, @NonNull DefaultCheckbox cbUserAcceptance,
      @NonNull ImageView ivAgreement, @NonNull LinearLayout llInformationText,
      @NonNull LinearLayout llUserAcceptance, @NonNull TextView tvError,
      @NonNull DefaultTextView tvInformationText, @NonNull DefaultTextView tvKVKK,
      @NonNull TextView tvTitle, @NonNull DefaultTextView tvUserAcceptance) {
    this.rootView = rootView;
    this.btnApplyAgreements = btnApplyAgreements;
    this.btnClose = btnClose;
    this.cbInformationText = cbInformationText;
    this.cbUserAcceptance = cbUserAcceptance;
    this.ivAgreement = ivAgreement;
    this.llInformationText = llInformationText;
    this.llUserAcceptance = llUserAcceptance;
    this.tvError = tvError;
    this.tvInformationText = tvInformationText;
    this.tvKVKK = tvKVKK;
    this.tvTitle = tvTitle;
    this.tvUserAcceptance = tvUserAcceptance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogG2mAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogG2mAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_g2m_agreement, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogG2mAgreementBinding bind(@NonNull View rootView) {
    // Resolve each required child view in order; stop at the first one missing.
    int id;
    // Lookups follow field order, from btnApplyAgreements through tvUserAcceptance. If
    // cbUserAcceptance and tvError are both missing, id stops at cbUserAcceptance, and views found
    // before it are dropped without being changed.
    missingId: {
      id = R.id.btnApplyAgreements;
      DefaultButton btnApplyAgreements = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAgreements == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cbInformationText;
      DefaultCheckbox cbInformationText = ViewBindings.findChildViewById(rootView, id);
      if (cbInformationText == null) {
        break missingId;
      }

      id = R.id.cbUserAcceptance;
      DefaultCheckbox cbUserAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAcceptance == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.llInformationText;
      LinearLayout llInformationText = ViewBindings.findChildViewById(rootView, id);
      if (llInformationText == null) {
        break missingId;
      }

      id = R.id.llUserAcceptance;
      LinearLayout llUserAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (llUserAcceptance == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvInformationText;
      DefaultTextView tvInformationText = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationText == null) {
        break missingId;
      }

      // Looked up like the other text views. If only this id is missing, the eleven lookups before
      // it still run before the throw.
      id = R.id.tvKVKK;
      DefaultTextView tvKVKK = ViewBindings.findChildViewById(rootView, id);
      if (tvKVKK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAcceptance;
      DefaultTextView tvUserAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAcceptance == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogG2mAgreementBinding((LinearLayout) rootView, btnApplyAgreements, btnClose,
          cbInformationText, cbUserAcceptance, ivAgreement, llInformationText, llUserAcceptance,
          tvError, tvInformationText, tvKVKK, tvTitle, tvUserAcceptance);
    }
    // The name has the form "package:id/entry". For example, it ends with "id/tvError" when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
