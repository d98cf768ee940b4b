/*
 * Binds a LinearLayout-rooted layout that holds a two-button bar, a centered toolbar and a
 * ViewPager2. The inflate overloads create the view tree and pass its root to bind. bind finds the
 * three children by ID and returns an instance only when all are present; otherwise it throws,
 * naming the first one missing.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EasyRefundTwinButtonLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;

public final class FragmentEasyRefundBinding implements ViewBinding {
  public final EasyRefundTwinButtonLayout checkoutTwinButton;

  public final DefaultCenteredToolbarLayout toolbar;

  public final ViewPager2 viewPager;

  private final LinearLayout rootView;

  private FragmentEasyRefundBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRefundTwinButtonLayout checkoutTwinButton,
      @NonNull DefaultCenteredToolbarLayout toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.checkoutTwinButton = checkoutTwinButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so root is the layout's own root; attaching is then done by hand,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentEasyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_easy_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyRefundBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a failed check leaves it on the missing view; if
    // checkoutTwinButton and toolbar exist but viewPager does not, the error names viewPager.
    missingId: {
      id = R.id.checkoutTwinButton;
      EasyRefundTwinButtonLayout checkoutTwinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTwinButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultCenteredToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Each argument here has been checked non-null, and the cast needs a LinearLayout root.
      return new FragmentEasyRefundBinding((LinearLayout) rootView, checkoutTwinButton, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
