/*
 * Serializable entry of a FilterFacet's content list, with nullable id, code and name.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class FilterSubOption(
    val id: String?,
    val code: String?,
    val name: String?
) : Serializable
