package app.account

import com.almedex.ceptesok.model.entity.AddressFieldItem
import g2m.model.request.G2MGetDistrictsRequest

/**
 * Handles delivery city, delivery neighborhood and invoice neighborhood selection events.
 * When city is selected → clears district and neighborhood and loads districts.
 */
internal class AddressSelectionHandler(
    private val fragment: G2MAddAddressFragment,
    private val selector: Int,
) : (AddressFieldItem) -> Unit {
    /**
     * selector 0 is the delivery city, 1 the delivery neighborhood, and any other value the
     * invoice neighborhood.
     */
    override fun invoke(item: AddressFieldItem) {
        when (selector) {
            0 -> {
                // City selected → load districts
                val city = fragment.cities.find { it.id == item.id }
                // An id missing from the loaded cities changes nothing; the current city and its
                // dependents stay as they were.
                if (city != null) {
                    fragment.selectedCity = city
                    fragment.binding.spinnerCity.setText(city.name)
                    fragment.binding.tilCity.error = null

                    // Clear district and neighborhood
                    fragment.selectedDistrict = null
                    fragment.binding.spinnerDistrict.setText("")
                    fragment.selectedNeighborhood = null
                    fragment.binding.spinnerNeighborhood.setText("")
                    // Emptied so districts or neighborhoods of the previous city can't be picked
                    // before the new response arrives.
                    fragment.districts.clear()
                    fragment.neighborhoods.clear()

                    // Load districts
                    fragment.addressType = "delivery"
                    // The fragment routes the districts response by the city code of its request.
                    val request = G2MGetDistrictsRequest()
                    request.cityCode = city.code
                    fragment.sendRequest(request)
                }
            }

            1 -> {
                // Neighborhood selected
                val neighborhood = fragment.neighborhoods.find { it.id == item.id }
                // Unlike the city branch, an unknown id is stored as null and the field is
                // blanked.
                fragment.selectedNeighborhood = neighborhood
                fragment.binding.spinnerNeighborhood.setText(fragment.selectedNeighborhood?.name)
                fragment.binding.tilNeighborhood.error = null
            }

            else -> {
                // Invoice neighborhood selected
                val neighborhood = fragment.invoiceNeighborhoods.find { it.id == item.id }
                fragment.invoiceNeighborhood = neighborhood
                fragment.binding.spinnerInvoiceNeighborhood.setText(fragment.invoiceNeighborhood?.name)
                fragment.binding.tilInvoiceNeighborhood.error = null
            }
        }
    }
}
