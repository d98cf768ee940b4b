/*
 * Serializable facet with nullable sub-options, toggle and quick-filter flags, and a FacetType,
 * where no field has a default, so each must be passed.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.FacetType
import java.io.Serializable

data class FilterFacet(
    val label: String?,
    val code: String?,
    val value: String?,
    val urlParam: String?,
    val content: List<FilterSubOption>?,
    val toggle: Boolean?,
    val isQuickFilter: Boolean?,
    val facetType: FacetType?
) : Serializable
