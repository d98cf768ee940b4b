/*
 * Gives typed access to the fragment_help_and_support layout's LinearLayout root and three
 * required children: two LinearLayouts and a toolbar of the app's own type. inflate builds the
 * tree and passes its root to bind. bind resolves the children by ID and throws with the missing
 * view's name if any lookup fails.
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

public final class FragmentHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerServices;

  @NonNull
  public final LinearLayout llHelp;

  /**
   * Must be an instance of the app's toolbar layout class at R.id.toolbar, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DefaultToolbarLayout toolbar;

  private FragmentHelpAndSupportBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates without a container, leaving the tree detached and its root without container layout
   * params.
   */
  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since attaching dereferences it.
   */
  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root itself, which bind requires,
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up llCustomerServices, llHelp and toolbar in that order and reports the first one
   * absent.
   */
  @NonNull
  public static FragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below, so the constructor only ever
    // receives non-null views.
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

      return new FragmentHelpAndSupportBinding((LinearLayout) rootView, llCustomerServices, llHelp,
          toolbar);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
