/*
 * Binds a layout rooted in a LinearLayout that holds an add-address button, an empty-state layout,
 * a footer with its shadow view, and a RecyclerView. inflate builds the view tree and hands its
 * root to bind. bind finds each child by ID in declaration order and throws on the first one it
 * cannot find, so an instance always has all five references set.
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
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentDeliveryAddressBinding implements ViewBinding {
  public final DefaultButton btnAddAddress;

  public final EmptyViewLayout emptyViewLayout;

  /**
   * Typed only as View, so a view of any class with this ID satisfies the lookup.
   */
  public final View footerShadowView;

  public final LinearLayout llFooter;

  public final RecyclerView recyclerView;

  private final LinearLayout rootView;

  private FragmentDeliveryAddressBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it; with a
   * parent and false, the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it on the missing child; for
    // example, if only recyclerView is absent, every earlier check passes and the message names
    // recyclerView.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDeliveryAddressBinding((LinearLayout) rootView, btnAddAddress,
          emptyViewLayout, footerShadowView, llFooter, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
