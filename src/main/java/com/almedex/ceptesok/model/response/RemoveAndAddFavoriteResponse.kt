/*
 * Adds an analytics item and a code string to BaseResponse; both setters are private.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.AnalyticsItem

class RemoveAndAddFavoriteResponse: BaseResponse() {

    var analytics: AnalyticsItem? = null
        private set
    var code: String? = null
        private set

}
