/*
 * Gives typed access to the fragment_invoice_address layout: a LinearLayout root holding a
 * RecyclerView, an empty-state layout, a footer with its shadow view, and an add button of the
 * app's own type. inflate produces the tree and passes its root to bind. bind fetches all five
 * children by ID and builds the holder only when every one exists; otherwise it throws with the
 * missing ID's resource name.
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
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentInvoiceAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use the app's button class under R.id.btnAddAddress, or bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final DefaultButton btnAddAddress;

  @NonNull
  public final EmptyViewLayout emptyViewLayout;

  /**
   * Held as a plain View, so any view type under this ID is accepted.
   */
  @NonNull
  public final View footerShadowView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after each argument has been confirmed non-null.
   */
  private FragmentInvoiceAddressBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnAddAddress, @NonNull EmptyViewLayout emptyViewLayout,
      @NonNull View footerShadowView, @NonNull LinearLayout llFooter,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.emptyViewLayout = emptyViewLayout;
    this.footerShadowView = footerShadowView;
    this.llFooter = llFooter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root keeps no container layout params and nothing is attached.
   */
  @NonNull
  public static FragmentInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root rather than parent, so
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_invoice_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order btnAddAddress, emptyViewLayout, footerShadowView, llFooter,
   * recyclerView; if several are missing, only the earliest in that order is reported.
   */
  @NonNull
  public static FragmentInvoiceAddressBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor and lands on the exception path after this
    // block.
    missingId: {
      // id is updated before each lookup so that it names the missing view once a break occurs.
      id = R.id.btnAddAddress;
      DefaultButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.footerShadowView;
      View footerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (footerShadowView == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to have that type; another root type
      // throws ClassCastException here.
      return new FragmentInvoiceAddressBinding((LinearLayout) rootView, btnAddAddress,
          emptyViewLayout, footerShadowView, llFooter, recyclerView);
    }
    // Resolves the failing ID to its package:type/entry name, such as one ending in id/llFooter.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks one of the five required views when bind runs, with the view's
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
