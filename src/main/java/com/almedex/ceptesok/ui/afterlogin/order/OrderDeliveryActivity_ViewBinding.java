/*
 * Binds the delivery screen: ten view fields found by id and type-checked, three click handlers
 * routed through debouncing listeners, and two strings read from the source view's resources.
 * unbind clears the view fields and detaches the three listeners.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDeliveryActivity_ViewBinding implements Unbinder {
  private OrderDeliveryActivity target;

  /**
   * The three click-source views are kept only so unbind can remove their listeners.
   */
  private View todayTextView;

  private View tomorrowTextView;

  private View continueView;

  /**
   * Uses the window's decor view as the lookup root, so the content view has to be set first.
   */
  public OrderDeliveryActivity_ViewBinding(OrderDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDeliveryActivity_ViewBinding(final OrderDeliveryActivity target, View source) {
    this.target = target;

    target.shOrderDeliveryHoursTitle = Utils.findRequiredViewAsType(source, R.id.sh_order_delivery_hours_title, "field 'shOrderDeliveryHoursTitle'", SmallHeader.class);
    View view;
    // This view is both a bound field and a click source, so it is found once, cast to PTextView
    // (which throws on another type), and then stored.
    view = Utils.findRequiredView(source, R.id.tv_order_delivery_hour_today_text, "field 'tvOrderDeliveryHourTodayText' and method 'onTvOrderDeliveryHourTodayTextClicked'");
    target.tvOrderDeliveryHourTodayText = Utils.castView(view, R.id.tv_order_delivery_hour_today_text, "field 'tvOrderDeliveryHourTodayText'", PTextView.class);
    todayTextView = view;
    // Debouncing drops a click that arrives right after another, so rapid taps on a label switch
    // the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOrderDeliveryHourTodayTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_delivery_hour_tomorrow_text, "field 'tvOrderDeliveryHourTomorrowText' and method 'onTvOrderDeliveryHourTomorrowTextClicked'");
    target.tvOrderDeliveryHourTomorrowText = Utils.castView(view, R.id.tv_order_delivery_hour_tomorrow_text, "field 'tvOrderDeliveryHourTomorrowText'", PTextView.class);
    tomorrowTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOrderDeliveryHourTomorrowTextClicked();
      }
    });
    target.tlOrderDeliveryHoursTab = Utils.findRequiredViewAsType(source, R.id.tl_order_delivery_hours_tab, "field 'tlOrderDeliveryHoursTab'", SmartTabLayout.class);
    target.vpOrderDeliveryHours = Utils.findRequiredViewAsType(source, R.id.vp_order_delivery_hours, "field 'vpOrderDeliveryHours'", ViewPager.class);
    target.tvContinueDescText = Utils.findRequiredViewAsType(source, R.id.tv_continue_desc_text, "field 'tvContinueDescText'", PTextView.class);
    target.tvContinueBtnText = Utils.findRequiredViewAsType(source, R.id.tv_continue_btn_text, "field 'tvContinueBtnText'", PTextView.class);
    target.llSameDayDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.ll_same_day_delivery_container, "field 'llSameDayDeliveryContainer'", LinearLayout.class);
    target.llStoreDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.ll_store_delivery_container, "field 'llStoreDeliveryContainer'", LinearLayout.class);
    target.llProductDescContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_desc_container, "field 'llProductDescContainer'", LinearLayout.class);
    // The continue view is bound only as a click source; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The strings come from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.selectDeliveryHour = res.getString(R.string.str_select_delivery_hour);
    target.strContinue = res.getString(R.string.continue_str);
  }

  @Override
  public void unbind() {
    OrderDeliveryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.shOrderDeliveryHoursTitle = null;
    target.tvOrderDeliveryHourTodayText = null;
    target.tvOrderDeliveryHourTomorrowText = null;
    target.tlOrderDeliveryHoursTab = null;
    target.vpOrderDeliveryHours = null;
    target.tvContinueDescText = null;
    target.tvContinueBtnText = null;
    target.llSameDayDeliveryContainer = null;
    target.llStoreDeliveryContainer = null;
    target.llProductDescContainer = null;

    todayTextView.setOnClickListener(null);
    todayTextView = null;
    tomorrowTextView.setOnClickListener(null);
    tomorrowTextView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
