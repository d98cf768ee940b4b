/*
 * Extends BaseResponse without adding any fields of its own.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class RegisterBroadBandsResponse : BaseResponse()
