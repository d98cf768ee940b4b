/*
 * Binds the profile toolbar layout, exposing its ConstraintLayout root as clBackground and a title
 * TextView found by id. inflate passes the inflated root to bind, which checks that single child
 * directly instead of tracking a current id and throws NullPointerException when it is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutProfileToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final TextView tvTitle;

  private LayoutProfileToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters; attaching is done separately
    // so bind always gets the layout's own root, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_profile_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileToolbarBinding bind(@NonNull View rootView) {
    // clBackground is the root cast, so it and getRoot refer to the same view; a root of another
    // type throws ClassCastException.
    ConstraintLayout clBackground = (ConstraintLayout) rootView;

    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      // With only one required child, the id is named directly rather than carried in a variable;
      // the message holds that id's full resource name.
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutProfileToolbarBinding((ConstraintLayout) rootView, clBackground, tvTitle);
  }
}
