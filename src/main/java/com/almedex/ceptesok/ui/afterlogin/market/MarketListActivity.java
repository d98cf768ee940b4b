/*
 * Lists stores near a location given by the launcher, filtered by a map type, and opens a store's
 * detail screen when a row is tapped. onCreate reads the location and type from the intent, sets
 * the titles from the type, starts the store request and attaches the app-bar listener; the
 * request's success handler installs the adapter and a scroll listener. Two flags,
 * isMapButtonShown and isHeaderCollapsed, remember the current state of the floating map button
 * and of the title so each animation runs only when that state changes. The search container opens
 * a search screen, while the map button and a StoreSelectionEvent close this one.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.CoordinatesModel;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.response.StoresSearchResponse;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;

import com.almedex.ceptesok.util.ViewAnimator;
import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class MarketListActivity extends BaseActivity implements MarketListAdapter.StoreClickListener {

    @Override
    public String getDefaultPageName() {
        return "Market Listeleme";
    }

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.sh_header)
    SmallHeader shHeader;

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;

    @BindView(R.id.tv_big_title)
    PTextView tvBigTitle;

    @BindView(R.id.rv_market_list)
    PRecyclerView rvMarketList;

    @BindView(R.id.search_icon)
    PImageView searchIcon;

    @BindView(R.id.tv_search_hint_text)
    PTextView tvSearchHintText;

    @BindView(R.id.ll_map_button_container)
    LinearLayout llMapButtonContainer;
    /**
     * Starts true because the map button is visible when the list first appears; the scroll
     * listener keeps it in step with the last animation started.
     */
    private boolean isMapButtonShown = true;

    @BindView(R.id.pb_list_progress)
    PProgressBar pbListProgress;

    @BindString(R.string.search_market)
    String searchMarketText;

    @BindString(R.string.ceptesok_markets)
    String strSokMarkets;

    @BindString(R.string.all_stores)
    String strAllMarkets;

    /**
     * Centre point for the store search; set only when the intent carries it.
     */
    private CoordinatesModel lastLocation;
    /**
     * Map type sent to the server and used for the titles and the search screen; read from the
     * "status" int extra, defaulting to -1 when that extra is absent, and only when lastLocation
     * was supplied.
     */
    private MapTypeEnum mapType;
    /**
     * True while the small header shows the title in place of the big title.
     */
    private boolean isHeaderCollapsed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_list;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getSerializableExtra("lastLocation") != null) {
            lastLocation = (CoordinatesModel) getIntent().getSerializableExtra("lastLocation");
            // getMapTypeByValue turns the int back into the enum; onSearchClicked later sends it
            // on again as an int under the same key.
            mapType = MapTypeEnum.getMapTypeByValue(getIntent().getIntExtra("status", -1));
        }

        tvSearchHintText.setText(searchMarketText);
        updateTitles();
        loadStores();
        setupAppBarListener();

        shHeader.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadStores() {

        // Asks for stores around lastLocation for the current map type, passing an empty string as
        // the second argument; the callback also receives the activity and the progress bar.
        ApiClient.getStoreService().getStoreByCenter(mapType.getValue(), "", lastLocation.latitude, lastLocation.longitude).enqueue(new ResponseCallback<StoresSearchResponse>(this, pbListProgress) {
            @Override
            public void onSuccess(StoresSearchResponse response) {
                // A response without payload or stores leaves the list empty and adds no scroll
                // listener.
                if (response.payload != null && response.payload.stores != null) {
                    rvMarketList.setLayoutManager(new LinearLayoutManager(MarketListActivity.this, LinearLayoutManager.VERTICAL, false));
                    // The cast needs the payload's list to be an ArrayList at run time, since the
                    // adapter's constructor takes that type.
                    rvMarketList.setAdapter(new MarketListAdapter((ArrayList<StoreModel>) response.payload.stores, MarketListActivity.this));

                    // hide the map button while scrolling down, bring it back otherwise
                    rvMarketList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // Positive dy means the content moved up as the user scrolls down the
                            // list; zero and negative values both count as scrolling back and
                            // bring the button in.
                            if (dy > 0) {
                                // The flag makes the hide animation start once per downward scroll
                                // rather than on every scroll event.
                                if (isMapButtonShown) {
                                    ViewAnimator.animateTranslation(llMapButtonContainer, 0f, 300, 0, 300);
                                    isMapButtonShown = false;
                                }
                            } else {
                                if (!isMapButtonShown) {
                                    ViewAnimator.animateTranslation(llMapButtonContainer, 300f, 300, 0, 0);
                                    isMapButtonShown = true;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(BaseResponse error) {

            }
        });
    }

    private void setupAppBarListener() {

        // swap the big title for the header title while the toolbar is collapsed
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. Past -10, for example at -11, the big title is hidden and the header
                // title animated in; only a return to exactly 0 reverses this, so offsets from -10
                // to -1 keep the current state and the titles do not flicker near the top.
                if (verticalOffset < -10) {
                    if (!isHeaderCollapsed) {
                        tvBigTitle.setVisibility(View.GONE);
                        shHeader.animateTitleIn();
                        // The header's title view is also forced visible alongside the animation.
                        if (shHeader.getTitleTextView().getVisibility() != View.VISIBLE) {
                            shHeader.getTitleTextView().setVisibility(View.VISIBLE);
                        }
                        isHeaderCollapsed = true;
                    }
                } else if (verticalOffset == 0) {
                    if (isHeaderCollapsed) {
                        shHeader.animateTitleOut();
                        tvBigTitle.setVisibility(View.VISIBLE);
                    }

                    // Reset outside the check so the flag is false whenever the bar is fully
                    // expanded.
                    isHeaderCollapsed = false;
                }
            }
        });
    }

    private void updateTitles() {

        // Any other map type, including a null one, gets the all-stores title.
        if (mapType == MapTypeEnum.CEPTESOK_MARKETS) {
            tvBigTitle.setText(strSokMarkets);
            shHeader.setTitleText(strSokMarkets);
        } else {
            tvBigTitle.setText(strAllMarkets);
            shHeader.setTitleText(strAllMarkets);
        }
    }

    @OnClick(R.id.container_search)
    public void onSearchClicked() {

        Intent intent = new Intent(this, MarketSearchActivity.class);
        // Passes the current type on as the "status" int, the same key this screen reads in
        // onCreate.
        intent.putExtra("status", mapType.getValue());
        startActivity(intent);
    }

    @Override
    public void onStoreClick(StoreModel store) {

        Intent intent = new Intent(this, MarketDetailActivity.class);
        // Sent under the "storeModel" key that MarketDetailActivity reads in onCreate, as a
        // Serializable extra.
        intent.putExtra("storeModel", store);
        startActivity(intent);
    }

    @OnClick(R.id.btn_show_in_map)
    public void onClickShowInMap() {
        // Closing this screen returns to whatever opened it.
        finish();
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent e) {
        finish();
    }
}
