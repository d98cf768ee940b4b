/*
 * Wraps the wallet transaction history row layout in typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind resolves every named child once, so
 * callers can reach the views without repeated lookups. bind can also be called on a tree inflated
 * elsewhere; it throws rather than returning a partially filled binding. rootView and rlMain hold
 * the same RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.GradientBadgeView;

public final class LayoutMyWalletTransactionHistoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Typed as GradientBadgeView, so the view under this id must be that class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final GradientBadgeView tvBalance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final GradientBadgeView tvRelatedCampaign;

  @NonNull
  public final TextView tvTitle;

  private LayoutMyWalletTransactionHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View divider, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlMain, @NonNull GradientBadgeView tvBalance, @NonNull TextView tvDate,
      @NonNull GradientBadgeView tvRelatedCampaign, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.rlMain = rlMain;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvRelatedCampaign = tvRelatedCampaign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyWalletTransactionHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params from no container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyWalletTransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root rather than the parent, while
    // parent still supplies layout params. Attaching is done by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_wallet_transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyWalletTransactionHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlMain is the root itself, so it is cast rather than looked up and needs no id or null
      // check; a root of another class throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvBalance;
      GradientBadgeView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRelatedCampaign;
      GradientBadgeView tvRelatedCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCampaign == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMyWalletTransactionHistoryItemBinding((RelativeLayout) rootView, clItem,
          divider, ivIcon, rlMain, tvBalance, tvDate, tvRelatedCampaign, tvTitle);
    }
    // Reached only by break, with id holding the first failed lookup. If tvDate and tvTitle are
    // both absent, the message names only tvDate, because tvDate is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
