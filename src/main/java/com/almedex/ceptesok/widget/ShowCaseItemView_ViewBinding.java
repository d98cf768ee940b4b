/*
 * Fills ShowCaseItemView's two image fields from the source view and installs one click listener
 * per image. unbind clears the fields and then the listeners, and may run only once.
 */
package com.almedex.ceptesok.widget;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds both banner images. Clicks on either one go through a DebouncingOnClickListener to
 * onViewClicked.
 */
public class ShowCaseItemView_ViewBinding implements Unbinder {
  private ShowCaseItemView target;

  /**
   * These references are kept apart from target's fields, so unbind can still remove the listeners
   * after those fields are nulled.
   */
  private View viewShowCaseImageLeft;

  private View viewShowCaseImageRight;

  public ShowCaseItemView_ViewBinding(ShowCaseItemView target) {
    this(target, target);
  }

  public ShowCaseItemView_ViewBinding(final ShowCaseItemView target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_show_case_image_left, "field 'ivShowCaseImageLeft' and method 'onViewClicked'");
    target.ivShowCaseImageLeft = Utils.castView(view, R.id.iv_show_case_image_left, "field 'ivShowCaseImageLeft'", PImageView.class);
    viewShowCaseImageLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed through, so onViewClicked can tell left from right by its id.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_case_image_right, "field 'ivShowCaseImageRight' and method 'onViewClicked'");
    target.ivShowCaseImageRight = Utils.castView(view, R.id.iv_show_case_image_right, "field 'ivShowCaseImageRight'", PImageView.class);
    viewShowCaseImageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ShowCaseItemView target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowCaseImageLeft = null;
    target.ivShowCaseImageRight = null;

    // Removing the listeners drops their captured reference to target.
    viewShowCaseImageLeft.setOnClickListener(null);
    viewShowCaseImageLeft = null;
    viewShowCaseImageRight.setOnClickListener(null);
    viewShowCaseImageRight = null;
  }
}
