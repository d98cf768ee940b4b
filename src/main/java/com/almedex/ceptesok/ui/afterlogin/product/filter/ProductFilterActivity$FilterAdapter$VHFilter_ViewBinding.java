/*
 * Binds one brand row's FilterBounceView into a VHFilter holder and releases it again. The
 * constructor fails if the row layout has no filterBounceView, and unbind nulls the field so the
 * holder no longer points at the view.
 */
package com.almedex.ceptesok.ui.afterlogin.product.filter;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.FilterBounceView;

import butterknife.internal.Utils;

public class ProductFilterActivity$FilterAdapter$VHFilter_ViewBinding implements Unbinder {
  private ProductFilterActivity.FilterAdapter.VHFilter target;

  public ProductFilterActivity$FilterAdapter$VHFilter_ViewBinding(ProductFilterActivity.FilterAdapter.VHFilter target,
      View source) {
    this.target = target;

    target.filterBounceView = Utils.findRequiredViewAsType(source, R.id.filterBounceView, "field 'filterBounceView'", FilterBounceView.class);
  }

  @Override
  public void unbind() {
    ProductFilterActivity.FilterAdapter.VHFilter target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBounceView = null;
  }
}
