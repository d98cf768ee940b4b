/*
 * Holds one nullable list of Address entries, which only this class can reassign.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Address

class AddressesResponse : BaseResponse() {

    var content: ArrayList<Address>? = null
        private set

}
