/*
 * Shows one sorted tab of products as a two-column grid, loading them page by page from the server
 * and appending each page to a shared list that the adapter reads directly. fetchProducts first
 * rebuilds the query from the sort key, the current filter and the last pagination. It then calls
 * either the category endpoint or the showcase endpoint, and onProductsLoaded stores the new
 * pagination and shows or hides the load-more footer. Filter and store events clear the list and
 * pagination and start again from the first page, while basket and wish-list events rewrite fields
 * on the loaded products in place. A click on the footer comes back through onClick, which fetches
 * the next page.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.FilterEvent;
import com.almedex.ceptesok.event.LikedListEvent;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UpdateBasketEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BrandModel;
import com.almedex.ceptesok.network.model.ProIdModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel.ProductListType;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.response.ProductFilterListResponse;
import com.almedex.ceptesok.network.model.response.ProductListResponse;
import com.almedex.ceptesok.ui.afterlogin.account.signin.SignInFragment;
import com.almedex.ceptesok.ui.afterlogin.basket.BasketBottomDialog;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.ui.afterlogin.shoplist.AddShoppingListFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.GridRecyclerView;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.ProductItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.almedex.ceptesok.widget.SpacingItemDecoration;
import com.squareup.otto.Subscribe;

public class ProductFragment extends BaseFragment implements View.OnClickListener,
        ProductItemView.ProductClickListener {

    @BindView(R.id.rv_product_list)
    GridRecyclerView rvProductList;
    @BindView(R.id.pb_fragment_product)
    PProgressBar pbFragmentProduct;
    @BindView(R.id.ll_product_list_no_data_case_view)
    LinearLayout llProductListNoDataCaseView;

    /**
     * Created once in initViews and handed to the adapter, so it is cleared and appended to in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ProductModel> products;

    /**
     * Ids of the selected brands, sent with each request and refilled by buildQueryParams from
     * filterPayload.
     */
    private ArrayList<String> brandIds = new ArrayList<>();

    /**
     * One map reused for every request and rebuilt by buildQueryParams before each one.
     */
    private Map<String, String> queryParams = new HashMap<>();

    private ProductListAdapter adapter;

    /**
     * Sort key for this tab, taken from the "tabKey" argument and sent as the "order" parameter.
     */
    private String sortOrder;

    /**
     * Pagination of the last page received; while null, buildQueryParams adds no page parameter,
     * so the request asks for the first page.
     */
    private BaseResponse.Pagination pagination;

    /**
     * Filter from the last FilterEvent; while null, no brand or price parameters are sent.
     */
    private ProductFilterListResponse.FilterPayload filterPayload;

    private ProductListTypeTransactionModel transactionModel;

    /**
     * initViews reads these argument keys back, so the keys here and there must change together.
     */
    public static ProductFragment newInstance(String defaultFilterKey, ProductListTypeTransactionModel productListTypeTransactionModel) {
        Bundle args = new Bundle();
        args.putString("tabKey", defaultFilterKey);
        args.putSerializable("productListTypeTransactionModel", productListTypeTransactionModel);
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.PRODUCT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {
        // products doubles as a first-run flag: the arguments are read and the first page
        // requested only once per fragment instance, so a recreated view just reattaches the
        // existing list and adapter.
        if (products == null) {
            products = new ArrayList<>();
            sortOrder = getArguments().getString("tabKey");
            transactionModel = (ProductListTypeTransactionModel) getArguments().getSerializable("productListTypeTransactionModel");
            fetchProducts();
        }
        setupRecyclerView();
    }

    private void fetchProducts() {

        // Must run before either request, because both requests read queryParams and brandIds.
        buildQueryParams();

        // a CATEGORIES list is loaded by id, every other type by its showcase url
        if(transactionModel.productListType!=ProductListType.CATEGORIES){

            ApiClient.showCaseService().getShowCaseProductList(transactionModel.url,queryParams,brandIds)
                    .enqueue(new ResponseCallback<ProductListResponse>(getContext(), pbFragmentProduct) {
                        @Override
                        public void onSuccess(ProductListResponse response) {
                            onProductsLoaded(response);
                        }

                        @Override
                        public void onFailure(BaseResponse errorPayload) {
                        }
                    });
        }
        else{
            ApiClient.productService().getProductList(transactionModel.id,queryParams, brandIds)
                    .enqueue(new ResponseCallback<ProductListResponse>(getContext(), pbFragmentProduct) {
                        @Override
                        public void onSuccess(ProductListResponse response) {
                            onProductsLoaded(response);
                        }

                        @Override
                        public void onFailure(BaseResponse errorPayload) {
                        }
                    });
        }



    }

    private void onProductsLoaded(ProductListResponse response) {
        // An empty or missing page hides the footer and shows the no-data view, and any products
        // already in the list stay in it.
        if (response != null && response.payload != null && !response.payload.products.isEmpty()) {
            llProductListNoDataCaseView.setVisibility(View.GONE);
            pagination = response.pagination;
            // The footer shows only while more pages remain: page 1 of 3 shows it, and page 3 of 3
            // hides it.
            adapter.setLoadMoreVisible(pagination.pageCount > pagination.page);
            products.addAll(response.payload.products);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setLoadMoreVisible(false);
            adapter.notifyDataSetChanged();
            llProductListNoDataCaseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pagination is cleared so the next request asks for the first page again. brandIds is cleared
     * as well.
     */
    @Subscribe
    public void onFiltered(FilterEvent filterEvent) {
        pagination = null;
        pbFragmentProduct.setVisibility(View.VISIBLE);
        // The payload is taken from the event as it comes, so the next buildQueryParams applies
        // it, or applies no filter if it is null.
        filterPayload = filterEvent.getFilterPayload();
        products.clear();
        brandIds.clear();
        adapter.notifyDataSetChanged();
        fetchProducts();
    }

    /**
     * queryParams and brandIds are rebuilt from scratch on each call. The
     * "stock" parameter is always "true".
     */
    private void buildQueryParams() {
        queryParams.clear();
        queryParams.put("order", sortOrder);
        queryParams.put("stock", "true");
        brandIds.clear();

        // Only brands marked selected go into brandIds; for example, brands 4 and 9 selected give
        // ["4", "9"]. Both price bounds are sent whenever a filter exists.
        if (filterPayload != null) {
            for (BrandModel brand : filterPayload.brands) {
                if (brand.isSelected) {
                    brandIds.add(brand.id + "");
                }
            }
            queryParams.put("max_price", filterPayload.maxPriceFilter + "");
            queryParams.put("min_price", filterPayload.minPriceFilter + "");
        }

        // The next page number goes under the key the server named in pagination.schema: after
        // page 1 of 3, that key gets "2". At the last page no page key is added.
        if (pagination != null && pagination.pageCount > pagination.page) {
            queryParams.put(pagination.schema, (pagination.page + 1) + "");
        }
    }

    private void setupRecyclerView() {
        // The adapter lives as long as products does, and the footer listener is set again on each
        // call because this fragment handles the footer click.
        if (adapter == null) {
            adapter = new ProductListAdapter(products, this);
        }
        adapter.setLoadMoreListener(this);
        // Two columns; the span lookup below counts on the footer being at index products.size().
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvProductList.setHasFixedSize(true);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the load-more footer after the last product spans both columns
                return position == products.size() ? 2 : 1;
            }
        });
        rvProductList.addItemDecoration(new SpacingItemDecoration(30, 2));
        rvProductList.setLayoutManager(gridLayoutManager);
        rvProductList.setAdapter(adapter);
    }

    @Subscribe
    public void onUpdateBasketResponse(UpdateBasketEvent updateBasketEvent) {
        adapter.onBasketUpdated(updateBasketEvent);
    }

    @Subscribe
    public void onMarketSelected(StoreSelectionEvent event) {
        // Like a filter change, a store change restarts from the first page, but filterPayload is
        // kept, so the same filter is applied again.
        pagination = null;
        pbFragmentProduct.setVisibility(View.VISIBLE);
        products.clear();
        adapter.notifyDataSetChanged();
        fetchProducts();
    }

    @Subscribe
    public void onProductLiked(LikedListEvent event) {
        // Every loaded product is cleared first and then flagged only if its id is in the event's
        // list, so a null list clears every flag. Each product is checked against every entry, so
        // the cost grows with both list sizes.
        for (ProductModel model : products) {
            model.isInWishList = false;
            if (event.getProIdModel() != null) {
                for (ProIdModel proModel : event.getProIdModel()) {
                    if (model.id.intValue() == proModel.productId) {
                        model.isInWishList = true;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Back handling goes to the parent fragment, both for the system back key and for a click on
     * the filter back button bound here.
     */
    @Override
    @OnClick(R.id.ll_filter_back_press)
    public void onBackPressed() {
        ((BaseFragment) getParentFragment()).onBackPressed();
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public void onProductClick(final ProductModel productModel, ProductItemView.ProductClickType clickType) {
        // DETAIL opens the product page in the parent's child fragment manager and adds a
        // back-stack entry, so back returns to this list.
        if (clickType == ProductItemView.ProductClickType.DETAIL) {
            BaseFragment parentFragment = (BaseFragment) getParentFragment();
            getBaseActivity().showFragment(new FragmentBuilder(R.id.fragment_holder_primary)
                    .setFragmentManager(parentFragment.getChildFragmentManager()).setFragment(ProductDetailFragment.newInstance(productModel)).setAddToBackStack(true));
        } else if (clickType == ProductItemView.ProductClickType.LIKE) {
            // Adding a product to a shopping list needs a signed-in user; without one, the sign-in
            // page opens with a back-stack entry.
            if (App.getCurrentUser() != null) {
                getBaseActivity().showFragment(new FragmentBuilder(R.id.content_holder)
                        .setFragment(AddShoppingListFragment.newInstance(productModel)));
            } else {
                getBaseActivity().showFragment(new FragmentBuilder(R.id.content_holder)
                        .setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
            }
        } else if (clickType == ProductItemView.ProductClickType.BASKET) {
            new BasketBottomDialog(getContext(), productModel).show();
        } else if (clickType == ProductItemView.ProductClickType.STORE) {
            // Opens the market map, using the search type taken from MapTypeEnum.
            Intent intent = new Intent(getBaseActivity(), MapActivity.class);
            intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
            getBaseActivity().startActivity(intent);
        }
    }

    /**
     * Only the adapter's load-more footer gets this listener, so a click requests the next page
     * using the stored pagination.
     */
    @Override
    public void onClick(View v) {
        fetchProducts();
    }
}
