/*
 * Technical attribute whose JSON "value" key maps to result, read through a trimmed value getter
 * that never returns null.
 */
package com.almedex.ceptesok.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TechnicalDetails(
    val code: String? = null,
    val label: String? = null,
    @SerializedName("value")
    val result: String? = null,
    val values: List<Value>? = null
) : Serializable {

    val value: String
        get() {
            // Falls back to the first Value's label, so with no result and no values the getter
            // returns an empty string.
            val res = result ?: values?.firstOrNull()?.label
            return res.orEmpty().trim()
        }
}
