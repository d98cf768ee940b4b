/*
 * Holds three Balance prices, a barcode, a description and expiry text as vals preset to null,
 * with no constructor parameters.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

class SubscriptionProduct : Serializable {
    val totalPrice: Balance? = null
    val setupPrice: Balance? = null
    val price: Balance? = null
    val productBarcode: String? = null
    val desc: String? = null
    val expireDate: String? = null
}
