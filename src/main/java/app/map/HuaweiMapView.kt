/*
 * Renders the location map through Huawei Map Kit and mirrors GoogleMapView for devices where
 * MapView finds Huawei Mobile Services. The SDK is initialized at construction, onPreInflate
 * attaches a SupportMapFragment under the root, and onLayoutReady requests the map through
 * mapReadyCallback. Until huaweiMap is set, camera, marker and overlay calls do nothing. A
 * requested style, however, is remembered and replayed by the huaweiMap setter. Camera notices
 * reach mCallback directly from moveToPosition, or after animateTo through cameraIdleListener or
 * finishPendingMove, which both work through awaitingIdle.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.location.LatLng2
import app.util.ViewUtils
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.MarkerOptions
import com.almedex.ceptesok.databinding.LayoutHuaweiMapBinding

class HuaweiMapView(context: Context) : app.map.LocationMapView<LayoutHuaweiMapBinding>(context) {

    init {
        setMoveToMyLocationAtInitializeEnabled(true)
        setCheckPermissionAtInitializeEnabled(true)
        // Runs in init, so the SDK is initialized before onPreInflate creates the
        // SupportMapFragment.
        MapsInitializer.initialize(context)
    }

    lateinit var mMapFragment: SupportMapFragment
    /**
     * Tells "no style requested" apart from "default style requested", because requestedStyleId
     * alone is null in both cases.
     */
    private var styleRequested = false
    private var requestedStyleId: Int? = null
    var huaweiMap: HuaweiMap? = null
        set(value) {
            field = value
            // Replays the last requested style on every assignment, so a style id set before the
            // map arrives takes effect here, and a requested null resets the style. Nothing is
            // replayed if setMapStyle was never called.
            if (styleRequested) setMapStyle(requestedStyleId)
        }
    /**
     * True only between animateTo and the next idle event or finishPendingMove, so idle events
     * after other camera moves do not notify the callback.
     */
    var awaitingIdle = false
    val mapReadyCallback = HuaweiMapReadyCallback(this)

    override fun onLayoutReady() {
        mMapFragment.getMapAsync(mapReadyCallback)
    }

    override fun onLocationReceived(latLng: LatLng2) {
        // Show Huawei Maps my-location layer
        huaweiMap?.isMyLocationEnabled = true
    }

    override fun setMapStyle(styleId: Int?) {
        // The id is kept and applied again once huaweiMap is assigned.
        styleRequested = true
        requestedStyleId = styleId
        if (styleId != null) {
            huaweiMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, styleId))
        } else {
            huaweiMap?.setMapStyle(null)
        }
    }

    override fun onPreInflate() {
        // The root needs an id that is unique within the activity so that the fragment transaction
        // can place the map fragment into it.
        binding.root.id = ViewUtils.generateViewId(activity)
        mMapFragment = SupportMapFragment.newInstance()
        // findFragment requires this view to be hosted inside a Fragment; the commit is
        // asynchronous, so the fragment is attached later.
        FragmentManager.findFragment<Fragment>(this).childFragmentManager
            .beginTransaction()
            .add(binding.root.id, mMapFragment, "MapFragment")
            .commit()
    }

    override fun clearOverlays() {
        huaweiMap?.clear()
    }

    override fun getCameraPosition(): LatLng2? {
        // Returns only the camera target and drops zoom, tilt and bearing; it is null while
        // huaweiMap is unset.
        return huaweiMap?.cameraPosition?.target?.let { target ->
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
        huaweiMap?.animateCamera(update)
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
        huaweiMap?.moveCamera(update)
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
        // and the camera stays put.
        runCatching {
            huaweiMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding))
        }
    }

    override fun addMarker(latLng: LatLng2, iconResId: Int, sizePx: Int): Any? {
        val marker = MarkerOptions().apply {
            val bitmap = BitmapFactory.decodeResource(context.resources, iconResId)
                ?: run {
                    // The fallback drawable is asserted non-null, so an id that is neither a
                    // decodable bitmap nor a drawable throws; a found drawable is rendered onto a
                    // sizePx square ARGB bitmap.
                    context.getDrawable(iconResId)!!.let {
                        it.setBounds(0, 0, sizePx, sizePx)
                        val bmp =
                            Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bmp)
                        it.draw(canvas)
                        bmp
                    }
                }
            // Width is fixed at sizePx and height is sizePx divided by the width-to-height ratio:
            // a 50x100 icon with sizePx 60 gives a ratio of 0.5 and a height of 120.
            icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(
                bitmap, sizePx, (sizePx / (bitmap.width.toFloat() / bitmap.height.toFloat())).toInt(), false)))
            position(LatLng(latLng.latitude, latLng.longitude))
            // Anchors the bottom centre of the icon at the position, so the tip of a pin sits on
            // the coordinate.
            anchor(0.5f, 1.0f)
        }
        // Null while huaweiMap is unset; otherwise the SDK marker, which updateMarkerPosition
        // accepts back.
        return huaweiMap?.addMarker(marker)
    }

    /**
     * Anything that is not a Huawei Marker, including null, is ignored.
     */
    override fun updateMarkerPosition(markerObj: Any?, latLng: LatLng2) {
        (markerObj as? com.huawei.hms.maps.model.Marker)?.position =
            LatLng(latLng.latitude, latLng.longitude)
    }

    /** Clears the pending-move flag and notifies the callback. */
    fun finishPendingMove() {
        awaitingIdle = false
        mCallback?.onMoveStarted()
    }

    /** Camera-idle listener — fires when a move completes. */
    val cameraIdleListener: HuaweiMap.OnCameraIdleListener =
        object : HuaweiMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                // Only an idle event that follows animateTo notifies the callback; clearing the
                // flag first makes one animation notify only once.
                if (awaitingIdle) {
                    awaitingIdle = false
                    mCallback?.onMoveStarted()
                }
            }
        }
}
