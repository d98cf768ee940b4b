/*
 * Binding for WhatNextFragment that connects its dismiss button to onViewClicked, and on unbind
 * removes that listener and drops the fragment and button references.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WhatNextFragment_ViewBinding implements Unbinder {
  private WhatNextFragment target;

  private View dismissView;

  public WhatNextFragment_ViewBinding(final WhatNextFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_what_next_dismiss, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The target field is checked and cleared directly, without a local copy, because no fragment
   * fields need to be nulled afterwards.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
