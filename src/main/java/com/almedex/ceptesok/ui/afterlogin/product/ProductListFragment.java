/*
 * Hosts a product screen for a category or showcase: a collapsing header with title, search and
 * filter buttons, an optional banner, and a pager with three tabs. Each tab is a ProductFragment
 * with its own sort key but the same transaction model; the tabs are created once and kept across
 * view recreation because the pager adapter is kept. A FilterEvent changes the filter icon and
 * stores the payload here, so the filter screen can reopen with it, while each tab handles the
 * same event itself. Scrolling the app bar swaps the large title for the header's small animated
 * title and back again.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.FilterEvent;
import com.almedex.ceptesok.network.enums.ProductListTabEnum;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel;
import com.almedex.ceptesok.network.model.response.ProductFilterListResponse;
import com.almedex.ceptesok.ui.afterlogin.product.filter.ProductFilterActivity;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

public class ProductListFragment extends BaseFragment {

    @BindView(R.id.tb_product_list)
    Toolbar tbProductList;
    @BindView(R.id.img_banner)
    PImageView imgBanner;
    @BindView(R.id.tl_product_list_tab)
    SmartTabLayout tlProductListTab;

    @BindView(R.id.collapsing_toolbar_product_list)
    CollapsingToolbarLayout collapsingToolbarProductList;
    @BindView(R.id.appbar_product_list)
    AppBarLayout appbarProductList;
    @BindView(R.id.tv_search_hint_text)
    PTextView tvSearchHintText;
    @BindView(R.id.search_icon)
    PImageView searchIcon;
    @BindView(R.id.vp_product_list)
    ViewPager vpProductList;
    @BindView(R.id.sh_header_product_list)
    SmallHeader shHeaderProductList;
    @BindView(R.id.tv_big_title_product_list)
    PTextView tvBigTitleProductList;
    /**
     * Hint text for the search box, loaded from resources when the views are bound.
     */
    @BindString(R.string.search_hint_text)
    String searchHintText;

    private ProductPagerAdapter pagerAdapter;
    /**
     * Records which title is showing, so the collapse and expand animations run once per change
     * rather than on every offset update.
     */
    private boolean headerCollapsed;

    private ProductListTypeTransactionModel transactionModel;

    /**
     * The current filter, passed to the filter screen so it opens with the same choices; null when
     * no filter is set.
     */
    private ProductFilterListResponse.FilterPayload filterPayload;

    public static ProductListFragment newInstance(ProductListTypeTransactionModel transactionModel) {
        Bundle args = new Bundle();
        args.putSerializable("productListTypeTransactionModel", transactionModel);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.PRODUCT_LIST;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected String getPageName() {
        // The page name joins a fixed prefix with the category title, so it needs
        // transactionModel, which initViews sets.
        return "Kategori: " + transactionModel.categoryTitle;
    }

    @Override
    protected void initViews() {
        // Read first, because bindHeader, setupTabs and setupBanner all use it.
        transactionModel = (ProductListTypeTransactionModel) getArguments().getSerializable("productListTypeTransactionModel");
        bindHeader();
        setupTabs();
        setupBanner();
    }

    private void setupBanner() {
        // The banner image is loaded only when the model has an image URL; otherwise the banner
        // view is hidden.
        if (transactionModel.imageUrl != null) {
            Glide.with(getContext())
                    .load(transactionModel.imageUrl).into(imgBanner);
        } else {
            imgBanner.setVisibility(View.GONE);
            // Without a banner, the pager is pushed down by 120 density units. At density 2.625,
            // this gives 315 px.
            vpProductList.setPadding(0, (int) (120 * getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0);
        }
    }

    private int getDensityPixels() {
        return (int) (getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @OnClick(R.id.btn_search)
    public void onClickSearch() {
        Intent intent = new Intent(getBaseActivity(), ProductSearchActivity.class);
        getBaseActivity().startActivity(intent);
    }

    @Subscribe
    public void onFiltered(FilterEvent filterEvent) {
        // A cleared filter drops the payload and resets the icon, so the next filter screen opens
        // with no choices set.
        if (filterEvent.isFiltered()) {
            filterPayload = filterEvent.getFilterPayload();
            shHeaderProductList.setRightIconDrawable(R.drawable.filter_has_spot);
        } else {
            filterPayload = null;
            shHeaderProductList.setRightIconDrawable(R.drawable.filter);
        }
    }

    private void setupTabs() {
        // The tabs are created only once; on a recreated view, the same adapter and fragments are
        // attached to the new pager.
        if (pagerAdapter == null) {
            pagerAdapter = new ProductPagerAdapter(getChildFragmentManager());
            // Tab order is best sellers, lowest price, then newest, and each tab's key becomes
            // that ProductFragment's sort order.
            pagerAdapter.addTab(ProductFragment.newInstance(ProductListTabEnum.BEST_SELLERS.getKey(), transactionModel),
                    ProductListTabEnum.BEST_SELLERS.getName());
            pagerAdapter.addTab(ProductFragment.newInstance(ProductListTabEnum.LOWEST_PRICE.getKey(), transactionModel),
                    ProductListTabEnum.LOWEST_PRICE.getName());
            pagerAdapter.addTab(ProductFragment.newInstance(ProductListTabEnum.NEWS.getKey(), transactionModel),
                    ProductListTabEnum.NEWS.getName());
        }
        vpProductList.setAdapter(pagerAdapter);
        // A limit of 3 with three tabs keeps every tab's fragment alive, so none is destroyed when
        // the user switches tabs.
        vpProductList.setOffscreenPageLimit(3);
        tlProductListTab.setViewPager(vpProductList);
    }

    private void bindHeader() {

        tvSearchHintText.setText(searchHintText);
        tvBigTitleProductList.setText(transactionModel.categoryTitle);
        shHeaderProductList.setTitleText(transactionModel.categoryTitle);


        shHeaderProductList.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The right icon opens the filter screen with the transaction model and, when one is set,
        // the current filter.
        shHeaderProductList.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseActivity(), ProductFilterActivity.class);
                intent.putExtra("transactionModel", transactionModel);
                if (filterPayload != null) {
                    intent.putExtra("filters", filterPayload);
                }
                getBaseActivity().startActivity(intent);
            }
        });


        appbarProductList.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The header collapses once the bar has scrolled more than 10 px up, but expands
                // only at an offset of exactly 0; offsets from -10 to -1 change nothing, so small
                // scrolls do not switch the titles back and forth.
                if (verticalOffset < -10) {
                    if (!headerCollapsed) {
                        tvBigTitleProductList.setVisibility(View.GONE);
                        shHeaderProductList.animateTitleIn();

                        // The small title view is made visible in case it was hidden.
                        if (shHeaderProductList.getTitleTextView().getVisibility() != View.VISIBLE) {
                            shHeaderProductList.getTitleTextView().setVisibility(View.VISIBLE);
                        }

                        headerCollapsed = true;
                    }
                } else {
                    if (verticalOffset == 0) {
                        if (headerCollapsed) {
                            shHeaderProductList.animateTitleOut();
                            tvBigTitleProductList.setVisibility(View.VISIBLE);
                            headerCollapsed = false;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (getParentFragment() != null) {
            // Pops the activity back to the parent fragment, then pops the parent's own child back
            // stack; with no parent, nothing happens.
            getBaseActivity().popToFragment((BaseFragment) getParentFragment());
            ((BaseFragment) getParentFragment()).popChildBackStack();
        }
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    public static class ProductPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles are parallel lists that addTab keeps the same length, so one
         * position indexes both.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
