/*
 * Shows a form for adding or editing a delivery address and sends the result to the server.
 * assignObjects builds mAddressToUpdate from a passed saved address, the map manager's reverse
 * geocoding result, or both, and seeds the selected neighborhood. prepareUI then writes those
 * values into the views, and onLayoutReady loads streets for that neighborhood. Neighborhoods and
 * streets are fetched on demand, and their responses come back through onApiResponseReceive. On
 * save, city, district, codes and coordinates come from mAddressToUpdate, the neighborhood from
 * mSelectedNeighborhood, and the rest from the edit texts. A successful save returns the address
 * as the activity result.
 */
package com.almedex.ceptesok.controller.fragment.address

import app.actions.BasePage
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import app.actions.BaseActivity
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.api2.ErrorType
import app.checkout.AddressManager
import app.dialog.AlertDialogFragment
import app.manager.MapAddressManager
import app.repository.AnalyticsTracker
import app.ui.util.setInputState
import app.ui.util.setInputTint
import app.ui.util.setTextLater
import app.ui.util.showInputError
import app.ui.util.setOnFocusChange
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.AddressComparisonErrorDialog
import com.almedex.ceptesok.controller.dialog.AddressFieldPickerBottomSheet
import com.almedex.ceptesok.databinding.FragmentAddOrUpdateAddressBinding
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.AddressFieldItem
import com.almedex.ceptesok.model.request.AddAddressRequest
import com.almedex.ceptesok.model.request.GetNeighborhoodQueryRequest
import com.almedex.ceptesok.model.request.GetStreetQueryRequest
import com.almedex.ceptesok.model.request.UpdateAddressRequest
import com.almedex.ceptesok.model.response.GetNeighborhoodQueryResponse
import com.almedex.ceptesok.model.response.GetStreetQueryResponse
import com.almedex.ceptesok.model.response.SavedAddressesResponse

/**
 * Acts as its own click and focus listener, so one onClick and one onFocusChange serve every wired
 * view.
 */
