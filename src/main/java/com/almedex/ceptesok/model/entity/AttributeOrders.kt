/*
 * Holds an attribute's id, code, label and order, each nullable and defaulting to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class AttributeOrders(
    val id: Int? = null,

    val code: String? = null,

    val label: String? = null,

    val order: Int? = null
) : Serializable
