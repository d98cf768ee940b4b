package com.almedex.ceptesok.model.response

import base.BaseResponse

/**
 * Adds no fields; only what BaseResponse holds is read.
 */
class OrderDeliveredResponse : BaseResponse()
