/*
 * One answer option, tied to reviewRateCriteriaId, with a nullable display order.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class AnswerOption(
    val id: String?,
    val order: Int?,
    val reviewRateCriteriaId: String?,
    val text: String?,
) : Serializable
