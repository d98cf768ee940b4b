/*
 * Declares a BaseResponse subclass that adds no fields of its own.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class OrderDeliveredResponse : BaseResponse()
