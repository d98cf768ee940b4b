/*
 * Keeps a typed reference to the single RecyclerView of the
 * layout_g2m_select_payment_type_with_sub_options layout, next to its LinearLayout root. Both
 * inflate methods pass the root to bind, which finds the RecyclerView and builds the instance, or
 * throws if it is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class LayoutG2mSelectPaymentTypeWithSubOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind calls it only after the RecyclerView is found.
   */
  private LayoutG2mSelectPaymentTypeWithSubOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypeWithSubOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypeWithSubOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams, and the attach below is done
    // with addView.
    View root = inflater.inflate(R.layout.layout_g2m_select_payment_type_with_sub_options, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypeWithSubOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so on a break id is always R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the RecyclerView
      // is found.
      return new LayoutG2mSelectPaymentTypeWithSubOptionsBinding((LinearLayout) rootView,
          recyclerView);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.almedex.ceptesok:id/recyclerView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
