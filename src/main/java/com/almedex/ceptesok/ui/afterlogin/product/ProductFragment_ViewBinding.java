/*
 * Connects ProductFragment's annotated fields to the views in its layout and sends clicks on the
 * filter back button to onBackPressed; unbind undoes both.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.GridRecyclerView;
import com.almedex.ceptesok.widget.PProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View backPressClickView;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // The three fields use optional lookups and stay null when the layout has no such id, while
    // the back button lookup is required and throws when the view is missing.
    target.rvProductList = Utils.findOptionalViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", GridRecyclerView.class);
    target.pbFragmentProduct = Utils.findOptionalViewAsType(source, R.id.pb_fragment_product, "field 'pbFragmentProduct'", PProgressBar.class);
    target.llProductListNoDataCaseView = Utils.findOptionalViewAsType(source, R.id.ll_product_list_no_data_case_view, "field 'llProductListNoDataCaseView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_back_press, "method 'onBackPressed'");
    backPressClickView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the main thread
    // enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.pbFragmentProduct = null;
    target.llProductListNoDataCaseView = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    backPressClickView.setOnClickListener(null);
    backPressClickView = null;
  }
}
