/*
 * Binds the ordered-product row holder of ShoppingDetailAdapter, called through ButterKnife.bind
 * in the holder's constructor. Seven views are found by id in the inflated row and assigned to the
 * holder. The adapter then fills those fields with image, name, amount, unit price, total and
 * old-price data. unbind nulls the same seven fields and prevents reuse of this binder.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.Utils;

public class ShoppingDetailAdapter$VHProduct_ViewBinding implements Unbinder {
    private ShoppingDetailAdapter.VHProduct target;

    public ShoppingDetailAdapter$VHProduct_ViewBinding(ShoppingDetailAdapter.VHProduct target, View source) {
        this.target = target;

        // Every lookup is required. A row layout that lacks one of these ids, or holds a view of
        // another class under it, throws during holder construction rather than at bind time.
        target.ivOrderDetailProductImage = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailProductImage, "field 'ivOrderDetailProductImage'", PImageView.class);
        target.tvOrderDetailProductName = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailProductName, "field 'tvOrderDetailProductName'", PTextView.class);
        target.ivOrderDetailProductAmount = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailProductAmount, "field 'ivOrderDetailProductAmount'", PTextView.class);
        target.spvOrderDetailProductPiecePrice = Utils.findRequiredViewAsType(source, R.id.spvOrderDetailProductPiecePrice, "field 'spvOrderDetailProductPiecePrice'", SmallPriceView.class);
        target.pvOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.pvOrderDetailPrice, "field 'pvOrderDetailPrice'", PriceView.class);
        target.spvBeforeDiscountTotal = Utils.findRequiredViewAsType(source, R.id.spvBeforeDiscountTotal, "field 'spvBeforeDiscountTotal'", SmallPriceView.class);
        target.tvFavoriteItemExtraDescription = Utils.findRequiredViewAsType(source, R.id.tvFavoriteItemExtraDescription, "field 'tvFavoriteItemExtraDescription'", PTextView.class);
    }

    @Override
    public void unbind() {
        ShoppingDetailAdapter.VHProduct target = this.target;
        // Clearing target first means any later unbind call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOrderDetailProductImage = null;
        target.tvOrderDetailProductName = null;
        target.ivOrderDetailProductAmount = null;
        target.spvOrderDetailProductPiecePrice = null;
        target.pvOrderDetailPrice = null;
        target.spvBeforeDiscountTotal = null;
        target.tvFavoriteItemExtraDescription = null;
    }
}
