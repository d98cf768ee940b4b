/*
 * Extends BaseResponse with a nullable list of PostMapSearchAddressResponseItem results.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class PostMapSearchAddressResponse : BaseResponse() {
    var content: ArrayList<PostMapSearchAddressResponseItem>? = null
}
