package com.almedex.ceptesok.ui.afterlogin.product;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.ProductItemView;

import butterknife.internal.Utils;

/**
 * Looks up the product item view in a grid row and stores it in VHProductList; the optional lookup
 * leaves the field null if the view is missing. unbind clears the field and throws on a second
 * call.
 */
public class ProductListAdapter$VHProductList_ViewBinding implements Unbinder {
  private ProductListAdapter.VHProductList target;

  public ProductListAdapter$VHProductList_ViewBinding(ProductListAdapter.VHProductList target,
      View source) {
    this.target = target;

    target.pivProduct = Utils.findOptionalViewAsType(source, R.id.piv_product, "field 'pivProduct'", ProductItemView.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.VHProductList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pivProduct = null;
  }
}
