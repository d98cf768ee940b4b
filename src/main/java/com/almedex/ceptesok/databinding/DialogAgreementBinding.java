/*
 * Holds the views of the dialog_agreement layout: an apply button and a close button, acceptance
 * and agreement checkboxes with their row layouts and text views, an image, and error, title and
 * tvKVKK text. bind looks up all twelve under a LinearLayout root in a fixed order and throws with
 * the first ID that is absent. inflate creates the layout detached, optionally adds it to a parent
 * and binds its root.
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

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogAgreementBinding implements ViewBinding {
  /**
   * The LinearLayout the twelve views were found under; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final DefaultButton btnApplyAgreements;

  public final ImageButton btnClose;

  public final DefaultCheckbox cbUserAcceptance;

  public final DefaultCheckbox cbUserAgreement;

  public final ImageView ivAgreement;

  public final LinearLayout llUserAcceptance;

  public final LinearLayout llUserAgreement;

  public final TextView tvError;

  /**
   * The field name tvKVKK differs in case from its ID tv_kvkk, which is the name that appears in a
   * missing-view message.
   */
  public final DefaultTextView tvKVKK;

  public final TextView tvTitle;

  public final DefaultTextView tvUserAcceptance;

  public final DefaultTextView tvUserAgreement;

  private DialogAgreementBinding(LinearLayout rootView, DefaultButton btnApplyAgreements,
      ImageButton btnClose, DefaultCheckbox cbUserAcceptance, DefaultCheckbox cbUserAgreement,
      ImageView ivAgreement, LinearLayout llUserAcceptance, LinearLayout llUserAgreement,
      TextView tvError, DefaultTextView tvKVKK, TextView tvTitle, DefaultTextView tvUserAcceptance,
      DefaultTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnApplyAgreements = btnApplyAgreements;
    this.btnClose = btnClose;
    this.cbUserAcceptance = cbUserAcceptance;
    this.cbUserAgreement = cbUserAgreement;
    this.ivAgreement = ivAgreement;
    this.llUserAcceptance = llUserAcceptance;
    this.llUserAgreement = llUserAgreement;
    this.tvError = tvError;
    this.tvKVKK = tvKVKK;
    this.tvTitle = tvTitle;
    this.tvUserAcceptance = tvUserAcceptance;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAgreementBinding inflate(LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  public static DialogAgreementBinding bind(View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID. For example, with both btn_close and tv_error
      // absent, the message names btn_close.
      id = R.id.btn_apply_agreements;
      DefaultButton btnApplyAgreements = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAgreements == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cb_user_acceptance;
      DefaultCheckbox cbUserAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAcceptance == null) {
        break missingId;
      }

      id = R.id.cb_user_agreement;
      DefaultCheckbox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAgreement == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ll_user_acceptance;
      LinearLayout llUserAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (llUserAcceptance == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_kvkk;
      // Declared as DefaultTextView, so a plain TextView under tv_kvkk would fail the assignment
      // with ClassCastException rather than reach the null check.
      DefaultTextView tvKVKK = ViewBindings.findChildViewById(rootView, id);
      if (tvKVKK == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_acceptance;
      DefaultTextView tvUserAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAcceptance == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      DefaultTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogAgreementBinding((LinearLayout) rootView, btnApplyAgreements, btnClose,
          cbUserAcceptance, cbUserAgreement, ivAgreement, llUserAcceptance, llUserAgreement,
          tvError, tvKVKK, tvTitle, tvUserAcceptance, tvUserAgreement);
    }
    // getResourceName itself throws Resources.NotFoundException if id is not among the resources
    // of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
