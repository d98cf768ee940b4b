/*
 * Holds an option's nullable show flag, text and benefit bottom text.
 */
package com.almedex.ceptesok.model.response

data class OtherOption(
    val show: Boolean?,
    val text: String?,
    val benefitBottomText: String?
)
