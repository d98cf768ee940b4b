/*
 * Pairs an id with a description text, and both may be null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Reason(
    val id: String?,
    val description: String?
) : Serializable
