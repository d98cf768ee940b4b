package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Declares no parameters, so only what ApiRequest holds goes with it.
 */
class GetEarningsSummaryRequest : ApiRequest()
