/*
 * One child address combined with the company name of the group it came from, plus a mutable
 * validity flag and blockage details.
 */
package g2m.model.response

data class G2MAddressItemWithCompany(
    val id: String?,
    val city: String?,
    val district: String?,
    val neighborhood: String?,
    val addressDetail: String?,
    val companyName: String?,
    var isValid: Boolean? = null,
    val blockage: String? = null,
    val blockageMessage: String? = null
)
