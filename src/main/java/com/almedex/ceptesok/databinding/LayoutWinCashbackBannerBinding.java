/*
 * Binds layout_win_cashback_banner: a FrameLayout root, also exposed as flWinCashbackBanner,
 * around a ConstraintLayout, a CardView, two ImageViews, two AppCompatTextViews and a plain View
 * named viewShimmer. inflate produces the view tree and bind fills the holder, resolving seven
 * children by id in a fixed order. The first id not found ends binding with a NullPointerException
 * whose message carries that id's resource name. A fully found set yields a holder whose fields
 * are all non-null.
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

public final class LayoutWinCashbackBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWinCashbackBanner;

  @NonNull
  public final CardView cvWinCashbackBanner;

  @NonNull
  public final FrameLayout flWinCashbackBanner;

  @NonNull
  public final ImageView ivCashbackInfo;

  @NonNull
  public final ImageView ivWinLogo;

  @NonNull
  public final AppCompatTextView tvCashbackBoldText;

  @NonNull
  public final AppCompatTextView tvCashbackText;

  /**
   * Required like the others: bind fails if view_shimmer is missing.
   */
  @NonNull
  public final View viewShimmer;

  private LayoutWinCashbackBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWinCashbackBanner, @NonNull CardView cvWinCashbackBanner,
      @NonNull FrameLayout flWinCashbackBanner, @NonNull ImageView ivCashbackInfo,
      @NonNull ImageView ivWinLogo, @NonNull AppCompatTextView tvCashbackBoldText,
      @NonNull AppCompatTextView tvCashbackText, @NonNull View viewShimmer) {
    this.rootView = rootView;
    this.clWinCashbackBanner = clWinCashbackBanner;
    this.cvWinCashbackBanner = cvWinCashbackBanner;
    this.flWinCashbackBanner = flWinCashbackBanner;
    this.ivCashbackInfo = ivCashbackInfo;
    this.ivWinLogo = ivWinLogo;
    this.tvCashbackBoldText = tvCashbackBoldText;
    this.tvCashbackText = tvCashbackText;
    this.viewShimmer = viewShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinCashbackBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinCashbackBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a FrameLayout, as bind casts it. parent, if given, only supplies layout
    // params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.layout_win_cashback_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinCashbackBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_win_cashback_banner;
      ConstraintLayout clWinCashbackBanner =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWinCashbackBanner == null) {
        break missingId;
      }

      id = R.id.cv_win_cashback_banner;
      CardView cvWinCashbackBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWinCashbackBanner == null) {
        break missingId;
      }

      // The root doubles as flWinCashbackBanner. This cast runs after the CardView check, so a
      // non-FrameLayout root throws ClassCastException only when the first two children were
      // found.
      FrameLayout flWinCashbackBanner = (FrameLayout) rootView;

      id = R.id.iv_cashback_info;
      ImageView ivCashbackInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCashbackInfo == null) {
        break missingId;
      }

      id = R.id.iv_win_logo;
      ImageView ivWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinLogo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_bold_text;
      AppCompatTextView tvCashbackBoldText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackBoldText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_text;
      AppCompatTextView tvCashbackText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackText == null) {
        break missingId;
      }

      id = R.id.view_shimmer;
      // No cast, since findChildViewById already returns View and the field takes any view
      // subclass.
      View viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // flWinCashbackBanner is passed twice, once as the private root and once as the public
      // field, so both refer to the same FrameLayout.
      return new LayoutWinCashbackBannerBinding(flWinCashbackBanner, clWinCashbackBanner,
          cvWinCashbackBanner, flWinCashbackBanner, ivCashbackInfo, ivWinLogo, tvCashbackBoldText,
          tvCashbackText, viewShimmer);
    }
    // id here holds whichever of the seven lookups broke the block, and the root cast never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
