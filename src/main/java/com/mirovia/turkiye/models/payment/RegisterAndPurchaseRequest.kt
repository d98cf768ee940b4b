package com.mirovia.turkiye.models.payment

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

/**
 * Pays with a new card and stores it in the wallet. Card number and CVV are RSA-encrypted.
 */
data class RegisterAndPurchaseRequest(
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("payerId")
    val payerId: String? = null,
    @SerializedName("cvv")
    val cvv: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("cardHolderName")
    val cardHolderName: String? = null,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("orderDescription")
    val orderDescription: String? = null,
    @SerializedName("bankCode")
    val bankCode: String? = null,
    @SerializedName("payerName")
    val payerName: String? = null,
    @SerializedName("payerPhone")
    val payerPhone: String? = null,
    @SerializedName("terminalGroupId")
    val terminalGroupId: String? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("trxReferenceId")
    val trxReferenceId: String? = null,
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
    @SerializedName("terminal")
    val terminal: Terminal? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("customParameters")
    val customParameters: CustomParameters? = null,
    @SerializedName("recurringOrder")
    val recurringOrder: HashMap<String, String>? = null
)
