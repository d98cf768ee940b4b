/*
 * Identifies the context of a review button: shipment review list, past orders or main page.
 */
package com.almedex.ceptesok.model.enum_

enum class ReviewButtonType {
    SHIPMENT_REVIEW_LIST, PAST_ORDERS, MAIN_PAGE
}
