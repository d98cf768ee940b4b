/*
 * Wraps a nullable list of CardRegex entries from a response.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CardRegex

class GetCardBrandRegexesResponse : BaseResponse() {
    val content: List<CardRegex>? = null
}
