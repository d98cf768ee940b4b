/*
 * Declares no members of its own, so it carries only what BaseResponse holds.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class IncreaseAgreementShownCountResponse : BaseResponse()
