/*
 * Declares no annotated parameters, only a JVM-transient flag for the caller's own use.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetMyWalletRequest : ApiRequest() {

    //Custom args
    @Transient
    var isSendingForLoadBalance: Boolean? = null
}
