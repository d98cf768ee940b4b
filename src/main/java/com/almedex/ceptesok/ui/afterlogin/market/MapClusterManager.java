package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

/** The store cluster manager; onCameraSettled runs after it has re-clustered on camera idle. */
public class MapClusterManager extends ClusterManager<StoreClusterItem> {

    public MapClusterManager(Context context, GoogleMap map) {
        super(context, map);
    }

    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
        onCameraSettled();
    }

    public void onCameraSettled() {
    }
}
