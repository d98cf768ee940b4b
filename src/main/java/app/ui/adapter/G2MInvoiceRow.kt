/*
 * Invoice with its display title and selectable flag for InvoiceListAdapter rows.
 */
package app.ui.adapter

import g2m.model.entity.G2MExternalInvoice

data class G2MInvoiceRow(
    val invoice: G2MExternalInvoice,
    val title: String,
    val isSelectable: Boolean,
)
