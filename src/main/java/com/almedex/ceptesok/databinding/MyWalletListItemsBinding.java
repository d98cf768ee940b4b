/*
 * Binds R.layout.my_wallet_list_items, a LinearLayout root with four ConstraintLayouts, four image
 * views and four TextViews, and exposes them as final fields. The inflate overloads inflate the
 * layout without letting the inflater attach it, add it to the parent when asked, then call bind.
 * bind looks up each child by id in a fixed order and casts it to its field's type. It throws
 * NullPointerException naming the first absent id, and calls the private constructor only when all
 * twelve are found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class MyWalletListItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout only at the final return,
   * after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAboutWin;

  @NonNull
  public final ConstraintLayout clLoadBalance;

  @NonNull
  public final ConstraintLayout clTransactionHistory;

  @NonNull
  public final ConstraintLayout clWinPromotions;

  @NonNull
  public final ImageView ivAboutWin;

  /**
   * Declared as AppCompatImageView, unlike the other image fields, so the element under
   * iv_load_balance must be that class or a subclass. Otherwise the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivLoadBalance;

  @NonNull
  public final ImageView ivTransactionHistory;

  @NonNull
  public final ImageView ivWinPromotions;

  @NonNull
  public final TextView tvAboutWin;

  @NonNull
  public final TextView tvLoadBalance;

  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final TextView tvWinPromotions;

  /**
   * Private and called only from bind with views already checked for null. The parameter order
   * matches the argument list at the end of bind.
   */
  private MyWalletListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAboutWin, @NonNull ConstraintLayout clLoadBalance,
      @NonNull ConstraintLayout clTransactionHistory, @NonNull ConstraintLayout clWinPromotions,
      @NonNull ImageView ivAboutWin, @NonNull AppCompatImageView ivLoadBalance,
      @NonNull ImageView ivTransactionHistory, @NonNull ImageView ivWinPromotions,
      @NonNull TextView tvAboutWin, @NonNull TextView tvLoadBalance,
      @NonNull TextView tvTransactionHistory, @NonNull TextView tvWinPromotions) {
    this.rootView = rootView;
    this.clAboutWin = clAboutWin;
    this.clLoadBalance = clLoadBalance;
    this.clTransactionHistory = clTransactionHistory;
    this.clWinPromotions = clWinPromotions;
    this.ivAboutWin = ivAboutWin;
    this.ivLoadBalance = ivLoadBalance;
    this.ivTransactionHistory = ivTransactionHistory;
    this.ivWinPromotions = ivWinPromotions;
    this.tvAboutWin = tvAboutWin;
    this.tvLoadBalance = tvLoadBalance;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvWinPromotions = tvWinPromotions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater cannot build layout params for the root and drops layout_
   * attributes on it.
   */
  @NonNull
  public static MyWalletListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWalletListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root, not the parent.
    // The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_wallet_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWalletListItemsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Containers are looked up first, then images, then texts. If both cl_about_win and
      // tv_about_win are missing, the error names cl_about_win, because the block breaks at the
      // first failure.
      id = R.id.cl_about_win;
      ConstraintLayout clAboutWin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAboutWin == null) {
        break missingId;
      }

      id = R.id.cl_load_balance;
      ConstraintLayout clLoadBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLoadBalance == null) {
        break missingId;
      }

      id = R.id.cl_transaction_history;
      ConstraintLayout clTransactionHistory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTransactionHistory == null) {
        break missingId;
      }

      id = R.id.cl_win_promotions;
      ConstraintLayout clWinPromotions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWinPromotions == null) {
        break missingId;
      }

      id = R.id.iv_about_win;
      ImageView ivAboutWin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAboutWin == null) {
        break missingId;
      }

      id = R.id.iv_load_balance;
      // This lookup alone is cast to an AppCompat type. The cast runs before the null check, which
      // does no harm because null casts to null.
      AppCompatImageView ivLoadBalance = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoadBalance == null) {
        break missingId;
      }

      id = R.id.iv_transaction_history;
      ImageView ivTransactionHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionHistory == null) {
        break missingId;
      }

      id = R.id.iv_win_promotions;
      ImageView ivWinPromotions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinPromotions == null) {
        break missingId;
      }

      id = R.id.tv_about_win;
      TextView tvAboutWin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutWin == null) {
        break missingId;
      }

      id = R.id.tv_load_balance;
      TextView tvLoadBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadBalance == null) {
        break missingId;
      }

      id = R.id.tv_transaction_history;
      TextView tvTransactionHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tv_win_promotions;
      TextView tvWinPromotions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinPromotions == null) {
        break missingId;
      }

      // Every local is non-null here; the LinearLayout cast on rootView is the last point at which
      // bind can fail.
      return new MyWalletListItemsBinding((LinearLayout) rootView, clAboutWin, clLoadBalance,
          clTransactionHistory, clWinPromotions, ivAboutWin, ivLoadBalance, ivTransactionHistory,
          ivWinPromotions, tvAboutWin, tvLoadBalance, tvTransactionHistory, tvWinPromotions);
    }
    // id holds the lookup that broke out. Its resource name, in package:type/entry form, is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
