/*
 * Holds one address for display as a flat record of nullable strings: its own location, blockage
 * status and post code, parent-prefixed location fields beside them, and tax, contact and four
 * customer-type fields.
 */
package g2m.model.entity

import java.io.Serializable

/**
 * Every property defaults to null, so callers can set any subset by name; equals, hashCode and
 * copy cover all 25 properties.
 */
data class G2MAddressDisplayItem(
    val parentId: String? = null,
    val childId: String? = null,
    val companyName: String? = null,
    val addressDetail: String? = null,
    val neighborhood: String? = null,
    val city: String? = null,
    val district: String? = null,
    val blockage: String? = null,
    val blockageMessage: String? = null,
    val postCode: String? = null,
    val parentAddressDetail: String? = null,
    val parentCity: String? = null,
    val parentDistrict: String? = null,
    val parentNeighborhood: String? = null,
    val parentPostCode: String? = null,
    val taxNumber: String? = null,
    val taxOffice: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val buyerPhoneNumber: String? = null,
    val customerType1: String? = null,
    val customerType2: String? = null,
    val customerType3: String? = null,
    val customerType4: String? = null
) : Serializable
