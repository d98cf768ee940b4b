/*
 * Binds the bottom_sheet_web_view layout: a title, a close icon, an OK button, and a custom web
 * view inside a ConstraintLayout. Unlike the other bottom sheets shown, its root is a
 * RelativeLayout. Both inflate methods create that root and call bind. bind looks up the five
 * children one after another and either returns a full binding or throws, naming the first missing
 * id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultWebView;

public final class BottomSheetWebViewBinding implements ViewBinding {
  /**
   * bind casts the inflated top view to RelativeLayout, so a layout with a different root type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DefaultButton btnOk;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DefaultWebView webView;

  private BottomSheetWebViewBinding(@NonNull RelativeLayout rootView, @NonNull DefaultButton btnOk,
      @NonNull ConstraintLayout clWebView, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull DefaultWebView webView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clWebView = clWebView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so no attachment happens and the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own RelativeLayout, which bind then
    // casts. If the inflater attached it, root would be parent.
    View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps to the error code after the block. id tells that code which lookup failed.
    missingId: {
      id = R.id.btnOk;
      DefaultButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clWebView;
      ConstraintLayout clWebView = ViewBindings.findChildViewById(rootView, R.id.clWebView);
      if (clWebView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The web view is found as a child of rootView. findChildViewById searches nested children,
      // so it does not need to be a direct child.
      DefaultWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetWebViewBinding((RelativeLayout) rootView, btnOk, clWebView, ivClose,
          tvTitle, webView);
    }
    // Example: a missing webView gives a message ending in the resource name of R.id.webView, such
    // as package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
