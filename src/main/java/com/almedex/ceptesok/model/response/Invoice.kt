/*
 * Serializable data class holding a shipment id, display number, item count, invoice state and
 * message; every field is nullable and defaults to null.
 */
package com.almedex.ceptesok.model.response

import com.almedex.ceptesok.model.enum_.InvoiceState
import java.io.Serializable

data class Invoice(
    var shipmentId: String? = null,
    var displayNo: Int? = null,
    var itemCount: Int? = null,
    var invoiceState: InvoiceState? = null,
    var message: String? = null
) : Serializable
