/*
 * Binds the promo banner layout: its ConstraintLayout root, also exposed as containerCartPromo,
 * plus two ImageViews and a TextView found by id. Both inflate overloads end in bind, which
 * returns a binding only when all three children exist and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutPromoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCartPromo;

  @NonNull
  public final ImageView ivCartPromoInfo;

  @NonNull
  public final ImageView ivPromoIcon;

  @NonNull
  public final TextView tvCartPromo;

  private LayoutPromoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCartPromo, @NonNull ImageView ivCartPromoInfo,
      @NonNull ImageView ivPromoIcon, @NonNull TextView tvCartPromo) {
    this.rootView = rootView;
    this.containerCartPromo = containerCartPromo;
    this.ivCartPromoInfo = ivCartPromoInfo;
    this.ivPromoIcon = ivPromoIcon;
    this.tvCartPromo = tvCartPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives this layout's root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerCartPromo is the root itself, so it aliases getRoot's result; a root that is not
      // a ConstraintLayout fails this cast before any lookup.
      ConstraintLayout containerCartPromo = (ConstraintLayout) rootView;

      // Each id is stored before its search so that a break leaves id naming the view that was not
      // found.
      id = R.id.ivCartPromoInfo;
      ImageView ivCartPromoInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCartPromoInfo == null) {
        break missingId;
      }

      id = R.id.ivPromoIcon;
      ImageView ivPromoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromoIcon == null) {
        break missingId;
      }

      id = R.id.tvCartPromo;
      TextView tvCartPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartPromo == null) {
        break missingId;
      }

      return new LayoutPromoBannerBinding((ConstraintLayout) rootView, containerCartPromo,
          ivCartPromoInfo, ivPromoIcon, tvCartPromo);
    }
    // Example: with ivCartPromoInfo present but ivPromoIcon absent, the break leaves id at
    // R.id.ivPromoIcon and the view already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
