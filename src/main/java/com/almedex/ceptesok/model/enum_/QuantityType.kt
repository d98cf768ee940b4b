/*
 * Unit a quantity is counted in: EACH for pieces, KG for weight.
 */
package com.almedex.ceptesok.model.enum_

enum class QuantityType {
    EACH,
    KG;
}
