/*
 * Declares no fields or members beyond those inherited from ApiRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class CancelOrderReasonsRequest : ApiRequest() {
}
