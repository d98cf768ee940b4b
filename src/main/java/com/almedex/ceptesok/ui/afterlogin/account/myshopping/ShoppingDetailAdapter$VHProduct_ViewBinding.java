package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.SmallPriceView;

import unnamed.ViewUtils;

/**
 * Binds ordinary product rows. Their layout needs no total views, unlike the returned and
 * not-found rows.
 */
public class ShoppingDetailAdapter$VHProduct_ViewBinding implements Unbinder {
    private ShoppingDetailAdapter.VHProduct target;

    public ShoppingDetailAdapter$VHProduct_ViewBinding(ShoppingDetailAdapter.VHProduct target, View source) {
        this.target = target;

        // Every id listed must exist in the product row layout.
        target.ivOrderDetailProductImage = ViewUtils.findRequiredViewAsType(source, R.id.ivOrderDetailProductImage, "field 'ivOrderDetailProductImage'", PImageView.class);
        target.tvOrderDetailProductName = ViewUtils.findRequiredViewAsType(source, R.id.tvOrderDetailProductName, "field 'tvOrderDetailProductName'", PTextView.class);
        target.ivOrderDetailProductAmount = ViewUtils.findRequiredViewAsType(source, R.id.ivOrderDetailProductAmount, "field 'ivOrderDetailProductAmount'", PTextView.class);
        target.spvOrderDetailProductPiecePrice = ViewUtils.findRequiredViewAsType(source, R.id.spvOrderDetailProductPiecePrice, "field 'spvOrderDetailProductPiecePrice'", SmallPriceView.class);
        target.pvOrderDetailPrice = ViewUtils.findRequiredViewAsType(source, R.id.pvOrderDetailPrice, "field 'pvOrderDetailPrice'", PriceView.class);
        target.spvBeforeDiscountTotal = ViewUtils.findRequiredViewAsType(source, R.id.spvBeforeDiscountTotal, "field 'spvBeforeDiscountTotal'", SmallPriceView.class);
        target.tvFavoriteItemExtraDescription = ViewUtils.findRequiredViewAsType(source, R.id.tvFavoriteItemExtraDescription, "field 'tvFavoriteItemExtraDescription'", PTextView.class);
    }

    @Override
    public void unbind() {
        ShoppingDetailAdapter.VHProduct target = this.target;
        // A second unbind throws because the target was already cleared.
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
