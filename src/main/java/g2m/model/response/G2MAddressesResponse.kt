/*
 * Holds the parsed address groups and turns them into a single flat list. Each child address in
 * that list is tagged with its group's company name.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MAddress

class G2MAddressesResponse : BaseResponse() {

    /**
     * Callers can read this property but cannot set it.
     */
    var addressList: List<G2MAddress>? = null
        private set

    /**
     * A group with two children followed by a group with three yields five items, in group order
     * and then child order. The isValid field is left null on every item.
     */
    fun getFlattenedAddresses(): List<G2MAddressItemWithCompany> {
        val flatList = mutableListOf<G2MAddressItemWithCompany>()

        // A null addressList or a null childAddressList adds nothing, so the method returns an
        // empty list rather than null.
        addressList?.forEach { address ->
            address.childAddressList?.forEach { item ->
                flatList.add(
                    G2MAddressItemWithCompany(
                        id = item.id,
                        city = item.city,
                        district = item.district,
                        neighborhood = item.neighborhood,
                        addressDetail = item.addressDetail,
                        companyName = address.companyName,
                        blockage = item.blockage,
                        blockageMessage = item.blockageMessage
                    )
                )
            }
        }

        return flatList
    }
}
