/*
 * Parameterless request that only extends ApiRequest and declares no fields of its own.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetTopLineBannerRequest : ApiRequest()
