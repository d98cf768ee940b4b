/*
 * Binds the layout_map layout, a FrameLayout root holding one FrameLayout child, flDisableLayer,
 * to a typed field. inflate creates the tree and bind checks that the single child exists,
 * throwing with its ID if not.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDisableLayer;

  /**
   * Only bind constructs this, after flDisableLayer has been found.
   */
  private LayoutMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDisableLayer) {
    this.rootView = rootView;
    this.flDisableLayer = flDisableLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this layout's own root is returned. Attaching, if requested, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only ID this exit can ever report is flDisableLayer.
    missingId: {
      id = R.id.flDisableLayer;
      FrameLayout flDisableLayer = ViewBindings.findChildViewById(rootView, id);
      if (flDisableLayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutMapBinding((FrameLayout) rootView, flDisableLayer);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
