/*
 * Binds the detail layout of the win-and-help information screen to typed fields. The layout is a
 * LinearLayout root with a toolbar, a title TextView, and a DefaultWebView inside a
 * ConstraintLayout. Callers inflate through either inflate method or call bind on an existing
 * root. bind looks up four children in a fixed order and builds the binding only when all four are
 * present; otherwise it throws with the first missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultWebView;

public final class FragmentWinAndHelpInformationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DefaultWebView webView;

  /**
   * Reachable only from bind, which passes views it has already checked against null.
   */
  private FragmentWinAndHelpInformationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clWebView, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvTitle, @NonNull DefaultWebView webView) {
    this.rootView = rootView;
    this.clWebView = clWebView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinAndHelpInformationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinAndHelpInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand below rather than by the inflater, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_win_and_help_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinAndHelpInformationDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. If clWebView is found but toolbar is missing, tvTitle and
    // webView are never searched, and the error names toolbar.
    missingId: {
      id = R.id.clWebView;
      ConstraintLayout clWebView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar =
          (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is checked last, so its absence is reported only when the other three views were
      // all found.
      DefaultWebView webView = (DefaultWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWinAndHelpInformationDetailBinding((LinearLayout) rootView, clWebView,
          toolbar, tvTitle, webView);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
