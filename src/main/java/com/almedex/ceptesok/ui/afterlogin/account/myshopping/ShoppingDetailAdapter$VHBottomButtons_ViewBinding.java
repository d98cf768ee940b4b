/*
 * Connects the bottom-buttons row holder of ShoppingDetailAdapter to its two ripple layouts. The
 * constructor runs through ButterKnife.bind in the holder's constructor, finds each view by id in
 * the inflated row and stores it on the holder. unbind later clears those references.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.Utils;

public class ShoppingDetailAdapter$VHBottomButtons_ViewBinding implements Unbinder {
    private ShoppingDetailAdapter.VHBottomButtons target;

    public ShoppingDetailAdapter$VHBottomButtons_ViewBinding(ShoppingDetailAdapter.VHBottomButtons target, View source) {
        this.target = target;

        target.llAddProductsShopList = Utils.findRequiredViewAsType(source, R.id.llAddProductsShopList, "field 'llAddProductsShopList'", RippleLinearLayout.class);
        target.llReturnOptions = Utils.findRequiredViewAsType(source, R.id.llReturnOptions, "field 'llReturnOptions'", RippleLinearLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingDetailAdapter.VHBottomButtons target = this.target;
        // A second unbind call fails here because the first call already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAddProductsShopList = null;
        target.llReturnOptions = null;
    }
}
