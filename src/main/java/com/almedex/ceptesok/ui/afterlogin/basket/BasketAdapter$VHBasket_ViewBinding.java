/*
 * Wires a basket item row's holder to its inflated layout. The constructor looks up each required
 * child view by id, checks its type and stores it in the matching holder field. It then loads the
 * two heart drawables and the two favorite-button labels from the row view's context. The
 * adapter's bind code reads all of these fields directly, so they must be filled before the first
 * bind. unbind releases the view references once and throws if it is called again.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.Utils;

public class BasketAdapter$VHBasket_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; after that it is null, which marks the bindings as
   * cleared.
   */
  private BasketAdapter.VHBasket target;

  public BasketAdapter$VHBasket_ViewBinding(BasketAdapter.VHBasket target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from source or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    target.ivBasketItemImage = Utils.findRequiredViewAsType(source, R.id.iv_basket_item_image, "field 'ivBasketItemImage'", PImageView.class);
    target.llBasketItemAddBtn = Utils.findRequiredViewAsType(source, R.id.ll_basket_item_add_btn, "field 'llBasketItemAddBtn'", LinearLayout.class);
    target.llBasketItemUpdateBtn = Utils.findRequiredViewAsType(source, R.id.ll_basket_item_update_btn, "field 'llBasketItemUpdateBtn'", LinearLayout.class);
    target.llBasketItemDeleteBtn = Utils.findRequiredViewAsType(source, R.id.ll_basket_item_delete_btn, "field 'llBasketItemDeleteBtn'", LinearLayout.class);
    target.tvBasketItemAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_basket_item_amount_title, "field 'tvBasketItemAmountTitle'", PTextView.class);
    target.tvBasketItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_basket_item_amount, "field 'tvBasketItemAmount'", PTextView.class);
    target.llBasketItemPrice = Utils.findRequiredViewAsType(source, R.id.ll_basket_item_price, "field 'llBasketItemPrice'", PriceView.class);
    target.tvBasketItemExtraDescription = Utils.findRequiredViewAsType(source, R.id.tv_basket_item_extra_description, "field 'tvBasketItemExtraDescription'", PTextView.class);
    // This swipe layout is what the adapter keys by basket id to keep each entry's swipe state
    // across recycling.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRevealLayout.class);
    target.ivDetailDots = Utils.findRequiredViewAsType(source, R.id.iv_detail_dots, "field 'ivDetailDots'", PImageView.class);
    target.spvBasketPiecePrice = Utils.findRequiredViewAsType(source, R.id.spv_basket_per_piece_price, "field 'spvBasketPiecePrice'", SmallPriceView.class);
    target.spvBeforeDiscountTotal = Utils.findRequiredViewAsType(source, R.id.spv_before_discount_total, "field 'spvBeforeDiscountTotal'", SmallPriceView.class);
    target.ivBasketFavoriteIcon = Utils.findRequiredViewAsType(source, R.id.iv_basket_favorite_icon, "field 'ivBasketFavoriteIcon'", PImageView.class);
    target.tvBasketFavoriteBtnText = Utils.findRequiredViewAsType(source, R.id.tv_basket_favorite_btn_txt, "field 'tvBasketFavoriteBtnText'", PTextView.class);
    target.llCargoFromStore = Utils.findRequiredViewAsType(source, R.id.ll_cargo_from_store, "field 'llCargoFromStore'", LinearLayout.class);
    target.llInstalmentSelections = Utils.findRequiredViewAsType(source, R.id.ll_instalment_selections, "field 'llInstalmentSelections'", LinearLayout.class);

    // Drawables and strings are resolved through the row view's own context and resources, not
    // through an application-wide context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.drawableEmptyHeart = ContextCompat.getDrawable(context, R.drawable.ic_heart);
    target.drawableFullHeart = ContextCompat.getDrawable(context, R.drawable.ic_heart_red);
    target.strDropFromList = res.getString(R.string.drop_from_list);
    target.strAddToList = res.getString(R.string.add_to_list);
  }

  @Override
  public void unbind() {
    BasketAdapter.VHBasket target = this.target;
    // target is cleared right below, so a second call finds null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the drawables and strings loaded in the constructor stay on the
    // holder.
    target.ivBasketItemImage = null;
    target.llBasketItemAddBtn = null;
    target.llBasketItemUpdateBtn = null;
    target.llBasketItemDeleteBtn = null;
    target.tvBasketItemAmountTitle = null;
    target.tvBasketItemAmount = null;
    target.llBasketItemPrice = null;
    target.tvBasketItemExtraDescription = null;
    target.srl = null;
    target.ivDetailDots = null;
    target.spvBasketPiecePrice = null;
    target.spvBeforeDiscountTotal = null;
    target.ivBasketFavoriteIcon = null;
    target.tvBasketFavoriteBtnText = null;
    target.llCargoFromStore = null;
    target.llInstalmentSelections = null;
  }
}
