/*
 * Carries a category's shipping delivery date as an optional string.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CategoryProperty(
        val shippingDeliveryDate: String?
) : Serializable {

}
