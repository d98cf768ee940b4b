/*
 * Gives a button a required ReviewButtonType and an optional text.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.ReviewButtonType
import java.io.Serializable

data class ReviewButton(
    val type: ReviewButtonType,
    val text: String?
) : Serializable
