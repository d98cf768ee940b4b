/*
 * Serializable holder of four nullable facet lists, where the filter, attribute and toggle lists
 * all use FilterFacet.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Facets(
    val categoryFacets: List<CategoryFacet>?,
    val filterFacets: List<FilterFacet>?,
    val attributeFacets: List<FilterFacet>?,
    val toggleFacets: List<FilterFacet>?
) : Serializable
