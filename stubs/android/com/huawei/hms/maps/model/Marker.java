// Stand-in for Huawei Map Kit (HMS maps are served only from Huawei's repository, which this build does
// not reach, and this host has no HMS core). A plain in-memory map: it keeps camera, markers and style
// and draws nothing.
package com.huawei.hms.maps.model;

public class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
}
