/*
 * Serializable record whose three fields all default to null.
 */
package g2m.model.entity

import java.io.Serializable

data class G2MTaxOffice(
    val id: Int? = null,
    val name: String? = null,
    val cityId: Int? = null
): Serializable
