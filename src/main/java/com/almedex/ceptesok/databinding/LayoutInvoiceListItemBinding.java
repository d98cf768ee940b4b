/*
 * Binds the layout_invoice_list_item layout, a LinearLayout root with an arrow icon and two
 * DefaultTextView labels, to typed fields. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind requires all three children to be present before it
 * builds the binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutInvoiceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final DefaultTextView tvTitle;

  @NonNull
  public final DefaultTextView tvWaitingShipment;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private LayoutInvoiceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull DefaultTextView tvTitle,
      @NonNull DefaultTextView tvWaitingShipment) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvTitle = tvTitle;
    this.tvWaitingShipment = tvWaitingShipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout's root. Attaching, if requested,
    // follows, and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_invoice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the three lookups assigns id first. A null result breaks out with id still naming
    // the view that was absent.
    missingId: {
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DefaultTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingShipment;
      DefaultTextView tvWaitingShipment = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingShipment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutInvoiceListItemBinding((LinearLayout) rootView, ivRightArrow, tvTitle,
          tvWaitingShipment);
    }
    // Turns the remembered id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
