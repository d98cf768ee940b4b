/*
 * Binds the empty-view layout, whose RelativeLayout root holds a DefaultButton, an ImageView, two
 * TextViews and an included sub-layout, into one object of typed fields. inflate creates the tree
 * and defers to bind. bind resolves the ids in order, wraps the included sub-layout in its own
 * LayoutChangeMarketBinding, and reuses the root as rlEmpty, so rlEmpty and getRoot() return the
 * same object. A missing id ends bind with a NullPointerException carrying that id's resource
 * name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DefaultButton btnEmpty;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A nested binding object rather than a View; the included sub-layout's views are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutChangeMarketBinding lytChangeMarket;

  /**
   * Same object as the private root; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvDescriptionEmpty;

  @NonNull
  public final TextView tvTitleEmpty;

  private LayoutEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull DefaultButton btnEmpty,
      @NonNull ImageView ivEmpty, @NonNull LayoutChangeMarketBinding lytChangeMarket,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvDescriptionEmpty,
      @NonNull TextView tvTitleEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivEmpty = ivEmpty;
    this.lytChangeMarket = lytChangeMarket;
    this.rlEmpty = rlEmpty;
    this.tvDescriptionEmpty = tvDescriptionEmpty;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent, and bind
    // must receive the new RelativeLayout root.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btnEmpty;
      DefaultButton btnEmpty = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lytChangeMarket;
      // Found as a plain View and then handed to LayoutChangeMarketBinding.bind; any exception
      // that call throws propagates out of this bind, and the remaining lookups are skipped.
      View lytChangeMarket = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lytChangeMarket == null) {
        break missingId;
      }
      LayoutChangeMarketBinding binding_lytChangeMarket = LayoutChangeMarketBinding.bind(lytChangeMarket);

      // No lookup is needed because rlEmpty is rootView itself, so this step can never break to
      // the missing-id throw; the cast requires a RelativeLayout root.
      RelativeLayout rlEmpty = (RelativeLayout) rootView;

      id = R.id.tvDescriptionEmpty;
      TextView tvDescriptionEmpty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitleEmpty;
      TextView tvTitleEmpty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((RelativeLayout) rootView, btnEmpty, ivEmpty,
          binding_lytChangeMarket, rlEmpty, tvDescriptionEmpty, tvTitleEmpty);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
