/*
 * Binds the fragment_my_orders layout, whose LinearLayout root also serves as llMain, to a
 * fragment container, a shadow view, a TabLayout and a toolbar. inflate builds the tree and passes
 * its root to bind. bind looks these views up in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Same object as rootView, because bind assigns the root to it without a lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  private FragmentMyOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LinearLayout llMain, @NonNull View shadow,
      @NonNull TabLayout tabLayout, @NonNull DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.llMain = llMain;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater, so bind gets the layout
    // root. A parent given here still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run inside this labelled block. A break skips the constructor and goes to the throw.
    missingId: {
      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // This step cannot fail, so it has no check, and id is left unchanged.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The cast throws ClassCastException if the tabLayout id is on a view of another type.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMyOrdersBinding((LinearLayout) rootView, flFragmentContainer, llMain,
          shadow, tabLayout, toolbar);
    }
    // Gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
