/*
 * Serializable record of one address's location, blockage status and post code, with every field
 * nullable and defaulting to null.
 */
package g2m.model.entity

import java.io.Serializable

data class G2MChildAddress(
    val id: String? = null,
    val city: String? = null,
    val district: String? = null,
    val neighborhood: String? = null,
    val addressDetail: String? = null,
    val blockage: String? = null,
    val blockageMessage: String? = null,
    val postCode: String? = null,
) : Serializable
