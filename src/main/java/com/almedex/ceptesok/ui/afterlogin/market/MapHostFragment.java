/*
 * Hosts a MapView inside an android.support fragment and forwards life cycle events to it.
 * onCreateView creates the map view and hands it any callback queued by an early getMapAsync call;
 * onDestroyView destroys and drops it, so later calls queue again until the next view is made.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * A map fragment for the old android.support screens: the served maps library's own
 * SupportMapFragment is an androidx fragment, so this one hosts a MapView and passes it the
 * fragment's life cycle. getMapAsync works like SupportMapFragment's.
 */
public class MapHostFragment extends Fragment {

    private MapView mapView;
    /**
     * Holds one callback asked for before the view existed; a second early call replaces the
     * first.
     */
    private OnMapReadyCallback pendingCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        // The map view is created before it is asked for a map, which is why the queued callback
        // is passed only after this call.
        mapView.onCreate(savedInstanceState);
        if (pendingCallback != null) {
            mapView.getMapAsync(pendingCallback);
            pendingCallback = null;
        }
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) mapView.getMapAsync(callback);
        else pendingCallback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the map before super, while start and resume reach it after super,
        // mirroring the order of the fragment's own steps.
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) mapView.onDestroy();
        mapView = null;
        super.onDestroyView();
    }
}
