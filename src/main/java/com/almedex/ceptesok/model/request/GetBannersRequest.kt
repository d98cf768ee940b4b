/*
 * Banner request that extends ApiRequest without adding any fields.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetBannersRequest : ApiRequest()
