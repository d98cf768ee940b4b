/*
 * Binds a list-item layout rooted at a RelativeLayout that contains a card view, delete and detail
 * rows, and text views for a title, an address and a blockage message. inflate produces the view
 * and passes it to bind, which resolves the children and builds the instance through the private
 * constructor. The root is exposed twice, through getRoot() and through the rlRoot field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

public final class LayoutG2mAddressItemBinding implements ViewBinding {
  /**
   * Looked up by the id cv_extra_products, whose spelling differs from this field's name.
   */
  @NonNull
  public final CardView cvExtraProducts;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlockageMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutG2mAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvExtraProducts, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDetail, @NonNull RelativeLayout rlRoot, @NonNull TextView tvAddress,
      @NonNull TextView tvBlockageMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvExtraProducts = cvExtraProducts;
    this.llDelete = llDelete;
    this.llDetail = llDetail;
    this.rlRoot = rlRoot;
    this.tvAddress = tvAddress;
    this.tvBlockageMessage = tvBlockageMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static LayoutG2mAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding to it is done separately and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_g2m_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.cv_extra_products;
      CardView cvExtraProducts = ViewBindings.findChildViewById(rootView, id);
      if (cvExtraProducts == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // rlRoot is taken from the root by cast instead of a child lookup, so it can never be the
      // missing view; a root that is not a RelativeLayout throws ClassCastException here, before
      // the text views are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBlockageMessage;
      TextView tvBlockageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockageMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutG2mAddressItemBinding((RelativeLayout) rootView, cvExtraProducts, llDelete,
          llDetail, rlRoot, tvAddress, tvBlockageMessage, tvTitle);
    }
    // Reached only through a break, with id left on the child that failed, e.g. R.id.tvTitle when
    // the first five lookups succeed and the sixth returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
