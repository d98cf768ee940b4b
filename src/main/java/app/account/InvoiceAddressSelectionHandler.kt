package app.account

import com.almedex.ceptesok.model.entity.AddressFieldItem
import g2m.model.request.G2MGetCustomerTypesRequest
import g2m.model.request.G2MGetDistrictsRequest
import g2m.model.request.G2MGetTaxOfficesRequest

/**
 * Handles sector, invoice city and tax office selection events.
 * When invoice city is selected → loads invoice districts + tax offices.
 * When a sector 2 type is selected → loads the level 3 customer types.
 */
internal class InvoiceAddressSelectionHandler(
    private val fragment: G2MAddAddressFragment,
    private val selector: Int,
) : (AddressFieldItem) -> Unit {
    /**
     * selector 0 is sector 4, 1 the invoice city, 2 the tax office, and any other value sector 2.
     */
    override fun invoke(item: AddressFieldItem) {
        when (selector) {
            0 -> {
                // Sector 4 type selected
                val level4 = fragment.level4Types.find { it.id == item.id }
                fragment.selectedSector4 = level4
                fragment.binding.spinnerSector4.setText(fragment.selectedSector4?.name)
            }

            1 -> {
                // Invoice city selected
                val city = fragment.cities.find { it.id == item.id }
                // An unknown city id leaves all invoice fields and lists untouched.
                if (city != null) {
                    fragment.invoiceCity = city
                    fragment.binding.spinnerInvoiceCity.setText(city.name)
                    fragment.binding.tilInvoiceCity.error = null
                    // Clear invoice district and neighborhood
                    fragment.invoiceDistrict = null
                    fragment.binding.spinnerInvoiceDistrict.setText("")
                    fragment.invoiceNeighborhood = null
                    fragment.binding.spinnerInvoiceNeighborhood.setText("")
                    // Clear tax offices
                    fragment.selectedTaxOffice = null
                    fragment.binding.spinnerTaxOffice.setText("")
                    // Districts, neighborhoods and tax offices all belong to the old city, so all
                    // three lists are emptied before reloading.
                    fragment.invoiceDistricts.clear()
                    fragment.invoiceNeighborhoods.clear()
                    fragment.taxOffices.clear()
                    // Load invoice districts
                    fragment.addressType = "invoice"
                    // The fragment routes the districts response by the city code of its request.
                    val request = G2MGetDistrictsRequest()
                    request.cityCode = city.code
                    fragment.sendRequest(request)
                    // Load tax offices
                    val taxRequest = G2MGetTaxOfficesRequest()
                    // Tax offices are keyed by city id, while districts use the city code; a null
                    // id is passed on as null.
                    taxRequest.cityId = city.id?.toString()
                    fragment.sendRequest(taxRequest)
                }
            }

            2 -> {
                // Tax office selected
                val taxOffice = fragment.taxOffices.find { it.id == item.id }
                // An unknown id stores null and blanks the field.
                fragment.selectedTaxOffice = taxOffice
                fragment.binding.spinnerTaxOffice.setText(fragment.selectedTaxOffice?.name)
                fragment.binding.tilTaxOffice.error = null
            }

            else -> {
                // Sector 2 type selected → clear sectors 3 and 4, load level 3 types
                val type = fragment.level2Types.find { it.id == item.id }
                // An unknown type changes nothing, keeping the current sector 2 and its children.
                if (type != null) {
                    fragment.selectedSector2 = type
                    fragment.binding.spinnerSector2.setText(type.name)
                    // Sectors 3 and 4 hang under sector 2, so both selections and lists are reset
                    // to avoid a stale child.
                    fragment.selectedSector3 = null
                    fragment.binding.spinnerSector3.setText("")
                    fragment.selectedSector4 = null
                    fragment.binding.spinnerSector4.setText("")
                    fragment.level3Types.clear()
                    fragment.level4Types.clear()
                    val request = G2MGetCustomerTypesRequest()
                    // Level 3 types are fetched with the chosen sector 2 id as parent.
                    request.level = 3
                    request.parentId = type.id
                    fragment.sendRequest(request)
                }
            }
        }
    }
}
