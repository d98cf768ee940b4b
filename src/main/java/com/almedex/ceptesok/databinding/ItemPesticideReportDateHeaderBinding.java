/*
 * Wraps R.layout.item_pesticide_report_date_header, whose root view is itself the TextView, so no
 * child lookup is needed. inflate builds the view, and bind wraps it with rootView and tvDate
 * referring to the same object.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class ItemPesticideReportDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same instance as rootView; bind sets both from the root.
   */
  @NonNull
  public final TextView tvDate;

  private ItemPesticideReportDateHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPesticideReportDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPesticideReportDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView below attaches it when asked, so bind always
    // receives the TextView root.
    View root = inflater.inflate(R.layout.item_pesticide_report_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPesticideReportDateHeaderBinding bind(@NonNull View rootView) {
    // Guards null explicitly: casting null succeeds in Java, so without this check the constructor
    // would receive null for both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException; this bind has no
    // missing-id path.
    return new ItemPesticideReportDateHeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
