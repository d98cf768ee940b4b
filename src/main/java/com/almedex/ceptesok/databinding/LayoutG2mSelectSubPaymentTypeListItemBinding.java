/*
 * Holds typed references to the views of one sub-payment-option row: a divider, a radio button and
 * an option label. Both inflate overloads load the row layout and pass its root to bind, which
 * looks up each required child by id, and bind alone serves rows inflated elsewhere. A missing
 * child makes bind throw, so every public field is non-null on any instance.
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

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class LayoutG2mSelectSubPaymentTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Not a separate child: bind stores the cast root here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DefaultRadioButton radioButton;

  @NonNull
  public final TextView tvSubOption;

  private LayoutG2mSelectSubPaymentTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout llRoot,
      @NonNull DefaultRadioButton radioButton, @NonNull TextView tvSubOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.llRoot = llRoot;
    this.radioButton = radioButton;
    this.tvSubOption = tvSubOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mSelectSubPaymentTypeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mSelectSubPaymentTypeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params that match that parent, while
    // the returned view stays the inflated row and not the parent.
    View root = inflater.inflate(R.layout.layout_g2m_select_sub_payment_type_list_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mSelectSubPaymentTypeListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.radioButton;
      DefaultRadioButton radioButton = (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvSubOption;
      TextView tvSubOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubOption == null) {
        break missingId;
      }

      return new LayoutG2mSelectSubPaymentTypeListItemBinding((LinearLayout) rootView, divider,
          llRoot, radioButton, tvSubOption);
    }
    // Only reached by a break, and id then names the first lookup that failed; for example, it is
    // R.id.radioButton when the divider exists but the radio button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
