/*
 * Immutable Serializable id, label and value triple; any of the three may be null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class VaryingAttribute(
    val id: String? = null,
    val label: String? = null,
    val value: Value? = null
) : Serializable
