/*
 * Gives typed access to the views of the layout_select_payment_type_pay_with_wallet layout.
 * inflate builds the tree and bind resolves four children by id, throwing with the first missing
 * id's resource name. llMain is the root itself, so the root is reachable both through getRoot and
 * through that field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutSelectPaymentTypePayWithWalletBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultButton btnLoadBalance;

  public final CardView cvWallet;

  /**
   * Same object as rootView, taken in bind by casting the root rather than by an id lookup.
   */
  public final LinearLayout llMain;

  public final TextView tvInsufficientBalance;

  public final TextView tvWallet;

  private LayoutSelectPaymentTypePayWithWalletBinding(LinearLayout rootView,
      DefaultButton btnLoadBalance, CardView cvWallet, LinearLayout llMain,
      TextView tvInsufficientBalance, TextView tvWallet) {
    this.rootView = rootView;
    this.btnLoadBalance = btnLoadBalance;
    this.cvWallet = cvWallet;
    this.llMain = llMain;
    this.tvInsufficientBalance = tvInsufficientBalance;
    this.tvWallet = tvWallet;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSelectPaymentTypePayWithWalletBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btnLoadBalance;
      DefaultButton btnLoadBalance = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBalance == null) {
        break missingId;
      }

      id = R.id.cvWallet;
      CardView cvWallet = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWallet == null) {
        break missingId;
      }

      // No presence check is needed because the root is the view passed in. The cast throws a
      // ClassCastException if that view is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvInsufficientBalance;
      TextView tvInsufficientBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientBalance == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new LayoutSelectPaymentTypePayWithWalletBinding((LinearLayout) rootView, btnLoadBalance,
          cvWallet, llMain, tvInsufficientBalance, tvWallet);
    }
    // Only a break reaches here, so id is the first missing view in order. For example, if
    // tvInsufficientBalance is absent, the message names it and tvWallet is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSelectPaymentTypePayWithWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSelectPaymentTypePayWithWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it below, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_select_payment_type_pay_with_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
