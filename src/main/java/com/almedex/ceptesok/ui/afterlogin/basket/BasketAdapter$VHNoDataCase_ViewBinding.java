/*
 * Wires the empty-basket row: its add-product button gets a debouncing listener that calls the
 * holder's handler, and unbind removes that listener. No view is stored on the holder, so this
 * class keeps the only reference to the button.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketAdapter$VHNoDataCase_ViewBinding implements Unbinder {
  private BasketAdapter.VHNoDataCase target;

  private View viewAddProduct;

  public BasketAdapter$VHNoDataCase_ViewBinding(final BasketAdapter.VHNoDataCase target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_product, "method 'onClickBasketNoDataCaseAddProductButton'");
    viewAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBasketNoDataCaseAddProductButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Here the field itself is checked and cleared without a local copy, because there are no
    // holder fields to null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAddProduct.setOnClickListener(null);
    viewAddProduct = null;
  }
}
