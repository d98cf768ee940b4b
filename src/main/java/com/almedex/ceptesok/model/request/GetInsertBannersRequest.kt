package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Adds no fields, so nothing extra is sent with it.
 */
class GetInsertBannersRequest : ApiRequest()
