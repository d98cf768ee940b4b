/*
 * Lets the user pick a point on a map and carry it into the add or update address form. The
 * arguments may hold an address being edited and a next-step flag. Events from MapAddressManager's
 * reverse geocoding and from the map layout drive the address tooltip, the search-results panel
 * and whether the use-address button is enabled. onUseAddressClicked takes the latest geocoding
 * result, falling back to the edited address, and opens AddOrUpdateAddressFragment. It does this
 * behind a confirmation dialog, or straight away in the automatic next-step path. That path fires
 * only once, on the first geocoding result.
 */
package com.almedex.ceptesok.controller.fragment.address

import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.BaseActivity
import app.actions.BasePage
import geo.distance as distanceBetween
import app.location.LatLng2
import app.manager.InitConfigManager
import app.manager.MapAddressManager
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.UseAddressInformationDialog
import com.almedex.ceptesok.databinding.FragmentMapBinding
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.response.GetReverseGeocodingResponse
import com.almedex.ceptesok.view.layout.map.CepteSokMapLayout

class MapFragment : BaseCepteSokFragment<FragmentMapBinding>(), View.OnClickListener {

    override fun assignObjects() {
        super.assignObjects()

        val key: String = EXTRA_UPDATING_ADDRESS
        mUpdatingAddress =
            if (arguments?.containsKey(key) == true)
                // From API 33 the typed getSerializable is used; older versions use the untyped
                // call with a safe cast, so a value that is not an Address becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable(key, Address::class.java)
                } else {
                    (arguments?.getSerializable(key)) as? Address
                }
            else
                null

        // == true turns a missing or null argument into false.
        mNextStep = getBooleanArg(EXTRA_NEXT_STEP) == true
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.setTitle(getString(R.string.map_title))
        mUpdatingAddress?.let {
            binding.cepteSokMapLayout.setAddressToUpdate(it)
        }
        refreshUseAddressButton()
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivCurrentLocation.setOnClick(this)

