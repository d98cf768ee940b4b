/*
 * Wires the returned-product row holder of ShoppingDetailAdapter to nine views, found by id in the
 * inflated row when ButterKnife.bind runs in the holder's constructor. The set matches the
 * not-found row binder, including the total area and price. The adapter reveals these on the row
 * matching the last returned entry. unbind clears each reference and leaves this binder spent.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.Utils;

public class ShoppingDetailAdapter$VHReturnedProduct_ViewBinding implements Unbinder {
    private ShoppingDetailAdapter.VHReturnedProduct target;

    public ShoppingDetailAdapter$VHReturnedProduct_ViewBinding(ShoppingDetailAdapter.VHReturnedProduct target, View source) {
        this.target = target;

        // The adapter inflates this row type and the not-found row from the same layout resource
        // id, so every id required here must be present in that one layout.
        target.ivOrderDetailProductImage = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailProductImage, "field 'ivOrderDetailProductImage'", PImageView.class);
        target.tvOrderDetailProductName = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProductName, "field 'tvOrderDetailProductName'", PTextView.class);
        target.ivOrderDetailProductAmount = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailProductAmount, "field 'ivOrderDetailProductAmount'", PTextView.class);
        target.spvOrderDetailProductPiecePrice = Utils.findRequiredViewAsType(source, R.id.spvOrderDetailProductPiecePrice, "field 'spvOrderDetailProductPiecePrice'", SmallPriceView.class);
        target.pvOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.pvOrderDetailPrice, "field 'pvOrderDetailPrice'", PriceView.class);
        target.spvBeforeDiscountTotal = Utils.findRequiredViewAsType(source, R.id.spvBeforeDiscountTotal, "field 'spvBeforeDiscountTotal'", SmallPriceView.class);
        target.tvFavoriteItemExtraDescription = Utils.findRequiredViewAsType(source, R.id.tvFavoriteItemExtraDescription, "field 'tvFavoriteItemExtraDescription'", PTextView.class);
        // llTotalPriceArea and spvTotalReturned are required too. The adapter toggles the area and
        // writes returnedProductsTotalPrice into spvTotalReturned.
        target.llTotalPriceArea = Utils.findRequiredViewAsType(source, R.id.llTotalPriceArea, "field 'llTotalPriceArea'", LinearLayout.class);
        target.spvTotalReturned = Utils.findRequiredViewAsType(source, R.id.spvTotalReturned, "field 'spvTotalReturned'", SmallPriceView.class);
    }

    @Override
    public void unbind() {
        ShoppingDetailAdapter.VHReturnedProduct target = this.target;
        // Repeated unbind calls throw, since the first call set target to null before clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOrderDetailProductImage = null;
        target.tvOrderDetailProductName = null;
        target.ivOrderDetailProductAmount = null;
        target.spvOrderDetailProductPiecePrice = null;
        target.pvOrderDetailPrice = null;
        target.spvBeforeDiscountTotal = null;
        target.tvFavoriteItemExtraDescription = null;
        target.llTotalPriceArea = null;
        target.spvTotalReturned = null;
    }
}
