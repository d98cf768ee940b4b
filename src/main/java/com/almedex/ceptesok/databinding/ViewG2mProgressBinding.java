/*
 * Binds a Lottie animation view and an icon image from the view_g2m_progress layout, which inflate
 * places directly inside a given parent. The parent is the binding's root. bind looks up both
 * children beneath it and throws if either is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.almedex.ceptesok.R;

public final class ViewG2mProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The field is named animationView, but bind looks it up under R.id.animation_view, so the
   * layout must keep that id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivProgressIcon;

  private ViewG2mProgressBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivProgressIcon) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivProgressIcon = ivProgressIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewG2mProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before any inflation if parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind receives parent rather than the inflater's return value, so the lookups search the
    // container the content was added to.
    inflater.inflate(R.layout.view_g2m_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewG2mProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names animation_view.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivProgressIcon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      return new ViewG2mProgressBinding(rootView, animationView, ivProgressIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
