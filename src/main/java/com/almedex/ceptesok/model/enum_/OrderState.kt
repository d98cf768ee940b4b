/*
 * Only two order states are defined here: NONE and INITIAL.
 */
package com.almedex.ceptesok.model.enum_

enum class OrderState {
    NONE,
    INITIAL
}
