/*
 * Binding for TakeDeliveryOfFragment. It finds the name and phone fields and connects the submit
 * and cancel buttons to the fragment's methods. It keeps the button views until unbind clears
 * their listeners and all the references.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.CustomErrorEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TakeDeliveryOfFragment_ViewBinding implements Unbinder {
  private TakeDeliveryOfFragment target;

  private View submitView;

  private View cancelView;

  /**
   * Every lookup is required, so if any id is missing from the dialog layout, binding fails at
   * once.
   */
  public TakeDeliveryOfFragment_ViewBinding(final TakeDeliveryOfFragment target, View source) {
    this.target = target;

    View view;
    target.ceeTakeDeliveryOfSurname = Utils.findRequiredViewAsType(source, R.id.cee_take_delivery_of_surname, "field 'ceeTakeDeliveryOfSurname'", CustomErrorEditText.class);
    target.ceeTakeDeliveryOfPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cee_take_delivery_of_phone_number, "field 'ceeTakeDeliveryOfPhoneNumber'", CustomErrorEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_take_delivery_of_submit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener ignores quick repeat taps, which stops a double tap from sending the
    // receiver request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_delivery_of_cancel, "method 'onTakeDeliveryOfBtnCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeDeliveryOfBtnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TakeDeliveryOfFragment target = this.target;
    // Clearing the target first means a repeated unbind throws here, before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceeTakeDeliveryOfSurname = null;
    target.ceeTakeDeliveryOfPhoneNumber = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
