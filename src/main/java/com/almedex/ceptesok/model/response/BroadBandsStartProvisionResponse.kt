/*
 * Read-only nullable fields for a started provision: an id, its state, a Masterpass authentication
 * method and detail, and three amounts held as strings rather than numbers.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.enum_.SokNetProvisionState

class BroadBandsStartProvisionResponse : BaseResponse() {

    val id: String? = null

    val state: SokNetProvisionState? = null

    val masterpassAuthenticationMethod: String? = null

    val totalPriceWithNoDecimal: String? = null

    val walletAmountWithNoDecimal: String? = null

    val cardAmountWithNoDecimal: String? = null

    val masterpassDetail: MasterpassDetail? = null
}
