/*
 * Handles the results of payment-side requests on the MasterpassManager: direct payment for type
 * 0, register-and-purchase for type 1, and OTP verification for linking to a merchant for any
 * other type. Each branch casts response.result to the matching model and compares its response
 * code. It then notifies the manager's callbacks, stores 3D URLs on the manager, requests an OTP
 * resend, or shows a dialog. The direct-payment branch repeats the decision logic of the payment
 * branch in AccountResponseTask, so a change to one may need the same change in the other.
 */
package app.checkout

import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.payment.PaymentResponse
import com.mirovia.turkiye.models.payment.RegisterAndPurchaseResponse
import com.mirovia.turkiye.models.validateflow.VerifyResponse

/**
 * type selects the branch in run(), and response.result must be the model that branch casts to, or
 * the cast throws ClassCastException.
 */
class PaymentResponseTask(val response: MPResponse<*>, val manager: MasterpassManager, val type: Int) : Runnable {

    override fun run() {
        when (this.type) {
            0 -> {
                MasterpassManager.instance.log("MasterpassManager.DirectPayment success, response: " + response)
                val responseCode = (response.result as PaymentResponse).responseCode
                val token = (response.result as PaymentResponse).token
                // hash codes of "0000", "5001" and "5010"
                val hashCode = responseCode.hashCode()
                // The split matches the other payment handler. The 0000 hash with matching text
                // succeeds, and the 5001 hash with matching text asks for an OTP. The 5010 hash
                // and text start 3D. Everything else fails with a dialog, including a hash match
                // whose text differs.
                if (hashCode != 1477632) {
                    if (hashCode != 1626588) {
                        if (hashCode == 1626618 && responseCode == "5010") {
                            this.manager.hideProgress()
                            // The URLs are saved into orderNo, cardAlias and cardName and read
                            // back from there, so code that later reads those fields sees these
                            // values even when the check below rejects them.
                            this.manager.orderNo = (response.result as PaymentResponse).url3d
                            this.manager.cardAlias = (response.result as PaymentResponse).url3dSuccess
                            this.manager.cardName = (response.result as PaymentResponse).url3dFail
                            val url3d = this.manager.orderNo
                            // For example, non-empty url3d and url3dSuccess with a null url3dFail
                            // produce on3dFail, then onPaymentFail, and no dialog.
                            if (url3d != null && url3d.length != 0) {
                                val successUrl = this.manager.cardAlias
                                if (successUrl != null && successUrl.length != 0) {
                                    val failUrl = this.manager.cardName
                                    if (failUrl != null && failUrl.length != 0) {
                                        for (callback in ArrayList(this.manager.getCallbacks())) {
                                            callback.on3dNeededForPayment(this.manager.orderNo!!, this.manager.cardAlias!!, this.manager.cardName!!)
                                        }
                                        return
                                    }
                                }
                            }
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.on3dFail()
                            }
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onPaymentFail()
                            }
                            return
                        }
                        // Reached by any code outside the three known hashes, for example 9999,
                        // and by a 5010 hash whose text differs.
                        this.manager.hideProgress()
                        for (callback in ArrayList(this.manager.getCallbacks())) {
                            callback.onPaymentFail()
                        }
                        this.manager.showDialog((response.result as PaymentResponse).responseCode, (response.result as PaymentResponse).description)
                        return
                    } else if (responseCode == "5001") {
                        this.manager.hideProgress()
                        for (callback in ArrayList(this.manager.getCallbacks())) {
                            callback.onOtpNeededForPayment()
                        }
                        return
                    } else {
                        this.manager.hideProgress()
                        for (callback in ArrayList(this.manager.getCallbacks())) {
                            callback.onPaymentFail()
                        }
                        this.manager.showDialog((response.result as PaymentResponse).responseCode, (response.result as PaymentResponse).description)
                        return
                    }
                } else if (responseCode == "0000") {
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        // apiToken and paymentType are dereferenced with !!, so they must be set
                        // before a 0000 response is dispatched; hideProgress is not called on this
                        // path.
                        callback.onPaymentSuccess(this.manager.apiToken!!, token, this.manager.paymentType!!)
                    }
                    return
                } else {
                    this.manager.hideProgress()
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onPaymentFail()
                    }
                    this.manager.showDialog((response.result as PaymentResponse).responseCode, (response.result as PaymentResponse).description)
                    return
                }
            }
            1 -> {
                MasterpassManager.instance.log("MasterpassManager.RegisterAndPurchase success, response: " + response)
                val responseCode = (response.result as RegisterAndPurchaseResponse).responseCode
                val token = (response.result as RegisterAndPurchaseResponse).token
                // Plain string comparisons replace the hash split here. 0000 jumps to the success
                // loop, and 5001 and 5008 fall out of the nested ifs into the OTP-needed block.
                // 5010 takes the 3D path, and any other code fails.
                if (responseCode != "0000") {
                    if (responseCode != "5001") {
                        if (responseCode != "5008") {
                            if (responseCode != "5010") {
                                // For unknown codes the fail callbacks run before hideProgress,
                                // the reverse of the order in the direct-payment branch.
                                for (callback in ArrayList(this.manager.getCallbacks())) {
                                    callback.onPaymentFail()
                                }
                                this.manager.hideProgress()
                                this.manager.showDialog((response.result as RegisterAndPurchaseResponse).responseCode, (response.result as RegisterAndPurchaseResponse).description)
                                return
                            }
                            this.manager.hideProgress()
                            // The URL storage and the non-empty check are the same as for direct
                            // payment, but the values come from RegisterAndPurchaseResponse.
                            this.manager.orderNo = (response.result as RegisterAndPurchaseResponse).url3d
                            this.manager.cardAlias = (response.result as RegisterAndPurchaseResponse).url3dSuccess
                            this.manager.cardName = (response.result as RegisterAndPurchaseResponse).url3dFail
                            val url3d = this.manager.orderNo
                            if (url3d != null && url3d.length != 0) {
                                val successUrl = this.manager.cardAlias
                                if (successUrl != null && successUrl.length != 0) {
                                    val failUrl = this.manager.cardName
                                    if (failUrl != null && failUrl.length != 0) {
                                        for (callback in ArrayList(this.manager.getCallbacks())) {
                                            callback.on3dNeededForPayment(this.manager.orderNo!!, this.manager.cardAlias!!, this.manager.cardName!!)
                                        }
                                        return
                                    }
                                }
                            }
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.on3dFail()
                            }
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onPaymentFail()
                            }
                            return
                        }
                    }
                    // Reached only by 5001 or 5008, because 5010 and unknown codes have already
                    // returned inside the nested blocks.
                    this.manager.hideProgress()
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onOtpNeededForPayment()
                    }
                    return
                }
                // Reached only by 0000, with the same !! requirements on apiToken and paymentType
                // as direct payment.
                for (callback in ArrayList(this.manager.getCallbacks())) {
                    callback.onPaymentSuccess(this.manager.apiToken!!, token, this.manager.paymentType!!)
                }
                return
            }
            else -> {
                MasterpassManager.instance.log("MasterpassManager.VerifyOtpForLinkToMerchant success, response: " + response)
                // Progress is hidden up front, so every outcome below leaves it hidden.
                this.manager.hideProgress()
                val responseCode = (response.result as VerifyResponse).responseCode
                if (responseCode == "0000") {
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onOtpForLinkToMerchantSuccess()
                    }
                    // After listeners hear that the verification succeeded, the manager is asked
                    // to resend the OTP.
                    this.manager.resendOtp()
                } else if (responseCode == "5001") {
                    // 5001 asks listeners for another code, and any other code, null included,
                    // goes to the dialog.
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onOtpNeededForVerify()
                    }
                } else {
                    this.manager.showDialog((response.result as VerifyResponse).responseCode, (response.result as VerifyResponse).description)
                }
            }
        }
    }

}
