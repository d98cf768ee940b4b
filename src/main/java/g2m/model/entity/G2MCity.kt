/*
 * Serializable city value; every field is nullable and defaults to null.
 */
package g2m.model.entity

import java.io.Serializable

data class G2MCity(
    val id: Int? = null,
    val name: String? = null,
    val plateNumber: String? = null,
    val code: String? = null
) : Serializable
