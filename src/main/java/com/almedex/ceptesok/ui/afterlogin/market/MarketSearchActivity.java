/*
 * Lets the user type a store search, sends it with the map type taken from the launching intent to
 * the store search service, and shows the matches in a vertical list. onCreate reads the "status"
 * extra into mapType and wires the search header. Each search first empties the list and shows the
 * progress bar on the UI thread. The response callback then refills the shared stores list and
 * refreshes the adapter, which is built on the first refresh. Tapping a store opens its detail
 * screen; the close button, the no-data back action and a StoreSelectionEvent each finish the
 * activity.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.response.StoresSearchResponse;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.SearchHeaderView;

import java.util.ArrayList;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.KeyboardUtils;
import com.almedex.ceptesok.network.ResponseCallback;
import com.almedex.ceptesok.widget.SearchTextWatcher;
import com.squareup.otto.Subscribe;

public class MarketSearchActivity extends BaseActivity implements View.OnClickListener,
        MarketListAdapter.StoreClickListener {


    @BindView(R.id.search_header)
    SearchHeaderView searchHeader;
    @BindView(R.id.rv_searched_market_list)
    PRecyclerView rvSearchedMarketList;
    @BindView(R.id.pb_market_search)
    PProgressBar pbMarketSearch;
    @BindString(R.string.str_search_market_hint)
    String searchMarketHint;
    @BindString(R.string.str_search_market_no_match)
    String noDataText;
    @BindString(R.string.str_search_market_finded_text)
    String searchMarketFindedText;
    /**
     * Built by the first refreshList call from the stores list; every later update changes stores
     * in place and then calls refreshList.
     */
    private MarketListAdapter adapter;
    /**
     * Shared by the text watcher, the search callbacks and the adapter; it is cleared on empty
     * text, before each search and on every response.
     */
    private ArrayList<StoreModel> stores = new ArrayList<>();
    /**
     * Resolved once in onCreate and sent as the map type value of every search request.
     */
    private MapTypeEnum mapType;

    @Override
    public String getDefaultPageName() {
        return "Market Arama";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries no "status" extra, -1 is passed to the lookup.
        mapType = MapTypeEnum.getMapTypeByValue(getIntent().getIntExtra("status", -1));
        setupSearchHeader();
    }

    /**
     * Posted through runOnUiThread so the view changes happen on the main thread whichever thread
     * calls onSearch. The no-data view is hidden and the old results are removed before the new
     * request starts.
     */
    private synchronized void prepareSearch() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchHeader.setNoDataCaseVisibility(View.GONE);
                stores.clear();
                refreshList();
                pbMarketSearch.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupSearchHeader() {
        searchHeader.setHint(searchMarketHint);
        searchHeader.requestSearchFocus();
        // The close button and the no-data back action both use this activity as their listener,
        // so both reach onClick.
        searchHeader.setCloseButtonClickListener(this);
        searchHeader.setNoDataCaseText(noDataText);
        searchHeader.setOnNoDataCaseBackClick(this);
        searchHeader.setEtSearchTextWatcher(new SearchTextWatcher() {
            @Override
            public void onTextLengthChanged(int length) {
                // Only clearing the field to length 0 resets the screen; other length changes
                // leave the current results, and new results arrive only through onSearch.
                if (length == 0) {
                    searchHeader.setNoDataCaseVisibility(View.GONE);
                    searchHeader.setResultText("");
                    stores.clear();
                    refreshList();
                }
            }

            @Override
            public void onSearch(String searchText) {
                try {
                    prepareSearch();
                } catch (Exception exeption) {
                }
                // The request is asynchronous; until it answers, the list stays empty and the
                // progress bar visible from prepareSearch.
                ApiClient.getStoreService().getStoreBySearch(mapType.getValue(), searchText).enqueue(new ResponseCallback<StoresSearchResponse>(MarketSearchActivity.this, pbMarketSearch) {
                    @Override
                    public void onSuccess(StoresSearchResponse data) {
                        // For example, 3 stores give "3 " followed by the found text; a null
                        // payload, a null list or an empty list gives an empty result text.
                        if (data.payload != null && data.payload.stores != null && data.payload.stores.size() > 0) {
                            searchHeader.setResultText(data.payload.stores.size() + " " + searchMarketFindedText);
                        } else {
                            searchHeader.setResultText("");
                        }
                        // The results replace the old list rather than add to it; with a null
                        // payload the list ends empty, so the no-data view below becomes visible.
                        stores.clear();
                        if (data.payload != null && data.payload.stores != null) {
                            stores.addAll(data.payload.stores);
                        }
                        refreshList();
                        searchHeader.setNoDataCaseVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(BaseResponse error) {
                        stores.clear();
                        searchHeader.setResultText("");
                        refreshList();
                        searchHeader.setNoDataCaseVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Only the first call sets the adapter, the vertical layout manager and the scroll listener;
     * every call ends in notifyDataSetChanged so the list matches stores.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new MarketListAdapter(stores, this);
            rvSearchedMarketList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvSearchedMarketList.setAdapter(adapter);
            rvSearchedMarketList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy means the list moved toward later items; the keyboard is
                    // hidden then, so it does not cover the results while the user browses.
                    if (dy > 0) {
                        KeyboardUtils.hideKeyboard(MarketSearchActivity.this);
                    }
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_search;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @Override
    public void onStoreClick(StoreModel model) {
        // The tapped store goes under the "storeModel" extra; this search screen stays open
        // beneath the detail screen.
        Intent intent = new Intent(this, MarketDetailActivity.class);
        intent.putExtra("storeModel", model);
        startActivity(intent);
    }

    /**
     * Reached from both the close button and the no-data back action.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent event) {
        finish();
    }
}
