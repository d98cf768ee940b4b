/*
 * Serializable customer type value; every field defaults to null and may be absent.
 */
package g2m.model.entity

import java.io.Serializable

data class G2MCustomerType(
    val id: Int? = null,
    val level: Int? = null,
    val name: String? = null,
    val parentId: Int? = null,
    val sapCustomerTypeCode: String? = null,
    val companyCode: String? = null
) : Serializable
