/*
 * Two read-only nullable Balance values: a usable amount and a balance.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance

class CheckGiftCardAmountResponse : BaseResponse() {

    val usableAmount: Balance? = null

    val balance: Balance? = null
}
