package com.almedex.ceptesok.ui.afterlogin.product;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.Utils;

/**
 * Looks up the load-more button in a footer row and stores it in VHBottomPadding, leaving the
 * field null when the layout has no such view. unbind clears the field and throws if it is called
 * a second time.
 */
public class ProductListAdapter$VHBottomPadding_ViewBinding implements Unbinder {
  private ProductListAdapter.VHBottomPadding target;

  public ProductListAdapter$VHBottomPadding_ViewBinding(ProductListAdapter.VHBottomPadding target,
      View source) {
    this.target = target;

    target.llLoadMoreButton = Utils.findOptionalViewAsType(source, R.id.ll_load_more_button, "field 'llLoadMoreButton'", RippleLinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.VHBottomPadding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoadMoreButton = null;
  }
}
