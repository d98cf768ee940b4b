/*
 * Gson-mapped status and consent type for one consent, both non-null strings.
 */
package g2m.model.request

import com.google.gson.annotations.SerializedName

data class G2MConsentItem (
    @SerializedName("status")
    val status : String,
    @SerializedName("consentType")
    val consentType : String
)
