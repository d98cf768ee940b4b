/*
 * Carries text blocks for account deletion, checkout, refunds and the wallet, each as a nullable
 * string.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetInitHtmlResourcesResponse : BaseResponse() {
    val deleteAccountMessage: String? = null
    val checkoutProvisionText: String? = null
    val refundPolicyText: String? = null
    val checkoutWinText: String? = null
    val walletMessage: String? = null
}
