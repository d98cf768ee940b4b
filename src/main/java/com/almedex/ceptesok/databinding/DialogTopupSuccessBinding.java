/*
 * Collects the views of the dialog_topup_success layout, including an included banner exposed as
 * its own LayoutWinCashbackBannerYellowBinding rather than as a plain View. bind checks the six
 * ids in order, binds the banner subtree through the nested binding's bind, and returns the
 * populated instance. A missing id ends in a NullPointerException naming it. inflate creates the
 * view tree and defers to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class DialogTopupSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DefaultButton btnOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding built from the view found under win_cashback_banner_yellow, so the
   * banner's children are reached through it.
   */
  @NonNull
  public final LayoutWinCashbackBannerYellowBinding winCashbackBannerYellow;

  private DialogTopupSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull DefaultButton btnOk, @NonNull ImageView ivIcon, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle,
      @NonNull LayoutWinCashbackBannerYellowBinding winCashbackBannerYellow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.winCashbackBannerYellow = winCashbackBannerYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_topup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopupSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      DefaultButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.win_cashback_banner_yellow;
      // Looked up as a plain View and only then handed to the nested binding's bind, which
      // resolves the banner's own children.
      View winCashbackBannerYellow = ViewBindings.findChildViewById(rootView, id);
      if (winCashbackBannerYellow == null) {
        break missingId;
      }
      // This runs after the null check, so the nested bind never receives null. Anything it throws
      // propagates as is, since no catch surrounds it.
      LayoutWinCashbackBannerYellowBinding binding_winCashbackBannerYellow = LayoutWinCashbackBannerYellowBinding.bind(winCashbackBannerYellow);

      return new DialogTopupSuccessBinding((LinearLayout) rootView, btnClose, btnOk, ivIcon,
          tvMessage, tvTitle, binding_winCashbackBannerYellow);
    }
    // Only a break reaches here, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
