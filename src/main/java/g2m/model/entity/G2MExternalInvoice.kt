/*
 * Mutable, serializable record of an external invoice linked to an order shipment; every field is
 * nullable and defaults to null.
 */
package g2m.model.entity

import com.almedex.ceptesok.model.enum_.InvoiceState

import java.io.Serializable

data class G2MExternalInvoice(
    var id: String? = null,
    var referenceNo: String? = null,
    var orderShipmentId: String? = null,
    var externalInvoiceId: String? = null,
    var state: InvoiceState? = null,
    var createdAt: Long? = null,
    var invoiceStoreCode: String? = null,
    var invoiceStoreName: String? = null,
) : Serializable
