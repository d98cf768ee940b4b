/*
 * Drives the address-picking map: while the camera moves it asks MapAddressManager to
 * reverse-geocode the camera position. When movement ends it cancels pending address search and
 * geocoding requests and broadcasts MAP_REFRESH_EVENT. When the marker is added it centers on the
 * address being edited, or on DEFAULT_LOCATION if location permission is missing.
 * setAddressToUpdate has to run before onPreInflate and onMarkerAdded, because both read address.
 */
package com.almedex.ceptesok.view.layout.map

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import app.api2.ApiEndpoint
import com.almedex.ceptesok.model.entity.Address
import geo.distance as distanceBetween
import app.manager.MapAddressManager
import app.location.LatLng2 as LatLng
import app.map.MapView
import app.actions.BasePage
import app.permission.EventBus
import app.permission.PermissionManager

class CepteSokMapLayout(
    context: Context, attrs: AttributeSet
) : MapView(context, attrs) {

    
    override fun onMoveStarted() {
      val position = cameraPosition
      // An unset camera, or one at exactly 0,0, is ignored so that no lookup is made for the map's
      // blank start position.
      if (position == null || (position.latitude == 0.0 && position.longitude == 0.0)) return
      val granted = PermissionManager.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
      if (granted) {
        MapAddressManager.getInstance().reverseGeocode(position)
      } else {
        val dist = distanceBetween(position, DEFAULT_LOCATION)
        // Without permission, the camera counts as moved away from the fallback only beyond a
        // distance of 10. At exactly 10 nothing is geocoded, and the event flag, dist < 10, is
        // false.
        if (dist > 10f) {
          MapAddressManager.getInstance().reverseGeocode(position)
        }
        sendEvent(MAP_MOVE_EVENT, EventBus.ReceiveType.IMMEDIATELY, dist < 10f)
      }
    }
    
    
    override fun onMoveFinished() {
      // Both pending lookups are cancelled, so a reply for a position the camera has already left
      // cannot arrive after the refresh.
      activity.cancelRequest(ApiEndpoint.POST_MAP_SEARCH_ADDRESS)
      activity.cancelRequest(ApiEndpoint.GET_MAP_REVERSE_GEOCODING)
      sendImmediate(MAP_REFRESH_EVENT)
    }
    
    
    override fun onMarkerAdded(map: Any) {
      val hasPermission = PermissionManager.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
      val isSetAddress = address != null
      // With permission granted and no address set, neither branch moves the camera.
      if (!hasPermission && !isSetAddress) {
        moveToLocation(DEFAULT_LOCATION, 5f, false)
      } else if (isSetAddress) {
        address?.latLng?.let {
          moveToLocation(it, 17f, true)
        }
      }
    }
  
  private var address: Address? = null

  override fun onPreInflate() {
    super.onPreInflate()
    // Checking permission at startup is needed only when there are no address coordinates to
    // center on.
    setCheckPermissionAtInitializeEnabled(address?.latLng == null)
  }

  override fun onEventReceive(eventId: Int, vararg args: Any?) {
    super.onEventReceive(eventId, *args)
    if (eventId == MapAddressSearchLayout.LOCATION_SELECTED_EVENT) {
      // The sender must put a LatLng first in args; anything else makes this cast throw.
      val location = args[0] as LatLng
      mapDelegate?.moveCamera(location, 17f, true)
    } else  when (eventId) {
      // The map stays fixed while address results are listed and can be dragged again after the
      // search is cleared.
      MapAddressManager.addressResultsEvent -> setDragEnable(false)
      MapAddressManager.clearEvent -> setDragEnable(true)
      PermissionManager.EVENT_LOCATION -> {
        mapDelegate?.moveToMyLocation(false)
      }
    }
  }

  fun setAddressToUpdate(updatingAddress : Address){
    this.address = updatingAddress
  }

  companion object {
    /**
     * Event ids come from the shared BasePage.Ids counter when the companion is first used.
     */
    val MAP_REFRESH_EVENT = BasePage.Ids.nextEventId()
    val MAP_MOVE_EVENT = BasePage.Ids.nextEventId()
    val DEFAULT_LOCATION = LatLng(39.290582, 35.236462)
  }
}
