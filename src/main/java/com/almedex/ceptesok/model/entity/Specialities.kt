/*
 * Code, label and values all default to null, so Specialities() builds an empty instance.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Specialities(
    val code: String? = null,
    val label: String? = null,
    val values: List<Value>? = null
): Serializable
