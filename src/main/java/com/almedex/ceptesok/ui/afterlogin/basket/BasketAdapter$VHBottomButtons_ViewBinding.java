/*
 * Binds the basket footer holder. It stores the promotion-code field and the shop-list row on the
 * holder, and routes clicks on the shop-list row and the turn-shopping row to the holder's
 * handlers through debouncing listeners. Both clicked views are also kept here, so unbind can
 * detach their listeners as well as clear the holder fields.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PromotionCodeEditText;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketAdapter$VHBottomButtons_ViewBinding implements Unbinder {
  private BasketAdapter.VHBottomButtons target;

  /**
   * Kept only so unbind can remove the listener; the turn-shopping row has no field on the holder,
   * so this is its only reference.
   */
  private View viewAddProductsShopList;

  private View viewTurnShopping;

  public BasketAdapter$VHBottomButtons_ViewBinding(final BasketAdapter.VHBottomButtons target,
      View source) {
    this.target = target;

    target.promotionCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_promotion_code, "field 'promotionCodeEditText'", PromotionCodeEditText.class);
    View view;
    // The lookup and the cast are separate steps so one view can serve as both the holder field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.ll_add_products_shop_list, "field 'llAddProductsShopList' and method 'onClickAddProductsShopList'");
    target.llAddProductsShopList = Utils.castView(view, R.id.ll_add_products_shop_list, "field 'llAddProductsShopList'", RippleLinearLayout.class);
    viewAddProductsShopList = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddProductsShopList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turn_shopping, "method 'onClickTurnShopping'");
    viewTurnShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTurnShopping();
      }
    });
  }

  @Override
  public void unbind() {
    BasketAdapter.VHBottomButtons target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionCodeEditText = null;
    target.llAddProductsShopList = null;

    // Removing the listeners breaks the link from the views back to the holder through the
    // anonymous classes.
    viewAddProductsShopList.setOnClickListener(null);
    viewAddProductsShopList = null;
    viewTurnShopping.setOnClickListener(null);
    viewTurnShopping = null;
  }
}
