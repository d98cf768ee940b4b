/*
 * Binding for PaymentOptionsFragment that connects its card list and its "no data" layout to views
 * in the inflated layout, and releases them on unbind. The constructor must run before the
 * fragment reads either field, and unbind may run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PRecyclerView;

import butterknife.internal.Utils;

public class PaymentOptionsFragment_ViewBinding implements Unbinder {
  private PaymentOptionsFragment target;

  /**
   * Both lookups are required, so if either id is missing from the source view, or its view has
   * another type, this fails at once rather than leaving a null field.
   */
  public PaymentOptionsFragment_ViewBinding(PaymentOptionsFragment target, View source) {
    this.target = target;

    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", PRecyclerView.class);
    target.llCardListNoDataCase = Utils.findRequiredViewAsType(source, R.id.ll_card_list_no_data_case, "field 'llCardListNoDataCase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentOptionsFragment target = this.target;
    // The cleared target field guards against a second unbind, which would otherwise null the
    // fragment's fields twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.llCardListNoDataCase = null;
  }
}
