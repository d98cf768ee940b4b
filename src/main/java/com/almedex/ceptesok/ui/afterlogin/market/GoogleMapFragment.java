package com.almedex.ceptesok.ui.afterlogin.market;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.response.StoresSearchResponse;

import java.util.ArrayList;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.maps.android.clustering.ClusterManager;
import com.almedex.ceptesok.ui.afterlogin.market.StoreClusterRenderer;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.almedex.ceptesok.ui.afterlogin.market.StoreClusterItem;

/**
 * Map fragment that clusters store markers, tracks the device location through the location API
 * client and reports map and location events to one MapListener. The listener may be null, so
 * every call to it is null-checked.
 */
public class GoogleMapFragment extends MapHostFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, LocationListener, ClusterManager.OnClusterItemClickListener<StoreClusterItem> {

    //main reference to display map
    private GoogleMap googleMap;

    //api client to get location updates
    private GoogleApiClient apiClient;

    //location request to configure location update params
    private LocationRequest locationRequest;

    //last updated location
    private Location lastLocation;

    //cluster manager to cluster close markers on map
    private ClusterManager<StoreClusterItem> clusterManager;

    //map listener
    private MapListener listener;

    //drawable resource of the clustered markers on map
    private int markerResource;

    //keeps marker references on the map
    private ArrayList<Marker> markers;

    //keeps cluster items on the map
    private ArrayList<StoreClusterItem> clusterItems = new ArrayList<>();

    /**
     * Returns the live list, not a copy. showStores clears and refills this same instance, so a
     * caller holding it sees later searches.
     */
    public ArrayList<StoreClusterItem> getClusterItems() {
        return clusterItems;
    }

