/*
 * Carries two nullable BigDecimal amounts, one for card and one for wallet.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import java.math.BigDecimal

class BroadBandsPaymentPreviewResponse : BaseResponse() {

    var cardAmount: BigDecimal? = null

    var walletAmount: BigDecimal? = null
}
