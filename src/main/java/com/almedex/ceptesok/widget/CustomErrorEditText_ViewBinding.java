/*
 * Connects CustomErrorEditText's annotated fields to views found by ID in its inflated layout and
 * routes clicks on the reveal icon to onViewClicked. The constructor must run after the layout is
 * inflated, since every lookup is required and fails when an ID is missing. unbind clears the
 * fields and the click listener, and may run only once.
 */
package com.almedex.ceptesok.widget;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomErrorEditText_ViewBinding implements Unbinder {
  private CustomErrorEditText target;

  private View showPasswordView;

  public CustomErrorEditText_ViewBinding(CustomErrorEditText target) {
    // Uses the widget itself as the root for view lookups, since its layout is inflated into it.
    this(target, target);
  }

  public CustomErrorEditText_ViewBinding(final CustomErrorEditText target, View source) {
    this.target = target;

    View view;
    target.ivCustomErrorEditTextLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_custom_error_edit_text_left_icon, "field 'ivCustomErrorEditTextLeftIcon'", PImageView.class);
    target.etCustomErrorEditText = Utils.findRequiredViewAsType(source, R.id.et_custom_error_edit_text, "field 'etCustomErrorEditText'", PEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_custom_error_edit_text_show_password, "field 'ivCustomErrorEditTextShowPassword' and method 'onViewClicked'");
    target.ivCustomErrorEditTextShowPassword = Utils.castView(view, R.id.iv_custom_error_edit_text_show_password, "field 'ivCustomErrorEditTextShowPassword'", PImageView.class);
    // Kept so unbind can detach the click listener after the target field has been cleared.
    showPasswordView = view;
    // Rapid repeated clicks are filtered, so one tap toggles the password once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vCustomErrorEditTextLine = Utils.findRequiredView(source, R.id.v_custom_error_edit_text_line, "field 'vCustomErrorEditTextLine'");
  }

  @Override
  public void unbind() {
    CustomErrorEditText target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomErrorEditTextLeftIcon = null;
    target.etCustomErrorEditText = null;
    target.ivCustomErrorEditTextShowPassword = null;
    target.vCustomErrorEditTextLine = null;

    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
