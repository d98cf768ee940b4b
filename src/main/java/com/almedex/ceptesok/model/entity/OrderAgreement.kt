/*
 * Wraps one optional, reassignable agreement id in a Serializable data class.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class OrderAgreement(var agreementId: String? =
    null) : Serializable
