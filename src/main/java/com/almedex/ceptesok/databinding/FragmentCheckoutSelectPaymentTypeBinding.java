/*
 * Wraps the select-payment-type layout's root and its button, list, shadow and toolbar children in
 * one object. Both inflate overloads end in bind, which finds every required child beneath the
 * root and only then calls the private constructor, so a built instance holds no null view. The
 * root must be a LinearLayout for the final cast to succeed.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentCheckoutSelectPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnContinue;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View, so bind applies no cast and accepts any view class that carries this id.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  private FragmentCheckoutSelectPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnContinue, @NonNull RecyclerView recyclerView,
      @NonNull View shadow, @NonNull DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, which the caller must add to
    // the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_checkout_select_payment_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSelectPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCheckoutSelectPaymentTypeBinding((LinearLayout) rootView, btnContinue,
          recyclerView, shadow, toolbar);
    }
    // id still holds the first id whose lookup failed, so the message names only that view even
    // when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
