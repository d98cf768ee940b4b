/*
 * Carries a list of Category items as content, read-only outside.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Category

class GetStoriesResponse : BaseResponse() {
    var content: List<Category>? = null
        private set
}
