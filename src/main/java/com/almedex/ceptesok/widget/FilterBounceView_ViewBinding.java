/*
 * Assigns FilterBounceView's label and root fields from views found by ID, failing if either is
 * absent or of the wrong type, and clears both on unbind.
 */
package com.almedex.ceptesok.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class FilterBounceView_ViewBinding implements Unbinder {
  private FilterBounceView target;

  public FilterBounceView_ViewBinding(FilterBounceView target) {
    this(target, target);
  }

  public FilterBounceView_ViewBinding(FilterBounceView target, View source) {
    this.target = target;

    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tv_filter_row_filter_text, "field 'tvFilterText'", PTextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterBounceView target = this.target;
    // Unbinding twice throws because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterText = null;
    target.llRootView = null;
  }
}