class AddOrUpdateAddressFragment :
    BaseCepteSokFragment<FragmentAddOrUpdateAddressBinding>(),
    View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Neighborhood cache for the district. It is filled only by a neighborhood response; while
     * empty, opening the picker fetches it again instead of reusing it.
     */
    private val mNeighborhoodList: MutableList<AddressFieldItem> =
        ArrayList()
    /**
     * Street names backing the street autocomplete adapter; entries whose name is null are
     * skipped.
     */
    private val mStreetList: MutableList<String> = ArrayList()
    /**
     * Gives city, district, their codes, coordinates and (for updates) the id to both save
     * requests, so it matters in add mode too, where it comes from reverse geocoding.
     */
    private var mAddressToUpdate: Address? = null
    /**
     * True whenever the arguments hold the address key, whatever its value; it chooses the update
     * request over add and the analytics page type.
     */
    private var mIsOpenedForUpdate: Boolean = false
    /**
     * Its id decides whether a picker choice changes anything, and its name and id are sent as the
     * neighborhood fields of a save.
     */
    private var mSelectedNeighborhood: AddressFieldItem? = null
    /**
     * When true the passed address is used unchanged; when false its location fields are replaced
     * by the current geocoding result.
     */
    private var mIsUpdatingSameLocation: Boolean = false
    /**
     * Assigned only in handleGetStreetsResponse, so reading it before the first street response
     * would throw.
     */
    private lateinit var mStreetArrayAdapter: ArrayAdapter<String>

    override fun assignObjects() {
        super.assignObjects()

        // Checks only that the key is present, not that it holds a readable Address.
        mIsOpenedForUpdate = arguments != null && arguments?.containsKey(EXTRA_UPDATING_ADDRESS) == true
        // A missing flag counts as false, which sends assignAddressToUpdate down the
        // geocoding-merge path.
        mIsUpdatingSameLocation = this.getBooleanArg(EXTRA_IS_UPDATING_SAME_LOCATION) ?: false

        // Must run after both flags are set, because it reads mIsUpdatingSameLocation.
        assignAddressToUpdate()

        binding.cepteSokMiniMapLayout.setCurrentAddressLatLng(mAddressToUpdate?.latLng)
        // A neighborhood is preselected only when both code and name exist. toIntOrNull turns a
        // code "12" into id 12 and a non-numeric code into a null id.
        mAddressToUpdate?.neighborhoodCode?.let { neighborhoodCode ->
            mAddressToUpdate?.neighborhood?.let { neighborhood ->
                mSelectedNeighborhood = AddressFieldItem(neighborhoodCode.toIntOrNull(), neighborhood)
            }
        }
    }

    override fun isBottomNavigationVisible() = false

    /**
     * Add and update responses are handled on success and on failure; street and neighborhood
     * failures are ignored here.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        when (endpoint) {

            ApiEndpoint.ADD_ADDRESS -> {
                handleAddAddressResponse(baseResponse as SavedAddressesResponse, success)
            }

            ApiEndpoint.UPDATE_ADDRESS -> {
                handleUpdateAddressResponse(baseResponse as SavedAddressesResponse, success)
            }

            ApiEndpoint.GET_STREET_QUERY -> {
                if (success) {
                    handleGetStreetsResponse(baseResponse as GetStreetQueryResponse)
                }
            }

            ApiEndpoint.GET_NEIGHBORHOOD_QUERY -> {
                if (success) {
                    handleGetNeighborhoodResponse(baseResponse as GetNeighborhoodQueryResponse)
                }
            }

            else -> Unit
        }
    }

    /**
     * Views are matched by identity against the bound views.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.btnSaveAdress -> {
                // The scroll is posted, so it runs after validateUserInputs has finished marking
                // fields in this same click.
                binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_DOWN) }
                validateUserInputs()
            }

            binding.spinnerNeighborhood -> onNeighborhoodSpinnerClicked()

            else -> Unit
        }
    }

    /**
     * Each container gets the focus state and whether its text is non-blank; null text counts as
     * empty.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.run {
            when (view) {
                etStreet -> tilStreetContainer.setInputState(hasFocus, etStreet.text?.isNotBlank() ?: false)
                etBuildingNumber -> tilBuildingNumberContainer.setInputState(hasFocus, etBuildingNumber.text?.isNotBlank() ?: false)
                etFloorNumber -> tilFloorNumberContainer.setInputState(hasFocus, etFloorNumber.text?.isNotBlank() ?: false)
                etFlatNumber -> tilFlatNumberContainer.setInputState(hasFocus, etFlatNumber.text?.isNotBlank() ?: false)
                etDirections -> tilDirectionsContainer.setInputState(hasFocus, etDirections.text?.isNotBlank() ?: false)
                etAddressTitle -> tilAddressTitleContainer.setInputState(hasFocus, etAddressTitle.text?.isNotBlank() ?: false)
            }
        }
    }

    /**
     * Loads streets for the preselected neighborhood only when mAddressToUpdate carries a code.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()
        mAddressToUpdate?.neighborhoodCode?.let {
            sendGetStreetsRequest(it)
        }
    }

    override fun onResumed() {
        super.onResumed()
        // The same screen name is reported with an edit or new page type, chosen by
        // mIsOpenedForUpdate.
        AnalyticsTracker.instance.trackScreenView(
            AddOrUpdateAddressFragment::class.java.name,
            (
                if (mIsOpenedForUpdate) {
                    AnalyticsTracker.PageType.EDIT_DELIVERY_ADDRESS.value
                } else {
                    AnalyticsTracker.PageType.NEW_DELIVERY_ADDRESS.value
                }
                )
        )
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.title_save_address)
        // Runs after assignObjects, so mAddressToUpdate is already built when the views are
        // filled.
        setAddressToViews()
    }

    override fun setListeners() {
        super.setListeners()

        binding.run {
            btnSaveAdress.setOnClick(this@AddOrUpdateAddressFragment)
            spinnerNeighborhood.setOnClick(this@AddOrUpdateAddressFragment)
            etStreet.setOnFocusChange(this@AddOrUpdateAddressFragment)
            etBuildingNumber.setOnFocusChange(this@AddOrUpdateAddressFragment)
            etFloorNumber.setOnFocusChange(this@AddOrUpdateAddressFragment)
            etFlatNumber.setOnFocusChange(this@AddOrUpdateAddressFragment)
            etDirections.setOnFocusChange(this@AddOrUpdateAddressFragment)
            etAddressTitle.setOnFocusChange(this@AddOrUpdateAddressFragment)
        }

        // The end icon opens the same neighborhood picker as tapping the field.
        binding.tilNeighborhoodContainer.setEndIconOnClickListener {
            onNeighborhoodSpinnerClicked()
        }
    }

    /**
     * Three outcomes: same location keeps the saved address; a new location keeps its id and name
     * but takes every other field from geocoding; no passed address uses the geocoding result
     * alone.
     */
    private fun assignAddressToUpdate() {
        val bundleKey = EXTRA_UPDATING_ADDRESS
        val updatingAddress =
            if (arguments?.containsKey(bundleKey) == true) {
                arguments?.let {
                    // From API 33 the typed getSerializable is used; older versions use the
                    // untyped call with a safe cast, so a value of another type yields null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(bundleKey, Address::class.java)
                    } else {
                        it.getSerializable(bundleKey) as? Address
                    }
                }
            } else {
                null
            }

        // The map manager's reverseGeocodingResponse is the only source of location fields when
        // they are not taken from the saved address.
        val mapAddressManager = MapAddressManager.getInstance()

        updatingAddress?.let { address ->
            mAddressToUpdate =
                if (mIsUpdatingSameLocation) {
                    address
                } else {
                    // Keep the saved address identity but take the location fields from the current reverse geocoding result
                    mapAddressManager.reverseGeocodingResponse?.convertToAddress().let { curAddress ->
                        Address(
                            id = address.id,
                            addressName = address.addressName,
                            city = curAddress?.city,
                            cityCode = curAddress?.cityCode?.toString(),
                            district = curAddress?.district,
                            districtCode = curAddress?.districtCode?.toString(),
                            neighborhood = curAddress?.neighborhood,
                            neighborhoodCode = curAddress?.neighborhoodCode,
                            street = curAddress?.street,
                            buildingNumber = curAddress?.buildingNumber,
                            floorNumber = curAddress?.floorNumber,
                            flatNumber = curAddress?.flatNumber,
                            description = curAddress?.description,
                            lat = curAddress?.lat,
                            lon = curAddress?.lon,
                        )
                    }
                }
        }
            ?: run {
                // With no geocoding result this stays null, so the district text is empty and
                // tapping the neighborhood field does nothing.
                mAddressToUpdate = mapAddressManager.reverseGeocodingResponse?.convertToAddress()
            }
    }

    /**
     * Every edit text loses focus before values are read and errors are shown.
     */
    private fun clearAllEditTextFocuses() {
        binding.run {
            etStreet.clearFocus()
            etBuildingNumber.clearFocus()
            etFlatNumber.clearFocus()
            etFloorNumber.clearFocus()
            etDirections.clearFocus()
            etAddressTitle.clearFocus()
        }
    }

    /**
     * The address goes back as an Intent extra with RESULT_OK, the activity finishes, and the
     * cached delivery address list is set to null afterwards.
     */
    private fun clearCacheAndSetResult(address: Address) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_SAVED_ADDRESS, address)
        baseActivity.setResult(Activity.RESULT_OK, resultIntent)
        baseActivity.finish()
        AddressManager.Provider.getInstance().deliveryAddresses = null
    }

    /**
     * Clears the fields tied to the old neighborhood; the address title is left as typed.
     */
    private fun clearEditTextsBelowNeighborhood() {
        binding.run {
            etStreet.setText("")
            tilStreetContainer.setInputState(false, false)
            etBuildingNumber.setText("")
            tilBuildingNumberContainer.setInputState(false, false)
            etFlatNumber.setText("")
            tilFlatNumberContainer.setInputState(false, false)
            etFloorNumber.setText("")
            tilFloorNumberContainer.setInputState(false, false)
            etDirections.setText("")
            tilDirectionsContainer.setInputState(false, false)
        }
    }

    /**
     * Holds only the user-edited fields; an empty field becomes "" rather than null, and the
     * request builders add the location fields separately.
     */
    private fun getAddressFromViews(): Address {
        return binding.spinnerNeighborhood.text.toString().let { neighborhood ->
            Address(
                neighborhood = neighborhood,
                street = binding.etStreet.text.toString(),
                buildingNumber = binding.etBuildingNumber.text.toString(),
                floorNumber = binding.etFloorNumber.text.toString(),
                flatNumber = binding.etFlatNumber.text.toString(),
                addressName = binding.etAddressTitle.text.toString(),
                description = binding.etDirections.text.toString(),
            )
        }
    }

    /**
     * On success only names, numbers and coordinates are copied from the response, with no city,
     * district or neighborhood codes. Auth failures show nothing here. The distance-limit error
     * opens a dialog whose button closes this fragment, and any other error shows a generic
     * dialog.
     */
    private fun handleAddAddressResponse(response: SavedAddressesResponse, success: Boolean) {
        if (success) {
            val data = Address(
                id = response.id,
                addressName = response.addressName,
                fullAddress = response.fullAddress,
                city = response.city,
                district = response.district,
                neighborhood = response.neighborhood,
                street = response.street,
                buildingNumber = response.buildingNumber,
                floorNumber = response.floorNumber,
                flatNumber = response.flatNumber,
                description = response.description,
                lat = response.lat,
                lon = response.lon,
            )
            clearCacheAndSetResult(data)
        } else {
            if (response.apiErrorType != ErrorType.AUTH_FAILURE) {
                // Both the type and the code must match; a BadRequestException with any other code
                // falls to the generic dialog.
                if (response.type == "BadRequestException" && response.code == "ADDRESS_DISTANCE_LIMIT_EXCEEDED_EXCEPTION") {
                    AddressComparisonErrorDialog().setMessage(response.message).setPositiveButton {
                        activity.finishCurrentFragment()
                    }.show(baseActivity)
                } else {
                    AlertDialogFragment().setMessage(response.getErrorMessage(activity)).setPositiveButton(getString(R.string.action_ok)).show(
                        baseActivity)
                }
            }
        }
    }

    /**
     * Replaces the cache; null content leaves it empty, yet the picker still opens, and the next
     * tap fetches again.
     */
    private fun handleGetNeighborhoodResponse(response: GetNeighborhoodQueryResponse) {
        mNeighborhoodList.clear()
        response.content?.let { mNeighborhoodList.addAll(it) }

        showNeighborhoodPickerBottomSheet()
    }

    /**
     * Each response builds a new adapter over the refreshed list and attaches it to the street
     * field.
     */
    private fun handleGetStreetsResponse(response: GetStreetQueryResponse) {
        mStreetList.clear()
        response.content?.forEach { street ->
            street.name?.let { streetName ->
                mStreetList.add(streetName)
            }
        }
        mStreetArrayAdapter =
            ArrayAdapter<String>(
                activity,
                R.layout.support_simple_spinner_dropdown_item,
                R.id.text_view,
                mStreetList,
            )
        binding.etStreet.setAdapter(mStreetArrayAdapter)
    }

    /**
     * Same handling as the add response, including the distance-limit dialog and the skipped auth
     * failures.
     */
    private fun handleUpdateAddressResponse(response: SavedAddressesResponse, success: Boolean) {
        if (success) {
            val data = Address(
                id = response.id,
                addressName = response.addressName,
                fullAddress = response.fullAddress,
                city = response.city,
                district = response.district,
                neighborhood = response.neighborhood,
                street = response.street,
                buildingNumber = response.buildingNumber,
                floorNumber = response.floorNumber,
                flatNumber = response.flatNumber,
                description = response.description,
                lat = response.lat,
                lon = response.lon,
            )
            clearCacheAndSetResult(data)
        } else {
            if (response.apiErrorType != ErrorType.AUTH_FAILURE) {
                if (response.type == "BadRequestException" && response.code == "ADDRESS_DISTANCE_LIMIT_EXCEEDED_EXCEPTION") {
                    AddressComparisonErrorDialog().setMessage(response.message).setPositiveButton {
                        activity.finishCurrentFragment()
                    }.show(baseActivity)
                } else {
                    AlertDialogFragment().setMessage(response.getErrorMessage(activity)).setPositiveButton(getString(R.string.action_ok)).show(
                        baseActivity)
                }
            }
        }
    }

    /**
     * Picking the current id again is ignored, so typed fields survive. Example: id 5 then 5 does
     * nothing; 5 then 7 clears the fields below and fetches streets for "7". Two null ids also
     * count as equal.
     */
    private fun onNeighborhoodSelected(model: AddressFieldItem) {
        if (mSelectedNeighborhood?.id != model.id) {
            mSelectedNeighborhood = model
            binding.run {
                spinnerNeighborhood.setText(model.name)
                tilNeighborhoodContainer.setInputTint(true, false)
                clearEditTextsBelowNeighborhood()
                model.id?.let { neighborhoodId ->
                    sendGetStreetsRequest(neighborhoodId.toString())
                }
            }
        }
    }

    /**
     * Nothing happens without a district code; otherwise the cached list is shown or, if empty,
     * fetched first.
     */
    private fun onNeighborhoodSpinnerClicked() {
        mAddressToUpdate?.districtCode?.let { districtCode ->
            if (mNeighborhoodList.isEmpty()) {
                sendGetNeighborhoodRequest(districtCode.toString())
            } else {
                showNeighborhoodPickerBottomSheet()
            }
        }
    }

    /**
     * User fields come from the views, location fields from mAddressToUpdate, and neighborhood
     * fields from the picker selection. Server error messages are turned off here, so
     * handleAddAddressResponse shows them.
     */
    private fun sendAddAddressRequest(address: Address) {
        val request = AddAddressRequest()

        request.run {
            street = address.street
            buildingNumber = address.buildingNumber
            flatNumber = address.flatNumber
            floorNumber = address.floorNumber
            addressName = address.addressName
            description = address.description
            // The address type is always sent as "DELIVERY".
            addressType = "DELIVERY"
            city = mAddressToUpdate?.city
            district = mAddressToUpdate?.district
            cityCode = mAddressToUpdate?.cityCode?.toString()
            districtCode = mAddressToUpdate?.districtCode?.toString()
            lat = mAddressToUpdate?.lat
            lon = mAddressToUpdate?.lon
            neighborhood = mSelectedNeighborhood?.name
            neighborhoodCode = mSelectedNeighborhood?.id?.toString()
            isShowAutoServerErrorMessageAllowed = false
        }

        sendRequest(request, showProgress = true)
    }

    /**
     * The picker opens only after this response arrives, through handleGetNeighborhoodResponse.
     */
    private fun sendGetNeighborhoodRequest(districtId: String) {
        val request = GetNeighborhoodQueryRequest()
        request.districtId = districtId

        sendRequest(request, showProgress = true)
    }

    private fun sendGetStreetsRequest(neighborhoodId: String?) {
        // A null id sends nothing, so no street list is loaded.
        if (neighborhoodId == null) return

        val request = GetStreetQueryRequest()
        request.neighborhoodId = neighborhoodId

        sendRequest(request, showProgress = true)
    }

    /**
     * The id comes from mAddressToUpdate, which keeps the saved id on both update paths; other
     * fields follow the same sources as the add request.
     */
    private fun sendUpdateAddressRequest(address: Address) {
        val request = UpdateAddressRequest()

        request.run {
            id = mAddressToUpdate?.id
            street = address.street
            buildingNumber = address.buildingNumber
            flatNumber = address.flatNumber
            floorNumber = address.floorNumber
            addressName = address.addressName
            description = address.description
            addressType = "DELIVERY"
            city = mAddressToUpdate?.city
            district = mAddressToUpdate?.district
            cityCode = mAddressToUpdate?.cityCode?.toString()
            districtCode = mAddressToUpdate?.districtCode?.toString()
            lat = mAddressToUpdate?.lat
            lon = mAddressToUpdate?.lon
            neighborhood = mSelectedNeighborhood?.name
            neighborhoodCode = mSelectedNeighborhood?.id?.toString()
            isShowAutoServerErrorMessageAllowed = false
        }

        sendRequest(request, showProgress = true)
    }

    /**
     * Street and building number are set even when null; title, directions, flat and floor are set
     * only when present. The scroll is reset to the top.
     */
    private fun setAddressToViews() {
        binding.run {
            tvDistrictAndCity.text = mAddressToUpdate?.districtAndCity
            spinnerNeighborhood.setText(mAddressToUpdate?.neighborhood)
            tilNeighborhoodContainer.setInputTint(true, false)
            mAddressToUpdate?.addressName?.let {
                etAddressTitle.setTextLater(it)
            }
            mAddressToUpdate?.description?.let {
                etDirections.setTextLater(it)
            }
            etBuildingNumber.setTextLater(mAddressToUpdate?.buildingNumber)
            mAddressToUpdate?.flatNumber?.let {
                etFlatNumber.setTextLater(it)
            }
            mAddressToUpdate?.floorNumber?.let {
                etFloorNumber.setTextLater(it)
            }
            etStreet.setTextLater(mAddressToUpdate?.street)
            scroll.smoothScrollTo(0, 0)
        }
    }

    /**
     * The current selection's id marks the chosen row, and a pick goes to onNeighborhoodSelected.
     */
    private fun showNeighborhoodPickerBottomSheet() {
        AddressFieldPickerBottomSheet()
            .setSelectedOptionId(mSelectedNeighborhood?.id)
            .setItemList(mNeighborhoodList)
            .setTitle(getString(R.string.neighborhood))
            .setOnItemSelectAction {
                onNeighborhoodSelected(it)
            }
            .show(baseActivity)
    }

    /**
     * Every check runs, so all missing fields are marked at once. Neighborhood, street, building,
     * title, flat and floor are required; directions are optional.
     */
    private fun validateUserInputs() {
        binding.run {
            clearAllEditTextFocuses()

            val address = getAddressFromViews()

            var inputsValid = true

            if (address.neighborhood.isNullOrBlank()) {
                tilNeighborhoodContainer.showInputError(null)
                inputsValid = false
            }
            if (address.street.isNullOrBlank()) {
                tilStreetContainer.showInputError(null)
                inputsValid = false
            }
            if (address.buildingNumber.isNullOrBlank()) {
                tilBuildingNumberContainer.showInputError(null)
                inputsValid = false
            }
            if (address.addressName.isNullOrBlank()) {
                tilAddressTitleContainer.showInputError(null)
                inputsValid = false
            }
            if (address.flatNumber.isNullOrBlank()) {
                tilFlatNumberContainer.showInputError(null)
                inputsValid = false
            }
            if (address.floorNumber.isNullOrBlank()) {
                tilFloorNumberContainer.showInputError(null)
                inputsValid = false
            }

            // Nothing is sent unless all checks passed; update or add follows mIsOpenedForUpdate.
            if (inputsValid) {
                if (mIsOpenedForUpdate) {
                    sendUpdateAddressRequest(address)
                } else {
                    sendAddAddressRequest(address)
                }
            }
        }
    }

    companion object {
        /**
         * Both this and finishFragmentAfterUpdate only close the current fragment of the
         * fragment's activity.
         */
        @JvmStatic fun runAction(fragment: AddOrUpdateAddressFragment) = fragment.baseActivity.finishCurrentFragment()

        @JvmStatic fun finishFragmentAfterUpdate(fragment: AddOrUpdateAddressFragment) = fragment.baseActivity.finishCurrentFragment()

        /**
         * Static entry to the private selection handler, with the same duplicate-id rule.
         */
        @JvmStatic fun onNeighborhoodPicked(fragment: AddOrUpdateAddressFragment, item: AddressFieldItem) = fragment.onNeighborhoodSelected(item)


        /**
         * Keys are taken from BasePage.nextExtraKey when the companion is initialized; only the
         * saved-address key is public, for reading the result.
         */
        private val EXTRA_IS_UPDATING_SAME_LOCATION: String = BasePage.nextExtraKey()
        private val EXTRA_UPDATING_ADDRESS: String = BasePage.nextExtraKey()
        val EXTRA_SAVED_ADDRESS: String = BasePage.nextExtraKey()

        /**
         * A null flag leaves its key out, which is read back as false; a null address leaves the
         * fragment in add mode.
         */
        fun show(activity: BaseActivity<*>, isUpdatingSameLocation: Boolean? = false, address: Address? = null) {
            val data = Bundle()
            isUpdatingSameLocation?.let { data.putBoolean(EXTRA_IS_UPDATING_SAME_LOCATION, isUpdatingSameLocation) }
            address?.let { data.putSerializable(EXTRA_UPDATING_ADDRESS, address) }

            activity.showNestedFragment(
                AddOrUpdateAddressFragment::class.java,
                data,
            )
        }
    }
}
