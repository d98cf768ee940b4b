/*
 * Wraps a store for the map clustering library, which reads its position, title and address
 * snippet.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import com.almedex.ceptesok.network.model.StoreModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/** A store as a map marker at its coordinates, titled with its name. */
public class StoreClusterItem implements ClusterItem {

    private final StoreModel store;

    public StoreClusterItem(StoreModel store) {
        this.store = store;
    }

    public StoreModel getStore() {
        return store;
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on each call from the store's coordinates, which must be non-null.
        return new LatLng(store.coordinates.latitude, store.coordinates.longitude);
    }

    @Override
    public String getTitle() {
        return store.name;
    }

    @Override
    public String getSnippet() {
        return store.address;
    }

    @Override
    public Float getZIndex() {
        // Null leaves marker stacking order to the library.
        return null;
    }
}
