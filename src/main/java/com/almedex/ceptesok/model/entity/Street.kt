/*
 * Serializable id-and-name pair where both values default to null when absent.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Street(
    val id: Int? = null,
    val name: String? = null
) : Serializable
