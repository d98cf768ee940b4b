/*
 * Carries an error's type and code as nullable strings, both defaulting to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Error(
    val type: String? = null,
    val code: String? = null,
) : Serializable
