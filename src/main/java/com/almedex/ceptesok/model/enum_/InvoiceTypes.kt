/*
 * Pairs each invoice type with a numeric id and a title resource, and converts between a type and
 * its displayed title.
 */
package com.almedex.ceptesok.model.enum_

import android.content.Context
import com.almedex.ceptesok.R
import java.util.ArrayList

enum class InvoiceTypes(val id: Int, val title: Int) {
    CORPORATE(0, R.string.corporate),
    INDIVIDUAL(1, R.string.individual);

    companion object {
        fun getAllInvoiceTypeResources(): List<Int> = values().map { it.title }

        /**
         * Matches the resolved title text exactly. It returns null for an unknown title or a null
         * context, so callers must handle that case.
         */
        fun getInvoiceTypeByTitle(context: Context?, title: String): InvoiceTypes? {
            values().forEach {
                if(context?.getString(it.title) == title) {
                   return it
                }
            }
            return null
        }

        fun getTitleByInvoiceType(invoiceTypes: InvoiceTypes): Int {
            return invoiceTypes.title
        }
    }
}
