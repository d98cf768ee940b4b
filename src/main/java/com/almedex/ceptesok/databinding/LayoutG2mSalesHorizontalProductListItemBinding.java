/*
 * Keeps typed references to the views of the layout_g2m_sales_horizontal_product_list_item layout,
 * whose root is a FrameLayout. Both inflate methods hand the new root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up seven children in a fixed order and then
 * builds the instance through the private constructor. If any lookup fails, bind throws and no
 * instance is made. Once built, the fields are fixed and refer to views under getRoot().
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.almedex.ceptesok.R;

import g2m.view.layout.G2MExpandableOrderButtonLayout;
import g2m.view.layout.G2MPriceLayout;

public final class LayoutG2mSalesHorizontalProductListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNoStockProduct;

  /**
   * Not a child view: bind casts the root to fill this field, so clMain and getRoot() are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout clMain;

  @NonNull
  public final FrameLayout flPromo;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final G2MExpandableOrderButtonLayout lytExpandableOrderButton;

  @NonNull
  public final G2MPriceLayout lytPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPromo;

  /**
   * Reachable only through bind, which checks that every argument is non-null before the call.
   */
  private LayoutG2mSalesHorizontalProductListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNoStockProduct, @NonNull FrameLayout clMain,
      @NonNull FrameLayout flPromo, @NonNull ImageView ivProduct,
      @NonNull G2MExpandableOrderButtonLayout lytExpandableOrderButton,
      @NonNull G2MPriceLayout lytPrice, @NonNull TextView tvName, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.btnNoStockProduct = btnNoStockProduct;
    this.clMain = clMain;
    this.flPromo = flPromo;
    this.ivProduct = ivProduct;
    this.lytExpandableOrderButton = lytExpandableOrderButton;
    this.lytPrice = lytPrice;
    this.tvName = tvName;
    this.tvPromo = tvPromo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mSalesHorizontalProductListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mSalesHorizontalProductListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies LayoutParams for the root, and
    // the optional attach happens just below.
    View root = inflater.inflate(R.layout.layout_g2m_sales_horizontal_product_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mSalesHorizontalProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the ID of
    // the first view not found. Lookups after that one never run.
    missingId: {
      id = R.id.btnNoStockProduct;
      // The declared type drives the cast inside findChildViewById, so a view with this ID of
      // another class throws ClassCastException instead of returning null.
      AppCompatButton btnNoStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnNoStockProduct == null) {
        break missingId;
      }

      // Runs after btnNoStockProduct is found; if the root is not a FrameLayout, this cast throws
      // ClassCastException before any later lookup.
      FrameLayout clMain = (FrameLayout) rootView;

      id = R.id.flPromo;
      FrameLayout flPromo = ViewBindings.findChildViewById(rootView, id);
      if (flPromo == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lytExpandableOrderButton;
      G2MExpandableOrderButtonLayout lytExpandableOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (lytExpandableOrderButton == null) {
        break missingId;
      }

      id = R.id.lytPrice;
      G2MPriceLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clMain, so both arguments are the
      // same object.
      return new LayoutG2mSalesHorizontalProductListItemBinding((FrameLayout) rootView,
          btnNoStockProduct, clMain, flPromo, ivProduct, lytExpandableOrderButton, lytPrice, tvName,
          tvPromo);
    }
    // getResourceName turns the numeric ID into a readable name, such as
    // "com.almedex.ceptesok:id/tvPromo", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, so bind returns either a full binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
