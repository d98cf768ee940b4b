/*
 * Searches products as the user types and lists the results. setupSearchView hooks a text watcher
 * on the search header. Each new term raises searchSequence, shows the progress bar and sends the
 * term with searchParams to the product list endpoint, while an emptied field clears the results.
 * Responses fill the products list that the adapter also reads, then refreshProductList redraws
 * it, and a response whose sequence number is no longer the latest is dropped. Tapping a row hides
 * the keyboard and opens the product detail fragment on the back stack, while the close and
 * no-data back buttons end the activity.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.response.ProductListResponse;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.SearchHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.KeyboardUtils;
import com.almedex.ceptesok.ui.afterlogin.product.ProductClickListener;
import com.almedex.ceptesok.network.ResponseCallback;
import com.almedex.ceptesok.widget.SearchTextWatcher;

public class ProductSearchActivity extends BaseActivity implements View.OnClickListener, ProductClickListener {

    @BindView(R.id.shv_product_search)
    SearchHeaderView shvProductSearch;
    @BindView(R.id.pb_product_search)
    PProgressBar pbProductSearch;
    @BindView(R.id.rv_search_product)
    PRecyclerView rvSearchProduct;

    @BindString(R.string.search_product_hint)
    String searchProdutHint;
    @BindString(R.string.search_product_finded_text)
    String searchProductFindedText;
    @BindString(R.string.no_product_found_for_search)
    String noDataText;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ProductModel> products = new ArrayList<>();
    private ProductSearchListAdapter adapter;

    /**
     * Sent with every search request alongside the term.
     */
    private Map<String, String> searchParams = new HashMap<>();

    /**
     * Raised on every new search and on clearing the field. Only the response of the latest search
     * is shown.
     */
    private int searchSequence;

    @Override
    public String getDefaultPageName() {
        return "\u00dcr\u00fcn Arama";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSearchView();
    }

    private synchronized void showSearchProgress() {
        // Posting to the UI thread lets this be called from any thread, since view visibility may
        // only change on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    pbProductSearch.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }

            }
        });

    }

    private void setupSearchView() {
        shvProductSearch.setHint(searchProdutHint);
        shvProductSearch.requestSearchFocus();
        // The activity is the listener for both the close button and the no-data back action, so
        // both reach onClick and finish.
        shvProductSearch.setCloseButtonClickListener(this);
        shvProductSearch.setNoDataCaseText(noDataText);
        shvProductSearch.setOnNoDataCaseBackClick(this);
        shvProductSearch.setEtSearchTextWatcher(new SearchTextWatcher() {
            @Override
            public void onTextLengthChanged(int count) {
                // Only an emptied field is handled here, since non-empty terms arrive through
                // onSearchTextChanged. Raising the sequence makes any request still in flight
                // stale, so its late response cannot refill the list that was just cleared.
                if (count == 0) {
                    searchSequence++;
                    shvProductSearch.setNoDataCaseVisibility(View.GONE);
                    shvProductSearch.setResultText("");
                    products.clear();
                    refreshProductList();
                }
            }

            @Override
            public void onSearchTextChanged(String term) {
                // Each request captures its own number. Typing "ab" then "abc" sends requests 1
                // and 2, and if response 1 arrives after request 2 was sent, 1 differs from 2, so
                // that response is ignored.
                final int requestSequence = ++searchSequence;
                showSearchProgress();
                ApiClient.getApiService().getProductList(term, searchParams).enqueue(new ResponseCallback<ProductListResponse>(ProductSearchActivity.this, pbProductSearch) {
                    @Override
                    public void onSuccess(ProductListResponse response) {
                        if (requestSequence != searchSequence) return;
                        // With three products the result text reads "3 " followed by the
                        // found-text string; an empty or missing list shows no count.
                        if (response.payload != null && response.payload.products != null && response.payload.products.size() > 0) {
                            shvProductSearch.setResultText(response.payload.products.size() + " " + searchProductFindedText);
                        } else {
                            shvProductSearch.setResultText("");
                        }
                        products.clear();
                        if (response.payload != null && response.payload.products != null) {
                            products.addAll(response.payload.products);
                        }
                        refreshProductList();
                        // The no-data message appears exactly when the list ended up empty,
                        // including when payload is null.
                        shvProductSearch.setNoDataCaseVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // A failure from a stale request is ignored as well, so it cannot wipe the
                        // results of a newer search.
                        if (requestSequence != searchSequence) return;
                        products.clear();
                        shvProductSearch.setResultText("");
                        refreshProductList();
                        shvProductSearch.setNoDataCaseVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private void refreshProductList() {
        // The adapter, layout manager and scroll listener are set up once, on the first refresh.
        // Later calls only notify the adapter that the list changed.
        if (adapter == null) {
            adapter = new ProductSearchListAdapter(products, this);
            rvSearchProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvSearchProduct.setAdapter(adapter);
            rvSearchProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // hide the keyboard while scrolling down the results
                    if (dy > 0) KeyboardUtils.hideKeyboard(ProductSearchActivity.this);
                }
            });
        }
        // A full dataset change is signalled because the list is cleared and refilled as a whole.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onProductClick(ProductModel product) {
        KeyboardUtils.hideKeyboard(this);
        showFragment(new FragmentBuilder(R.id.content_frame) // activity container içerisinde gösterecek fragmentı
                .setFragmentManager(getSupportFragmentManager()) // activity fragment managerını göndereceğiz.

                .setFragment(ProductDetailFragment.newInstance(product))
                .setAddToBackStack(true));
    }
}
