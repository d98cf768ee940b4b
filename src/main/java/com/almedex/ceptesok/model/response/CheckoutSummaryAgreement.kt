/*
 * Data class, not a BaseResponse, pairing an optional id with an optional AgreementType.
 */
package com.almedex.ceptesok.model.response

import com.almedex.ceptesok.model.enum_.AgreementType

data class CheckoutSummaryAgreement(
    val id: String? = null,
    val type: AgreementType? = null
)
