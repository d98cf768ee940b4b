/*
 * Pairs each order summary state with a color resource and, for the order and delivery states, a
 * collapsed or expanded summary view type.
 */
package com.almedex.ceptesok.model.enum_

import com.almedex.ceptesok.R

/**
 * color holds an R.color resource id, not a resolved color value, and viewType is null wherever an
 * entry omits it.
 */
enum class OrderSummaryState(val color: Int, val viewType: OrderSummaryViewType? = null) {
    INITIAL(R.color.mainTextColor, OrderSummaryViewType.COLLAPSED),
    COLLECTING(R.color.mainTextColor, OrderSummaryViewType.COLLAPSED),
    WAITING_FOR_DELIVERY(R.color.mainTextColor, OrderSummaryViewType.COLLAPSED),
    READY_FOR_DELIVERY(R.color.mainTextColor, OrderSummaryViewType.COLLAPSED),
    IN_PROGRESS(R.color.mainTextColor, OrderSummaryViewType.COLLAPSED),
    /**
     * IN_DELIVERY through UNDELIVERED use EXPANDED, while CANCELLED uses COLLAPSED.
     */
    IN_DELIVERY(R.color.mainTextColor, OrderSummaryViewType.EXPANDED),
    COURIER_APPROACHING(R.color.mainTextColor, OrderSummaryViewType.EXPANDED),
    DELIVERED(R.color.grey, OrderSummaryViewType.EXPANDED),
    UNDELIVERED(R.color.red, OrderSummaryViewType.EXPANDED),
    CANCELLED(R.color.red, OrderSummaryViewType.COLLAPSED),
    /**
     * This entry and every one after it pass no view type, so their viewType is null.
     */
    ITEMS_WAITING_RETURN(R.color.mainTextColor),
    ITEMS_RETURNED(R.color.mainTextColor),
    IN_REFUND_PAYMENT(R.color.grey),
    COMPLETED(R.color.grey),
    REJECTED(R.color.red),
    NOT_REVIEWED(R.color.mainTextColor),
    NOT_ELIGIBLE_FOR_REVIEW(R.color.red),
    REVIEWED(R.color.grey);
}
