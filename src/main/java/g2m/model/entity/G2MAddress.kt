package g2m.model.entity

import java.io.Serializable

/**
 * A G2M company (invoice) address as G2M_GET_ADDRESSES returns it: the company's own address, tax
 * and contact data, with its delivery addresses in childAddressList.
 */
data class G2MAddress(
    val id: String? = null,
    val companyName: String? = null,
    val city: String? = null,
    val district: String? = null,
    val neighborhood: String? = null,
    val addressDetail: String? = null,
    val postCode: String? = null,
    val taxNumber: String? = null,
    val taxOffice: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val buyerPhoneNumber: String? = null,
    val customerType1: String? = null,
    val customerType2: String? = null,
    val customerType3: String? = null,
    val customerType4: String? = null,
    val childAddressList: List<G2MChildAddress>? = null,
) : Serializable
