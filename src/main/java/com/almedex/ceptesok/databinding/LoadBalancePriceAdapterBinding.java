/*
 * Binds load_balance_price_adapter: its ConstraintLayout root doubles as clLoadBalance, and
 * flPrice, tvPrice and tvWin are resolved beneath it. inflate builds the tree and hands the root
 * to bind. bind returns an instance only if all three ids resolve, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LoadBalancePriceAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadBalance;

  @NonNull
  public final FrameLayout flPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWin;

  private LoadBalancePriceAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadBalance, @NonNull FrameLayout flPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvWin) {
    this.rootView = rootView;
    this.clLoadBalance = clLoadBalance;
    this.flPrice = flPrice;
    this.tvPrice = tvPrice;
    this.tvWin = tvWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadBalancePriceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; with false, parent may be
   * null and only shapes the root's layout params.
   */
  @NonNull
  public static LoadBalancePriceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_balance_price_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadBalancePriceAdapterBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type fails with ClassCastException first;
    // clLoadBalance and getRoot return the same object.
    ConstraintLayout clLoadBalance = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order flPrice, tvPrice, tvWin, and the first that is null sets the id the
    // message reports; for example, a missing tvWin alone gives a name ending in id/tvWin.
    missingId: {
      id = R.id.flPrice;
      FrameLayout flPrice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWin;
      TextView tvWin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      return new LoadBalancePriceAdapterBinding((ConstraintLayout) rootView, clLoadBalance, flPrice,
          tvPrice, tvWin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
