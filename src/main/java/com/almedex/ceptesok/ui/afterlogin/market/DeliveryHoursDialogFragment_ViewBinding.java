/*
 * Binds the dialog's header, tab layout, pager and the two day text views from the inflated view,
 * and gives both text views debounced click listeners that call the fragment's today and tomorrow
 * handlers. The clicked views are also kept in fields so unbind can remove their listeners. unbind
 * nulls the stored target first, so a second call throws IllegalStateException, then clears every
 * bound field.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryHoursDialogFragment_ViewBinding implements Unbinder {
    private DeliveryHoursDialogFragment target;

    private View todayTextView;
    private View tomorrowTextView;

    public DeliveryHoursDialogFragment_ViewBinding(final DeliveryHoursDialogFragment target, View source) {
        this.target = target;

        target.shDeliveryHoursTitle = Utils.findRequiredViewAsType(source, R.id.shDeliveryHoursTitle, "field 'shDeliveryHoursTitle'", SmallHeader.class);
        target.tlDeliveryHoursTab = Utils.findRequiredViewAsType(source, R.id.tlDeliveryHoursTab, "field 'tlDeliveryHoursTab'", SmartTabLayout.class);
        target.vpDeliveryHours = Utils.findRequiredViewAsType(source, R.id.vpDeliveryHours, "field 'vpDeliveryHours'", ViewPager.class);

        // The view is looked up once and then cast, because it is needed both as the fragment
        // field and as the click source; the message names the field and the method for the
        // missing-view error.
        View vTodayTextView = Utils.findRequiredView(source, R.id.tvDeliveryHourTodayText, "field 'tvDeliveryHourTodayText' and method 'onTvDeliveryHourTodayTextClicked'");
        target.tvDeliveryHourTodayText = Utils.castView(vTodayTextView, R.id.tvDeliveryHourTodayText, "field 'tvDeliveryHourTodayText'", PTextView.class);
        todayTextView = vTodayTextView;
        // ButterKnife's debouncing listener drops clicks that follow too quickly after another, so
        // rapid taps do not call the handler twice.
        vTodayTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvDeliveryHourTodayTextClicked();
            }
        });

        View vTomorrowTextView = Utils.findRequiredView(source, R.id.tvDeliveryHourTomorrowText, "field 'tvDeliveryHourTomorrowText' and method 'onTvDeliveryHourTomorrowTextClicked'");
        target.tvDeliveryHourTomorrowText = Utils.castView(vTomorrowTextView, R.id.tvDeliveryHourTomorrowText, "field 'tvDeliveryHourTomorrowText'", PTextView.class);
        tomorrowTextView = vTomorrowTextView;
        vTomorrowTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvDeliveryHourTomorrowTextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DeliveryHoursDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing fields makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.shDeliveryHoursTitle = null;
        target.tlDeliveryHoursTab = null;
        target.vpDeliveryHours = null;
        target.tvDeliveryHourTodayText = null;
        target.tvDeliveryHourTomorrowText = null;

        // Removing the listeners drops the anonymous listeners, which hold the final target, so
        // the views no longer keep the fragment reachable.
        todayTextView.setOnClickListener(null);
        todayTextView = null;
        tomorrowTextView.setOnClickListener(null);
        tomorrowTextView = null;
    }
}
