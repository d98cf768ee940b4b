package com.almedex.ceptesok.model.response

import base.BaseResponse

class PostMapSearchAddressResponse : BaseResponse() {
    /**
     * Null when no content was set; callers must handle both null and an empty list.
     */
    var content: ArrayList<PostMapSearchAddressResponseItem>? = null
}
