/*
 * Extends BaseResponse with nullable wallet identifiers and a Balance; each field starts null and
 * is reassignable.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance

class GetMyWalletResponse : BaseResponse() {
    var walletId: String? = null
    var walletNo: String? = null
    var balance: Balance? = null
}
