// Stand-in for Huawei Map Kit (HMS maps are served only from Huawei's repository, which this build does
// not reach, and this host has no HMS core). A plain in-memory map: it keeps camera, markers and style
// and draws nothing.
package com.huawei.hms.maps;

import android.view.MotionEvent;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        void onCameraMoveStarted(int reason);
    }

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private boolean myLocationEnabled;
    private MapStyleOptions style;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private float touchX, touchY;
    private boolean dragging;

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setMapStyle(MapStyleOptions style) { this.style = style; }
    public CameraPosition getCameraPosition() { return cameraPosition; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }

    /**
     * A finger on the map's view (pixels at [density] per dp): its first move starts a gesture, the ground under it
     * follows it on a 256 dp Web Mercator world at zoom 0, and lifting it leaves the camera idle.
     */
    boolean onTouch(MotionEvent event, float density) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging && cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
            dragging = true;
            double world = 256 * Math.pow(2, cameraPosition.zoom);
            LatLng t = cameraPosition.target;
            double x = (t.longitude + 180) / 360 * world + (touchX - event.getX()) / density;
            double y = (1 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(t.latitude) / 2)) / Math.PI) / 2 * world + (touchY - event.getY()) / density;
            cameraPosition = new CameraPosition(new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(Math.PI * (1 - 2 * y / world))) - Math.PI / 2),
                    x / world * 360 - 180), cameraPosition.zoom);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        }
        touchX = event.getX();
        touchY = event.getY();
        return true;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            cameraPosition = update.position;
        } else if (update.bounds != null) {
            cameraPosition = new CameraPosition(update.bounds.getCenter(), cameraPosition.zoom);
        }
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }
}
