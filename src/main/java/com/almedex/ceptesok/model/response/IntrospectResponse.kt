/*
 * Carries a user id, email, name, full name, phone number and an exp value, all with public
 * setters.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class IntrospectResponse : BaseResponse() {
    var user_id: String? = null

    var email: String? = null

    var name: String? = null

    var fullname: String? = null

    var exp: Long? = null

    var phoneNumber: String? = null
}
