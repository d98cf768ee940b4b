/*
 * Declares a BaseResponse subclass with no fields of its own.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class OrderAbandonResponse : BaseResponse()
