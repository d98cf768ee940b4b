/*
 * Wraps a nullable list of CategoryTrees entries in the field categoryTrees rather than content.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CategoryTrees

class GetCategoriesTreeResponse : BaseResponse() {
    val categoryTrees: List<CategoryTrees>? = null
}
