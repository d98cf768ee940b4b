/*
 * Lets a buyer enter a delivery address and an invoice address, with company, tax and sector data,
 * and sends both in one create request. The pickers form chains: a city loads its districts, a
 * district loads its neighborhoods, the invoice city also loads tax offices, and each sector level
 * loads the level under it. Nullable fields hold the choices and ArrayLists hold the options.
 * onClick opens pickers and sends requests, and onApiResponseReceive fills the lists and enables
 * the next spinner. Changing a parent clears its children first, and saving checks every field
 * before it builds the request.
 */
package app.account

import android.view.View
import app.addressdetail.AddressFieldPickerSheet
import app.api2.ApiEndpoint
import app.cart.AddressSelectionHandler
import app.cart.G2MSession
import app.dialog.AlertDialogFragment
import app.api2.BaseResponse
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mAddAddressBinding
import com.almedex.ceptesok.model.entity.AddressFieldItem
import com.almedex.ceptesok.view.widget.SnackyContainer
import g2m.model.entity.G2MCity
import g2m.model.entity.G2MCustomerType
import g2m.model.entity.G2MDeliveryAddressCreateDto
import g2m.model.entity.G2MDistrict
import g2m.model.entity.G2MInvoiceAddressCreateDto
import g2m.model.entity.G2MNeighborhood
import g2m.model.entity.G2MTaxOffice
import g2m.model.request.G2MCreateAddressRequest
import g2m.model.request.G2MGetCitiesRequest
import g2m.model.request.G2MGetCustomerTypesRequest
import g2m.model.request.G2MGetDistrictsRequest
import g2m.model.request.G2MGetNeighborhoodsRequest
import g2m.model.request.G2MGetTaxOfficesRequest
import g2m.model.response.G2MGetCitiesResponse
import g2m.model.response.G2MGetCustomerTypesResponse
import g2m.model.response.G2MGetDistrictsResponse
import g2m.model.response.G2MGetNeighborhoodsResponse
import g2m.model.response.G2MGetTaxOfficesResponse

/**
 * Clicks on the save button and on every spinner come through the single onClick below, which
 * tells them apart by comparing the view against the binding.
 */
class G2MAddAddressFragment : BaseCepteSokFragment<FragmentG2mAddAddressBinding>(), View.OnClickListener {

    /**
     * Shows a bottom sheet of id and name pairs and passes the picked pair back. It returns
     * without showing anything when the list is empty. This is what stops the sector and city
     * pickers from opening before their data has arrived, because those callers do not check the
     * list themselves.
     */
    fun showOptionPicker(
        title: String,
        items: ArrayList<AddressFieldItem>,
        onSelected: (AddressFieldItem) -> Unit
    ) {
        if (items.isEmpty()) return
        AddressFieldPickerSheet().apply {
            this.title = title
            allItems = items
            selectionListener = { onSelected(it) }
        }.show(parentActivity)
    }

    /**
     * The delivery-side choices are null until picked. A parent pick resets them to null, and
     * saving is refused while any of them is null.
     */
    var selectedCity: G2MCity? = null
    var selectedDistrict: G2MDistrict? = null
    var selectedNeighborhood: G2MNeighborhood? = null

    /**
     * The invoice-side choices are kept apart from the delivery side. The tax office belongs to
     * the invoice city and is cleared whenever that city changes.
     */
    var invoiceCity: G2MCity? = null
    var selectedTaxOffice: G2MTaxOffice? = null
    var invoiceDistrict: G2MDistrict? = null
    var invoiceNeighborhood: G2MNeighborhood? = null

    /**
     * These are the four chained sector levels. A level is picked from options loaded for the
     * level above it, so a new pick at one level nulls every deeper level.
     */
    var selectedSector1: G2MCustomerType? = null
    var selectedSector2: G2MCustomerType? = null
    var selectedSector3: G2MCustomerType? = null
    var selectedSector4: G2MCustomerType? = null

    /**
     * Set to "delivery" or "invoice" by the last city picked. District responses are routed by the
     * city code of their request instead.
     */
    var addressType: String? = null

