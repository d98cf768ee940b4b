/*
 * Describes a rating criterion: its star count bounds, display order, answer options and the id of
 * the review question it links to.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class RateCriteria(
    val answerOptions: List<AnswerOption>?,
    val id: String?,
    val maxStarCount: Int?,
    val minStarCount: Int?,
    val order: Int?,
    val reviewQuestionId: String?,
    val title: String?
) : Serializable
