/*
 * Ties each account key type to its wire string, with lookup from a string and a list of all wire
 * strings in declaration order.
 */
package com.mirovia.turkiye.enums

enum class AccountKeyType(val accountKey: String) {
    MSISDN("msisdn"),
    USER_ID("UserId");

    companion object {
        /**
         * The match is exact and case-sensitive, so "MSISDN" or null yields null.
         */
        fun getValueByKey(key: String?): AccountKeyType? {
            var result: AccountKeyType? = null
            try {
                for (value in values()) {
                    if (value.accountKey == key)
                        result = value
                }
            } catch (ignore: Exception) {
                result = MSISDN
            }
            return result
        }

        fun getList(): List<String> {
            return values().map {
                it.accountKey
            }
        }
    }
}
