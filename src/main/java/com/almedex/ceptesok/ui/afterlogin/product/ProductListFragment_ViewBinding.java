/*
 * Wires a product list fragment to its inflated layout. The constructor looks up ten views by id
 * and stores them in the fragment's fields, makes taps on the search button call the fragment's
 * onClickSearch, and loads the search hint string from resources. unbind reverses this: it clears
 * the fragment reference, nulls the view fields and detaches the click listener. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment fragment;

    /**
     * Kept only so unbind can remove the click listener it was given, because the fragment has no
     * field for this button.
     */
    private View searchButton;

    /**
     * Every lookup is required and typed, so a layout that lacks one of these ids, or holds a view
     * of another type under it, fails here at bind time instead of leaving a null field.
     */
    public ProductListFragment_ViewBinding(final ProductListFragment fragment, View view) {
        this.fragment = fragment;

        fragment.searchIcon = Utils.findRequiredViewAsType(view, R.id.search_icon, "field 'searchIcon'", PImageView.class);
        fragment.tlProductListTab = Utils.findRequiredViewAsType(view, R.id.tl_product_list_tab, "field 'tlProductListTab'", SmartTabLayout.class);
        fragment.shHeaderProductList = Utils.findRequiredViewAsType(view, R.id.sh_header_product_list, "field 'shHeaderProductList'", SmallHeader.class);
        fragment.tbProductList = Utils.findRequiredViewAsType(view, R.id.tb_product_list, "field 'tbProductList'", Toolbar.class);
        fragment.tvBigTitleProductList = Utils.findRequiredViewAsType(view, R.id.tv_big_title_product_list, "field 'tvBigTitleProductList'", PTextView.class);
        fragment.collapsingToolbarProductList = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar_product_list, "field 'collapsingToolbarProductList'", CollapsingToolbarLayout.class);
        fragment.appbarProductList = Utils.findRequiredViewAsType(view, R.id.appbar_product_list, "field 'appbarProductList'", AppBarLayout.class);
        fragment.vpProductList = Utils.findRequiredViewAsType(view, R.id.vp_product_list, "field 'vpProductList'", ViewPager.class);
        fragment.tvSearchHintText = Utils.findRequiredViewAsType(view, R.id.tv_search_hint_text, "field 'tvSearchHintText'", PTextView.class);
        fragment.imgBanner = Utils.findRequiredViewAsType(view, R.id.img_banner, "field 'imgBanner'", PImageView.class);
        searchButton = Utils.findRequiredView(view, R.id.btn_search, "method 'onClickSearch'");
        // The debouncing listener collapses rapid repeated taps, so a double tap calls
        // onClickSearch once rather than twice.
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickSearch();
            }
        });

        // The string is read through the view's context, so it follows that context's locale and
        // configuration.
        Resources resources = view.getContext().getResources();
        fragment.searchHintText = resources.getString(R.string.search_hint_text);
    }

    @Override
    public void unbind() {
        ProductListFragment fragment = this.fragment;
        // A null reference marks bindings that were already cleared, so a second unbind throws
        // instead of silently doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped before the fields are cleared, so if a later line throws, a
            // retry is still reported as already cleared.
            this.fragment = null;

            fragment.searchIcon = null;
            fragment.tlProductListTab = null;
            fragment.shHeaderProductList = null;
            fragment.tbProductList = null;
            fragment.tvBigTitleProductList = null;
            fragment.collapsingToolbarProductList = null;
            fragment.appbarProductList = null;
            fragment.vpProductList = null;
            fragment.tvSearchHintText = null;
            fragment.imgBanner = null;

            searchButton.setOnClickListener(null);
            searchButton = null;
        }
    }
}
