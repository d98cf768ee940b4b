/*
 * The channel a purchase belongs to, either CEPTESOK or ISTEGELSIN.
 */
package com.almedex.ceptesok.model.enum_

enum class PurchaseChannel {
    CEPTESOK, ISTEGELSIN
}
