/*
 * Product type flag with two values, NORMAL or HOT.
 */
package com.almedex.ceptesok.model.enum_

enum class ProductType {
    NORMAL, HOT
}
