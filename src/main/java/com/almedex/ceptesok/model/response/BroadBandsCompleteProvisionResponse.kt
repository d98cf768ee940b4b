/*
 * Read-only fields, all nullable and defaulting to null: a product name, a provision state, a
 * status flag, an expiry date string and a total price as a Balance.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.enum_.SokNetProvisionState

class BroadBandsCompleteProvisionResponse : BaseResponse() {

    val productName: String? = null

    val state: SokNetProvisionState? = null

    val status: Boolean? = null

    val expireDate: String? = null

    val totalPrice: Balance? = null

}
