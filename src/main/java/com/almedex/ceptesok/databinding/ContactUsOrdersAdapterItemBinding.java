/*
 * Binds a selectable order row: a ConstraintLayout root holding a radio button, date and hour
 * texts, an order number, a total price, and two LinearLayout containers. The root is exposed both
 * through getRoot and as clMain. inflate produces the root and calls bind. bind looks up the seven
 * children in declaration order and returns a binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class ContactUsOrdersAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llOrderNumberContainer;

  /**
   * A custom radio button class. The view under this id must be that class, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DefaultRadioButton radioButton;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvTotalPrice;

  private ContactUsOrdersAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llOrderNumberContainer, @NonNull DefaultRadioButton radioButton,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.llDateContainer = llDateContainer;
    this.llOrderNumberContainer = llOrderNumberContainer;
    this.radioButton = radioButton;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsOrdersAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The row root then lacks layout params from its eventual container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsOrdersAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row's own ConstraintLayout. Passing attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.contact_us_orders_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsOrdersAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root cannot be found by its
      // own id. The cast provides it and fails if the root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // id is rewritten before each of the seven lookups, so the error path always names the
      // lookup that failed.
      id = R.id.llDateContainer;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, R.id.llDateContainer);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.llOrderNumberContainer;
      LinearLayout llOrderNumberContainer = ViewBindings.findChildViewById(rootView, R.id.llOrderNumberContainer);
      if (llOrderNumberContainer == null) {
        break missingId;
      }

      id = R.id.radioButton;
      DefaultRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      // If llDateContainer through tvDate were found but the hour text is not, the block exits
      // here with id set to tvHour. tvOrderNumber and tvTotalPrice are then never looked up.
      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tvHour);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, R.id.tvOrderNumber);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, R.id.tvTotalPrice);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new ContactUsOrdersAdapterItemBinding((ConstraintLayout) rootView, clMain,
          llDateContainer, llOrderNumberContainer, radioButton, tvDate, tvHour, tvOrderNumber,
          tvTotalPrice);
    }
    // Example: a missing total price text yields a message ending in package:id/tvTotalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
