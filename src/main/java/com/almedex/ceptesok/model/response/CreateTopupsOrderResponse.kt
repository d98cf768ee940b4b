/*
 * Nullable id, an amount held as a string, a Masterpass authentication method and a Masterpass
 * detail.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class CreateTopupsOrderResponse : BaseResponse() {

    val id: Long? = null

    val amountWithNoDecimal: String? = null

    val masterpassAuthenticationMethod: String? = null

    val masterpassDetail: MasterpassDetail? = null
}
