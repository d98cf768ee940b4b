/*
 * Exposes the views of the layout_select_payment_type_pay_with_card layout, whose root is a
 * LinearLayout, through typed fields. inflate builds the tree and passes it to bind. bind resolves
 * six children by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutSelectPaymentTypePayWithCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultTextView btnAddNewCard;

  /**
   * A separate view from vDivider; each is found by its own id and both must be present.
   */
  public final View divider;

  public final LinkMasterpassLayout linkMasterpassLayout;

  public final LinearLayout llCreditCardContent;

  public final RecyclerView recyclerView;

  public final View vDivider;

  private LayoutSelectPaymentTypePayWithCardBinding(LinearLayout rootView,
      DefaultTextView btnAddNewCard, View divider, LinkMasterpassLayout linkMasterpassLayout,
      LinearLayout llCreditCardContent, RecyclerView recyclerView, View vDivider) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.divider = divider;
    this.linkMasterpassLayout = linkMasterpassLayout;
    this.llCreditCardContent = llCreditCardContent;
    this.recyclerView = recyclerView;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSelectPaymentTypePayWithCardBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btnAddNewCard;
      DefaultTextView btnAddNewCard = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View without a cast, so any view type with this id is accepted. vDivider
      // below is handled the same way.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linkMasterpassLayout;
      // The cast throws a ClassCastException if the view with this id is not a
      // LinkMasterpassLayout.
      LinkMasterpassLayout linkMasterpassLayout = (LinkMasterpassLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkMasterpassLayout == null) {
        break missingId;
      }

      id = R.id.llCreditCardContent;
      LinearLayout llCreditCardContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Bound by id only. Nothing here sets an adapter or layout manager on it.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LayoutSelectPaymentTypePayWithCardBinding((LinearLayout) rootView, btnAddNewCard,
          divider, linkMasterpassLayout, llCreditCardContent, recyclerView, vDivider);
    }
    // id holds the id of the lookup that broke out. For example, if btnAddNewCard and divider are
    // found but linkMasterpassLayout is not, the message names linkMasterpassLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSelectPaymentTypePayWithCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSelectPaymentTypePayWithCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent is fine unless attachToParent is true, in which case addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_select_payment_type_pay_with_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
