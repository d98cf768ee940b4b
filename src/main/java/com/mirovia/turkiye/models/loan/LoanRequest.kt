package com.mirovia.turkiye.models.loan

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Asks for the address of a digital loan page.
 */
data class LoanRequest(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("sessionCode")
    val sessionCode: String? = null,
    @SerializedName("orderDescription")
    val orderDescription: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("billDetails")
    val billDetails: com.mirovia.turkiye.models.payment.BillDetails? = null,
    @SerializedName("buyerDetails")
    val buyerDetails: com.mirovia.turkiye.models.payment.BuyerDetails? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("deliveryDetails")
    val deliveryDetails: com.mirovia.turkiye.models.payment.DeliveryDetails? = null,
    @SerializedName("withInstallments")
    val withInstallments: Boolean? = null,
    @SerializedName("bankCode")
    val bankCode: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("mokaSubDealerDetails")
    val mokaSubDealerDetails: com.mirovia.turkiye.models.payment.MokaSubDealerDetails? = null,
    @SerializedName("orderDetails")
    val orderDetails: com.mirovia.turkiye.models.payment.OrderDetails? = null,
    @SerializedName("trxReferenceId")
    val trxReferenceId: String? = null,
    @SerializedName("orderProductsDetails")
    val orderProductsDetails: com.mirovia.turkiye.models.payment.OrderProductsDetails? = null,
    @SerializedName("otherDetails")
    val otherDetails: com.mirovia.turkiye.models.payment.OtherDetails? = null,
    @SerializedName("remoteAddress")
    val remoteAddress: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null,
    @SerializedName("subMerchant")
    val subMerchant: com.mirovia.turkiye.models.payment.SubMerchant? = null,
    @SerializedName("terminal")
    val terminal: com.mirovia.turkiye.models.payment.Terminal? = null,
    @SerializedName("terminalGroupId")
    val terminalGroupId: String? = null,
    @SerializedName("constants")
    val constants: String? = null,
    @SerializedName("additionalParams")
    val additionalParams: HashMap<String, String>? = null
)