    /**
     * The marker drawable id travels in the arguments bundle, so it is still there when the
     * fragment is re-created. onActivityCreated reads it back with getInt, which gives 0 if the
     * key is absent.
     */
    public static GoogleMapFragment newInstance(int markerResource) {
        Bundle bundle = new Bundle();
        bundle.putInt("markerResource", markerResource);
        GoogleMapFragment fragment = new GoogleMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //create location request to listen location updates
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        //get marker resource param from arguments
        markerResource = getArguments().getInt("markerResource");

        //create api client for location services
        apiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(GoogleMapFragment.this)
                .addOnConnectionFailedListener(GoogleMapFragment.this)
                .build();

        //setup map reference
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap map) {
                // Any exception during map setup is printed and swallowed. Steps after the failing
                // one do not run, and listener.onMapReady is not called.
                try {
                    googleMap = map;
                    //create cluster manager
                    clusterManager = new MapClusterManager(getContext(), googleMap) {
                        @Override
                        public void onCameraSettled() {
                            // Passes the target read from googleMap to onMapIdle. MapActivity
                            // starts its store searches from this call.
                            if (listener != null) {
                                listener.onMapIdle(googleMap.getCameraPosition().target);
                            }
                        }
                    };
                    //set cluster manager renderer
                    clusterManager.setRenderer(new StoreClusterRenderer(getContext(), googleMap, clusterManager, markerResource));
                    // The cluster manager takes camera-idle events so that onCameraSettled fires
                    // when the camera stops. The fragment takes move events to report onMapMoving.
                    // Both casts throw ClassCastException if the object does not implement the
                    // interface.
                    googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) clusterManager);
                    googleMap.setOnCameraMoveListener(GoogleMapFragment.this);
                    clusterManager.setOnClusterItemClickListener(GoogleMapFragment.this);
                    //enable location features on the map only with a location permission
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        googleMap.setMyLocationEnabled(true);
                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                        googleMap.setOnInfoWindowClickListener(GoogleMapFragment.this);
                        // Marker clicks go to the cluster manager, which dispatches
                        // onClusterItemClick. Here this is set only when a location permission is
                        // held, so onConnected sets it again.
                        googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
                        // The listener hears onMapReady only if a location permission was already
                        // granted when the map became ready.
                        if (listener != null) {
                            listener.onMapReady();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setListener(MapListener listener) {
        this.listener = listener;
    }

    /**
     * Calls made before the map is ready are dropped. The list is created on the first add. These
     * markers are added to neither the cluster manager nor clusterItems.
     */
    public void addMarker(double latitude, double longitude, BitmapDescriptor descriptor) {
        if (googleMap != null) {
            if (markers == null) {
                markers = new ArrayList<>();
            }
            Marker marker = googleMap.addMarker(new MarkerOptions().icon(descriptor).position(new LatLng(latitude, longitude)));
            markers.add(marker);
        }
    }

    /**
     * add store locations to clusterManager
     */
    public void showStores(StoresSearchResponse.StoreSearchPayload storeSearchPayload) {
        //first clear previous clusters
        clusterManager.clearItems();
        // Must run after the map is ready, because clusterManager is assigned only in onMapReady.
        // clusterItems is cleared together with the manager so stores from earlier searches are
        // not added again. An empty stores list leaves no items.
        clusterItems.clear();

        //then create cluster items from the stores
        for (StoreModel store : storeSearchPayload.stores) {
            StoreClusterItem clusterItem = new StoreClusterItem(store);
            clusterItems.add(clusterItem);
        }

        clusterManager.addItems(clusterItems);
        // Clustering runs after addItems so the new items are the ones rendered.
        clusterManager.cluster();
    }

    @Override
    public void onStart() {
        super.onStart();
        //connect api client
        if (lastLocation == null && apiClient != null) {
            // The client connects here only when both fine and coarse are granted. Otherwise the
            // connection happens from onRequestPermissionsResult.
            if (isLocationPermissionMissing()) {
                requestLocationPermission();
            } else {
                apiClient.connect();
            }
        }
    }

    /**
     * returns true if a location permission is missing
     */
    private boolean isLocationPermissionMissing() {
        return PermissionChecker.checkCallingOrSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkCallingOrSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * request location permission
     */
    private void requestLocationPermission() {
        // Request code 100 must match the case in onRequestPermissionsResult, or the result is
        // ignored.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 100:
                boolean allPermissionsGranted = true;

                //check if all permission is given
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }

                if (allPermissionsGranted) {
                    //inform to listener
                    if (listener != null) {
                        listener.onLocationUpdatesRequested();
                    }

                    if (apiClient.isConnected()) {
                        // Updates are requested only while at least one permission is held. If
                        // neither is held, the case ends without connecting.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            break;
                        }
                        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
                    } else {
                        // Connecting leads to onConnected, which either reports the cached
                        // location or requests updates.
                        apiClient.connect();
                    }
                }
                break;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Either permission is enough here, unlike isLocationPermissionMissing, which needs both. A
        // cached location is reported at once and updates are stopped. Only when none is cached
        // are fresh updates requested; they arrive in onLocationChanged.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //get last location
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

            //check last location
            if (lastLocation == null) {
                //if it is null then get current one
                requestLocationUpdates();
            } else {
                //stop locations updates
                removeLocationUpdates();
                //inform to listener
                if (listener != null) {
                    listener.onLocationUpdated(lastLocation);
                }
            }

            //set marker click listener
            if (clusterManager != null && googleMap != null) {
                // Set again here because onMapReady sets it only if a permission was held at that
                // moment.
                googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        //inform location update
        lastLocation = location;
        // Each update replaces lastLocation and is forwarded. Once it is set, onStart and
        // requestLocationUpdates stop asking for more.
        if (listener != null) {
            listener.onLocationUpdated(lastLocation);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map's default marker click handling proceed.
        return false;
    }

    @Override
    public boolean onClusterItemClick(StoreClusterItem clusterItem) {
        if (listener != null) {
            listener.onStoreClicked(clusterItem.getStore());
        }
        return false;
    }

    @Override
    public void onCameraMove() {
        if (listener != null) {
            listener.onMapMoving();
        }
    }

    @Override
    public void onResume() {
        // Paired with onPause so that updates run only while the UI is visible. This does nothing
        // once a location is known.
        super.onResume();
        //start location update when the ui is visible
        requestLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        //remove location update when ui is not visible
        removeLocationUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();
        //disconnect api client when the ui is not visible
        if (apiClient != null) {
            // onStart reconnects only while lastLocation is still null.
            apiClient.disconnect();
        }
    }

    /**
     * returns displayed area on map
     */
    public LatLngBounds getVisibleBounds() {
        // Needs the map to be ready, because googleMap is null before onMapReady.
        return googleMap.getProjection().getVisibleRegion().latLngBounds;
    }

    /**
     * request location updates
     */
    public void requestLocationUpdates() {
        // Nothing happens once a location is known or before locationRequest is created in
        // onActivityCreated.
        if (lastLocation == null && apiClient.isConnected() && locationRequest != null) {
            // If either permission is missing, both are requested and nothing more happens here.
            // onRequestPermissionsResult continues the flow.
            if (isLocationPermissionMissing()) {
                requestLocationPermission();
            } else {
                //inform listener
                if (listener != null) {
                    listener.onLocationUpdatesRequested();
                }

                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, GoogleMapFragment.this);
                }
            }
        }
    }

    /**
     * remove location updates
     */
    public void removeLocationUpdates() {
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, GoogleMapFragment.this);
        }
    }

    /**
     * move camera to last location updated by location updates
     */
    public void moveToLastLocation() {
        if (lastLocation != null) {
            // Uses a fixed zoom of 14. Does nothing before the first location fix.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())).zoom(14).build());
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * move camera to given location coordinates on param
     */
    public void moveCamera(double latitude, double longitude) {
        // Same zoom 14 as moveToLastLocation. Needs the map to be ready.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(14).build());
        googleMap.moveCamera(cameraUpdate);
    }


    /**
     * The fragment null-checks the listener as a whole, so an implementer must provide every
     * method, even as an empty body.
     */
    public interface MapListener {
        public void onLocationUpdated(Location lastLocation);//when location updates come
        public void onLocationUpdatesRequested();//location updates are about to be requested
        public void onMapReady();//map is ready to use
        public void onMapMoving();//map camera is moving
        public void onMapIdle(LatLng position);//when map stops moving
        public void onStoreClicked(StoreModel store);//when marker clicked on map
    }
}
