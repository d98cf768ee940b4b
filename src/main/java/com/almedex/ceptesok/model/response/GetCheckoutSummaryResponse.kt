/*
 * Gathers checkout data: a payment summary, a cart summary, agreements and note options, with a
 * code, a type and a ValidationCode alongside.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CartSummary
import com.almedex.ceptesok.model.entity.NoteOptions
import com.almedex.ceptesok.model.enum_.ValidationCode
import java.util.ArrayList

class GetCheckoutSummaryResponse : BaseResponse() {
    val paymentSummary: PaymentSummary? = null
    val cart: CartSummary? = null
    val code: String? = null
    val validationCode: ValidationCode? = null
    val type: String? = null
    /**
     * Typed as java.util.ArrayList rather than List, so readers get a mutable concrete list when
     * it is present.
     */
    val checkoutSummaryAgreements: ArrayList<CheckoutSummaryAgreement>? = null
    val noteOptions: NoteOptions? = null
}
