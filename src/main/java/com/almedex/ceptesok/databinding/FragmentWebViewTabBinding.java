/*
 * Binds the web-view tab layout, whose root is a NestedScrollView containing one DefaultWebView,
 * to typed fields. Inflating always ends in bind. bind throws an exception naming the id if the
 * web view cannot be found below the given root.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultWebView;

public final class FragmentWebViewTabBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DefaultWebView webView;

  private FragmentWebViewTabBinding(@NonNull NestedScrollView rootView,
      @NonNull DefaultWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.webView;
      // The lookup yields null when no view below the root has this id. A view of another type
      // under this id makes the cast throw ClassCastException.
      DefaultWebView webView = (DefaultWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewTabBinding((NestedScrollView) rootView, webView);
    }
    // This is the only lookup in bind, so when this line runs, id still holds R.id.webView and the
    // message always names the web view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
