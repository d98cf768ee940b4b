/*
 * Turns the payment-options layout into an object holding typed references to its LinearLayout
 * root and ten named children. These are the add-card and card-list layouts with their
 * LinearLayout containers, three buttons, an empty-state layout, a link layout and a toolbar. A
 * binding comes either from inflate, which inflates and then calls bind, or from bind on a root
 * that already exists. bind checks every child before building the instance, so callers can use
 * any public field without null checks once they hold a binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout;
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AddCreditCardLayout addCreditCardLayout;

  public final DefaultButton btnAddNewCard2;

  public final DefaultButton btnSaveCard;

  public final DefaultButton btnSavedCards;

  public final CreditCardListLayout creditCardListLayout;

  public final EmptyViewLayout emptyViewLayout;

  public final LinkMasterpassLayout linkMasterpassLayout;

  public final LinearLayout llAddCreditCard;

  public final LinearLayout llCreditCardList;

  public final DefaultToolbarLayout toolbar;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null.
   */
  private FragmentPaymentOptionsBinding(LinearLayout rootView,
      AddCreditCardLayout addCreditCardLayout, DefaultButton btnAddNewCard2,
      DefaultButton btnSaveCard, DefaultButton btnSavedCards,
      CreditCardListLayout creditCardListLayout,
      EmptyViewLayout emptyViewLayout,
      LinkMasterpassLayout linkMasterpassLayout,
      LinearLayout llAddCreditCard, LinearLayout llCreditCardList,
      DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
    this.btnAddNewCard2 = btnAddNewCard2;
    this.btnSaveCard = btnSaveCard;
    this.btnSavedCards = btnSavedCards;
    this.creditCardListLayout = creditCardListLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.linkMasterpassLayout = linkMasterpassLayout;
    this.llAddCreditCard = llAddCreditCard;
    this.llCreditCardList = llCreditCardList;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach true would hand back the parent
    // instead of the layout root. bind needs the root to find the children and to cast it to
    // LinearLayout. Attaching is then done by hand on the next step, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentOptionsBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; the ten
    // lookups run in the order written, and the first null stops the rest.
    missingId: {
      id = R.id.addCreditCardLayout;
      AddCreditCardLayout addCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.btnAddNewCard2;
      DefaultButton btnAddNewCard2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard2 == null) {
        break missingId;
      }

      id = R.id.btnSaveCard;
      DefaultButton btnSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCard == null) {
        break missingId;
      }

      id = R.id.btnSavedCards;
      DefaultButton btnSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedCards == null) {
        break missingId;
      }

      id = R.id.creditCardListLayout;
      CreditCardListLayout creditCardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardListLayout == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.linkMasterpassLayout;
      LinkMasterpassLayout linkMasterpassLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkMasterpassLayout == null) {
        break missingId;
      }

      id = R.id.llAddCreditCard;
      LinearLayout llAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddCreditCard == null) {
        break missingId;
      }

      id = R.id.llCreditCardList;
      LinearLayout llCreditCardList = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a root of another type would
      // raise ClassCastException here.
      return new FragmentPaymentOptionsBinding((LinearLayout) rootView, addCreditCardLayout,
          btnAddNewCard2, btnSaveCard, btnSavedCards, creditCardListLayout, emptyViewLayout,
          linkMasterpassLayout, llAddCreditCard, llCreditCardList, toolbar);
    }
    // id still holds the value set just before the failed lookup, so getResourceName gives its
    // package:type/entry name. For example, if only emptyViewLayout is missing, the message names
    // the emptyViewLayout id and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
