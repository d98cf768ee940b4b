/*
 * Serializable consent entry: its type, status and the source, platform, transaction and session
 * it came from, all nullable and null by default.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Consent(
    var consentType: String? = null,
    var status: String? = null,
    var sourceIpAddress: String? = null,
    var updatedBy: String? = null,
    var source: String? = null,
    var sourcePlatform: String? = null,
    var transactionId: String? = null,
    var sessionId: String? = null
) : Serializable
