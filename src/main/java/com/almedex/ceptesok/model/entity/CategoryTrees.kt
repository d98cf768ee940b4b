/*
 * Forms a category tree where each node holds Data and nullable child nodes, both defaulting to
 * null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable
import java.util.ArrayList

data class CategoryTrees(
        val data: Data? = null,
        val children: ArrayList<CategoryTrees?>? = null
) : Serializable
