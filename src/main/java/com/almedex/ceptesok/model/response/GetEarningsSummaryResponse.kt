/*
 * Holds two nullable Balance values, one for the current month and one for the last twelve months.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance

class GetEarningsSummaryResponse : BaseResponse() {
    var currentMonthEarnings: Balance? = null
    var last12MonthsEarnings: Balance? = null
}
