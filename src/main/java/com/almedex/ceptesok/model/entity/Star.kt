/*
 * Pairs a nullable count with text; both are required constructor arguments, though either may be
 * null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Star(
    val count: Int?,
    val text: String?
): Serializable
