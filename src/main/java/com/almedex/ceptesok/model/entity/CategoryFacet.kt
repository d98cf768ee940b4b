/*
 * Forms a facet tree where each node holds FacetData and nullable child nodes.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable
import java.util.ArrayList

data class CategoryFacet(
        val data: FacetData?,
        val children: ArrayList<CategoryFacet?>?
) : Serializable {

}
