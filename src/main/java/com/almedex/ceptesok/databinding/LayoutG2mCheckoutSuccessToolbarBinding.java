/*
 * Binds a toolbar layout whose ConstraintLayout root also serves as the background field, plus a
 * close icon and a title text found by id. bind casts the root, then checks the two children and
 * throws naming the first missing one. The inflate overloads build the tree and delegate to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class LayoutG2mCheckoutSuccessToolbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clBackground;

  public final ImageView ivClose;

  public final TextView tvTitle;

  private LayoutG2mCheckoutSuccessToolbarBinding(ConstraintLayout rootView,
      ConstraintLayout clBackground, ImageView ivClose, TextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  public static LayoutG2mCheckoutSuccessToolbarBinding bind(View view) {
    // No lookup here: clBackground is the root, cast once, so clBackground and getRoot() return
    // the same object.
    ConstraintLayout clBackground = (ConstraintLayout) view;

    int id = R.id.iv_close;
    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
    if (ivClose != null) {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle != null) {
        return new LayoutG2mCheckoutSuccessToolbarBinding((ConstraintLayout) view, clBackground, ivClose, tvTitle);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutG2mCheckoutSuccessToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only supplies layout params, then adds the root itself if
   * attachToParent is true.
   */
  public static LayoutG2mCheckoutSuccessToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_checkout_success_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The return type is narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
