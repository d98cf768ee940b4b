/*
 * Shows a store map whose kind comes from the launching intent, and searches the store service
 * whenever the camera settles. The activity hosts a GoogleMapFragment and acts as its listener:
 * location fixes move the camera, each camera idle starts a store search whose results the
 * fragment clusters on the map, and camera movement hides the bottom buttons until the next idle.
 * On the ceptesok markets map the first idle searches around one point and moves the camera to the
 * first store found; later idles search by the visible bounds. Button clicks open the list, detail
 * or search screens, or prompt for location settings.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.CoordinatesModel;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.response.LatestOrderResponse;
import com.almedex.ceptesok.network.model.response.StoresSearchResponse;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.LocationUtils;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;
import com.almedex.ceptesok.util.ViewAnimator;

public class MapActivity extends BaseActivity implements GoogleMapFragment.MapListener {

    /**
     * Created in setupMapFragment during onCreate; every search and camera call below goes through
     * it.
     */
    private GoogleMapFragment googleMapFragment;

    @BindView(R.id.BHMapHeader)
    BigHeader bhMapHeader;
    @BindView(R.id.search_icon)
    PImageView searchIcon;
    @BindView(R.id.fl_map_fragment)
    FrameLayout flMapFragment;
    @BindView(R.id.layout_last_order)
    LinearLayout layoutLastOrder;
    @BindView(R.id.layout_map_button_set)
    LinearLayout layoutMapButtonSet;
    @BindView(R.id.ll_all_markets_button)
    RippleLinearLayout llAllMarketsButton;

    @BindView(R.id.ll_nearest_button)
    RippleLinearLayout llNearestButton;

    @BindView(R.id.tv_search_hint_text)
    PTextView tvSearchHintText;

    @BindView(R.id.tv_last_ordered_store)
    PTextView tvLastOrderedStore;

    @BindString(R.string.title_cepteSok_dots)
    String titleCepteSokDots;
    @BindString(R.string.title_all_markets)
    String titleAllMarkets;
    @BindString(R.string.search_market_text)
    String searchMarketText;
    @BindString(R.string.str_location_popup_title)
    String strLocationPopupTitle;
    @BindString(R.string.str_location_popup_desc)
    String strLocationPopupDesc;
    @BindString(R.string.str_btn_ok)
    String strBtnOk;

    //last user location from location updates
    private CoordinatesModel lastLocation;
    //store model for last order
    private StoreModel lastOrderedStore;
    //map type parameter
    private MapTypeEnum mapType;
    //whether the bottom buttons are shown
    private boolean buttonsVisible = true;
    //while true, camera idle on ceptesok markets map searches around the center
    //instead of the visible borders
    private boolean centerSearchPending = true;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public String getDefaultPageName() {
        return "Harita";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get map type
        if (getIntent().getIntExtra("searchType", -1) != -1) {
            // mapType is only assigned when the searchType extra is present, and every store query
            // later sends mapType.getValue() as its first argument.
            mapType = MapTypeEnum.getMapTypeByValue(getIntent().getIntExtra("searchType", -1));
        }

        // The header title and the fragment's marker drawable both depend on mapType, so it has to
        // be resolved before these two calls.
        setupHeader(mapType);
        setupMapFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Chooses the first search point for the ceptesok markets map. A signed-out user gets a search
     * at the camera centre with the last-order panel hidden; a signed-in user first fetches the
     * latest order, and only an order whose store has coordinates moves the search to that store
     * and fills the panel. Every other outcome, a failed request included, falls back to the
     * camera centre.
     */
    private void searchFromLastOrder(final LatLng mapCenter) {
        if (App.getCurrentUser() == null) {
            layoutLastOrder.setVisibility(View.GONE);
            //search store at center coordinates of camera
            searchStoresAt(mapCenter.latitude, mapCenter.longitude);
        } else {
            ApiClient.getOrderService().getLatestOrder().enqueue(new ResponseCallback<LatestOrderResponse>(this, false) {
                @Override
                public void onSuccess(LatestOrderResponse response) {
                    //get latest order response
                    if (response.payload.order != null) {
                        //if user order exists
                        if (response.payload.order.store != null && response.payload.order.store.coordinates != null) {
                            //show store info
                            lastOrderedStore = response.payload.order.store;
                            layoutLastOrder.setVisibility(View.VISIBLE);
                            tvLastOrderedStore.setText(lastOrderedStore.name);
                            searchStoresAt(lastOrderedStore.coordinates.latitude, lastOrderedStore.coordinates.longitude);
                        } else {
                            //search at camera center
                            searchStoresAt(mapCenter.latitude, mapCenter.longitude);
                            layoutLastOrder.setVisibility(View.GONE);
                        }
                    } else {
                        //search at camera center
                        layoutLastOrder.setVisibility(View.GONE);
                        searchStoresAt(mapCenter.latitude, mapCenter.longitude);
                    }
                }

                // Unlike the other fallbacks, this one leaves the panel's visibility as it was.
                @Override
                public void onError(BaseResponse error) {
                    //search at camera center if request is failed
                    searchStoresAt(mapCenter.latitude, mapCenter.longitude);
                }
            });
        }
    }

    private void searchStoresAt(double latitude, double longitude) {
        // On the ceptesok markets map a successful result ends the centre-search phase: the first
        // idle searches here, the camera jumps to store 0, that jump ends in another idle, and
        // onMapIdle now finds centerSearchPending false and searches by border.
        ApiClient.getStoreService().getStoreByCenter(mapType.getValue(), "", latitude, longitude).enqueue(new ResponseCallback<StoresSearchResponse>(this, false) {
            @Override
            public void onSuccess(StoresSearchResponse response) {
                showSearchResults(response);

                //on ceptesok markets map move the camera to the first found store
                if (mapType == MapTypeEnum.CEPTESOK_MARKETS && googleMapFragment.getClusterItems().size() > 0) {
                    centerSearchPending = false;
                    LatLng firstStorePosition = googleMapFragment.getClusterItems().get(0).getPosition();
                    googleMapFragment.moveCamera(firstStorePosition.latitude, firstStorePosition.longitude);
                }
            }

            @Override
            public void onError(BaseResponse error) {

            }
        });
    }

    /**
     * Null or empty payloads are ignored, so the markers already on the map stay instead of being
     * cleared.
     */
    private void showSearchResults(StoresSearchResponse response) {
        if (response != null && response.payload != null && response.payload.stores != null && response.payload.stores.size() > 0) {
            //add store markers to maps
            googleMapFragment.showStores(response.payload);
        }
    }

    //search for stores at visible boundaries on maps
    private void searchStoresByBorder() {
        // Reads the map projection, so the map must be ready; the northeast and southwest corners
        // give the four bounding coordinates of the query.
        LatLngBounds latLngBounds = googleMapFragment.getVisibleBounds();

        ApiClient.getStoreService().getStoreByBorder(mapType.getValue(), "", latLngBounds.northeast.latitude, latLngBounds.northeast.longitude,
                latLngBounds.southwest.latitude, latLngBounds.southwest.longitude).enqueue(new ResponseCallback<StoresSearchResponse>(this, null) {
            @Override
            public void onSuccess(StoresSearchResponse response) {
                showSearchResults(response);
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    /**
     * Any type other than ALL_MARKETS, null included, gets the ceptesok title.
     */
    private void setupHeader(MapTypeEnum type) {
        bhMapHeader.setTitleText(type == MapTypeEnum.ALL_MARKETS ? titleAllMarkets : titleCepteSokDots);
        bhMapHeader.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //search hint text
        tvSearchHintText.setText(searchMarketText);
    }

    private void setupMapFragment() {
        // The ceptesok markets map gets the default marker drawable and every other type the
        // purple one; the fragment reads it from its arguments once its activity is created.
        googleMapFragment = GoogleMapFragment.newInstance(mapType == MapTypeEnum.CEPTESOK_MARKETS ? R.drawable.bg_ceptesok_shop_marker : R.drawable.bg_ceptesok_shop_marker_purple);
        googleMapFragment.setListener(this);

        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, though the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_map_fragment, googleMapFragment).commitAllowingStateLoss();
    }

    /**
     * Needs a location fix, passed on with the map type; without one it falls back to the
     * location-settings prompt.
     */
    @OnClick(R.id.ll_all_markets_button)
    public void onLlAllMarketsButtonClicked() {
        if (lastLocation != null) {
            Intent intent = new Intent(MapActivity.this, MarketListActivity.class);
            intent.putExtra("lastLocation", lastLocation);
            intent.putExtra("status", mapType.getValue());
            startActivity(intent);
        } else {
            showLocationSettingsDialog();
        }
    }

    /**
     * On the ceptesok markets map this search also moves the camera to the first store found.
     */
    @OnClick(R.id.ll_nearest_button)
    public void onLlNearestButtonClicked() {
        if (lastLocation == null) {
            showLocationSettingsDialog();
        } else {
            searchStoresAt(lastLocation.latitude, lastLocation.longitude);
        }
    }

    /**
     * The prompt only appears while device location is off; if location is on but no fix has
     * arrived yet, the click shows nothing. Its button opens the system location settings.
     */
    private void showLocationSettingsDialog() {
        if (!LocationUtils.isLocationEnabled(MapActivity.this)) {
            showAlertDialog(strLocationPopupTitle, strLocationPopupDesc, strBtnOk, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            }, null, true, -1, -1);
        }
    }

    @OnClick(R.id.layout_last_order)
    public void onLastOrderButtonClicked() {
        if (lastOrderedStore != null) {
            Intent intent = new Intent(MapActivity.this, MarketDetailActivity.class);
            intent.putExtra("storeModel", lastOrderedStore);
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_map_search_bar)
    public void onSearchClicked() {
        //go to market search activity with param map type
        Intent intent = new Intent(MapActivity.this, MarketSearchActivity.class);
        intent.putExtra("status", mapType.getValue());
        startActivity(intent);
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    /**
     * Copies the fix into a CoordinatesModel, created on first use, that the list and nearest
     * buttons read. moveToLastLocation then centres the camera at zoom 14 on the fragment's own
     * copy of the fix, and the resulting idle starts a store search.
     */
    @Override
    public void onLocationUpdated(Location lastLocation) {
        if (this.lastLocation == null) this.lastLocation = new CoordinatesModel();
        //save latest user location
        this.lastLocation.latitude = lastLocation.getLatitude();
        this.lastLocation.longitude = lastLocation.getLongitude();

        //move camera to user location
        googleMapFragment.moveToLastLocation();
    }

    @Override
    public void onLocationUpdatesRequested() {

    }

    @Override
    public void onMapReady() {

    }

    /**
     * Called by the fragment's cluster manager each time the camera settles, with the camera
     * target.
     */
    @Override
    public void onMapIdle(LatLng position) {
        //ceptesok markets map searches at the camera center first, then by the camera borders
        //other maps search by the camera borders
        if (mapType == MapTypeEnum.CEPTESOK_MARKETS) {
            if (centerSearchPending) {
                searchFromLastOrder(position);
            } else {
                searchStoresByBorder();
            }
        } else {
            searchStoresByBorder();
        }

        //animate button visibility
        if (!buttonsVisible) {
            ViewAnimator.animateTranslation(layoutLastOrder, -300, 300, 0, 0);
            ViewAnimator.animateTranslation(layoutMapButtonSet, 300, 300, 0, 0);
            buttonsVisible = true;
        }
    }

    @Override
    public void onStoreClicked(StoreModel store) {
        //go to store detail activity after marker clicked
        Intent intent = new Intent(MapActivity.this, MarketDetailActivity.class);
        intent.putExtra("storeModel", store);
        startActivity(intent);
    }

    @Override
    public void onMapMoving() {
        //animate button visibility
        if (buttonsVisible) {
            ViewAnimator.animateTranslation(layoutLastOrder, 0, 300, 0, -300);
            ViewAnimator.animateTranslation(layoutMapButtonSet, 0, 300, 0, 300);
            buttonsVisible = false;
        }
    }

    //close the map when a store is selected
    @Subscribe
    public void onStoreSelected(StoreSelectionEvent event) {
        finish();
    }
}
