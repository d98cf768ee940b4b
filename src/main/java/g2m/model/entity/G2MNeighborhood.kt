/*
 * Carries one neighborhood record, tied to its district through districtCode, Java-serializable.
 */
package g2m.model.entity

import java.io.Serializable

data class G2MNeighborhood(
    val id: Int? = null,
    val country: String? = null,
    val code: String? = null,
    val name: String? = null,
    val districtCode: String? = null,
) : Serializable
