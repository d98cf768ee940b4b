/*
 * Gson-mapped pair saying whether one agreement type was confirmed; both fields are required.
 */
package g2m.model.request

import com.google.gson.annotations.SerializedName

data class G2MAgreementItem(
    @SerializedName("confirmed")
    val confirmed: Boolean,
    @SerializedName("agreementType")
    val agreementType: String,
)
