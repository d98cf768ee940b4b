/*
 * Holds a nullable label, description and label color, serializable as one object.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class SpecialLandingBottomTitle(
    val label:String?,
    val description:String?,
    val labelColor:String?
): Serializable
