/*
 * Wraps the dialog_progress_g2m layout, a FrameLayout root holding one G2MProgressView, and gives
 * callers typed access to both. inflate creates the tree and passes it to bind, which either
 * returns the binding or throws when the progress view is absent.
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

import com.almedex.ceptesok.R;

import g2m.view.widget.G2MProgressView;

public final class DialogProgressG2mBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final G2MProgressView progressView;

  private DialogProgressG2mBinding(@NonNull FrameLayout rootView,
      @NonNull G2MProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressG2mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressG2mBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so only when asked, so a null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress_g2m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressG2mBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      G2MProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // With a single required child, the only failure reported below is a missing progressView
      // id.
      return new DialogProgressG2mBinding((FrameLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
