/*
 * Binds layout_use_win_wallet_balance, whose ConstraintLayout root holds a DefaultCheckbox, an
 * ImageView and a DefaultTextView. The two inflate overloads differ only in whether a parent is
 * given and attached, and both hand the inflated root to bind. bind is the one place views are
 * resolved, and a missing child stops construction there with a NullPointerException.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutUseWinWalletBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultCheckbox cbUseWinWallet;

  @NonNull
  public final ImageView ivWinLogo;

  @NonNull
  public final DefaultTextView tvWalletBalance;

  private LayoutUseWinWalletBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultCheckbox cbUseWinWallet, @NonNull ImageView ivWinLogo,
      @NonNull DefaultTextView tvWalletBalance) {
    this.rootView = rootView;
    this.cbUseWinWallet = cbUseWinWallet;
    this.ivWinLogo = ivWinLogo;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUseWinWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseWinWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent here means no layout params come from a container. attachToParent must then be
    // false, since addView on a null parent throws.
    View root = inflater.inflate(R.layout.layout_use_win_wallet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUseWinWalletBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // shared error path, with id naming the failed lookup. For example, a layout lacking
    // iv_win_logo gets past cb_use_win_wallet and breaks with id set to R.id.iv_win_logo, and that
    // name goes into the message.
    missingId: {
      id = R.id.cb_use_win_wallet;
      DefaultCheckbox cbUseWinWallet =
          (DefaultCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (cbUseWinWallet == null) {
        break missingId;
      }

      id = R.id.iv_win_logo;
      ImageView ivWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinLogo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      DefaultTextView tvWalletBalance =
          (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new LayoutUseWinWalletBalanceBinding((ConstraintLayout) rootView, cbUseWinWallet,
          ivWinLogo, tvWalletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
