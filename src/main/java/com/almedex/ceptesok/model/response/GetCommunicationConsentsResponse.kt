/*
 * Holds a reassignable, nullable ArrayList of ConsentList entries that stays null until it is set.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.ConsentList
import java.util.ArrayList

class GetCommunicationConsentsResponse : BaseResponse() {
    var content: ArrayList<ConsentList>? = null
}
