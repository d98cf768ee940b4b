/*
 * Binds a layout with a LinearLayout root holding a toolbar and an MPWebView, so callers get both
 * as typed fields. inflate creates the tree and hands it to bind, which checks toolbar first and
 * then web_view, throwing on the first one missing.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.mirovia.turkiye.view.MPWebView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentCheckoutMasterpass3dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final MPWebView webView;

  /**
   * Private; reached only from bind once both children have been found.
   */
  private FragmentCheckoutMasterpass3dBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultToolbarLayout toolbar, @NonNull MPWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutMasterpass3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutMasterpass3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The view is added to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_checkout_masterpass3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutMasterpass3dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.toolbar is searched only among this root's descendants, so other layouts using the
      // same ID do not matter here.
      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A view with ID web_view of any other class makes this cast throw ClassCastException
      // instead of the missing-view error.
      MPWebView webView = (MPWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentCheckoutMasterpass3dBinding((LinearLayout) rootView, toolbar, webView);
    }
    // id holds whichever of the two IDs failed: toolbar if both are missing, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
