/*
 * Ties each authentication method to its wire string, with lookup from a string and a list of all
 * wire strings in declaration order.
 */
package com.mirovia.turkiye.enums

enum class AuthType(val authName: String) {
    NONE("None"),
    OTP("Otp"),
    THREE_D("_3D"),
    RTA("Rta"),
    NO_AUTH("NoAuth");

    companion object {
        /**
         * The match is exact, so "_3D" gives THREE_D, while "3D", an unknown name or null gives
         * null.
         */
        fun getValueByKey(key: String?): AuthType? {
            var result: AuthType? = null
            try {
                for (value in values()) {
                    if (value.authName == key)
                        result = value
                }
            } catch (ignore: Exception) {
                result = NONE
            }
            return result
        }

        fun getList(): List<String> {
            return values().map {
                it.authName
            }
        }
    }
}
