/*
 * Binds the group promotion bottom sheet: a close icon, a promotion image, a title and a
 * description, under a LinearLayout root. inflate creates the bottom_sheet_sku_group_promotion
 * tree and hands the root to bind. bind checks the four ids in order, builds the binding when all
 * are present, and otherwise throws naming the first one missing. The fields are set once and
 * never change.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetSkuGroupPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A second ImageView, separate from ivClose. bind tells the two apart only by their ids.
   */
  @NonNull
  public final ImageView ivPromotionImage;

  /**
   * bind sets no text; the description and title text views are filled by callers.
   */
  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvPromotionTitle;

  private BottomSheetSkuGroupPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPromotionImage,
      @NonNull TextView tvPromotionDescription, @NonNull TextView tvPromotionTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPromotionImage = ivPromotionImage;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionTitle = tvPromotionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSkuGroupPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches the view. addView does it when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static BottomSheetSkuGroupPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sku_group_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSkuGroupPromotionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The four lookups run in field order. The first null result ends the search, so later views
      // are not checked at all.
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPromotionImage;
      ImageView ivPromotionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionImage == null) {
        break missingId;
      }

      id = R.id.tvPromotionDescription;
      // The cast assumes a TextView or subclass under this id; any other class throws before the
      // null check.
      TextView tvPromotionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle;
      TextView tvPromotionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      // All four children were found. The cast requires the layout's root to be a LinearLayout.
      return new BottomSheetSkuGroupPromotionBinding((LinearLayout) rootView, ivClose,
          ivPromotionImage, tvPromotionDescription, tvPromotionTitle);
    }
    // For example, with ivClose present but ivPromotionImage missing, id is R.id.ivPromotionImage
    // here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
