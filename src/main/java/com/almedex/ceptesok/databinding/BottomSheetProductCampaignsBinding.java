/*
 * Wraps the views of the product campaigns bottom sheet, whose root is a NestedScrollView rather
 * than a LinearLayout. inflate builds the bottom_sheet_product_campaigns tree and passes the root
 * to bind. bind resolves six children, including a SquareTextView count and a RecyclerView,
 * stopping at the first missing id. The private constructor stores the resolved views, and callers
 * read them through the public fields and getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.SquareTextView;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetProductCampaignsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot narrows the return type of ViewBinding.getRoot
   * accordingly.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCampaign;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind only locates this list and leaves its adapter and layout manager unset.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound as SquareTextView; the layout must declare that widget under this id for the cast in
   * bind to hold.
   */
  @NonNull
  public final SquareTextView tvCampaignCount;

  @NonNull
  public final TextView tvCampaigns;

  @NonNull
  public final TextView tvInfo;

  private BottomSheetProductCampaignsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCampaign, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull SquareTextView tvCampaignCount,
      @NonNull TextView tvCampaigns, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.clCampaign = clCampaign;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvCampaignCount = tvCampaignCount;
    this.tvCampaigns = tvCampaigns;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. Attaching is done by addView
   * after inflation, so a true flag with a null parent fails.
   */
  @NonNull
  public static BottomSheetProductCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_product_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductCampaignsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checks run clCampaign first and tvInfo last. When several views are missing, the earliest
      // in this order is the one reported.
      id = R.id.clCampaign;
      ConstraintLayout clCampaign = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCampaign == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCampaignCount;
      // A view of another class under this id throws ClassCastException here, before the null
      // check.
      SquareTextView tvCampaignCount = (SquareTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignCount == null) {
        break missingId;
      }

      id = R.id.tvCampaigns;
      TextView tvCampaigns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaigns == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast differs from the other sheets here: the layout's root must be a
      // NestedScrollView.
      return new BottomSheetProductCampaignsBinding((NestedScrollView) rootView, clCampaign,
          ivClose, recyclerView, tvCampaignCount, tvCampaigns, tvInfo);
    }
    // For example, a layout lacking tvCampaigns leaves id at R.id.tvCampaigns, and the message
    // carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
