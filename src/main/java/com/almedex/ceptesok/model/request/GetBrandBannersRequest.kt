/*
 * Brand banner request with no parameters of its own.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetBrandBannersRequest : ApiRequest()
