/*
 * Holds one nutrition entry as optional code, label and value strings.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class NutritionFacts(

    val code: String? = null,

    val label: String? = null,

    val value: String? = null

) : Serializable
