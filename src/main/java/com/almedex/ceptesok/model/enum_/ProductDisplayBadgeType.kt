/*
 * Badge kinds for product display, where CASHBACK is the only value.
 */
package com.almedex.ceptesok.model.enum_

enum class ProductDisplayBadgeType {
    CASHBACK
}
