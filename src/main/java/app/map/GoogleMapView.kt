/*
 * Renders the location map through the Google Maps SDK, as one of the two delegates that MapView
 * chooses between. onPreInflate creates a SupportMapFragment and places it in the layout's root,
 * and onLayoutReady then asks that fragment for the map through mapReadyCallback. Until the map
 * arrives, map is null, so every camera, style and marker call is skipped. Camera moves report to
 * mCallback: moveToPosition notifies at once, while animateTo sets awaitingIdle and leaves the
 * notice to cameraIdleListener or finishPendingMove. Markers are returned as Any, so callers can
 * stay independent of the SDK and hand them back to updateMarkerPosition.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.location.LatLng2
import app.util.ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.almedex.ceptesok.databinding.LayoutGoogleMapBinding

@SuppressLint("MissingPermission")
class GoogleMapView(context: Context) : app.map.LocationMapView<LayoutGoogleMapBinding>(context) {

    /**
     * Both options are turned on for every instance at construction, before any lifecycle hook
     * runs.
     */
    init {
        setMoveToMyLocationAtInitializeEnabled(true)
        setCheckPermissionAtInitializeEnabled(true)
    }

    /**
     * Assigned in onPreInflate; onLayoutReady reads it, so onPreInflate must run first or the
     * lateinit access throws.
     */
    lateinit var mMapFragment: SupportMapFragment
    /**
     * Null until the map is delivered; each operation below uses ?. and does nothing while it is
     * null.
     */
    var map: GoogleMap? = null
    var mapStyleId: Int? = null
    /**
     * True only between animateTo and the next idle event or finishPendingMove, so idle events
     * after other camera moves do not notify the callback.
     */
    var awaitingIdle = false
    val mapReadyCallback = GoogleMapReadyCallback(this)

    override fun onLayoutReady() {
        mMapFragment.getMapAsync(mapReadyCallback)
    }

    override fun onLocationReceived(latLng: LatLng2) {
        // Show Google Maps my-location layer
        map?.isMyLocationEnabled = true
    }

    /**
     * The id is stored in mapStyleId even while map is still null; a null id passes null to the
     * SDK, which removes any custom style.
     */
    override fun setMapStyle(styleId: Int?) {
        mapStyleId = styleId
        if (styleId != null) {
            map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, styleId))
        } else {
            map?.setMapStyle(null)
        }
    }

    override fun onPreInflate() {
        // The root needs an id that is unique within the activity so that the fragment transaction
        // can place the map fragment into it.
        binding.root.id = ViewUtils.generateViewId(activity)
        mMapFragment = SupportMapFragment.newInstance()
        // findFragment requires this view to be hosted inside a Fragment; commit is asynchronous,
        // so the map fragment is attached later, not when this returns.
        FragmentManager.findFragment<Fragment>(this).childFragmentManager
            .beginTransaction()
            .add(binding.root.id, mMapFragment, "MapFragment")
            .commit()
    }

    override fun clearOverlays() {
        map?.clear()
    }

    /**
     * Returns only the camera target and drops zoom, tilt and bearing; it is null while no map is
     * available.
     */
    override fun getCameraPosition(): LatLng2? {
        return map?.cameraPosition?.target?.let { target ->
            LatLng2(target.latitude, target.longitude)
        }
    }

    override fun animateTo(latLng: LatLng2, zoom: Float) {
        val position = CameraPosition.Builder()
            .target(LatLng(latLng.latitude, latLng.longitude))
            .zoom(zoom)
            .build()
        val update = CameraUpdateFactory.newCameraPosition(position)
        // The callback is told when the camera settles, on the next idle event.
        awaitingIdle = true
        map?.animateCamera(update)
    }

    /**
     * Jumps without animation, so the callback is notified right away instead of waiting for an
     * idle event.
     */
    override fun moveToPosition(latLng: LatLng2, zoom: Float) {
        val position = CameraPosition.Builder()
            .target(LatLng(latLng.latitude, latLng.longitude))
            .zoom(zoom)
            .build()
        val update = CameraUpdateFactory.newCameraPosition(position)
        map?.moveCamera(update)
        mCallback?.onMoveStarted()
    }

    override fun drawRoute(padding: Int, points: List<LatLng2>) {
        // Returning early means the bounds builder is never built with zero points.
        if (points.isEmpty()) return

        val boundsBuilder = LatLngBounds.Builder()
        points.forEach { point ->
            boundsBuilder.include(LatLng(point.latitude, point.longitude))
        }

        // Any exception from building the bounds update or starting the animation is swallowed,
        // and the camera stays where it was.
        runCatching {
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding))
        }
    }

    override fun addMarker(latLng: LatLng2, iconResId: Int, sizePx: Int): Any? {
        val marker = MarkerOptions().apply {
            // A resource that BitmapFactory cannot decode, such as a vector drawable, is drawn
            // instead onto a sizePx by sizePx ARGB canvas.
            val bitmap = BitmapFactory.decodeResource(context.resources, iconResId)
                ?: run {
                    val drawable = context.getDrawable(iconResId)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, sizePx, sizePx)
                        val bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bmp)
                        drawable.draw(canvas)
                        bmp
                    } else null
                }
            
            // If neither path produced a bitmap, the !! throws. The icon is scaled to width sizePx
            // with its aspect ratio kept: a 200x100 bitmap with sizePx 96 gives a ratio of 2.0 and
            // a height of 48.
            bitmap!!.let { b ->
                val aspectRatio = b.width.toFloat() / b.height
                val height = (sizePx / aspectRatio).toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(b, sizePx, height, false)
                icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
            }

            position(LatLng(latLng.latitude, latLng.longitude))
            // Anchors the bottom centre of the icon at the position, so the tip of a pin sits on
            // the coordinate.
            anchor(0.5f, 1.0f)
        }
        // Null while the map is not ready; otherwise the SDK marker, which updateMarkerPosition
        // accepts back.
        return map?.addMarker(marker)
    }

    /**
     * Anything that is not a Google Maps Marker, including null, is ignored.
     */
    override fun updateMarkerPosition(markerObj: Any?, latLng: LatLng2) {
        (markerObj as? com.google.android.gms.maps.model.Marker)?.position =
            LatLng(latLng.latitude, latLng.longitude)
    }

    /** Clears the pending-move flag and notifies the callback. */
    fun finishPendingMove() {
        awaitingIdle = false
        mCallback?.onMoveStarted()
    }

    /** Camera-idle listener — fires when a move completes. */
    val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        // Only an idle event that follows animateTo notifies the callback; clearing the flag first
        // makes one animation notify only once.
        if (awaitingIdle) {
            awaitingIdle = false
            mCallback?.onMoveStarted()
        }
    }
}
