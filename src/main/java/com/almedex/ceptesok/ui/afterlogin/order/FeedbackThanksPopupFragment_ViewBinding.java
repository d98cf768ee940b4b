/*
 * Binds the OK button of the feedback dialog. Clicks go through a debouncing listener to
 * onViewClicked. unbind removes that listener and throws if called twice.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackThanksPopupFragment_ViewBinding implements Unbinder {
  private FeedbackThanksPopupFragment target;

  /**
   * Kept only so unbind can detach the click listener again.
   */
  private View okButton;

  public FeedbackThanksPopupFragment_ViewBinding(final FeedbackThanksPopupFragment target, View
      source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    okButton = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackThanksPopupFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}
