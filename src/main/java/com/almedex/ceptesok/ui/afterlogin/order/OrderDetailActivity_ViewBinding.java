/*
 * Connects OrderDetailActivity to its layout. The constructor looks up five optional views by id
 * and stores them in the activity's fields. It finds three required views (back, delete and
 * payment area) whose clicks call onClickBackBtn, onClickCancelBtn and onViewClicked through
 * debouncing listeners. It keeps those three views so unbind can detach their listeners. unbind
 * also nulls the activity's view fields and may run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View backButtonView;
  private View cancelButtonView;
  private View paymentButtonView;

  /**
   * Searches from the window's decor view, so any id in the activity's content can be found.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is absent from the layout. The required
    // lookups below throw instead, naming the method that needed the view.
    target.rvOrderListDetail = Utils.findOptionalViewAsType(source, R.id.rvOrderListDetail, "field 'rvOrderListDetail'", PRecyclerView.class);
    target.tvTotalAmountDescription = Utils.findOptionalViewAsType(source, R.id.tvTotalAmountDescription, "field 'tvTotalAmountDescription'", PTextView.class);
    target.spvTotalAmountPrice = Utils.findOptionalViewAsType(source, R.id.spvTotalAmountPrice, "field 'spvTotalAmountPrice'", SmallPriceView.class);
    target.llPriceArea = Utils.findOptionalViewAsType(source, R.id.llPriceArea, "field 'llPriceArea'", LinearLayout.class);
    target.spvTotalAmountPriceDeprecated = Utils.findOptionalViewAsType(source, R.id.spvTotalAmountPriceDeprecated, "field 'spvTotalAmountPriceDeprecated'", SmallPriceView.class);
    view = Utils.findRequiredView(source, R.id.ivBackBtn, "method 'onClickBackBtn'");
    backButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap on
    // delete or payment triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteBtn, "method 'onClickCancelBtn'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPaymentArea, "method 'onViewClicked'");
    paymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderListDetail = null;
    target.tvTotalAmountDescription = null;
    target.spvTotalAmountPrice = null;
    target.llPriceArea = null;
    target.spvTotalAmountPriceDeprecated = null;

    // Removing the listeners drops the views' references to the activity's handlers.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    paymentButtonView.setOnClickListener(null);
    paymentButtonView = null;
  }
}
