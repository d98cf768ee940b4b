/*
 * Binds the landing layout, which has a LinearLayout root and four required children. The views
 * come either from inflate, which builds the tree from R.layout.layout_sok_net_landing and then
 * calls bind, or from bind directly on an existing view. Each child is fetched once and kept in a
 * final field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutSokNetLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyNow;

  /**
   * Both containers are required, so the layout must define both of them even if only one is shown
   * at a time.
   */
  @NonNull
  public final LinearLayout llApplyNow;

  @NonNull
  public final LinearLayout llWaitingForApproval;

  @NonNull
  public final TextView tvInfo;

  /**
   * This is reached only through bind, once all four children have been found.
   */
  private LayoutSokNetLandingBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyNow,
      @NonNull LinearLayout llApplyNow, @NonNull LinearLayout llWaitingForApproval,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnApplyNow = btnApplyNow;
    this.llApplyNow = llApplyNow;
    this.llWaitingForApproval = llWaitingForApproval;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSokNetLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the layout parameters on its XML root element are
    // not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSokNetLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the item root is returned rather than the parent. It is added
    // manually just below when requested.
    View root = inflater.inflate(R.layout.layout_sok_net_landing, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSokNetLandingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    // If a lookup is missing, control jumps past the return to the throw.
    missingId: {
      id = R.id.btn_apply_now;
      Button btnApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNow == null) {
        break missingId;
      }

      id = R.id.ll_apply_now;
      LinearLayout llApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (llApplyNow == null) {
        break missingId;
      }

      id = R.id.ll_waiting_for_approval;
      LinearLayout llWaitingForApproval = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingForApproval == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all four
      // lookups have passed.
      return new LayoutSokNetLandingBinding((LinearLayout) rootView, btnApplyNow, llApplyNow,
          llWaitingForApproval, tvInfo);
    }
    // id is the ID that failed, so the message names it, for example one ending in
    // ":id/btn_apply_now".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
