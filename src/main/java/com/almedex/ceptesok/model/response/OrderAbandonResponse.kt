package com.almedex.ceptesok.model.response

import base.BaseResponse

/**
 * Carries no fields beyond those inherited from BaseResponse.
 */
class OrderAbandonResponse : BaseResponse()
