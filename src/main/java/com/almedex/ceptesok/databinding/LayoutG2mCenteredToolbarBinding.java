/*
 * Binds a centered toolbar layout whose LinearLayout root also serves as its background, along
 * with a close icon and a title text found by id. inflate builds the tree and passes it to bind,
 * which checks both children and throws naming the first missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

public final class LayoutG2mCenteredToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout clBackground;

  public final ImageView ivClose;

  public final TextView tvTitle;

  private LayoutG2mCenteredToolbarBinding(LinearLayout rootView, LinearLayout clBackground,
      ImageView ivClose, TextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  public static LayoutG2mCenteredToolbarBinding bind(View view) {
    // clBackground is the root itself, not a child, so it and getRoot() refer to the same object.
    // This cast runs first, so a root that is not a LinearLayout fails before any child lookup.
    LinearLayout clBackground = (LinearLayout) view;

    // id tracks the lookup in progress so the error below can name whichever of iv_close or
    // tv_title was absent.
    int id = R.id.iv_close;
    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
    if (ivClose != null) {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle != null) {
        return new LayoutG2mCenteredToolbarBinding((LinearLayout) view, clBackground, ivClose, tvTitle);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutG2mCenteredToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mCenteredToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_centered_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
