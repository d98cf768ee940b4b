package com.almedex.ceptesok.view.widget

import java.util.regex.Pattern

/**
 * Card schemes told apart by their number prefix. Each gives the card-number field its length and
 * where the digit groups are spaced; EMPTY stands for a number not recognised (yet).
 */
enum class CardType(
    regex: String,
    val minCardLength: Int,
    val maxCardLength: Int,
    val spaceIndices: IntArray,
) {
    VISA("^4\\d*$", 13, 16, intArrayOf(4, 8, 12)),
    MASTERCARD("^(5[1-5]|2[2-7])\\d*$", 16, 16, intArrayOf(4, 8, 12)),
    AMEX("^3[47]\\d*$", 15, 15, intArrayOf(4, 10)),
    TROY("^9792\\d*$", 16, 16, intArrayOf(4, 8, 12)),
    EMPTY("^$", 12, 19, intArrayOf(4, 8, 12, 16));

    val pattern: Pattern = Pattern.compile(regex)

    /** The number fits this scheme's length and passes the Luhn check. */
    fun validate(cardNumber: String): Boolean {
        val digits = cardNumber.filter { it.isDigit() }
        if (digits.length !in minCardLength..maxCardLength) return false
        var sum = 0
        digits.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
