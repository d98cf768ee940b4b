/*
 * Binds a FrameLayout container holding two custom credit-card views, one for adding a card and
 * one listing cards, and hands out typed references to both. bind checks add_credit_card_layout
 * first, then credit_card_list_layout, and throws NullPointerException carrying the resource name
 * of whichever is missing first.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout;

public final class LayoutCreditCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddCreditCardLayout addCreditCardLayout;

  @NonNull
  public final CreditCardListLayout creditCardListLayout;

  private LayoutCreditCardBinding(@NonNull FrameLayout rootView,
      @NonNull AddCreditCardLayout addCreditCardLayout,
      @NonNull CreditCardListLayout creditCardListLayout) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
    this.creditCardListLayout = creditCardListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so layout params come from parent, then attaches with addView only
   * when attachToParent is true; that case requires parent to be non-null.
   */
  @NonNull
  public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id assignment precedes its lookup, so leaving this block early leaves id pointing at
    // the view that was absent.
    missingId: {
      id = R.id.add_credit_card_layout;
      AddCreditCardLayout addCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_list_layout;
      CreditCardListLayout creditCardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardListLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // type, even though both children were found.
      return new LayoutCreditCardBinding((FrameLayout) rootView, addCreditCardLayout,
          creditCardListLayout);
    }
    // Turns the numeric id into its resource name so the exception message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
