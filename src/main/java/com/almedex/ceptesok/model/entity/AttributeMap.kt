/*
 * Groups attribute lists by section; each list defaults to null, so a missing section reads as
 * null rather than an empty list.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

/**
 * productRecommendations reuses the CoreInformation element type of coreInformation.
 */
data class AttributeMap(
    val specialities: ArrayList<Specialities>? = null,
    val productDisplayBadges: ArrayList<ProductDisplayBadge>? = null,
    val coreInformation: ArrayList<CoreInformation>? = null,
    val technicalDetails: ArrayList<TechnicalDetails>? = null,
    val nutritionFacts: ArrayList<NutritionFacts>? = null,
    val productRecommendations: ArrayList<CoreInformation>? = null,
) : Serializable
