/*
 * Binds R.layout.item_pagination_loading, a FrameLayout that contains one LottieAnimationView.
 * inflate creates the tree and hands the root to bind. bind returns the holder once animationView
 * is found; otherwise it throws a NullPointerException with that id's resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.almedex.ceptesok.R;

public final class ItemPaginationLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind casts the view found under R.id.animationView to LottieAnimationView, so the layout must
   * use that class there or the cast throws.
   */
  @NonNull
  public final LottieAnimationView animationView;

  private ItemPaginationLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaginationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaginationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards makes this method return the root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_pagination_loading, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaginationLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a missing id is reported
      // before a wrong root type.
      return new ItemPaginationLoadingBinding((FrameLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
