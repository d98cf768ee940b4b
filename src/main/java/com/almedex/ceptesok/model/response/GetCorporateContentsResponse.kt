/*
 * Wraps a nullable ArrayList of CorporateContent entries; the reference itself cannot be
 * reassigned.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CorporateContent
import java.util.ArrayList

class GetCorporateContentsResponse : BaseResponse() {
    val content: ArrayList<CorporateContent>? = null
}
