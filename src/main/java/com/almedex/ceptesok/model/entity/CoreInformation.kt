/*
 * Holds a labelled code whose display text comes either from a direct value or from a list of
 * values.
 */
package com.almedex.ceptesok.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoreInformation(
    val code: String? = null,
    val label: String? = null,
    @SerializedName("value") val result: String? = null,
    val values: List<Value>? = null
) : Serializable {
    /**
     * Prefers the JSON "value" field, falls back to the first entry's label, and turns null into a
     * trimmed empty string.
     */
    fun getValue() = (result ?: values?.getOrNull(0)?.label).orEmpty().trim()
}
