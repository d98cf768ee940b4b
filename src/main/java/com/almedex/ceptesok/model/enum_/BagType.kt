/*
 * Three bag kinds, and their declaration order fixes each constant's ordinal.
 */
package com.almedex.ceptesok.model.enum_

enum class BagType {
    PLASTIC,
    CLOTH,
    PALLET
}
