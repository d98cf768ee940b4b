/*
 * Holds the nullable list of SpecialLandingContent items for a landing page.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.SpecialLandingContent

class SpecialLandingPageResponse : BaseResponse() {
    var content: List<SpecialLandingContent>? = null
}
