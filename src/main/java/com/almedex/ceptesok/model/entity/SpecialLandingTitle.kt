/*
 * Holds the same three nullable text fields as the bottom title, serializable as a whole.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class SpecialLandingTitle(
    val label:String?,
    val description:String?,
    val labelColor:String?
): Serializable
