/*
 * Binds one search result row. The constructor finds the image, title, amount, price,
 * struck-through price, unit price and extra description views in the row view and stores them on
 * the holder, and unbind nulls them again. The holder reference doubles as the bound flag, so
 * unbind throws if it is called twice.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.Utils;

public class ProductSearchListAdapter$VHProductList_ViewBinding implements Unbinder {
    private ProductSearchListAdapter.VHProductList holder;

    /**
     * Lookups are made only within the given row view, so each row's holder gets its own child
     * views rather than those of another row.
     */
    public ProductSearchListAdapter$VHProductList_ViewBinding(ProductSearchListAdapter.VHProductList holder, View view) {
        this.holder = holder;

        // Every field is required, so a row layout missing any of these ids, or holding another
        // view type under one, fails when the holder is bound.
        holder.ivItemProductImage = Utils.findRequiredViewAsType(view, R.id.iv_item_product_image, "field 'ivItemProductImage'", PImageView.class);
        holder.tvItemProductListTitle = Utils.findRequiredViewAsType(view, R.id.tv_item_product_list_title, "field 'tvItemProductListTitle'", PTextView.class);
        holder.tvItemProductListAmount = Utils.findRequiredViewAsType(view, R.id.tv_item_product_list_amount, "field 'tvItemProductListAmount'", PTextView.class);
        holder.pvItemListProductPrice = Utils.findRequiredViewAsType(view, R.id.pv_item_list_product_price, "field 'pvItemListProductPrice'", PriceView.class);
        holder.spvItemListProductDeprecatedPrice = Utils.findRequiredViewAsType(view, R.id.spv_item_list_product_deprecated_price, "field 'spvItemListProductDeprecatedPrice'", SmallPriceView.class);
        holder.spvUnitPrice = Utils.findRequiredViewAsType(view, R.id.spv_unit_price, "field 'spvUnitPrice'", SmallPriceView.class);
        holder.tvSearchItemExtraDescription = Utils.findRequiredViewAsType(view, R.id.tv_search_item_extra_description, "field 'tvSearchItemExtraDescription'", PTextView.class);
    }

    @Override
    public void unbind() {
        ProductSearchListAdapter.VHProductList holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped before the fields are nulled, so a repeated call sees null
            // and reports that the bindings are already cleared.
            this.holder = null;

            holder.ivItemProductImage = null;
            holder.tvItemProductListTitle = null;
            holder.tvItemProductListAmount = null;
            holder.pvItemListProductPrice = null;
            holder.spvItemListProductDeprecatedPrice = null;
            holder.spvUnitPrice = null;
            holder.tvSearchItemExtraDescription = null;
        }
    }
}
