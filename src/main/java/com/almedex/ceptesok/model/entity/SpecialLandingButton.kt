/*
 * Holds a button's nullable label, label and background colors, and url, serializable together.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class SpecialLandingButton (
    val label: String?,
    val labelColor: String?,
    val backgroundColor:String?,
    val url:String?
): Serializable
