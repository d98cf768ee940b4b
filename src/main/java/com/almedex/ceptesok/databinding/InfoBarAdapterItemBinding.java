/*
 * Binds the views of the info_bar_adapter_item layout to typed fields, so callers reach the card,
 * its inner view and its text without repeated lookups. Either inflate overload creates the layout
 * and hands its root to bind. bind can also be called directly on a root inflated elsewhere. The
 * root must be a CardView, and the holder keeps that one object both as its root and as cvRoot.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

public final class InfoBarAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final View infoBarView;

  @NonNull
  public final TextView tvInfoBar;

  private InfoBarAdapterItemBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull View infoBarView, @NonNull TextView tvInfoBar) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.infoBarView = infoBarView;
    this.tvInfoBar = tvInfoBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params. Attaching happens below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.info_bar_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarAdapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      CardView cvRoot = (CardView) rootView;

      id = R.id.infoBarView;
      View infoBarView = ViewBindings.findChildViewById(rootView, id);
      if (infoBarView == null) {
        break missingId;
      }

      id = R.id.tvInfoBar;
      TextView tvInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBar == null) {
        break missingId;
      }

      return new InfoBarAdapterItemBinding((CardView) rootView, cvRoot, infoBarView, tvInfoBar);
    }
    // Reached only through a break, with id still set to the lookup that returned null. For
    // example, if infoBarView is found but tvInfoBar is not, the message names tvInfoBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
