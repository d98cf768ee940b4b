/*
 * Shows one store passed in the launching intent: a map fragment centred on its coordinates with a
 * pin, its name, address, up to two phone numbers and working hours, and actions for directions,
 * delivery hours and choosing it as the selected store. onCreate reads the store, showStoreMap
 * decides from its status whether it is one of the app's own markets and adds the map fragment,
 * and bindStoreInfo then uses that decision to fill and show or hide views. When the fragment
 * reports the map ready, onMapReady moves the camera and drops the marker. Choosing the store
 * updates App's selected store and closes the screen.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.response.SelectStoreResponse;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class MarketDetailActivity extends BaseActivity implements GoogleMapFragment.MapListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_detail;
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
    public String getDefaultPageName() {
        return "Market Detay";
    }

    /**
     * The store shown; stays null when the intent has no "storeModel" extra, and then neither the
     * map nor the texts are set up.
     */
    private StoreModel store;

    @BindView(R.id.tv_market_detail_market_name)
    PTextView tvMarketDetailMarketName;

    @BindView(R.id.tv_market_detail_market_info)
    PTextView tvMarketDetailMarketInfo;

    @BindView(R.id.tv_market_detail_market_address)
    PTextView tvMarketDetailMarketAddress;

    @BindView(R.id.tv_market_detail_market_phone_1)
    PTextView tvMarketDetailMarketPhone1;

    @BindView(R.id.tv_market_detail_market_phone_2)
    PTextView tvMarketDetailMarketPhone2;

    @BindView(R.id.tv_market_detail_market_hours)
    PTextView tvMarketDetailMarketHours;

    @BindView(R.id.ll_market_detail_map_container)
    FrameLayout llMarketDetailMapContainer;

    @BindView(R.id.ll_market_detail_delivery_hour_btn)
    RippleLinearLayout llMarketDetailDeliveryHourBtn;

    @BindView(R.id.ll_market_detail_select_market_btn)
    RippleLinearLayout llMarketDetailSelectMarketBtn;
    private GoogleMapFragment mapFragment;
    /**
     * Set in showStoreMap from the store's status; bindStoreInfo and onMapReady both read it, so
     * it must be set before either runs.
     */
    private boolean isCeptesokMarket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is the serializable StoreModel that MarketListActivity.onStoreClick puts under
        // the same key.
        if (getIntent().getSerializableExtra("storeModel") != null) {
            store = (StoreModel) getIntent().getSerializableExtra("storeModel");
        }

        // showStoreMap has to run first because it sets isCeptesokMarket, which bindStoreInfo
        // reads to choose visibilities; in the other order every store would be laid out as a
        // non-own market.
        if (store != null) {
            showStoreMap();
            bindStoreInfo();
        }
    }

    private void showStoreMap() {
        // Compares the raw status with the enum's value: a store whose status equals
        // CEPTESOK_MARKETS.getValue() gets the own-market pin and the extra buttons, and any other
        // status gets the generic pin.
        isCeptesokMarket = store.status == MapTypeEnum.CEPTESOK_MARKETS.getValue();

        mapFragment = GoogleMapFragment.newInstance(isCeptesokMarket ? R.drawable.ic_ceptesok_pin : R.drawable.ic_market_pin);
        mapFragment.setListener(this);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but such
        // a transaction can be lost when that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_market_detail_map_container, mapFragment).commitAllowingStateLoss();
    }

    private void bindStoreInfo() {

        tvMarketDetailMarketName.setText(store.name != null ? store.name : "");

        // INVISIBLE keeps the info line's space in the layout, unlike the buttons below, which use
        // GONE and collapse.
        tvMarketDetailMarketInfo.setVisibility(isCeptesokMarket ? View.VISIBLE : View.INVISIBLE);
        tvMarketDetailMarketAddress.setText(store.address != null ? store.address : "");

        // delivery hours and store selection are only offered for the app's own markets
        if (isCeptesokMarket) {
            llMarketDetailDeliveryHourBtn.setVisibility(View.VISIBLE);
            llMarketDetailSelectMarketBtn.setVisibility(View.VISIBLE);
        } else {
            llMarketDetailDeliveryHourBtn.setVisibility(View.GONE);
            llMarketDetailSelectMarketBtn.setVisibility(View.GONE);
        }

        // Index 0 fills the first phone field and index 1 the second; with a single number the
        // second shows empty, and numbers past the second are not displayed. A null list leaves
        // both fields as the layout set them.
        if (store.phoneNumbers != null) {
            tvMarketDetailMarketPhone1.setText(store.phoneNumbers.size() > 0 ? store.phoneNumbers.get(0) : "");
            tvMarketDetailMarketPhone2.setText(store.phoneNumbers.size() > 1 ? store.phoneNumbers.get(1) : "");
        }

        tvMarketDetailMarketHours.setText(store.workingHours != null ? store.workingHours : "");
    }

    @OnClick(R.id.iv_market_detail_btn_cancel)
    public void onIvMarketDetailBtnCancelClicked() {
        finish();
    }

    @OnClick(R.id.ll_market_detail_direction_btn)
    public void onLlMarketDetailDirectionBtnClicked() {
        if (store != null) {
            // Opens an ACTION_VIEW intent with a maps URL whose destination is the store's
            // latitude and longitude, letting the system pick an app that can show directions.
            Intent navigation = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" + store.coordinates.latitude + "," + store.coordinates.longitude));

            startActivity(navigation);
        }
    }

    @OnClick(R.id.ll_market_detail_delivery_hour_btn)
    public void onLlMarketDetailDeliveryHourBtnClicked() {
        // The dialog fragment receives the store and is shown in the pop-up container through the
        // base class's showFragment.
        showFragment(new FragmentBuilder(R.id.container_pop_up).setFragment(DeliveryHoursDialogFragment.newInstance(store)));
    }

    @OnClick(R.id.ll_market_detail_select_market_btn)
    public void onLlMarketDetailSelectMarketBtnClicked() {

        // without a signed-in user the store is only kept locally
        if (App.getCurrentUser() == null) {
            // Posting UserUpdateEvent notifies bus subscribers after the locally kept store has
            // been replaced.
            App.setSelectedStore(store);
            App.getInstance().getEventBus().post(new UserUpdateEvent());
        } else {
            // The store id goes to the server as a string; the local selection is replaced only
            // with the store found in the server's user payload once the call succeeds.
            ApiClient.getUserService().selectStore(store.id + "").enqueue(new ResponseCallback<SelectStoreResponse>(this, false) {
                @Override
                public void onSuccess(SelectStoreResponse response) {
                    // Each level of the response is checked, so a partial payload leaves the
                    // previous selection as it was; failures are ignored in the same way.
                    if (response != null && response.payload != null && response.payload.user != null) {
                        App.setSelectedStore(response.payload.user.store);
                    }
                }

                @Override
                public void onFailure(BaseResponse error) {
                }
            });
        }

        // In the signed-in case this runs right after enqueue, so the screen closes without
        // waiting for the server reply.
        finish();
    }

    @Override
    public void onLocationUpdatesRequested() {

    }

    @Override
    public void onMapReady() {
        // Camera and marker use the store's coordinates, not the device location. Only the
        // fragment created in showStoreMap calls back here, so mapFragment and store are set.
        mapFragment.moveCamera(store.coordinates.latitude, store.coordinates.longitude);
        mapFragment.addMarker(store.coordinates.latitude, store.coordinates.longitude, BitmapDescriptorFactory.fromResource(isCeptesokMarket ? R.drawable.ic_ceptesok_pin : R.drawable.ic_market_pin));
    }

    @Override
    public void onMapMoving() {

    }

    @Override
    public void onMapIdle(LatLng latLng) {

    }

    @Override
    public void onLocationUpdated(Location location) {

    }

    @Override
    public void onStoreClicked(StoreModel store) {

    }
}
