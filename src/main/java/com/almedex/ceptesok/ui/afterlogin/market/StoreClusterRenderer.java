/*
 * Customises the marker for a single store before the clustering library draws it; groups of
 * stores are drawn by the parent class.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/** Draws single stores with the given pin drawable; clusters keep the default look. */
public class StoreClusterRenderer extends DefaultClusterRenderer<StoreClusterItem> {

    private final int markerResource;

    public StoreClusterRenderer(Context context, GoogleMap map, ClusterManager<StoreClusterItem> clusterManager, int markerResource) {
        super(context, map, clusterManager);
        this.markerResource = markerResource;
    }

    @Override
    protected void onBeforeClusterItemRendered(StoreClusterItem item, MarkerOptions markerOptions) {
        // A resource id of 0 keeps the library's default marker icon.
        if (markerResource != 0) markerOptions.icon(BitmapDescriptorFactory.fromResource(markerResource));
        // The marker title is the store name taken from the item.
        markerOptions.title(item.getTitle());
    }
}
