/*
 * Lets the user create a new invoice address or edit an existing one. The two modes depend only on
 * whether the launch bundle from show carries an address. City and district choices come from
 * server lookups: onLayoutReady loads cities, and each city pick (or the edited address) loads
 * districts. The results fill the lists that the picker bottom sheets show. The chosen items are
 * kept in mSelectedCity and mSelectedDistrict and supply the name and code sent in the request.
 * Saving runs validateUserInputs, which either marks the failing fields and scrolls to one, or
 * sends an add or update request. Either successful response is handled by
 * handleAddAddressResponse.
 */
package com.almedex.ceptesok.controller.fragment.address

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.material.textfield.TextInputLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.AddressFieldPickerBottomSheet
import com.almedex.ceptesok.databinding.FragmentAddOrUpdateInvoiceAddressBinding
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.AddressFieldItem
import com.almedex.ceptesok.model.enum_.InvoiceTypes
import com.almedex.ceptesok.model.request.AddAddressRequest
import com.almedex.ceptesok.model.request.GetCitiesQueryRequest
import com.almedex.ceptesok.model.request.GetDistrictsQueryRequest
import com.almedex.ceptesok.model.request.UpdateAddressRequest
import com.almedex.ceptesok.model.response.GetCitiesQueryResponse
import com.almedex.ceptesok.model.response.GetDistrictsQueryResponse
import com.almedex.ceptesok.model.response.SavedAddressesResponse
import app.actions.BaseActivity
import app.actions.BasePage.Ids
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.AddressManager
import app.repository.AnalyticsTracker
import app.ui.util.setGone
import app.ui.util.setInputState
import app.ui.util.setInputTint
import app.ui.util.setOnClick
import app.ui.util.setOnFocusChange
import app.ui.util.setTextLater
import app.ui.util.setVisible
import app.ui.util.showInputError
import app.util.Dimens
import java.util.ArrayList

