/*
 * Wraps item_variant_image, a CardView tile with a product image, an out-of-stock icon and
 * overlay, and a selection background. inflate creates the tree and hands it to bind. bind takes
 * cvRoot from the root itself, then requires four children in order and throws a
 * NullPointerException naming the first one absent. A returned binding holds four non-null child
 * views plus the card, exposed both as cvRoot and through getRoot().
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

public final class ItemVariantImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivOutOfStockIcon;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final View vOutOfStockProductImageOverlay;

  @NonNull
  public final View vSelectedBg;

  private ItemVariantImageBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivOutOfStockIcon, @NonNull ImageView ivProduct,
      @NonNull View vOutOfStockProductImageOverlay, @NonNull View vSelectedBg) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivOutOfStockIcon = ivOutOfStockIcon;
    this.ivProduct = ivProduct;
    this.vOutOfStockProductImageOverlay = vOutOfStockProductImageOverlay;
    this.vSelectedBg = vSelectedBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root is added to parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_variant_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantImageBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    CardView cvRoot = (CardView) rootView;

    // cvRoot was taken from the root by a cast, so it is the same object as rootView. A
    // non-CardView root throws ClassCastException before this first lookup.
    int id = R.id.iv_outOfStockIcon;
    ImageView ivOutOfStockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivOutOfStockIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.iv_product;
    ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivProduct == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The overlay and v_selectedBg are held as plain View. Only their presence is checked, not
    // their class.
    id = R.id.v_outOfStockProductImageOverlay;
    View vOutOfStockProductImageOverlay = ViewBindings.findChildViewById(rootView, id);
    if (vOutOfStockProductImageOverlay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checks run in the order iv_outOfStockIcon, iv_product, the overlay, then v_selectedBg. If
    // only v_selectedBg is absent, the first three pass and the message names v_selectedBg.
    id = R.id.v_selectedBg;
    View vSelectedBg = ViewBindings.findChildViewById(rootView, id);
    if (vSelectedBg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemVariantImageBinding((CardView) rootView, cvRoot, ivOutOfStockIcon, ivProduct,
        vOutOfStockProductImageOverlay, vSelectedBg);
  }
}
