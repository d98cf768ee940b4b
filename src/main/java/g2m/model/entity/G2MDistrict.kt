/*
 * Serializable district value carrying a cityCode string; every field is nullable and defaults to
 * null.
 */
package g2m.model.entity

import java.io.Serializable

data class G2MDistrict(
    val id: Int? = null,
    val country: String? = null,
    val code: String? = null,
    val name: String? = null,
    val cityCode: String? = null
) : Serializable
