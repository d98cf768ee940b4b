/*
 * Carries the fields for creating an invoice address as a Gson-mapped data class: company tax
 * details, location from city down to neighborhood, contact person and four customer type slots,
 * all set once through the constructor.
 */
package g2m.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null except addressType, which defaults to "INVOICE"
 * yet can still be passed as null; each SerializedName key equals its property name, so renaming a
 * property keeps the JSON key.
 */
data class G2MInvoiceAddressCreateDto(
    @SerializedName("addressType") val addressType: String? = "INVOICE",
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("taxOffice") val taxOffice: String? = null,
    @SerializedName("taxNumber") val taxNumber: String? = null,
    @SerializedName("postCode") val postCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("cityCode") val cityCode: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("addressDetail") val addressDetail: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("surname") val surname: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("customerType1") val customerType1: String? = null,
    @SerializedName("customerType2") val customerType2: String? = null,
    @SerializedName("customerType3") val customerType3: String? = null,
    @SerializedName("customerType4") val customerType4: String? = null,
    @SerializedName("buyerPhoneNumber") val buyerPhoneNumber: String? = null,
)
