/*
 * Review submission request holding a free-text answer, a shipment id and a mutable list of
 * answers, none of which carries an ApiParam annotation.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import com.almedex.ceptesok.model.entity.ReviewAnswer

class OrderShipmentReviewsRequest : ApiRequest() {
    var freeTextAnswer: String? = null
    var orderShipmentId: String? = null
    var reviewAnswers: ArrayList<ReviewAnswer>? = null
}
