/*
 * Binds layout_win_cashback_banner_yellow: a FrameLayout root, also exposed as
 * flWinCashbackBannerYellow, holding a ConstraintLayout, a CardView, two ImageViews and two
 * AppCompatTextViews. Its inflate overloads inflate the layout and defer to bind. bind resolves
 * six children by id in field order and takes the root itself as the FrameLayout field. It either
 * returns a holder with every field set or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutWinCashbackBannerYellowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWinCashbackBannerYellow;

  @NonNull
  public final CardView cvWinCashbackBannerYellow;

  @NonNull
  public final FrameLayout flWinCashbackBannerYellow;

  @NonNull
  public final ImageView ivCashbackInfoYellow;

  @NonNull
  public final ImageView ivWinLogoYellow;

  @NonNull
  public final AppCompatTextView tvCashbackBoldTextYellow;

  @NonNull
  public final AppCompatTextView tvCashbackTextYellow;

  private LayoutWinCashbackBannerYellowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWinCashbackBannerYellow,
      @NonNull CardView cvWinCashbackBannerYellow,
      @NonNull FrameLayout flWinCashbackBannerYellow, @NonNull ImageView ivCashbackInfoYellow,
      @NonNull ImageView ivWinLogoYellow, @NonNull AppCompatTextView tvCashbackBoldTextYellow,
      @NonNull AppCompatTextView tvCashbackTextYellow) {
    this.rootView = rootView;
    this.clWinCashbackBannerYellow = clWinCashbackBannerYellow;
    this.cvWinCashbackBannerYellow = cvWinCashbackBannerYellow;
    this.flWinCashbackBannerYellow = flWinCashbackBannerYellow;
    this.ivCashbackInfoYellow = ivCashbackInfoYellow;
    this.ivWinLogoYellow = ivWinLogoYellow;
    this.tvCashbackBoldTextYellow = tvCashbackBoldTextYellow;
    this.tvCashbackTextYellow = tvCashbackTextYellow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinCashbackBannerYellowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinCashbackBannerYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. With a non-null parent, the root
    // is added after inflation and before bind runs, so bind sees it already attached.
    View root = inflater.inflate(R.layout.layout_win_cashback_banner_yellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinCashbackBannerYellowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Order matters for the error: cl_win_cashback_banner_yellow is checked first, so a layout
    // missing both it and tv_cashback_text_yellow reports only the former.
    missingId: {
      id = R.id.cl_win_cashback_banner_yellow;
      ConstraintLayout clWinCashbackBannerYellow =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWinCashbackBannerYellow == null) {
        break missingId;
      }

      id = R.id.cv_win_cashback_banner_yellow;
      CardView cvWinCashbackBannerYellow =
          (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWinCashbackBannerYellow == null) {
        break missingId;
      }

      // No lookup for this field: it is rootView cast to FrameLayout, so it equals getRoot(). A
      // root of another type throws ClassCastException here, after the first two lookups succeed.
      FrameLayout flWinCashbackBannerYellow = (FrameLayout) rootView;

      id = R.id.iv_cashback_info_yellow;
      ImageView ivCashbackInfoYellow =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCashbackInfoYellow == null) {
        break missingId;
      }

      id = R.id.iv_win_logo_yellow;
      ImageView ivWinLogoYellow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinLogoYellow == null) {
        break missingId;
      }

      id = R.id.tv_cashback_bold_text_yellow;
      AppCompatTextView tvCashbackBoldTextYellow =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackBoldTextYellow == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor below means all six lookups returned
      // non-null views.
      id = R.id.tv_cashback_text_yellow;
      AppCompatTextView tvCashbackTextYellow =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackTextYellow == null) {
        break missingId;
      }

      // The root and flWinCashbackBannerYellow get the same FrameLayout.
      return new LayoutWinCashbackBannerYellowBinding((FrameLayout) rootView,
          clWinCashbackBannerYellow, cvWinCashbackBannerYellow, flWinCashbackBannerYellow,
          ivCashbackInfoYellow, ivWinLogoYellow, tvCashbackBoldTextYellow, tvCashbackTextYellow);
    }
    // Reached only through a break, so id is always the last value assigned before that break.
    // getResourceName turns it into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
