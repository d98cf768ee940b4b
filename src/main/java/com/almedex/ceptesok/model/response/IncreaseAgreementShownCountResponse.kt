package com.almedex.ceptesok.model.response

import base.BaseResponse

/**
 * Carries only the fields inherited from BaseResponse.
 */
class IncreaseAgreementShownCountResponse : BaseResponse()
