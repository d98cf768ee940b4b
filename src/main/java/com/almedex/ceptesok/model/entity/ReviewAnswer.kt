/*
 * Records one answer to a review question as a star count and the chosen option ids, all
 * defaulting to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable
import java.util.ArrayList

data class ReviewAnswer(
    val reviewQuestionId: String? = null,
    val starCount: Int? = null,
    val answerOptionIds: ArrayList<String>? = null
) : Serializable
