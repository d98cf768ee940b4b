/*
 * Address search box for the map. Edits reach SearchTextWatcher, which posts searchRunnable, and
 * the keyboard's search key calls search directly. search sends a PostMapSearchAddressRequest to
 * MapAddressManager, which stores searchResponse and raises searchAddressEvent, and that event
 * makes updateAddressList show the results. Choosing a result clears the search and broadcasts
 * LOCATION_SELECTED_EVENT with its coordinates, which CepteSokMapLayout uses to move the camera.
 * mAdapter is created in onBindingCreated and attached in onLayoutReady.
 */
package com.almedex.ceptesok.view.layout.map

import app.adapter.MapAddressSearchAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutMapAddressSearchBinding
import com.almedex.ceptesok.model.request.PostMapSearchAddressRequest
import app.manager.MapAddressManager
import app.ui.listeners.SearchTextWatcher
import app.location.LatLng2 as LatLng
import app.actions.BasePage
import app.permission.EventBus
import app.ui.util.hideKeyboard
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

class MapAddressSearchLayout(
    context: Context, attrs: AttributeSet
) : BaseLayout<LayoutMapAddressSearchBinding>(context, attrs), View.OnClickListener {
  
  companion object {
    fun search(v: MapAddressSearchLayout) {
      val searchStr = v.binding.etSearch.text.toString().trim()
      // A blank query, after trimming, clears the search through the manager, which in turn raises
      // clearEvent.
      if (searchStr.isBlank()) {
        MapAddressManager.getInstance().clearSearch()
        return
      }
      // A query of one or two characters sends nothing and leaves the current results on screen.
      // For example, a query of "ab" is ignored, while "abc" is sent.
      if (searchStr.length > 2) {
        val manager = MapAddressManager.getInstance()
        if (!searchStr.isBlank()) {
          val request = PostMapSearchAddressRequest()
          request.keywords = searchStr
          // If there is no locator or no last known location, both coordinates go out as null.
          request.lat = manager.locator?.getLastLatLng(false)?.latitude
          request.lon = manager.locator?.getLastLatLng(false)?.longitude
          request.receiver = manager
          manager.currentActivity?.sendRequest(request, true)
        }
      }
    }
    
    val LOCATION_SELECTED_EVENT = BasePage.Ids.nextEventId()
  }
  
  override fun onClick(view: View?) {
    // "Show more" lists every result and hides the keyboard so that the longer list is visible.
    if (view == binding.llShowMoreAddresses) {
      updateAddressList(true)
      context.hideKeyboard(this)
      return
    }
    if (view == binding.ivClear) {
      MapAddressManager.getInstance().clearSearch()
    }
  }
  
  override fun onEventReceive(eventId: Int, vararg args: Any?) {
    super.onEventReceive(eventId, *args)
    when (eventId) {
      MapAddressManager.searchAddressEvent -> updateAddressList(false)
      
      MapAddressManager.clearEvent -> {
        // Hides the list, empties the field and clears the adapter, so the view matches the
        // cleared state in the manager.
        binding.clAddressList.setGone()
        binding.etSearch.setText("")
        mAdapter.submitList(emptyList())
      }
    }
  }
  
  override fun onLayoutReady() {
    // Keeps the soft keyboard open whenever this layout's window has focus.
    activity.window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    )
    binding.recyclerview.adapter = mAdapter
  }
  
  /** The debounced search that SearchTextWatcher posts after each edit. */
  val searchRunnable = Runnable { search(this) }
  private val textWatcher = SearchTextWatcher(this)
  /**
   * The lambda returns true only for the search action, so that action is marked as handled and
   * other actions keep their default behavior.
   */
  private val editorActionListener = android.widget.TextView.OnEditorActionListener { _, actionId, _ ->
    // The keyboard's search key searches at once instead of waiting for the typing pause.
    (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH).also { if (it) search(this) }
  }
  
  /**
   * Reading mAdapter before onBindingCreated throws, because lateinit has no value until then.
   */
  lateinit var mAdapter: MapAddressSearchAdapter
  
  override fun onBindingCreated() {
    mAdapter = MapAddressSearchAdapter(MapAddressSearchAdapter.MapAddressDiffCallback())
    // The search is cleared before the location is broadcast. The !! operators throw if a result
    // has no lat or lon.
    mAdapter.addressClickListener = { result ->
      MapAddressManager.getInstance().clearSearch()
      sendEvent(
          LOCATION_SELECTED_EVENT,
          EventBus.ReceiveType.IMMEDIATELY,
          LatLng(
              result.lat!!,
              result.lon!!
          )
      )
    }
  }
  
  
  override fun onSetupViews() {
    binding.apply {
      etSearch.setOnEditorActionListener(editorActionListener)
      etSearch.addTextChangedListener(textWatcher)
      llShowMoreAddresses.setOnClick(this@MapAddressSearchLayout)
      ivClear.setOnClick(this@MapAddressSearchLayout)
    }
  }
  
  fun updateAddressList(showAll: Boolean) {
    binding.apply {
      val mapAddressList = MapAddressManager.getInstance().searchResponse?.content
      // A null response or an empty content list hides the list container and stops here.
      if (mapAddressList.isNullOrEmpty()) {
        clAddressList.setGone()
        return
      }
      clAddressList.setVisible()
      // Only the first four addresses are listed until the user asks for more
      if (mapAddressList.size > 4) {
        if (showAll) {
          flShowMoreAddresses.setGone()
          mAdapter.submitList(mapAddressList)
        } else {
          flShowMoreAddresses.setVisible()
          // With 7 results, only the first 4 are submitted, and the label is formatted with 7 - 4
          // = 3 as the number of hidden addresses.
          mAdapter.submitList(mapAddressList.subList(0, 4))
          tvNumberOfAddresses.text = getFormattedString(
              R.string.maps_show_more_addresses, mapAddressList.size - 4
          )
        }
      } else {
        // Four or fewer results are always shown in full, with no "show more" control.
        flShowMoreAddresses.setGone()
        mAdapter.submitList(mapAddressList)
      }
    }
  }
}
