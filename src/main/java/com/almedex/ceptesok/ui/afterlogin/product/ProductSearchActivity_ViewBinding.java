/*
 * Binds the product search activity to its views. The constructor finds the search header,
 * progress bar and result list by id, and loads the hint, found-count and no-data strings into the
 * activity's fields. unbind clears the activity reference and the three view fields but leaves the
 * strings as they are, and a second unbind throws.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.SearchHeaderView;

import butterknife.internal.Utils;

public class ProductSearchActivity_ViewBinding implements Unbinder {
    private ProductSearchActivity activity;

    /**
     * With no root given, lookups start from the window's decor view, which contains the whole
     * activity layout.
     */
    public ProductSearchActivity_ViewBinding(ProductSearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ProductSearchActivity_ViewBinding(ProductSearchActivity activity, View view) {
        this.activity = activity;

        // Each lookup is required and typed, so a missing view, or one of another type under the
        // id, fails at bind time.
        activity.shvProductSearch = Utils.findRequiredViewAsType(view, R.id.shv_product_search, "field 'shvProductSearch'", SearchHeaderView.class);
        activity.pbProductSearch = Utils.findRequiredViewAsType(view, R.id.pb_product_search, "field 'pbProductSearch'", PProgressBar.class);
        activity.rvSearchProduct = Utils.findRequiredViewAsType(view, R.id.rv_search_product, "field 'rvSearchProduct'", PRecyclerView.class);

        Resources resources = view.getContext().getResources();
        activity.searchProdutHint = resources.getString(R.string.search_product_hint);
        activity.searchProductFindedText = resources.getString(R.string.search_product_finded_text);
        activity.noDataText = resources.getString(R.string.no_product_found_for_search);
    }

    @Override
    public void unbind() {
        ProductSearchActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.shvProductSearch = null;
            activity.pbProductSearch = null;
            activity.rvSearchProduct = null;
        }
    }
}
