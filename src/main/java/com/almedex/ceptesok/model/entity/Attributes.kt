/*
 * Pairs an attribute code with its Value; both default to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Attributes(
    val code: String? = null,
    val value: Value? = null,
) : Serializable