    /**
     * Both city pickers share this one list. It is filled once from the request sent in
     * onLayoutReady.
     */
    val cities = ArrayList<G2MCity>()
    /**
     * The delivery option lists are refilled from API responses and cleared when their parent
     * choice changes. The matching spinner stays disabled until a response fills the list.
     */
    val districts = ArrayList<G2MDistrict>()
    val neighborhoods = ArrayList<G2MNeighborhood>()

    /**
     * These are the invoice-side counterparts of the delivery lists. The tax offices are keyed to
     * the invoice city.
     */
    val invoiceDistricts = ArrayList<G2MDistrict>()
    val invoiceNeighborhoods = ArrayList<G2MNeighborhood>()
    val taxOffices = ArrayList<G2MTaxOffice>()

    /**
     * These are the option lists for the sector levels. onApiResponseReceive picks the target list
     * by the level field of the first item it receives.
     */
    val level1Types = ArrayList<G2MCustomerType>()
    val level2Types = ArrayList<G2MCustomerType>()
    val level3Types = ArrayList<G2MCustomerType>()
    val level4Types = ArrayList<G2MCustomerType>()

    override fun isBottomNavigationVisible(): Boolean = false

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = "Adres Ekle"
    }

    /**
     * Both start-up requests are sent as soon as the layout exists. A picker tapped before its
     * response arrives sees an empty list and does nothing.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()
        sendRequest(G2MGetCitiesRequest())
        // Level 1 sector types are requested here; each deeper level once its parent is picked.
        sendRequest(G2MGetCustomerTypesRequest().apply { level = 1 })
    }

    /**
     * Every spinner and the save button are routed to onClick. The end icons get separate listener
     * objects, each built from this fragment, the binding and an index, so an icon tap does not go
     * through onClick.
     */
    override fun setListeners() {
        super.setListeners()

        binding.btnSaveAddress.setOnClick(this)

        binding.spinnerCity.setOnClick(this)
        binding.spinnerDistrict.setOnClick(this)
        binding.spinnerNeighborhood.setOnClick(this)

        binding.tilCity.setEndIconOnClickListener(CityAreaSpinnerClickListener(this, binding, 0))

        binding.tilDistrict.setEndIconOnClickListener(SectorAreaSpinnerClickListener(this, binding, 1))
        binding.tilNeighborhood.setEndIconOnClickListener(CityAreaSpinnerClickListener(this, binding, 1))

        binding.spinnerInvoiceCity.setOnClick(this)
        binding.spinnerTaxOffice.setOnClick(this)
        binding.spinnerInvoiceDistrict.setOnClick(this)
        binding.spinnerInvoiceNeighborhood.setOnClick(this)

        binding.tilInvoiceCity.setEndIconOnClickListener(InvoiceAreaSpinnerClickListener(this, binding, 1))

        binding.tilTaxOffice.setEndIconOnClickListener(SectorAreaSpinnerClickListener(this, binding, 2))
        binding.tilInvoiceDistrict.setEndIconOnClickListener(CityAreaSpinnerClickListener(this, binding, 2))
        binding.tilInvoiceNeighborhood.setEndIconOnClickListener(InvoiceAreaSpinnerClickListener(this, binding, 2))

        binding.spinnerSector1.setOnClick(this)
        binding.spinnerSector2.setOnClick(this)
        binding.spinnerSector3.setOnClick(this)
        binding.spinnerSector4.setOnClick(this)

        binding.tilSector1.setEndIconOnClickListener(SectorAreaSpinnerClickListener(this, binding, 3))
        binding.tilSector2.setEndIconOnClickListener(CityAreaSpinnerClickListener(this, binding, 3))
        binding.tilSector3.setEndIconOnClickListener(InvoiceAreaSpinnerClickListener(this, binding, 0))
        binding.tilSector4.setEndIconOnClickListener(SectorAreaSpinnerClickListener(this, binding, 0))
    }

    /**
     * The save branch validates and submits. Every other branch opens one picker, and its callback
     * stores the pick, resets the dependent fields and requests the next level.
     */
    override fun onClick(v: View?) {
        if (v == binding.btnSaveAddress) {
            // Without a buyer id from the session, the method shows an error snackbar and stops
            // before any field is checked.
            val userId = G2MSession.getInstance().buyerId ?: run {
                SnackyContainer.SnackyHelper.show(
                    parentActivity,
                    "Kullanıcı bilgisi alınamadı, lütfen tekrar deneyin",
                    SnackyContainer.SnackyType.ERROR
                )
                return
            }

            with(binding) {
                // Every check runs even after one fails, so all invalid fields are marked at once.
                // Each passing field has its error cleared, which removes marks left from an
                // earlier attempt.
                var hasError = false

                // A single space as the error puts the picker field into error state without
                // showing a message under it.
                if (selectedCity == null) { tilCity.error = " "; hasError = true } else tilCity.error = null
                if (selectedDistrict == null) { tilDistrict.error = " "; hasError = true } else tilDistrict.error = null
                if (selectedNeighborhood == null) { tilNeighborhood.error = " "; hasError = true } else tilNeighborhood.error = null
                if (etAddressDetail.text.isNullOrBlank()) { tilAddressDetail.error = "Bu alan zorunludur"; hasError = true } else tilAddressDetail.error = null
                // Only the trimmed length is checked, so any five characters pass. For example,
                // "34000" passes and "3400" gets the length message.
                if (etPostalCode.text.isNullOrBlank()) { tilPostalCode.error = "Bu alan zorunludur"; hasError = true } else if (etPostalCode.text.toString().trim().length != 5) { tilPostalCode.error = "Posta kodu 5 karakter olmalıdır"; hasError = true } else tilPostalCode.error = null

                if (etCompanyName.text.isNullOrBlank()) { tilCompanyName.error = "Bu alan zorunludur"; hasError = true } else tilCompanyName.error = null
                // The number must be 10 or 11 characters after trimming. Ten characters are
                // accepted with no further check. Eleven must be all digits, must not start with
                // 0, and must pass the identity checksum below. An 11-character value that starts
                // with '0' falls through to the final else and is rejected.
                if (etTaxNumber.text.isNullOrBlank()) { tilTaxNumber.error = "Bu alan zorunludur"; hasError = true } else {
                    val taxNumber = etTaxNumber.text!!.trim()
                    if (taxNumber.length != 10 && taxNumber.length != 11) {
                        tilTaxNumber.error = "TC Kimlik No/Vergi Numarası 10 veya 11 karakter olmalıdır"; hasError = true
                    } else if (taxNumber.length == 11 && taxNumber[0] != '0') {
                        if (taxNumber.all { it.isDigit() }) {
                            val digits = taxNumber.map { it.digitToInt() }
                            if (digits.size == 11 && digits[0] != 0) {
                                // TC identity number checksum over the first nine and first ten digits
                                val odd = digits.take(9).filterIndexed { index, _ -> index % 2 == 0 }.sum()
                                val even = digits.take(9).filterIndexed { index, _ -> index % 2 != 0 }.sum()
                                // mod keeps the result in 0..9 even when the difference is
                                // negative. For example, odd = 0 and even = 9 gives -9, which mod
                                // turns into 1 where % would give -9. For 10000000146, odd =
                                // 1+0+0+0+1 = 2 and even = 0, so d10 = 14 mod 10 = 4. The sum of
                                // the first ten digits is 6, so d11 = 6. Both match digits[9] and
                                // digits[10], and the number passes.
                                val d10 = ((odd * 7) - even).mod(10)
                                val d11 = digits.take(10).sum() % 10
                                if (digits[9] != d10 || digits[10] != d11) {
                                    tilTaxNumber.error = getString(R.string.register_error_tc_number_invalid)
                                    hasError = true
                                } else tilTaxNumber.error = null
                            } else {
                                tilTaxNumber.error = getString(R.string.register_error_tc_number_invalid)
                                hasError = true
                            }
                        } else {
                            tilTaxNumber.error = getString(R.string.register_error_tc_number_invalid)
                            hasError = true
                        }
                    } else if (taxNumber.length == 10) tilTaxNumber.error = null
                    else {
                        tilTaxNumber.error = getString(R.string.register_error_tc_number_invalid)
                        hasError = true
                    }
                }

                if (invoiceCity == null) { tilInvoiceCity.error = " "; hasError = true } else tilInvoiceCity.error = null
                if (selectedTaxOffice == null) { tilTaxOffice.error = " "; hasError = true } else tilTaxOffice.error = null
                if (invoiceDistrict == null) { tilInvoiceDistrict.error = " "; hasError = true } else tilInvoiceDistrict.error = null
                if (invoiceNeighborhood == null) { tilInvoiceNeighborhood.error = " "; hasError = true } else tilInvoiceNeighborhood.error = null
                if (etInvoiceAddressDetail.text.isNullOrBlank()) { tilInvoiceAddressDetail.error = "Bu alan zorunludur"; hasError = true } else tilInvoiceAddressDetail.error = null
                if (etInvoicePostalCode.text.isNullOrBlank()) { tilInvoicePostalCode.error = "Bu alan zorunludur"; hasError = true } else if (etInvoicePostalCode.text.toString().trim().length != 5) { tilInvoicePostalCode.error = "Posta kodu 5 karakter olmalıdır"; hasError = true } else tilInvoicePostalCode.error = null

                if (etFirstName.text.isNullOrBlank()) { tilFirstName.error = "Bu alan zorunludur"; hasError = true } else tilFirstName.error = null
                if (etLastName.text.isNullOrBlank()) { tilLastName.error = "Bu alan zorunludur"; hasError = true } else tilLastName.error = null
                if (etPhoneNumber.text.isNullOrBlank()) { tilPhoneNumber.error = "Bu alan zorunludur"; hasError = true } else tilPhoneNumber.error = null
                // The four sector levels are all required, so the customer types sent below are
                // never null once this point is passed.
                if (selectedSector1 == null) { tilSector1.error = "Bu alan zorunludur"; hasError = true } else tilSector1.error = null
                if (selectedSector2 == null) { tilSector2.error = "Bu alan zorunludur"; hasError = true } else tilSector2.error = null
                if (selectedSector3 == null) { tilSector3.error = "Bu alan zorunludur"; hasError = true } else tilSector3.error = null
                if (selectedSector4 == null) { tilSector4.error = "Bu alan zorunludur"; hasError = true } else tilSector4.error = null

                // On any error the form scrolls to the top and nothing is sent.
                if (hasError) scroll.smoothScrollTo(0, 0)
                if (hasError) return

                // The trimmed phone number is used three times: as the delivery phone, the invoice
                // buyer phone and the invoice phone.
                val phone = etPhoneNumber.text.toString().trim()
                // Validation has already guaranteed that the selections are non-null here, so the
                // safe calls only satisfy the nullable types. The city code is sent together with
                // the name.
                val delivery = G2MDeliveryAddressCreateDto(
                    addressType = "DELIVERY",
                    cityCode = selectedCity?.code,
                    city = selectedCity?.name,
                    district = selectedDistrict?.name,
                    neighborhood = selectedNeighborhood?.name,
                    addressDetail = etAddressDetail.text.toString().trim(),
                    postCode = etPostalCode.text.toString().trim(),
                    buyerPhoneNumber = phone
                )
                // The email box is the one text field that is sent without any check. An empty box
                // goes out as an empty string.
                val invoice = G2MInvoiceAddressCreateDto(
                    addressType = "INVOICE",
                    companyName = etCompanyName.text.toString().trim(),
                    taxOffice = selectedTaxOffice?.name,
                    taxNumber = etTaxNumber.text.toString().trim(),
                    postCode = etInvoicePostalCode.text.toString().trim(),
                    city = invoiceCity?.name,
                    cityCode = invoiceCity?.code,
                    district = invoiceDistrict?.name,
                    neighborhood = invoiceNeighborhood?.name,
                    addressDetail = etInvoiceAddressDetail.text.toString().trim(),
                    name = etFirstName.text.toString().trim(),
                    surname = etLastName.text.toString().trim(),
                    buyerPhoneNumber = phone,
                    email = etEmail.text.toString().trim(),
                    customerType1 = selectedSector1?.name,
                    customerType2 = selectedSector2?.name,
                    customerType3 = selectedSector3?.name,
                    customerType4 = selectedSector4?.name,
                    phoneNumber = phone
                )
                // The request carries the buyer id and both DTOs. Its success response is handled
                // under G2M_CREATE_ADDRESS.
                sendRequest(G2MCreateAddressRequest().let {
                    it.buyerId = userId
                    it.deliveryAddressCreateDto = delivery
                    it.invoiceAddressCreateDto = invoice
                    it
                }, true)
            }
        } else if (v == binding.spinnerCity) {
            // Picking a delivery city clears the district and neighborhood text, lists and
            // choices, and disables both spinners. The district response then re-enables only the
            // district spinner.
            showOptionPicker("İl Seçiniz", ArrayList(cities.map { AddressFieldItem(it.id, it.name) })) { selected ->
                val city = cities.find { it.id == selected.id }
                selectedCity = city
                binding.spinnerCity.setText(city?.name, false)
                binding.spinnerDistrict.text.clear(); binding.spinnerNeighborhood.text.clear(); binding.spinnerDistrict.isEnabled = false; binding.spinnerNeighborhood.isEnabled = false
                districts.clear(); neighborhoods.clear(); addressType = "delivery"
                selectedDistrict = null; selectedNeighborhood = null
                // The district response is routed by the city code of its request.
                city?.let { sendRequest(G2MGetDistrictsRequest().apply { cityCode = it.code.toString() }) }
            }
        } else if (v == binding.spinnerDistrict) {
            // A district can be picked only once the district list has been filled for the current
            // city.
            if (districts.isNotEmpty()) showOptionPicker("İlçe Seçiniz", ArrayList(districts.map { AddressFieldItem(it.id, it.name) })) { selected ->
                val district = districts.find { it.id == selected.id }
                selectedDistrict = district; selectedNeighborhood = null; binding.spinnerDistrict.setText(district?.name, false); binding.spinnerNeighborhood.text.clear(); binding.spinnerNeighborhood.isEnabled = false; neighborhoods.clear()
                // The "type" query parameter tags the request, so its response can be routed to
                // the delivery neighborhoods rather than the invoice ones.
                district?.let { sendRequest(G2MGetNeighborhoodsRequest().apply { districtCode = it.code.toString(); addCustomQueryParam("type", "delivery") }) }
            }
        } else if (v == binding.spinnerNeighborhood) {
            // Picking a neighborhood ends the chain and only stores the choice. If the picked id
            // is missing from the list, find returns null and the field text is set from a null
            // name.
            if (neighborhoods.isNotEmpty()) showOptionPicker("Mahalle Seçiniz", ArrayList(neighborhoods.map { AddressFieldItem(it.id, it.name) })) { selected ->
                selectedNeighborhood = neighborhoods.find { it.id == selected.id }; binding.spinnerNeighborhood.setText(selectedNeighborhood?.name, false)
            }
        } else if (v == binding.spinnerInvoiceCity) {
            // The invoice city is offered from the same city list as the delivery city.
            showOptionPicker("İl Seçiniz", ArrayList(cities.map { AddressFieldItem(it.id, it.name) })) { selected ->
                val city = cities.find { it.id == selected.id }
                // Same reset as the delivery city, applied to the invoice fields and the tax
                // office.
                invoiceCity = city; binding.spinnerInvoiceCity.setText(city?.name, false); binding.spinnerInvoiceDistrict.text.clear(); binding.spinnerInvoiceNeighborhood.text.clear(); binding.spinnerInvoiceDistrict.isEnabled = false; binding.spinnerInvoiceNeighborhood.isEnabled = false; invoiceDistricts.clear(); invoiceNeighborhoods.clear(); addressType = "invoice"
                invoiceDistrict = null; invoiceNeighborhood = null; selectedTaxOffice = null; binding.spinnerTaxOffice.text.clear(); taxOffices.clear()
                city?.let { sendRequest(G2MGetDistrictsRequest().apply { cityCode = it.code.toString() }) }
                // Tax offices are requested by city id, while districts are requested by city
                // code. Both requests go out at the same time, and their responses may arrive in
                // either order.
                city?.let { sendRequest(G2MGetTaxOfficesRequest().apply { cityId = it.id.toString() }) }
            }
        } else if (v == binding.spinnerInvoiceDistrict) {
            if (invoiceDistricts.isNotEmpty()) showOptionPicker("İlçe Seçiniz", ArrayList(invoiceDistricts.map { AddressFieldItem(it.id, it.name) })) { selected ->
                val district = invoiceDistricts.find { it.id == selected.id }
                invoiceDistrict = district; invoiceNeighborhood = null; binding.spinnerInvoiceDistrict.setText(district?.name, false); binding.spinnerInvoiceNeighborhood.text.clear(); binding.spinnerInvoiceNeighborhood.isEnabled = false; invoiceNeighborhoods.clear()
                // Tagged "invoice", so the response fills the invoice neighborhoods.
                district?.let { sendRequest(G2MGetNeighborhoodsRequest().apply { districtCode = it.code.toString(); addCustomQueryParam("type", "invoice") }) }
            }
        } else if (v == binding.spinnerInvoiceNeighborhood) {
            if (invoiceNeighborhoods.isNotEmpty()) showOptionPicker("Mahalle Seçiniz", ArrayList(invoiceNeighborhoods.map { AddressFieldItem(it.id, it.name) })) { selected ->
                invoiceNeighborhood = invoiceNeighborhoods.find { it.id == selected.id }; binding.spinnerInvoiceNeighborhood.setText(invoiceNeighborhood?.name, false)
            }
        } else if (v == binding.spinnerTaxOffice) {
            // Tax offices can be picked only after the response for the chosen invoice city has
            // filled the list.
            if (taxOffices.isNotEmpty()) showOptionPicker("Vergi Dairesi Seçiniz", ArrayList(taxOffices.map { AddressFieldItem(it.id, it.name) })) { selected ->
                selectedTaxOffice = taxOffices.find { it.id == selected.id }; binding.spinnerTaxOffice.setText(selectedTaxOffice?.name, false)
            }
        } else if (v == binding.spinnerSector1) {
            // A level 1 pick clears levels 2 to 4, both choices and option lists, before
            // requesting level 2 under the picked id. A deeper choice therefore always belongs to
            // the current parent.
            showOptionPicker("Sektör Bilgisi Seçiniz", ArrayList(level1Types.map { AddressFieldItem(it.id, it.name) })) { selected ->
                selectedSector1 = level1Types.find { it.id == selected.id }; binding.spinnerSector1.setText(selectedSector1?.name, false)
                selectedSector2 = null; selectedSector3 = null; selectedSector4 = null; binding.spinnerSector2.text.clear(); binding.spinnerSector3.text.clear(); binding.spinnerSector4.text.clear(); level2Types.clear(); level3Types.clear(); level4Types.clear()
                sendRequest(G2MGetCustomerTypesRequest().apply { level = 2; parentId = selected.id })
            }
        } else if (v == binding.spinnerSector2) {
            // This picker opens only once level 2 options exist, because showOptionPicker ignores
            // an empty list. A level 2 pick clears levels 3 and 4 and requests level 3 under it.
            showOptionPicker("Alt Sektör Bilgisi Seçiniz", ArrayList(level2Types.map { AddressFieldItem(it.id, it.name) })) { selected ->
                selectedSector2 = level2Types.find { it.id == selected.id }; binding.spinnerSector2.setText(selectedSector2?.name, false)
                selectedSector3 = null; selectedSector4 = null; binding.spinnerSector3.text.clear(); binding.spinnerSector4.text.clear(); level3Types.clear(); level4Types.clear()
                sendRequest(G2MGetCustomerTypesRequest().apply { level = 3; parentId = selected.id })
            }
        } else if (v == binding.spinnerSector3) {
            // A level 3 pick clears level 4 and requests the level 4 options under the picked id.
            showOptionPicker("Alt Sektör Bilgisi 2 Seçiniz", ArrayList(level3Types.map { AddressFieldItem(it.id, it.name) })) { selected ->
                selectedSector3 = level3Types.find { it.id == selected.id }; binding.spinnerSector3.setText(selectedSector3?.name, false)
                selectedSector4 = null; binding.spinnerSector4.text.clear(); level4Types.clear()
                sendRequest(G2MGetCustomerTypesRequest().apply { level = 4; parentId = selected.id })
            }
        } else if (v == binding.spinnerSector4) {
            // Level 4 is the last level, so a pick here only stores the choice and sets the text.
            showOptionPicker("Alt Sektör Bilgisi 3 Seçiniz", ArrayList(level4Types.map { AddressFieldItem(it.id, it.name) })) { selected ->
                selectedSector4 = level4Types.find { it.id == selected.id }; binding.spinnerSector4.setText(selectedSector4?.name, false)
            }
        }
    }

    /**
     * The fragment closes itself when a delivery address is selected elsewhere and the event
     * reaches it.
     */
    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)
        if (event == AddressSelectionHandler.deliveryAddressSelectedEvent) {
            parentActivity.finishCurrentFragment()
        }
    }

    /**
     * A failed call returns after the base handling. The target list keeps its old content, which
     * after a parent change is empty, and the dependent spinner stays disabled.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, response, success)
        if (!success) return

        when (endpoint) {
            // After a successful create, a dialog confirms it. Both the OK button and cancelling
            // the dialog close the fragment.
            ApiEndpoint.G2M_CREATE_ADDRESS -> {
                val title = getString(R.string.bank_account_update_success_title)
                val message = getString(R.string.bank_account_update_success_message)
                val buttonText = getString(R.string.dialog_btn_ok)
                val dialog = AlertDialogFragment()
                dialog.title = title
                dialog.setMessage(message)
                dialog.setPositiveButton(buttonText) { parentActivity.finishCurrentFragment() }
                dialog.cancelListener = { parentActivity.finishCurrentFragment() }
                dialog.cancelEnabled = true
                dialog.show(parentActivity)
            }
            // The city list is replaced rather than appended to. A null list from the server
            // becomes empty.
            ApiEndpoint.G2M_GET_CITIES -> {
                cities.clear()
                cities.addAll((response as G2MGetCitiesResponse).cityResponseDto ?: emptyList())
            }
            // Districts are routed by the city code sent in the request. When both sides have the
            // same city chosen, one response fills both lists. When the user has since picked
            // another city, the code matches neither side and the list is ignored.
            ApiEndpoint.G2M_GET_DISTRICTS -> {
                val list = (response as G2MGetDistrictsResponse).districtResponseDto ?: emptyList()
                // The list fills each side whose chosen city matches the requested city code;
                // a response matching neither is dropped.
                val code = (response.request as? G2MGetDistrictsRequest)?.cityCode
                if (invoiceCity?.let { code == it.code.toString() } == true) { invoiceDistricts.clear(); invoiceDistricts.addAll(list); binding.spinnerInvoiceDistrict.isEnabled = true }
                if (selectedCity?.let { code == it.code.toString() } == true) { districts.clear(); districts.addAll(list); binding.spinnerDistrict.isEnabled = true }
            }
            // Neighborhoods are routed by the "type" tag of their request, not by district. An
            // untagged response or an unknown tag is ignored.
            ApiEndpoint.G2M_GET_NEIGHBORHOODS -> {
                val list = (response as G2MGetNeighborhoodsResponse).neighborhoodResponseDto ?: emptyList()
                val customParams = response.request?.customQueryParams
                val type = customParams?.get("type")
                if (type == "delivery") { neighborhoods.clear(); neighborhoods.addAll(list); binding.spinnerNeighborhood.isEnabled = true }
                else if (type == "invoice") { invoiceNeighborhoods.clear(); invoiceNeighborhoods.addAll(list); binding.spinnerInvoiceNeighborhood.isEnabled = true }
            }
            // Tax offices are replaced with whatever arrives, whichever invoice city they were
            // requested for.
            ApiEndpoint.G2M_GET_TAX_OFFICES -> {
                taxOffices.clear()
                taxOffices.addAll((response as G2MGetTaxOfficesResponse).taxOfficeResponseDto ?: emptyList())
            }
            // The level is read from the first item. An empty response matches no branch, so
            // nothing is replaced, and the list that was cleared at the parent pick stays empty.
            ApiEndpoint.G2M_GET_CUSTOMER_TYPES -> {
                val list = (response as G2MGetCustomerTypesResponse).customerTypeResponseDto ?: emptyList()
                when (list.firstOrNull()?.level) {
                    1 -> { level1Types.clear(); level1Types.addAll(list) }
                    2 -> { level2Types.clear(); level2Types.addAll(list) }
                    3 -> { level3Types.clear(); level3Types.addAll(list) }
                    4 -> { level4Types.clear(); level4Types.addAll(list) }
                }
            }
            else -> Unit
        }
    }
}
