/*
 * Turns the pesticide-analysis landing layout into an object holding typed references to its
 * RelativeLayout root and eight children. These are a scroll view, two image views, two text
 * views, a bottom container, a products button and a toolbar. Obtain it from inflate or from bind
 * on an existing root. bind checks all eight children before the constructor runs, so a returned
 * binding has no null fields, and getRoot exposes the root as a RelativeLayout.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentPesticideAnalysisLandingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout bottomContainer;

  public final DefaultButton btnViewProducts;

  public final ImageView ivPlaceholder;

  public final ImageView ivTopImage;

  public final NestedScrollView scrollView;

  public final DefaultToolbarLayout toolbar;

  public final TextView tvDetailText;

  public final TextView tvWelcomeText;

  /**
   * Private; only bind calls it, after all eight lookups have succeeded.
   */
  private FragmentPesticideAnalysisLandingBinding(RelativeLayout rootView,
      LinearLayout bottomContainer, DefaultButton btnViewProducts,
      ImageView ivPlaceholder, ImageView ivTopImage,
      NestedScrollView scrollView, DefaultToolbarLayout toolbar,
      TextView tvDetailText, TextView tvWelcomeText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnViewProducts = btnViewProducts;
    this.ivPlaceholder = ivPlaceholder;
    this.ivTopImage = ivTopImage;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDetailText = tvDetailText;
    this.tvWelcomeText = tvWelcomeText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPesticideAnalysisLandingBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, leaving the root standalone.
    return inflate(inflater, null, false);
  }

  public static FragmentPesticideAnalysisLandingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root rather than the parent, which
    // bind depends on to find the children and cast the root. When attachToParent is true, parent
    // must not be null or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_pesticide_analysis_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPesticideAnalysisLandingBinding bind(View rootView) {
    int id;
    // Lookups run in the written order, bottomContainer first and tvWelcomeText last; each sets id
    // before searching, so a break keeps the id of the missing view.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnViewProducts;
      DefaultButton btnViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProducts == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDetailText;
      TextView tvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailText == null) {
        break missingId;
      }

      id = R.id.tvWelcomeText;
      TextView tvWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties bind to layouts whose root is that type; any other root
      // fails with ClassCastException.
      return new FragmentPesticideAnalysisLandingBinding((RelativeLayout) rootView, bottomContainer,
          btnViewProducts, ivPlaceholder, ivTopImage, scrollView, toolbar, tvDetailText,
          tvWelcomeText);
    }
    // Example: if ivTopImage is absent, the first three lookups pass and id stays on ivTopImage.
    // The thrown message then ends with its resource name in package:id/ivTopImage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
