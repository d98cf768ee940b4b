/*
 * Fills the view holder's product item view from its cell layout and clears it on unbind.
 * ButterKnife.bind, called in VHProductList's constructor, finds this class by its name and
 * constructs it.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.ProductItemView;

import butterknife.internal.Utils;

public class SnappingProductAdapter$VHProductList_ViewBinding implements Unbinder {
  private SnappingProductAdapter.VHProductList target;

  public SnappingProductAdapter$VHProductList_ViewBinding(SnappingProductAdapter.VHProductList target,
      View source) {
    this.target = target;

    // Throws if the cell layout lacks this id or the view is not a ProductItemView.
    target.pivProduct = Utils.findRequiredViewAsType(source, R.id.pivProduct, "field 'pivProduct'", ProductItemView.class);
  }

  @Override
  public void unbind() {
    SnappingProductAdapter.VHProductList target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pivProduct = null;
  }
}
