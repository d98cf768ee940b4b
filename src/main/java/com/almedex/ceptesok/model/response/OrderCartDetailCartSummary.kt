/*
 * Serializable data class carrying one optional delivery fee, null by default.
 */
package com.almedex.ceptesok.model.response

import java.io.Serializable

data class OrderCartDetailCartSummary(
    var deliveryFee : Double? = null
) : Serializable