        binding.btnUseAddress.setOnClick(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivCurrentLocation -> {
                binding.cepteSokMapLayout.mapDelegate?.moveToMyLocation(true)
            }
            binding.btnUseAddress -> {
                onUseAddressClicked()
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        if (eventId == MapAddressManager.reverseGeocodingEvent) {
            refreshTooltips()
            refreshUseAddressButton()

            // The one-shot flag makes sure only the first geocoding result moves on by itself;
            // later results just refresh the tooltip and button.
            if (mNextStep && !mNextStepIsInitialized) {
                mNextStepIsInitialized = true

                onUseAddressClicked(showDialog = false)
            }
        } else if (eventId == CepteSokMapLayout.MAP_REFRESH_EVENT) {
            refreshTooltips()
            refreshUseAddressButton()
        } else if (eventId == CepteSokMapLayout.MAP_MOVE_EVENT) {
            // MAP_MOVE_EVENT must carry a Boolean as its first argument; the unchecked cast and
            // index throw otherwise.
            val showPin: Boolean = args[0] as Boolean
            // When showPin is false the current tooltip text and card are left untouched.
            if (showPin) {
                binding.tvAddress.text =
                    InitConfigManager.getInstance().messageResources?.pinMessage
                binding.cvAddress.setVisible()
            }
        } else if (eventId == MapAddressManager.addressResultsEvent) {
            binding.mapSearchedView.setVisible()
        } else if (eventId == MapAddressManager.clearEvent) {
            binding.mapSearchedView.setGone()
        }
    }

    private fun refreshTooltips() {

        val locationResponse: GetReverseGeocodingResponse? =
            MapAddressManager.getInstance().reverseGeocodingResponse
        val fullAddress: String? = locationResponse?.getFullAddress()
        if (!fullAddress.isNullOrBlank()) {
            binding.tvAddress.text = fullAddress
            binding.cvAddress.setVisible()
            binding.cvLocationInfo.setVisible()
        } else {
            // With no address the card becomes invisible and keeps its space, while the location
            // info card collapses completely.
            binding.cvAddress.setInvisible()
            binding.cvLocationInfo.setGone()
        }
    }

    private fun refreshUseAddressButton() {
        val locationResponse: GetReverseGeocodingResponse? =
            MapAddressManager.getInstance().reverseGeocodingResponse

        // && binds tighter than ||, so this reads as (response non-null and cityName set) or any
        // of the other three fields set, or an edited address present. For example, a null
        // response with an edited address still enables the button.
        val hasLocationInfo: Boolean =
            locationResponse != null && (locationResponse.cityName != null) ||
                    locationResponse?.districtName != null ||
                    locationResponse?.cityId != null ||
                    locationResponse?.districtId != null ||
                    mUpdatingAddress != null

        binding.btnUseAddress.isEnabled = hasLocationInfo
    }

    private fun onUseAddressClicked(showDialog: Boolean = true) {
        val locationResponse: GetReverseGeocodingResponse? =
            MapAddressManager.getInstance().reverseGeocodingResponse
        // A converted geocoding result wins; the edited address is used only when there is no
        // response or conversion gives null.
        var selectedAddress: Address? = locationResponse?.convertToAddress()
        if (selectedAddress == null) {
            selectedAddress = mUpdatingAddress
        }
        if (showDialog) {

            UseAddressInformationDialog()
                .setAddress(selectedAddress)
                .setCallback {
                    // For an edit, both the old and the chosen address need non-null lat and lon,
                    // since !! throws otherwise. isNearby is true when distanceBetween returns
                    // less than 10. With no edited address the form opens empty.
                    mUpdatingAddress?.let { updatingAddress ->
                        val isNearby: Boolean =
                            distanceBetween(
                                LatLng2(
                                    updatingAddress.lat!!,
                                    updatingAddress.lon!!
                                ),
                                LatLng2(selectedAddress!!.lat!!, selectedAddress.lon!!)
                            ) < 10f
                        AddOrUpdateAddressFragment.show(
                            baseActivity,
                            isNearby,
                            updatingAddress
                        )
                    } ?: AddOrUpdateAddressFragment.show(baseActivity)
                }
                .show(baseActivity)
        } else {
            // Same hand-off as the dialog callback, but done at once, with no confirmation.
            mUpdatingAddress?.let { updatingAddress ->
                val isNearby: Boolean =
                    distanceBetween(
                        LatLng2(
                            updatingAddress.lat!!,
                            updatingAddress.lon!!
                        ),
                        LatLng2(selectedAddress!!.lat!!, selectedAddress.lon!!)
                    ) < 10f
                AddOrUpdateAddressFragment.show(
                    baseActivity,
                    isNearby,
                    updatingAddress
                )
            } ?: AddOrUpdateAddressFragment.show(baseActivity)
        }
    }

    /**
     * The address being edited, or null when a new address is being added.
     */
    private var mUpdatingAddress: Address? = null
    private var mNextStep = false
    /**
     * Set on the first automatic hand-off so a next-step run opens the form only once.
     */
    private var mNextStepIsInitialized = false

    companion object {
        private val EXTRA_UPDATING_ADDRESS: String = BasePage.Ids.nextExtraKey()
        private val EXTRA_NEXT_STEP: String = BasePage.Ids.nextExtraKey()

        fun show(
            activity: BaseActivity<*>,
            updatingAddress: Address?,
            nextStep: Boolean
        ) {
            val arguments: Bundle = Bundle()
            // Both extras are written only for an edit, so with a null address nextStep is dropped
            // and the fragment reads it as false.
            if (updatingAddress != null) {
                arguments.putSerializable(EXTRA_UPDATING_ADDRESS, updatingAddress)
                arguments.putSerializable(EXTRA_NEXT_STEP, nextStep)
            }
            activity.showActivityFragment(
                MapFragment::class.java,
                arguments
            )
        }
    }
}
