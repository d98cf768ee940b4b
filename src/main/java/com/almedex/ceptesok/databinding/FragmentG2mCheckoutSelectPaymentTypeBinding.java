/*
 * Gives typed access to the payment type selection layout, a LinearLayout root with a toolbar, a
 * list, a shadow view and a continue button. Both inflate overloads end in bind, which resolves
 * the four children by id in a fixed order and either builds the binding or throws, naming the id
 * it could not find.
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

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentG2mCheckoutSelectPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnContinue;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View: bind does no cast for it, so any view class under this id is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  private FragmentG2mCheckoutSelectPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnContinue, @NonNull RecyclerView recyclerView, @NonNull View shadow,
      @NonNull DefaultToolbarLayout toolbar) {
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
  public static FragmentG2mCheckoutSelectPaymentTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is inflated without container layout params
    // and left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mCheckoutSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_g2m_checkout_select_payment_type, parent, false);
    // Manual attachment needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mCheckoutSelectPaymentTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both btnContinue and toolbar were absent the message
      // would name only btnContinue.
      id = R.id.btnContinue;
      DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Unlike the other lookups this one has no cast, so only absence can make this step fail.
      View shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is one app-wide id constant; the cast succeeds only if this layout places a
      // DefaultToolbarLayout under it.
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, after all four children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentG2mCheckoutSelectPaymentTypeBinding((LinearLayout) rootView, btnContinue,
          recyclerView, shadow, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
