/*
 * Serializable price holding an amount and two benefit texts, plus flags that are kept only in
 * memory.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class WinStaticPrice(
    val amount: Balance? = null,
    val benefitTopText: String? = null,
    val benefitBottomText: String? = null,
    @Transient val isOtherType : Boolean = false,
    @Transient val otherTypeText : String = "",
    @Transient val isSelected : Boolean = false
): Serializable
