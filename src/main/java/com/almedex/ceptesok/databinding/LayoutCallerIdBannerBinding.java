/*
 * Gives typed access to the views of the caller ID banner layout: a close icon, a define button, a
 * title and a description inside a LinearLayout root. Instances are made only by bind, which
 * checks an already inflated root, or by inflate, which inflates the layout resource and passes
 * its root to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutCallerIdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnCallerIdBannerClose;

  @NonNull
  public final DefaultButton btnCallerIdDefine;

  /**
   * Filled by casting the root view itself rather than by an id lookup, so it refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llCallerIdBanner;

  @NonNull
  public final TextView tvCallerIdBannerDescription;

  @NonNull
  public final TextView tvCallerIdBannerTitle;

  private LayoutCallerIdBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCallerIdBannerClose, @NonNull DefaultButton btnCallerIdDefine,
      @NonNull LinearLayout llCallerIdBanner, @NonNull TextView tvCallerIdBannerDescription,
      @NonNull TextView tvCallerIdBannerTitle) {
    this.rootView = rootView;
    this.btnCallerIdBannerClose = btnCallerIdBannerClose;
    this.btnCallerIdDefine = btnCallerIdDefine;
    this.llCallerIdBanner = llCallerIdBanner;
    this.tvCallerIdBannerDescription = tvCallerIdBannerDescription;
    this.tvCallerIdBannerTitle = tvCallerIdBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child by id in a fixed order and throws on the first one absent; a root
   * that is not a LinearLayout, or a child of another type, fails the casts with
   * ClassCastException instead.
   */
  @NonNull
  public static LayoutCallerIdBannerBinding bind(@NonNull View view) {
    int id;
    // A break leaves this labelled block with id still set to the lookup that returned null: if
    // the close icon is found but the define button is not, the message names btn_callerIdDefine.
    missingId: {
      id = R.id.btn_callerIdBannerClose;
      AppCompatImageView btnCallerIdBannerClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (btnCallerIdBannerClose == null) {
        break missingId;
      }

      id = R.id.btn_callerIdDefine;
      DefaultButton btnCallerIdDefine = (DefaultButton) ViewBindings.findChildViewById(view, id);
      if (btnCallerIdDefine == null) {
        break missingId;
      }

      LinearLayout llCallerIdBanner = (LinearLayout) view;

      id = R.id.tvCallerIdBannerDescription;
      TextView tvCallerIdBannerDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCallerIdBannerDescription == null) {
        break missingId;
      }

      id = R.id.tvCallerIdBannerTitle;
      TextView tvCallerIdBannerTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCallerIdBannerTitle == null) {
        break missingId;
      }

      return new LayoutCallerIdBannerBinding((LinearLayout) view, btnCallerIdBannerClose,
          btnCallerIdDefine, llCallerIdBanner, tvCallerIdBannerDescription, tvCallerIdBannerTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCallerIdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallerIdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; passing parent lets the root's layout
    // attributes resolve against it, and attaching happens through addView below, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_caller_id_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
