package com.almedex.ceptesok.model.response

import base.BaseResponse

/**
 * Holds nothing beyond what BaseResponse defines.
 */
class RegisterBroadBandsResponse : BaseResponse()
