/*
 * Badge color schemes for wallet transactions, each giving a gradient's start and end colors plus
 * a text color as packed color ints.
 */
package com.almedex.ceptesok.model.enum_

import androidx.annotation.ColorInt

enum class WalletTransactionBadgeStyle(@ColorInt val gradientStartColor: Int, @ColorInt val gradientEndColor: Int, @ColorInt val textColor: Int) {
    BLUE(-12747815, -14659430, -1),
    GREEN(-8731367, -9717244, -1),
    RED(-639940, -3538944, -1),
    /**
     * YELLOW is the only style whose text color differs from the other four.
     */
    YELLOW(-72116, -9728, -16428641),
    EMERALD(-14891907, -15161237, -1)
}
