/*
 * Wires ProductFilterActivity's header, brand list, price labels and range slider fields from its
 * layout. It also resolves the title string and routes clicks on the apply row to onViewClicked.
 * unbind undoes all of it.
 */
package com.almedex.ceptesok.ui.afterlogin.product.filter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductFilterActivity_ViewBinding implements Unbinder {
  private ProductFilterActivity target;

  private View applyView;

  public ProductFilterActivity_ViewBinding(ProductFilterActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductFilterActivity_ViewBinding(ProductFilterActivity target, View source) {
    this.target = target;

    View view;
    target.shProductFilerHeader = Utils.findRequiredViewAsType(source, R.id.sh_product_filer_header, "field 'shProductFilerHeader'", SmallHeader.class);
    target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'rvFilterList'", PRecyclerView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", PTextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", PTextView.class);
    target.seekbarPriceRange = Utils.findRequiredViewAsType(source, R.id.seekbar_price_range, "field 'seekbarPriceRange'", CrystalRangeSeekbar.class);
    view = Utils.findRequiredView(source, R.id.ll_product_filter_response, "method 'onViewClicked'");
    applyView = view;
    // DebouncingOnClickListener forwards to onViewClicked and ignores clicks that arrive too
    // quickly after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    // Resolved once here, which fills the title field that setupFilters uses.
    target.title = context.getResources().getString(R.string.product_filter);
  }

  @Override
  public void unbind() {
    ProductFilterActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shProductFilerHeader = null;
    target.rvFilterList = null;
    target.tvMinPrice = null;
    target.tvMaxPrice = null;
    target.seekbarPriceRange = null;

    // The stored apply view has its listener removed, so it no longer holds the listener that
    // points at the activity.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
