/*
 * Wraps a nullable list of Category entries from a response.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Category

class GetCategoriesResponse : BaseResponse() {
    val content: List<Category>? = null
}
