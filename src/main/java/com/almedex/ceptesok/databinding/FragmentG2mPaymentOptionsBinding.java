/*
 * Gives typed, null-checked access to the ten views of the payment options layout, so callers need
 * no repeated id lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required view by id and hands the views, with the root,
 * to the private constructor. Every reference is final and set once, so a binding stays tied to
 * the tree it was built from. If any required view is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

import g2m.view.layout.G2MAddCreditCardLayout;
import g2m.view.layout.G2MCreditCardListLayout;
import g2m.view.layout.G2MLinkMasterpassLayout;

public final class FragmentG2mPaymentOptionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so outside code reaches it only through getRoot,
   * typed as LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by the constructor from a view that bind has already
   * checked for null.
   */
  @androidx.annotation.NonNull
  public final G2MAddCreditCardLayout addCreditCardLayout;

  @androidx.annotation.NonNull
  public final DefaultButton btnAddNewCard2;

  @androidx.annotation.NonNull
  public final DefaultButton btnSaveCard;

  @androidx.annotation.NonNull
  public final DefaultButton btnSavedCards;

  @androidx.annotation.NonNull
  public final G2MCreditCardListLayout creditCardListLayout;

  @androidx.annotation.NonNull
  public final EmptyViewLayout emptyViewLayout;

  @androidx.annotation.NonNull
  public final G2MLinkMasterpassLayout linkMasterpassLayout;

  @androidx.annotation.NonNull
  public final LinearLayout llAddCreditCard;

  @androidx.annotation.NonNull
  public final LinearLayout llCreditCardList;

  @androidx.annotation.NonNull
  public final DefaultToolbarLayout toolbar;

  /**
   * The constructor is private, so an instance can only come from bind, after all ten lookups have
   * succeeded.
   */
  private FragmentG2mPaymentOptionsBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull G2MAddCreditCardLayout addCreditCardLayout,
      @androidx.annotation.NonNull DefaultButton btnAddNewCard2,
      @androidx.annotation.NonNull DefaultButton btnSaveCard,
      @androidx.annotation.NonNull DefaultButton btnSavedCards,
      @androidx.annotation.NonNull G2MCreditCardListLayout creditCardListLayout,
      @androidx.annotation.NonNull EmptyViewLayout emptyViewLayout,
      @androidx.annotation.NonNull G2MLinkMasterpassLayout linkMasterpassLayout,
      @androidx.annotation.NonNull LinearLayout llAddCreditCard,
      @androidx.annotation.NonNull LinearLayout llCreditCardList,
      @androidx.annotation.NonNull DefaultToolbarLayout toolbar) {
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
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentG2mPaymentOptionsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent and no attach, no container turns the root's layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentG2mPaymentOptionsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent still supplies layout params for the root, and
    // adding it by hand below keeps root as the inflated view rather than the parent, which an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_g2m_payment_options, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentG2mPaymentOptionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is set before every lookup, so after a failed one it still names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if
      // add_credit_card_layout is found but btnAddNewCard_2 is not, the exception names
      // btnAddNewCard_2 and btnSaveCard is never checked.
      id = R.id.add_credit_card_layout;
      G2MAddCreditCardLayout addCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.btnAddNewCard_2;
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

      id = R.id.credit_card_list_layout;
      G2MCreditCardListLayout creditCardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardListLayout == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.link_masterpass_layout;
      G2MLinkMasterpassLayout linkMasterpassLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs the layout's root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new FragmentG2mPaymentOptionsBinding((LinearLayout) rootView, addCreditCardLayout,
          btnAddNewCard2, btnSaveCard, btnSavedCards, creditCardListLayout, emptyViewLayout,
          linkMasterpassLayout, llAddCreditCard, llCreditCardList, toolbar);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:id/entry name, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
