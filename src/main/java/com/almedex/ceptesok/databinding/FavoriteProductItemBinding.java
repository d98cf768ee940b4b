/*
 * Binds the views of the favorite product row layout to typed final fields, so callers reach each
 * view without repeated lookups. Either inflate overload builds the row from
 * R.layout.favorite_product_item and passes its root to bind. bind resolves eleven ids in a fixed
 * order and casts each view to its expected class. It either returns a new instance or throws,
 * naming the first id it could not find; the private constructor makes bind the only way to obtain
 * an instance.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.PriceLayout;

public final class FavoriteProductItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; bind casts its argument to RelativeLayout, so
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivThreeDots;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final PriceLayout tvPrice;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVariantDescription;

  /**
   * Called only from bind after every lookup has returned a view, so no field is ever left null.
   */
  private FavoriteProductItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flDelete, @NonNull ImageView ivProduct, @NonNull ImageView ivThreeDots,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llProduct,
      @NonNull SwipeLayout swipeLayout, @NonNull PriceLayout tvPrice,
      @NonNull TextView tvPromotion, @NonNull TextView tvTitle,
      @NonNull TextView tvVariantDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.flDelete = flDelete;
    this.ivProduct = ivProduct;
    this.ivThreeDots = ivThreeDots;
    this.llMain = llMain;
    this.llProduct = llProduct;
    this.swipeLayout = swipeLayout;
    this.tvPrice = tvPrice;
    this.tvPromotion = tvPromotion;
    this.tvTitle = tvTitle;
    this.tvVariantDescription = tvVariantDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so the inflater can derive layout params
    // for the root from it, while the actual attaching is done separately below.
    View root = inflater.inflate(R.layout.favorite_product_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteProductItemBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so when a lookup fails and the block is left, id
    // names exactly the first missing view.
    int id;
    // Breaking out of this labeled block is the only path to the exception at the end; running
    // through it returns the binding.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      // The cast throws ClassCastException if the view under this id is not a FrameLayout; each
      // typed lookup below behaves the same way.
      FrameLayout flDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivThreeDots;
      ImageView ivThreeDots = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThreeDots == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      PriceLayout tvPrice = (PriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVariantDescription;
      TextView tvVariantDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVariantDescription == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new FavoriteProductItemBinding((RelativeLayout) rootView, divider, flDelete, ivProduct,
          ivThreeDots, llMain, llProduct, swipeLayout, tvPrice, tvPromotion, tvTitle,
          tvVariantDescription);
    }
    // Example: if fl_delete is absent, id still holds R.id.fl_delete, so the message ends with
    // that id's full resource name in package:id/fl_delete form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
