/*
 * Connects MarketDetailActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id, stores it in the activity's field, and for the four
 * clickable views installs a listener that forwards to the matching handler; unbind reverses this
 * by nulling the fields and removing the listeners. The clickable views are also kept in this
 * object's own fields so unbind can reach them, including the two that have no activity field.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MarketDetailActivity_ViewBinding implements Unbinder {
  private MarketDetailActivity target;

  /**
   * Each clickable view is kept here, under these names as they stand, so that unbind can detach
   * its listener.
   */
  private View view2131296678;

  private View view2131296681;

  private View view2131296563;

  private View view2131296679;

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, putting
    // the quoted field description in the message, so a layout change fails at bind time rather
    // than later.
    target.tvMarketDetailMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_market_name, "field 'tvMarketDetailMarketName'", PTextView.class);
    target.tvMarketDetailMarketInfo = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_market_info, "field 'tvMarketDetailMarketInfo'", PTextView.class);
    target.tvMarketDetailMarketAddress = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_market_address, "field 'tvMarketDetailMarketAddress'", PTextView.class);
    target.tvMarketDetailMarketPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_market_phone_1, "field 'tvMarketDetailMarketPhone1'", PTextView.class);
    target.tvMarketDetailMarketPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_market_phone_2, "field 'tvMarketDetailMarketPhone2'", PTextView.class);
    target.tvMarketDetailMarketHours = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_market_hours, "field 'tvMarketDetailMarketHours'", PTextView.class);
    target.llMarketDetailMapContainer = Utils.findRequiredViewAsType(source, R.id.ll_market_detail_map_container, "field 'llMarketDetailMapContainer'", FrameLayout.class);
    // For a view that is both a field and a click target, it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_market_detail_delivery_hour_btn, "field 'llMarketDetailDeliveryHourBtn' and method 'onLlMarketDetailDeliveryHourBtnClicked'");
    target.llMarketDetailDeliveryHourBtn = Utils.castView(view, R.id.ll_market_detail_delivery_hour_btn, "field 'llMarketDetailDeliveryHourBtn'", RippleLinearLayout.class);
    view2131296678 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable runs
    // on the main thread, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlMarketDetailDeliveryHourBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market_detail_select_market_btn, "field 'llMarketDetailSelectMarketBtn' and method 'onLlMarketDetailSelectMarketBtnClicked'");
    target.llMarketDetailSelectMarketBtn = Utils.castView(view, R.id.ll_market_detail_select_market_btn, "field 'llMarketDetailSelectMarketBtn'", RippleLinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlMarketDetailSelectMarketBtnClicked();
      }
    });
    // The cancel and direction views only need a click handler, so the activity has no field for
    // them and only this object holds them.
    view = Utils.findRequiredView(source, R.id.iv_market_detail_btn_cancel, "method 'onIvMarketDetailBtnCancelClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvMarketDetailBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market_detail_direction_btn, "method 'onLlMarketDetailDirectionBtnClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlMarketDetailDirectionBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MarketDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMarketDetailMarketName = null;
    target.tvMarketDetailMarketInfo = null;
    target.tvMarketDetailMarketAddress = null;
    target.tvMarketDetailMarketPhone1 = null;
    target.tvMarketDetailMarketPhone2 = null;
    target.tvMarketDetailMarketHours = null;
    target.llMarketDetailMapContainer = null;
    target.llMarketDetailDeliveryHourBtn = null;
    target.llMarketDetailSelectMarketBtn = null;

    // Removing each listener drops its reference to the activity along with the view reference.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
