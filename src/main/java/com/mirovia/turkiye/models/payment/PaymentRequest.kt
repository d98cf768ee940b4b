package com.mirovia.turkiye.models.payment

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

/**
 * Pays with a wallet card. The CVV, when asked for, is RSA-encrypted.
 */
data class PaymentRequest(
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("cvv")
    val cvv: String? = null,
    @SerializedName("identityNo")
    val identityNo: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("customerName")
    val customerName: String? = null,
    @SerializedName("customerPhone")
    val customerPhone: String? = null,
    @SerializedName("terminalGroupId")
    val terminalGroupId: String? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("orderDescription")
    val orderDescription: String? = null,
    @SerializedName("installmentCount")
    val installmentCount: Int? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null,
    @SerializedName("subMerchant")
    val subMerchant: SubMerchant? = null,
    @SerializedName("rewards")
    val rewards: ArrayList<Reward>? = null,
    @SerializedName("orderDetails")
    val orderDetails: OrderDetails? = null,
    @SerializedName("authenticationMethod")
    val authenticationMethod: String? = null,
    @SerializedName("requestReferenceNumber")
    val requestReferenceNumber: String? = null,
    @SerializedName("orderProductsDetails")
    val orderProductsDetails: OrderProductsDetails? = null,
    @SerializedName("buyerDetails")
    val buyerDetails: BuyerDetails? = null,
    @SerializedName("billDetails")
    val billDetails: BillDetails? = null,
    @SerializedName("deliveryDetails")
    val deliveryDetails: DeliveryDetails? = null,
    @SerializedName("otherDetails")
    val otherDetails: OtherDetails? = null,
    @SerializedName("secure3DModel")
    val secure3DModel: String? = null,
    @SerializedName("mokaSubDealerDetails")
    val mokaSubDealerDetails: MokaSubDealerDetails? = null,
    @SerializedName("terminal")
    val terminal: Terminal? = null,
    @SerializedName("customParameters")
    val customParameters: CustomParameters? = null,
    @SerializedName("additionalParams")
    val additionalParams: HashMap<String, String>? = null
)
