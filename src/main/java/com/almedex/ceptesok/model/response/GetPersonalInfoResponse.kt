/*
 * Extends BaseResponse with read-only nullable personal details; each field defaults to null.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.enum_.GenderType

class GetPersonalInfoResponse : BaseResponse() {
    val buyerId: String? = null
    val name: String? = null
    val surname: String? = null
    val email: String? = null
    val emailVerified: Boolean? = null
    val phoneNumber: String? = null
    /**
     * birthdate is a Long rather than a date type, so callers must convert it themselves.
     */
    val birthdate: Long? = null
    val gender: GenderType? = null
}
