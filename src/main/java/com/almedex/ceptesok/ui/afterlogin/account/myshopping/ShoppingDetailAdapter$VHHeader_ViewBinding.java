/*
 * Fills the header holder of ShoppingDetailAdapter when ButterKnife.bind runs in that holder's
 * constructor. Eleven views are found by id in the inflated header row, and four strings are read
 * from the row's resources into the holder's fields. The adapter's header binding then reads those
 * fields to show the status, receiver, delivery code, store and slot data. unbind drops the view
 * references and marks this binder as spent.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.Utils;

public class ShoppingDetailAdapter$VHHeader_ViewBinding implements Unbinder {
    private ShoppingDetailAdapter.VHHeader target;

    public ShoppingDetailAdapter$VHHeader_ViewBinding(ShoppingDetailAdapter.VHHeader target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another class, so
        // the header layout must contain all eleven ids with these types. The holder's constructor
        // relies on this when it attaches click listeners right after binding.
        target.tvOrderDetailReceiverInfo = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailReceiverInfo, "field 'tvOrderDetailReceiverInfo'", PTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", PTextView.class);
        target.tvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCode, "field 'tvDeliveryCode'", PTextView.class);
        target.llOrderDetailDifferentReceiverBtn = Utils.findRequiredViewAsType(source, R.id.llOrderDetailDifferentReceiverBtn, "field 'llOrderDetailDifferentReceiverBtn'", RippleLinearLayout.class);
        target.tvOrderDetailStoreName = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailStoreName, "field 'tvOrderDetailStoreName'", PTextView.class);
        target.tvOrderDetailSlotTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailSlotTime, "field 'tvOrderDetailSlotTime'", PTextView.class);
        target.tvOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailAddress, "field 'tvOrderDetailAddress'", PTextView.class);
        target.llShowInMapBtn = Utils.findRequiredViewAsType(source, R.id.llShowInMapBtn, "field 'llShowInMapBtn'", RippleLinearLayout.class);
        target.llSummaryContainer = Utils.findRequiredViewAsType(source, R.id.llSummaryContainer, "field 'llSummaryContainer'", LinearLayout.class);
        target.llReceiverPersonArea = Utils.findRequiredViewAsType(source, R.id.llReceiverPersonArea, "field 'llReceiverPersonArea'", LinearLayout.class);
        target.tvReceiverTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiverTitle, "field 'tvReceiverTitle'", PTextView.class);

        // The strings come from the source view's context, so they follow that context's resource
        // configuration. unbind leaves these four string fields set.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strReceiverPerson = res.getString(2131624267);
        target.strReceiveredPerson = res.getString(2131624268);
        target.strDeliveyCode = res.getString(2131624109);
        target.strStoreDelivery = res.getString(2131624247);
    }

    @Override
    public void unbind() {
        ShoppingDetailAdapter.VHHeader target = this.target;
        // Copying target to a local and nulling the field before clearing views makes a repeated
        // unbind fail at once instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderDetailReceiverInfo = null;
        target.tvTitle = null;
        target.tvDeliveryCode = null;
        target.llOrderDetailDifferentReceiverBtn = null;
        target.tvOrderDetailStoreName = null;
        target.tvOrderDetailSlotTime = null;
        target.tvOrderDetailAddress = null;
        target.llShowInMapBtn = null;
        target.llSummaryContainer = null;
        target.llReceiverPersonArea = null;
        target.tvReceiverTitle = null;
    }
}
