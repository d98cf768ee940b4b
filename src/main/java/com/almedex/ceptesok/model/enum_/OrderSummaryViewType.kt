/*
 * Sets whether an order summary view is shown expanded or collapsed.
 */
package com.almedex.ceptesok.model.enum_

enum class OrderSummaryViewType {
    EXPANDED,
    COLLAPSED
}
