/*
 * Binds DeliveryHourFragment's slot list and empty-state layout from the inflated view by id, and
 * clears both on unbind. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import butterknife.internal.Utils;

public class DeliveryHourFragment_ViewBinding implements Unbinder {
    private DeliveryHourFragment target;

    public DeliveryHourFragment_ViewBinding(DeliveryHourFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.lvDeliveryHourList = Utils.findRequiredViewAsType(source, R.id.lvDeliveryHourList, "field 'lvDeliveryHourList'", StickyListHeadersListView.class);
        target.llSlotNoDataCase = Utils.findRequiredViewAsType(source, R.id.llSlotNoDataCase, "field 'llSlotNoDataCase'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryHourFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvDeliveryHourList = null;
        target.llSlotNoDataCase = null;
    }
}
