/*
 * Carries a list of TopLineBanner items as content, read-only outside.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.TopLineBanner

class GetTopLineBannerResponse : BaseResponse() {

    var content: List<TopLineBanner>? = null
        private set

}
