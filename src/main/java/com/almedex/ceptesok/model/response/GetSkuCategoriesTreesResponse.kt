/*
 * Carries a list of category trees, read-only outside the class.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CategoryTrees

class GetSkuCategoriesTreesResponse : BaseResponse() {
    var categoryTrees: List<CategoryTrees>? = null
        private set
}
