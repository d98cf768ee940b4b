/*
 * Serializable facet record that points to others through parentId and rootId, where every field
 * may be null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class FacetData(
    val id: Int?,
    val parentId: Int?,
    val rootId: Int?,
    val code: String?,
    val label: String?,
    val path: String?
) : Serializable
