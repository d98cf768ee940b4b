package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * Empty body, adding nothing beyond what ApiRequest declares.
 */
class CancelOrderReasonsRequest : ApiRequest() {
}
