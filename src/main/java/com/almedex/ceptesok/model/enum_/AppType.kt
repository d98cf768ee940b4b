/*
 * Names four app types and keeps NONE as a separate constant of its own.
 */
package com.almedex.ceptesok.model.enum_

enum class AppType {
    MARKET,
    DROPSHIPPING,
    G2M,
    NONE
}
