/*
 * Adds a nullable list of searchable name suggestions to BaseResponse.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class SearchSuggestionResponse : BaseResponse() {
    var searchableNameSuggestions: ArrayList<String>? = null
}
