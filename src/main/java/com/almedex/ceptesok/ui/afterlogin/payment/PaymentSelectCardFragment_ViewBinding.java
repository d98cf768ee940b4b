/*
 * Binding for PaymentSelectCardFragment. It finds the card container, the agreement row, the
 * agreement text and the check box, and wires the add-card and pay buttons to the fragment's click
 * methods. It also copies the agreement text and the message strings from resources into the
 * fragment's fields. Because these fields are filled in the constructor, they are ready before the
 * fragment's initViews uses them.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentSelectCardFragment_ViewBinding implements Unbinder {
  private PaymentSelectCardFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View addNewCardView;

  private View payWithCardView;

  public PaymentSelectCardFragment_ViewBinding(final PaymentSelectCardFragment target, View source) {
    this.target = target;

    View view;
    target.llCardsContainer = Utils.findRequiredViewAsType(source, R.id.ll_cards_container, "field 'llCardsContainer'", LinearLayout.class);
    target.llCheckContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_container, "field 'llCheckContainer'", LinearLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", PTextView.class);
    target.pCheckBox = Utils.findRequiredViewAsType(source, R.id.pcb_check, "field 'pCheckBox'", PCheckBox.class);
    // Method bindings use findRequiredView without a type check, because only setOnClickListener
    // is needed.
    view = Utils.findRequiredView(source, R.id.btn_add_card, "method 'onClickAddNewCard'");
    addNewCardView = view;
    // DebouncingOnClickListener drops taps that come too quickly after one another, so one burst
    // of taps starts one registration, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNewCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_with_card, "method 'onClickPayWithCard'");
    payWithCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayWithCard();
      }
    });

    // The strings are read from the source view's context resources, so they follow the current
    // configuration, such as the language.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.agreementString = res.getString(R.string.agreement_string);
    target.strErrorAcceptDistanceSale = res.getString(R.string.str_error_accept_distance_sale);
    target.strErrorPleaseSelectCard = res.getString(R.string.str_error_please_select_card);
    target.strYouHaveMasterpassAccount = res.getString(R.string.you_have_masterpass_account);
    target.strBtnOk = res.getString(R.string.btn_ok);
    target.strBtnCancel = res.getString(R.string.btn_cancel);
  }

  @Override
  public void unbind() {
    PaymentSelectCardFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCardsContainer = null;
    target.llCheckContainer = null;
    target.tvAgreement = null;
    target.pCheckBox = null;

    // Listeners are removed before the references are dropped, so the buttons do not hold the
    // fragment after the view is gone.
    addNewCardView.setOnClickListener(null);
    addNewCardView = null;
    payWithCardView.setOnClickListener(null);
    payWithCardView = null;
  }
}
