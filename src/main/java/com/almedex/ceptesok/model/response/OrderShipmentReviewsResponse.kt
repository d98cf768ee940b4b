/*
 * Exposes one nullable review button that only this class can assign.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

import com.almedex.ceptesok.model.entity.ReviewButton

class OrderShipmentReviewsResponse : BaseResponse() {

    var button: ReviewButton? = null
        private set

}
