/*
 * Immutable holder of product, order id and return URL strings; the authentication method defaults
 * to null.
 */
package com.almedex.ceptesok.model.response

data class MasterpassDetail(
    val productId: String,
    val productName: String,
    val orderIdPrefix: String,
    val orderId: String,
    val returnUrl: String,
    val defaultAuthenticationMethod: String? = null
)