class AddOrUpdateInvoiceAddressFragment : BaseCepteSokFragment<FragmentAddOrUpdateInvoiceAddressBinding>(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set in assignObjects from whether the bundle has the address key at all, so it stays true
     * even if the stored value cannot be read back as an Address.
     */
    private var mIsOpenedForUpdate: Boolean = false

    /**
     * Display strings for the invoice-type dropdown, filled once in assignObjects from
     * InvoiceTypes.getAllInvoiceTypeResources.
     */
    private val mInvoiceTypeList: MutableList<String> = mutableListOf()
    private var mInvoiceAddressToUpdate: Address? = null
    /**
     * Backing list for the city picker; it is cleared and refilled on each successful
     * GET_CITIES_QUERY response, so repeated loads do not duplicate entries.
     */
    private val mCityList: MutableList<AddressFieldItem> = mutableListOf()
    /**
     * Backing list for the district picker, replaced on each GET_DISTRICTS_QUERY response, which
     * follows every change of city.
     */
    private val mDistrictList: MutableList<AddressFieldItem> = mutableListOf()

    /**
     * The city and district whose name and id go into add and update requests; the visible spinner
     * text is only what validation checks.
     */
    private var mSelectedCity: AddressFieldItem? = null
    private var mSelectedDistrict: AddressFieldItem? = null

    private lateinit var mInvoiceTypeArrayAdapter: ArrayAdapter<String>

    /**
     * Clearing focus fires onFocusChange for whichever field was focused, so its input state is
     * refreshed before validation marks errors.
     */
    private fun clearAllEditTextFocuses() {
        binding.etName.clearFocus()
        binding.etSurname.clearFocus()
        binding.etCompanyName.clearFocus()
        binding.etTaxAdministration.clearFocus()
        binding.etTaxNumber.clearFocus()
        binding.etPhoneNumber.clearFocus()
        binding.etAddressDetail.clearFocus()
        binding.etAddressTitle.clearFocus()
    }

    /**
     * The invoice type is resolved back from the dropdown's visible title, so a title no enum
     * value matches yields a type that validateUserInputs rejects. The phone number is taken raw
     * from the phone field rather than from its formatted text.
     */
    private fun getInvoiceAddressFromViews(): Address {
        val selectedInvoiceType = InvoiceTypes.getInvoiceTypeByTitle(
            context,
            binding.spinnerInvoiceAddressType.text.toString()
        )

        return Address(
            addressName = binding.etAddressTitle.text.toString(),
            city = binding.spinnerCity.text.toString(),
            district = binding.spinnerDistrict.text.toString(),
            description = binding.etAddressDetail.text.toString(),
            name = "${binding.etName.text}",
            surname = "${binding.etSurname.text}",
            companyName = binding.etCompanyName.text.toString(),
            taxOffice = binding.etTaxAdministration.text.toString(),
            taxNumber = binding.etTaxNumber.text.toString(),
            phoneNumber = binding.etPhoneNumber.rawPhoneNumber,
            invoiceType = selectedInvoiceType
        )
    }

    /**
     * Shared by the add and update flows: it stores the returned address, asks for a fresh
     * invoice-address list, and then closes the fragment.
     */
    private fun handleAddAddressResponse(response: SavedAddressesResponse) {
        val newlyAddedAddress = response.convertToAddress()
        AddressManager.getInstance().saveInvoiceAddress(newlyAddedAddress)

        AddressManager.getInstance().requestInvoiceAddresses()

        finishCurrentFragment()
    }

    /**
     * A null content leaves the city list empty rather than keeping the previous entries.
     */
    private fun handleGetCitiesQueryResponse(response: GetCitiesQueryResponse) {
        mCityList.clear()

        response.content?.also {
            mCityList.addAll(it)
        }
    }

    private fun handleGetDistrictsResponse(response: GetDistrictsQueryResponse) {
        mDistrictList.clear()

        response.content?.also {
            mDistrictList.addAll(it)
        }
    }

    /**
     * Picking the already selected city does nothing. A different city with a non-null id clears
     * the district text and selection and reloads districts for it. If the new id is null, the old
     * district stays in place and no district request is sent.
     */
    private fun onCitySelected(selectedCity: AddressFieldItem) {
        if (mSelectedCity?.id != selectedCity.id) {
            binding.tilDistrict.isEnabled = true
            binding.spinnerCity.setText(selectedCity.name)
            mSelectedCity = selectedCity
            binding.tilCity.setInputTint(true, false)
            selectedCity.id?.also {
                binding.spinnerDistrict.setText("")
                mSelectedDistrict = null
                sendGetDistrictsRequest(it.toString())
            }
        }
    }

    /**
     * Reselecting the current district id is ignored, so text and tint are only touched on a real
     * change.
     */
    private fun onDistrictSelected(selectedDistrict: AddressFieldItem) {
        if (mSelectedDistrict?.id != selectedDistrict.id) {
            binding.spinnerDistrict.setText(selectedDistrict.name)
            mSelectedDistrict = selectedDistrict
            binding.tilDistrict.setInputTint(true, false)
        }
    }

    /**
     * The picker receives the live mCityList, so it shows whatever the last cities response
     * delivered, or nothing before it arrives.
     */
    private fun onSpinnerCityClicked() {
        AddressFieldPickerBottomSheet()
            .setSelectedOptionId(mSelectedCity?.id)
            .setItemList(mCityList)
            .setTitle(getString(R.string.select_city))
            .setOnItemSelectAction { onCitySelected(it) }
            .show(baseActivity)
    }

    private fun onSpinnerDistrictClicked() {
        AddressFieldPickerBottomSheet()
            .setSelectedOptionId(mSelectedDistrict?.id)
            .setItemList(mDistrictList)
            .setTitle(getString(R.string.select_district))
            .setOnItemSelectAction { onDistrictSelected(it) }
            .show(baseActivity)
    }

    /**
     * INDIVIDUAL hides the three corporate fields and CORPORATE shows them; a null or any other
     * type leaves their visibility as it was.
     */
    private fun refreshUIStateByInvoiceType(selectedInvoiceType: InvoiceTypes?) {
        when (selectedInvoiceType) {
            InvoiceTypes.INDIVIDUAL -> {
                binding.tilCompanyName.setGone()
                binding.tilTaxAdministration.setGone()
                binding.tilTaxNumber.setGone()

            }
            InvoiceTypes.CORPORATE -> {
                binding.tilCompanyName.setVisible()
                binding.tilTaxAdministration.setVisible()
                binding.tilTaxNumber.setVisible()
                binding.tilTaxNumber.hint = getString(R.string.tax_id)
            }
            else -> {

            }
        }
    }

    /**
     * Scrolls to the first layout in list order, which is the order of checks in
     * validateUserInputs. For example, with name and city both blank, tilName is added first and
     * wins. It is posted so it runs after the current frame's work, and an empty list does
     * nothing.
     */
    private fun scrollToFirstFailedInputView(list: ArrayList<TextInputLayout>) {
        binding.scrollView.post {
            list.firstOrNull()?.also {
                val top = it.top
                binding.scrollView.scrollTo(0, top)
            }
        }
    }

    /**
     * Company name, tax office and tax number are sent only for CORPORATE, so text left in hidden
     * fields is never submitted for an individual invoice.
     */
    private fun sendAddAddressRequest(address: Address) {
        val request = AddAddressRequest().apply {
            addressName = address.addressName
            addressType = "INVOICE"
            invoiceType = "${address.invoiceType}"
            phoneNumber = address.phoneNumber
            name = address.name
            surname = address.surname
            companyName = if (address.invoiceType == InvoiceTypes.CORPORATE) {
                address.companyName
            } else {
                null
            }
            taxOffice = if (address.invoiceType == InvoiceTypes.CORPORATE) {
                address.taxOffice
            } else {
                null
            }
            taxNumber = if (address.invoiceType == InvoiceTypes.CORPORATE) {
                address.taxNumber
            } else {
                null
            }
            description = address.description
            // City and district names and codes come from the selected items, not from the spinner
            // text, and the codes are the ids rendered as strings.
            city = mSelectedCity?.name
            cityCode = "${mSelectedCity?.id}"
            district = mSelectedDistrict?.name
            districtCode = "${mSelectedDistrict?.id}"
        }

        sendRequest(request, true)
    }

    private fun sendGetCitiesQueryRequest() {
        sendRequest(GetCitiesQueryRequest(), true)
    }

    private fun sendGetDistrictsRequest(cityId: String) {
        sendRequest(GetDistrictsQueryRequest().apply {
            this.cityId = cityId
        }, true)
    }

    /**
     * Builds the same payload as sendAddAddressRequest, plus the id of the address being edited so
     * the server updates that record.
     */
    private fun sendUpdateAddressRequest(address: Address) {
        val request = UpdateAddressRequest().apply {
            id = mInvoiceAddressToUpdate?.id
            addressName = address.addressName
            addressType = "INVOICE"
            invoiceType = "${address.invoiceType}"
            phoneNumber = address.phoneNumber
            name = address.name
            surname = address.surname
            companyName = if (address.invoiceType == InvoiceTypes.CORPORATE) {
                address.companyName
            } else {
                null
            }
            taxOffice = if (address.invoiceType == InvoiceTypes.CORPORATE) {
                address.taxOffice
            } else {
                null
            }
            taxNumber = if (address.invoiceType == InvoiceTypes.CORPORATE) {
                address.taxNumber
            } else {
                null
            }
            description = address.description
            city = mSelectedCity?.name
            cityCode = "${mSelectedCity?.id}"
            district = mSelectedDistrict?.name
            districtCode = "${mSelectedDistrict?.id}"
        }

        sendRequest(request, true)
    }

    /**
     * Restores the edited address into the selection state and the views. cityCode and
     * districtCode must be numeric strings, since toInt throws otherwise. The district list is
     * requested for the stored city up front, so the district picker works without choosing the
     * city again.
     */
    private fun setCurrentAddressDetailsToViews() {
        mSelectedCity = AddressFieldItem(
            mInvoiceAddressToUpdate?.cityCode?.toInt(),
            mInvoiceAddressToUpdate?.city
        )

        mInvoiceAddressToUpdate?.invoiceType?.also { invoiceType ->
            binding.spinnerInvoiceAddressType.setText(invoiceType.title)
        }

        // The id is formatted into a string, so a missing city code is sent as the text null.
        sendGetDistrictsRequest("${mSelectedCity?.id}")
        binding.tilInvoiceAddressType.setInputTint(true, false)
        refreshUIStateByInvoiceType(mInvoiceAddressToUpdate?.invoiceType)

        binding.spinnerCity.setText(mInvoiceAddressToUpdate?.city)
        binding.tilCity.setInputTint(true, false)
        binding.spinnerDistrict.setText(mInvoiceAddressToUpdate?.district)
        binding.tilDistrict.setInputTint(true, false)
        mSelectedDistrict = AddressFieldItem(
            mInvoiceAddressToUpdate?.districtCode?.toInt(),
            mInvoiceAddressToUpdate?.district
        )
        binding.etAddressTitle.setTextLater(mInvoiceAddressToUpdate?.addressName)
        binding.etAddressDetail.setTextLater(mInvoiceAddressToUpdate?.description)
        // The stored phone number is formatted for display, while getInvoiceAddressFromViews reads
        // it back raw through rawPhoneNumber.
        binding.etPhoneNumber.setTextLater(Dimens.formatPhoneNumber(mInvoiceAddressToUpdate?.phoneNumber))
        binding.etTaxNumber.setTextLater(mInvoiceAddressToUpdate?.taxNumber)
        binding.etTaxAdministration.setTextLater(mInvoiceAddressToUpdate?.taxOffice)
        binding.etCompanyName.setTextLater(mInvoiceAddressToUpdate?.companyName)
        binding.etSurname.setTextLater(mInvoiceAddressToUpdate?.surname)
        binding.etName.setTextLater(mInvoiceAddressToUpdate?.name)

        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Runs every check rather than stopping at the first failure, so every invalid field is marked
     * at once. It sends a request only when all checks pass, choosing update or add from
     * mIsOpenedForUpdate.
     */
    private fun validateUserInputs() {
        clearAllEditTextFocuses()

        val invalidInputViews = ArrayList<TextInputLayout>()
        val address = getInvoiceAddressFromViews()
        var isValidated = true

        // Any type other than the two known ones, including null from an unmatched title, fails
        // here.
        if (address.invoiceType != InvoiceTypes.INDIVIDUAL && address.invoiceType != InvoiceTypes.CORPORATE) {
            binding.tilInvoiceAddressType.showInputError(null)
            invalidInputViews.add(binding.tilInvoiceAddressType)
            isValidated = false
        }

        if (address.name.isNullOrBlank()) {
            binding.tilName.showInputError(null)
            invalidInputViews.add(binding.tilName)
            isValidated = false
        }

        if (address.surname.isNullOrBlank()) {
            binding.tilSurname.showInputError(null)
            invalidInputViews.add(binding.tilSurname)
            isValidated = false
        }

        // The corporate-only checks use != INDIVIDUAL, so they also apply when the type is
        // unresolved; that case has already failed above.
        if (address.invoiceType != InvoiceTypes.INDIVIDUAL && address.companyName.isNullOrBlank()) {
            binding.tilCompanyName.showInputError(null)
            invalidInputViews.add(binding.tilCompanyName)
            isValidated = false
        }

        if (address.invoiceType != InvoiceTypes.INDIVIDUAL && address.taxOffice.isNullOrBlank()) {
            binding.tilTaxAdministration.showInputError(null)
            invalidInputViews.add(binding.tilTaxAdministration)
            isValidated = false
        }

        // A null tax number counts as length 0, so it fails. A 9-character value fails too, while
        // 10 or more passes.
        if (address.invoiceType != InvoiceTypes.INDIVIDUAL && (address.taxNumber?.length ?: 0) < 10) {
            binding.tilTaxNumber.showInputError(null)
            invalidInputViews.add(binding.tilTaxNumber)
            isValidated = false
        }

        // The phone layout gets an error but is never added to invalidInputViews, so a phone
        // failure alone does not trigger a scroll. A blank number shows the default error; any
        // length other than exactly 10, such as 9 or 11 digits, shows the invalid-number message.
        if (address.phoneNumber.isNullOrBlank()) {
            binding.tilPhoneNumber.showInputError(null)
            isValidated = false
        } else if (address.phoneNumber?.length != 10) {
            binding.tilPhoneNumber.showInputError(getString(R.string.invalid_phone_number))
            isValidated = false
        }

        if (address.city.isNullOrBlank()) {
            binding.tilCity.showInputError(null)
            invalidInputViews.add(binding.tilCity)
            isValidated = false
        }

        if (address.district.isNullOrBlank()) {
            binding.tilDistrict.showInputError(null)
            invalidInputViews.add(binding.tilDistrict)
            isValidated = false
        }

        if (address.description.isNullOrBlank()) {
            binding.tilAddressDetail.showInputError(null)
            invalidInputViews.add(binding.tilAddressDetail)
            isValidated = false
        }

        if (address.addressName.isNullOrBlank()) {
            binding.tilAddressTitle.showInputError(null)
            invalidInputViews.add(binding.tilAddressTitle)
            isValidated = false
        }

        if (isValidated.not()) {
            scrollToFirstFailedInputView(invalidInputViews)
        } else {
            if (mIsOpenedForUpdate) {
                sendUpdateAddressRequest(address)
            } else {
                sendAddAddressRequest(address)
            }
        }
    }

    /**
     * In update mode the address details are written into the views here. The dropdown adapter is
     * then attached over the full type list in both modes.
     */
    override fun assignObjects() {
        super.assignObjects()

        mIsOpenedForUpdate = arguments?.containsKey(EXTRA_UPDATING_INVOICE_ADDRESS) == true

        // Uses the typed getSerializable on API 33 and above and the deprecated untyped call with
        // a safe cast below that. Either way a value of the wrong type ends up as null.
        mInvoiceAddressToUpdate = if (arguments?.containsKey(EXTRA_UPDATING_INVOICE_ADDRESS) == true) {
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(EXTRA_UPDATING_INVOICE_ADDRESS, Address::class.java)
                } else {
                    args.getSerializable(EXTRA_UPDATING_INVOICE_ADDRESS) as? Address
                }
            }
        } else {
            null
        }

        InvoiceTypes.getAllInvoiceTypeResources().forEach { addressTypeResource ->
            mInvoiceTypeList.add(getString(addressTypeResource))
        }

        if (mIsOpenedForUpdate) {
            setCurrentAddressDetailsToViews()
        }

        mInvoiceTypeArrayAdapter = ArrayAdapter(baseActivity, android.R.layout.simple_list_item_1, mInvoiceTypeList)
        binding.spinnerInvoiceAddressType.setAdapter(mInvoiceTypeArrayAdapter)

    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    /**
     * Only successful responses for the four endpoints are handled here; failures are left to the
     * superclass. ADD_ADDRESS and UPDATE_ADDRESS both cast to SavedAddressesResponse and share one
     * handler.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.GET_CITIES_QUERY && success) {
            handleGetCitiesQueryResponse(baseResponse as GetCitiesQueryResponse)
        } else if (endpoint == ApiEndpoint.GET_DISTRICTS_QUERY && success) {
            handleGetDistrictsResponse(baseResponse as GetDistrictsQueryResponse)
        } else if (endpoint == ApiEndpoint.ADD_ADDRESS && success) {
            handleAddAddressResponse(baseResponse as SavedAddressesResponse)
        } else if (endpoint == ApiEndpoint.UPDATE_ADDRESS && success) {
            handleAddAddressResponse(baseResponse as SavedAddressesResponse)
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.spinnerCity) {
            onSpinnerCityClicked()
        } else if (view == binding.spinnerDistrict) {
            onSpinnerDistrictClicked()
        } else if (view == binding.btnAddAddress) {
            // The jump to the bottom is posted before validation runs. When validation fails, the
            // scroll to the first failed field is posted after it and overrides it.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

            validateUserInputs()
        }
    }

    /**
     * Each text field updates its layout's state from its focus and whether it has text. Name and
     * surname also put the caret and scroll at the end while focused and back at the start when
     * focus leaves, so a long value shows its beginning when not being edited.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.apply {
            if (view == etName) {
                tilName.setInputState(hasFocus, etName.text.isNullOrBlank().not())

                if (hasFocus) {
                    etName.scrollTo(binding.etName.text?.length ?: 0, 0)
                    etName.setSelection(etName.text?.length ?: 0)
                } else {
                    etName.scrollTo(0, 0)
                    etName.setSelection(0)
                }
            } else if (view == etSurname) {
                tilSurname.setInputState(hasFocus, etSurname.text.isNullOrBlank().not())

                if (hasFocus) {
                    etSurname.scrollTo(binding.etSurname.text?.length ?: 0, 0)
                    etSurname.setSelection(binding.etSurname.text?.length ?: 0)
                } else {
                    etSurname.scrollTo(0, 0)
                    etSurname.setSelection(0)
                }
            } else if (view == etCompanyName) {
                tilCompanyName.setInputState(hasFocus, etCompanyName.text.isNullOrBlank().not())
            } else if (view == etTaxAdministration) {
                tilTaxAdministration.setInputState(hasFocus, etTaxAdministration.text.isNullOrBlank().not())
            } else if (view == etTaxNumber) {
                tilTaxNumber.setInputState(hasFocus, etTaxNumber.text.isNullOrBlank().not())
            } else if (view == etPhoneNumber) {
                tilPhoneNumber.setInputState(hasFocus, etPhoneNumber.text.isNullOrBlank().not())
            } else if (view == etAddressDetail) {
                tilAddressDetail.setInputState(hasFocus, etAddressDetail.text.isNullOrBlank().not())
            } else if (view == etAddressTitle) {
                tilAddressTitle.setInputState(hasFocus, etAddressTitle.text.isNullOrBlank().not())
            }
        }
    }

    /**
     * Cities are requested each time the layout is ready. Until that response arrives, the city
     * picker opens with an empty list.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()

        sendGetCitiesQueryRequest()
    }

    override fun onResumed() {
        super.onResumed()

        // The screen view is tagged as edit or new billing address according to the mode decided
        // in assignObjects.
        AnalyticsTracker.getInstance().trackScreenView(
            AddOrUpdateInvoiceAddressFragment::class.java.name,
            (if (mIsOpenedForUpdate) AnalyticsTracker.PageType.EDIT_BILLING_ADDRESS
            else AnalyticsTracker.PageType.NEW_BILLING_ADDRESS).value
        )
    }

    override fun prepareUI() {
        super.prepareUI()

        // The invoice_address string is formatted with an empty argument and trimmed, leaving no
        // stray space where the argument would go.
        binding.toolbar.setTitle(getString(R.string.invoice_address, "").trim())
        // District stays disabled until a city is chosen in onCitySelected or loaded from the
        // address being edited.
        binding.tilDistrict.isEnabled = mSelectedCity != null

        // New addresses default to INDIVIDUAL. The type is resolved through its displayed title,
        // so the corporate fields start hidden. Update mode instead gets its type from
        // setCurrentAddressDetailsToViews.
        if (mIsOpenedForUpdate.not()) {
            val selectedInvoiceType = InvoiceTypes.INDIVIDUAL

            val invoiceTypeText = getString(selectedInvoiceType.title)
            binding.spinnerInvoiceAddressType.setText(invoiceTypeText)
            binding.tilInvoiceAddressType.setInputTint(true, false)
            refreshUIStateByInvoiceType(
                InvoiceTypes.getInvoiceTypeByTitle(context, invoiceTypeText)
            )

            mInvoiceTypeArrayAdapter = ArrayAdapter(baseActivity, android.R.layout.simple_list_item_1, mInvoiceTypeList)
            binding.spinnerInvoiceAddressType.setAdapter(mInvoiceTypeArrayAdapter)
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.spinnerCity.setOnClick(this)
        binding.spinnerDistrict.setOnClick(this)
        binding.btnAddAddress.setOnClick(this)
        binding.etName.setOnFocusChange(this)
        binding.etSurname.setOnFocusChange(this)
        binding.etCompanyName.setOnFocusChange(this)
        binding.etTaxAdministration.setOnFocusChange(this)
        binding.etTaxNumber.setOnFocusChange(this)
        binding.etPhoneNumber.setOnFocusChange(this)
        binding.etAddressDetail.setOnFocusChange(this)
        binding.etAddressTitle.setOnFocusChange(this)

        // Choosing from the dropdown reads the now-displayed title to switch which fields are
        // visible. The corporate fields' text is kept, but the request builders drop it for
        // non-corporate types.
        binding.spinnerInvoiceAddressType.setOnItemClickListener { _, _, _, _ ->
            val invoiceTypeText = binding.spinnerInvoiceAddressType.text.toString()

            binding.tilInvoiceAddressType.setInputTint(true, false)
            refreshUIStateByInvoiceType(InvoiceTypes.getInvoiceTypeByTitle(context, invoiceTypeText))
        }

        // The end icons open the same pickers as tapping the spinner fields.
        binding.tilCity.setEndIconOnClickListener {
            onSpinnerCityClicked()
        }

        binding.tilDistrict.setEndIconOnClickListener {
            onSpinnerDistrictClicked()
        }

    }


    companion object {
        /**
         * Static entry point that routes a picked district through onDistrictSelected, with the
         * same skip-if-unchanged rule.
         */
        @JvmStatic fun onDistrictItemPicked(fragment: AddOrUpdateInvoiceAddressFragment, item: AddressFieldItem) = fragment.onDistrictSelected(item)

        /**
         * Bundle key for the address being edited; whether it is present decides add versus update
         * mode.
         */
        private val EXTRA_UPDATING_INVOICE_ADDRESS = Ids.nextExtraKey()

        /**
         * Passing null opens the fragment for a new address. A non-null address is put into the
         * bundle, which opens it in update mode with that address's details.
         */
        fun show(activity: BaseActivity<*>, address: Address?) {
            val bundle = Bundle()

            address?.also {
                bundle.putSerializable(EXTRA_UPDATING_INVOICE_ADDRESS, it)
            }

            activity.showNestedFragment(AddOrUpdateInvoiceAddressFragment::class.java, bundle)
        }
    }
}
