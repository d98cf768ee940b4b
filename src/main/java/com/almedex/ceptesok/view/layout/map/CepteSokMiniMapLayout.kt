/*
 * Keeps a small non-draggable map centered at zoom 17 on one address coordinate. That coordinate
 * is applied when the marker is added, or at once through
 * setCurrentAddressLatLngAndMoveToLocation. onLayoutReady turns off dragging, the startup
 * permission check and the startup move to the user's location.
 */
package com.almedex.ceptesok.view.layout.map

import android.content.Context
import android.util.AttributeSet
import app.location.LatLng2 as LatLng
import app.map.MapView

class CepteSokMiniMapLayout(
  context: Context, attrs: AttributeSet
) : MapView(context, attrs)  {
  private var currentAddressLatLng: LatLng? = null

  override fun onMarkerAdded(map: Any) {
    currentAddressLatLng?.let {
      moveToLocation(it, 17f, false)
    }
  }

  fun setCurrentAddressLatLng(latLng: LatLng?) {
    currentAddressLatLng = latLng
  }

  fun setCurrentAddressLatLngAndMoveToLocation(
    latLng: LatLng?
  ) {
    // A null argument changes nothing and keeps the earlier coordinate.
    latLng?.let {
      currentAddressLatLng = it
      moveToLocation(it, 17f, false)
    }
  }

  override fun onLayoutReady() {
    setDragEnable(false)
    setCheckPermissionAtInitializeEnabled(false)
    setMoveToMyLocationAtInitializeEnabled(false)
  }

}
