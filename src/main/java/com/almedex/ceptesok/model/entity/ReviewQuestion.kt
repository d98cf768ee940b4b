/*
 * Serializable review question holding an id, title, order number and a list of rating criteria.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class ReviewQuestion(
    val id: String?,
    val order: Int?,
    val rateCriteria: List<RateCriteria>?,
    val title: String?
): Serializable
