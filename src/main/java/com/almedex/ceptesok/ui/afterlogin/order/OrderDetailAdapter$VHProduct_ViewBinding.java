/*
 * Fills an OrderDetailAdapter.VHProduct's seven fields from a product row view: the image, the
 * name, the campaign text, the amount, the unit price, the crossed-out pre-discount total and the
 * line total. Each lookup is optional, so a view missing from the layout leaves its field null.
 * unbind nulls all seven and can run only once, because it clears the target first and throws on a
 * second call.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.Utils;

public class OrderDetailAdapter$VHProduct_ViewBinding implements Unbinder {
  private OrderDetailAdapter.VHProduct target;

  public OrderDetailAdapter$VHProduct_ViewBinding(OrderDetailAdapter.VHProduct target, View source) {
    this.target = target;

    // A null field here would make onBindViewHolder fail, because it calls methods on every one of
    // these views without checking.
    target.ivOrderDetailProductImage = Utils.findOptionalViewAsType(source, R.id.ivOrderDetailProductImage, "field 'ivOrderDetailProductImage'", PImageView.class);
    target.tvOrderDetailProductName = Utils.findOptionalViewAsType(source, R.id.tvOrderDetailProductName, "field 'tvOrderDetailProductName'", PTextView.class);
    target.tvFavoriteItemExtraDescription = Utils.findOptionalViewAsType(source, R.id.tvFavoriteItemExtraDescription, "field 'tvFavoriteItemExtraDescription'", PTextView.class);
    target.ivOrderDetailProductAmount = Utils.findOptionalViewAsType(source, R.id.ivOrderDetailProductAmount, "field 'ivOrderDetailProductAmount'", PTextView.class);
    target.spvOrderDetailProductPiecePrice = Utils.findOptionalViewAsType(source, R.id.spvOrderDetailProductPiecePrice, "field 'spvOrderDetailProductPiecePrice'", SmallPriceView.class);
    target.spvBeforeDiscountTotal = Utils.findOptionalViewAsType(source, R.id.spvBeforeDiscountTotal, "field 'spvBeforeDiscountTotal'", SmallPriceView.class);
    target.pvOrderDetailPrice = Utils.findOptionalViewAsType(source, R.id.pvOrderDetailPrice, "field 'pvOrderDetailPrice'", PriceView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local before this.target is nulled, so the fields below can still be cleared.
    OrderDetailAdapter.VHProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderDetailProductImage = null;
    target.tvOrderDetailProductName = null;
    target.tvFavoriteItemExtraDescription = null;
    target.ivOrderDetailProductAmount = null;
    target.spvOrderDetailProductPiecePrice = null;
    target.spvBeforeDiscountTotal = null;
    target.pvOrderDetailPrice = null;
  }
}
