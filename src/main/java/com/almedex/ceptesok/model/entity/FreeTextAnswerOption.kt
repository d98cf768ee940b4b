/*
 * Serializable, all-nullable settings for a free-text answer, including its maximum length and
 * placeholder.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class FreeTextAnswerOption(
    val available: Boolean?,
    val maxLength: Int?,
    val placeholder: String?,
    val title: String?
) : Serializable
