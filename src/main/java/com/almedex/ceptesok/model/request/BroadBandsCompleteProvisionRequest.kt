/*
 * Holds the values that complete a broadband provision: account key, tokens, authentication
 * method, payment choice and order id.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class BroadBandsCompleteProvisionRequest : ApiRequest() {
    var accountKey: String? = null
    var backendAccessToken: String? = null
    var masterpassAuthenticationMethod: String? = null
    var masterpassToken: String? = null
    /**
     * Here paymentChoice is a plain String, not a BroadBandsPaymentChoice object.
     */
    var paymentChoice: String? = null
    var broadbandOrderId: String? = null
}
