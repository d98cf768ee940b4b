/*
 * Binds the installment_item_child_row layout, a FrameLayout root holding two linear groups and
 * six text views, to typed fields. The inflate overloads create the layout and pass its root to
 * bind. bind resolves the eight required IDs in a fixed order and builds the holder only when all
 * are found. The holder's fields are final and never change afterwards.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class InstallmentItemChildRowBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to FrameLayout, so a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvInstallmentAmount;

  @NonNull
  public final TextView tvInstallmentAmountTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  private InstallmentItemChildRowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llTitle, @NonNull TextView tvCount,
      @NonNull TextView tvCountTitle, @NonNull TextView tvInstallmentAmount,
      @NonNull TextView tvInstallmentAmountTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llTitle = llTitle;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentAmountTitle = tvInstallmentAmountTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentItemChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentItemChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attachment is done below so that bind
    // always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.installment_item_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentItemChildRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID being looked up, so after a break the code below reads exactly the
    // missing one. For example, if the first five children are found but tvInstallmentAmountTitle
    // is absent, the message names tvInstallmentAmountTitle and the last two lookups never run.
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmount;
      TextView tvInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmountTitle;
      TextView tvInstallmentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      return new InstallmentItemChildRowBinding((FrameLayout) rootView, llMain, llTitle, tvCount,
          tvCountTitle, tvInstallmentAmount, tvInstallmentAmountTitle, tvTotalAmount,
          tvTotalAmountTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // The failure is reported as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
