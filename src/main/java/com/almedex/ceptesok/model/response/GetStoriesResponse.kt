package com.almedex.ceptesok.model.response

import base.BaseResponse
import com.almedex.ceptesok.model.entity.Category

/**
 * Story categories stay null unless the response sets them.
 */
class GetStoriesResponse : BaseResponse() {
    var content: List<Category>? = null
        private set
}
