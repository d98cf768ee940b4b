/*
 * Binds a card list section under a LinearLayout root: an add-new-card button, a RecyclerView for
 * the list, and a row with a text view that carry security-information ids. inflate builds the
 * tree from its layout and passes the root to bind, which resolves the four children in order.
 * bind builds the binding only when all four exist. The binding holds views only; populating the
 * RecyclerView is left to the caller.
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
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutG2mCreditCardListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultButton btnAddNewCard;

  public final LinearLayout llMasterpassSecurityInformation;

  /**
   * Bound as a plain RecyclerView, which shows nothing until the caller sets a layout manager and
   * an adapter.
   */
  public final RecyclerView recyclerView;

  public final DefaultTextView tvMasterpassSecurityInformation;

  private LayoutG2mCreditCardListBinding(LinearLayout rootView, DefaultButton btnAddNewCard,
      LinearLayout llMasterpassSecurityInformation, RecyclerView recyclerView,
      DefaultTextView tvMasterpassSecurityInformation) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.llMasterpassSecurityInformation = llMasterpassSecurityInformation;
    this.recyclerView = recyclerView;
    this.tvMasterpassSecurityInformation = tvMasterpassSecurityInformation;
  }

  public static LayoutG2mCreditCardListBinding bind(View view) {
    // id is updated before each lookup. If, say, recyclerView is missing, the chain stops at the
    // third step and the message names R.id.recyclerView.
    int id = R.id.btnAddNewCard;
    DefaultButton btnAddNewCard = (DefaultButton) ViewBindings.findChildViewById(view, id);
    if (btnAddNewCard != null) {
      id = R.id.llMasterpassSecurityInformation;
      LinearLayout llMasterpassSecurityInformation = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llMasterpassSecurityInformation != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
          id = R.id.tvMasterpassSecurityInformation;
          DefaultTextView tvMasterpassSecurityInformation = (DefaultTextView) ViewBindings.findChildViewById(view, id);
          if (tvMasterpassSecurityInformation != null) {
            return new LayoutG2mCreditCardListBinding((LinearLayout) view, btnAddNewCard, llMasterpassSecurityInformation, recyclerView, tvMasterpassSecurityInformation);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root has
   * no parent.
   */
  public static LayoutG2mCreditCardListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mCreditCardListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
