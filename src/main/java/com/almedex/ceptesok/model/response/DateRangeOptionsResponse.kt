/*
 * Wraps a read-only, nullable list of DateRangeOption entries.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.DateRangeOption

class DateRangeOptionsResponse : BaseResponse() {
    val content: List<DateRangeOption>? = null
}
