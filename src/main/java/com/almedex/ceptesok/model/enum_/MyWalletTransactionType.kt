/*
 * Parses wallet transaction type strings and picks a badge color style for each type.
 */
package com.almedex.ceptesok.model.enum_

enum class MyWalletTransactionType(val value: String?) {
    EARN("EARN"),
    EARN_EXTRA("EARN_EXTRA"),
    DEPOSIT("DEPOSIT"),
    REFUND("REFUND"),
    SPEND("SPEND"),
    CANCEL("CANCEL"),
    CHANGE("CHANGE"),
    UNKNOWN(null);

    companion object {
        /**
         * A null input matches UNKNOWN because its value is null, and any other unmatched string
         * also yields UNKNOWN.
         */
        fun from(value: String?): MyWalletTransactionType =
            values().find { it.value == value } ?: UNKNOWN
    }

    /**
     * The when is exhaustive, so any new constant must be given a style here. UNKNOWN shares BLUE
     * with EARN.
     */
    fun getBadgeStyle(): WalletTransactionBadgeStyle {
        return when (this) {
            EARN -> WalletTransactionBadgeStyle.BLUE

            EARN_EXTRA -> WalletTransactionBadgeStyle.YELLOW

            DEPOSIT,
            REFUND -> WalletTransactionBadgeStyle.GREEN

            SPEND,
            CANCEL -> WalletTransactionBadgeStyle.RED

            CHANGE -> WalletTransactionBadgeStyle.EMERALD

            UNKNOWN -> WalletTransactionBadgeStyle.BLUE
        }
    }
}
