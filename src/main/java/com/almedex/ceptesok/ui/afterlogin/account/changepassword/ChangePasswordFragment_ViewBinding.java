/*
 * Connects ChangePasswordFragment to its inflated layout: the constructor looks up each bound view
 * by id, stores it in the fragment's fields and wires the submit button to onViewClicked. unbind
 * reverses this exactly once, clearing the fields and the click listener.
 */
package com.almedex.ceptesok.ui.afterlogin.account.changepassword;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View buttonView;

  /**
   * Each lookup fails at once if the id is missing from source or has another type, so the layout
   * and the field types must match.
   */
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.bhChangePasswordHeader = Utils.findRequiredViewAsType(source, R.id.bhChangePasswordHeader, "field 'bhChangePasswordHeader'", BigHeader.class);
    target.ceeChangePasswordCurrent = Utils.findRequiredViewAsType(source, R.id.ceeChangePasswordCurrent, "field 'ceeChangePasswordCurrent'", CustomErrorEditText.class);
    target.ceeChangePasswordNew = Utils.findRequiredViewAsType(source, R.id.ceeChangePasswordNew, "field 'ceeChangePasswordNew'", CustomErrorEditText.class);
    target.tvChangePasswordHintText = Utils.findRequiredViewAsType(source, R.id.tvChangePasswordHintText, "field 'tvChangePasswordHintText'", PTextView.class);
    target.ceeChangePasswordNewAgain = Utils.findRequiredViewAsType(source, R.id.ceeChangePasswordNewAgain, "field 'ceeChangePasswordNewAgain'", CustomErrorEditText.class);
    view = Utils.findRequiredView(source, R.id.tvChangePasswordButton, "method 'onViewClicked'");
    // The button is kept so unbind can remove its listener later.
    buttonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhChangePasswordHeader = null;
    target.ceeChangePasswordCurrent = null;
    target.ceeChangePasswordNew = null;
    target.tvChangePasswordHintText = null;
    target.ceeChangePasswordNewAgain = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
