/*
 * Request made of six nullable String fields, including channel, subject, message and
 * captchaAction, none tagged with ApiParam.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class TicketsRequest : ApiRequest() {
    var channel : String? = null
    var subject : String? = null
    var orderNumber : String? = null
    var message : String? = null
    var captchaAction : String? = null
    var subtitle : String? = null
}
