/*
 * Holds four named image entries, each a nullable GetInitImageResourcesResponseItem from this
 * package that stays null when the payload omits it and can be reassigned after parsing.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetInitImageResourcesResponse : BaseResponse() {
    var homeScreenWinButtonImage: GetInitImageResourcesResponseItem? = null
    var campaignDetailDefaultImage: GetInitImageResourcesResponseItem? = null
    var winLandingPageImage: GetInitImageResourcesResponseItem? = null
    var landingPageImagePestisit: GetInitImageResourcesResponseItem? = null
}
