/*
 * Binds the fragment_g2m_help_and_support layout to three typed fields: two LinearLayouts and the
 * toolbar. The inflate overloads create the tree and hand its root to bind. bind looks up each id
 * in turn and either returns an immutable binding or throws, naming the first absent view. getRoot
 * returns the root LinearLayout.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentG2mHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerServices;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  private FragmentG2mHelpAndSupportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomerServices, @NonNull LinearLayout llHelp,
      @NonNull DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.llCustomerServices = llCustomerServices;
    this.llHelp = llHelp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no container layout params and sits
    // outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout params, and addView below
    // does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_g2m_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mHelpAndSupportBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // The lookups run in a fixed order: llCustomerServices, then llHelp, then toolbar. The first
    // null breaks out with id pointing at that view, so later ids are not checked.
    missingId: {
      id = R.id.llCustomerServices;
      LinearLayout llCustomerServices = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerServices == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though all three children were
      // found.
      return new FragmentG2mHelpAndSupportBinding((LinearLayout) rootView, llCustomerServices, llHelp,
          toolbar);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
