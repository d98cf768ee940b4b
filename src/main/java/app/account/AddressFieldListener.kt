/*
 * Handles a pick from an address or sector picker list by finding the picked entry by id in one of
 * the fragment's lists, storing it as the fragment's selection and showing its name. It then
 * clears every selection and list that depends on it and asks the fragment to send a request for
 * the next level. kind chooses the field: 0 is the delivery district, 1 the invoice district, 2
 * the first sector level, and any other value the third sector level. If the id is not in the
 * matching list, the call returns and leaves all state unchanged.
 */
package app.account

import com.almedex.ceptesok.model.entity.AddressFieldItem
import g2m.model.request.G2MGetCustomerTypesRequest
import g2m.model.request.G2MGetNeighborhoodsRequest

class AddressFieldListener(val fragment: G2MAddAddressFragment, val kind: Int) : (AddressFieldItem) -> Unit {

    override fun invoke(item: AddressFieldItem) {

        when (kind) {
            0 -> {
                // An id missing from districts ends the call before anything is touched, so the
                // previous district and its neighborhoods stay as they were.
                val district = fragment.districts.find { it.id == item.id } ?: return
                fragment.selectedDistrict = district
                fragment.binding.spinnerDistrict.setText(district.name)
                fragment.binding.tilDistrict.setError(null)

                // The old neighborhood belongs to the previous district, so the selection, its
                // text and the list are cleared before the new list is requested.
                fragment.selectedNeighborhood = null
                fragment.binding.spinnerNeighborhood.setText("")
                fragment.neighborhoods.clear()

                val request = G2MGetNeighborhoodsRequest()
                request.districtCode = district.code
                // Branch 1 sends the same request with "invoice" instead, so only this query value
                // separates the two neighborhood lookups.
                request.addCustomQueryParam("type", "delivery")
                fragment.sendRequest(request)
            }
            1 -> {
                val district = fragment.invoiceDistricts.find { it.id == item.id } ?: return
                fragment.invoiceDistrict = district
                fragment.binding.spinnerInvoiceDistrict.setText(district.name)
                fragment.binding.tilInvoiceDistrict.setError(null)

                fragment.invoiceNeighborhood = null
                fragment.binding.spinnerInvoiceNeighborhood.setText("")
                fragment.invoiceNeighborhoods.clear()

                val request = G2MGetNeighborhoodsRequest()
                request.districtCode = district.code
                request.addCustomQueryParam("type", "invoice")
                fragment.sendRequest(request)
            }
            2 -> {
                val selected = fragment.level1Types.find { it.id == item.id } ?: return
                fragment.selectedSector1 = selected
                fragment.binding.spinnerSector1.setText(selected.name)
                // A new level-1 sector makes levels 2 to 4 invalid, so all three selections, their
                // texts and their lists are reset before level 2 is requested under the new parent
                // id.
                fragment.selectedSector2 = null
                fragment.binding.spinnerSector2.setText("")
                fragment.selectedSector3 = null
                fragment.binding.spinnerSector3.setText("")
                fragment.selectedSector4 = null
                fragment.binding.spinnerSector4.setText("")
                fragment.level2Types.clear()
                fragment.level3Types.clear()
                fragment.level4Types.clear()

                val request = G2MGetCustomerTypesRequest()
                request.level = 2
                request.parentId = selected.id
                fragment.sendRequest(request)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and works on level 3, so only level 4
                // is reset.
                val selected = fragment.level3Types.find { it.id == item.id } ?: return
                fragment.selectedSector3 = selected
                fragment.binding.spinnerSector3.setText(selected.name)
                fragment.selectedSector4 = null
                fragment.binding.spinnerSector4.setText("")
                fragment.level4Types.clear()

                val request = G2MGetCustomerTypesRequest()
                request.level = 4
                request.parentId = selected.id
                fragment.sendRequest(request)
            }
        }
    }
}
