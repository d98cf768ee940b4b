/*
 * Promotion kinds, where SKU_GIFT is the only value defined.
 */
package com.almedex.ceptesok.model.enum_

enum class PromotionType {
    SKU_GIFT
}
