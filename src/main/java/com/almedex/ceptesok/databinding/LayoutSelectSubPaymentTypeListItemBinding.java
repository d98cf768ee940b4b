/*
 * Binds the views of the layout_select_sub_payment_type_list_item layout to typed fields. inflate
 * builds the tree and bind resolves three children by id, throwing with the first missing id's
 * resource name. llRoot is the root view itself, not a separate child.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class LayoutSelectSubPaymentTypeListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so no presence check
   * applies.
   */
  public final LinearLayout llRoot;

  public final DefaultRadioButton radioButton;

  public final TextView tvSubOption;

  private LayoutSelectSubPaymentTypeListItemBinding(LinearLayout rootView, View divider,
      LinearLayout llRoot, DefaultRadioButton radioButton, TextView tvSubOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.llRoot = llRoot;
    this.radioButton = radioButton;
    this.tvSubOption = tvSubOption;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSelectSubPaymentTypeListItemBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // At this point id still holds the divider id, but it is read only after a break, so this
      // step cannot change the error message.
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

      return new LayoutSelectSubPaymentTypeListItemBinding((LinearLayout) rootView, divider,
          llRoot, radioButton, tvSubOption);
    }
    // id is the first missing view in order. For example, if divider is found but radioButton is
    // not, the message names radioButton and tvSubOption is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSelectSubPaymentTypeListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSelectSubPaymentTypeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added only when asked. A null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.layout_select_sub_payment_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
