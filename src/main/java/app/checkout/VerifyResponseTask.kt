/*
 * Dispatches the results of OTP verification, either for adding a card when type is 0 or for a
 * payment when type is any other value. Both branches hide the progress indicator first, cast
 * response.result to VerifyResponse and act on its response code. Depending on the code they
 * notify callbacks, request an OTP resend, set up the 3D redirect through URLs stored on the
 * manager, or show a dialog. Unlike the other payment handlers, the payment branch accepts a null
 * response code, and it tells callbacks through onOtpForPaymentSuccess whether a 3D step follows.
 */
package app.checkout

import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.validateflow.VerifyResponse

/**
 * run() casts response.result to VerifyResponse in both branches, so any other result type throws
 * ClassCastException.
 */
class VerifyResponseTask(val response: MPResponse<*>, val manager: MasterpassManager, val type: Int) : Runnable {

    override fun run() {
        when (this.type) {
            0 -> {
                MasterpassManager.instance.log("MasterpassManager.VerifyOtpAddCard success, response: " + response)
                this.manager.hideProgress()
                val responseCode = (response.result as VerifyResponse).responseCode
                // On 0000 two separate notifications go out in order, OTP success and then
                // add-card success, and after them the manager resends the OTP.
                if (responseCode == "0000") {
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onOtpForAddCardSuccess()
                    }
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onAddCardSuccess()
                    }
                    this.manager.resendOtp()
                    return
                } else if (responseCode == "5001") {
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onOtpNeededForVerify()
                    }
                    return
                } else {
                    // Any code other than 0000 and 5001 shows the dialog and notifies no callback.
                    this.manager.showDialog((response.result as VerifyResponse).responseCode, (response.result as VerifyResponse).description)
                    return
                }
            }
            else -> {
                MasterpassManager.instance.log("MasterpassManager.VerifyOtpForPayment success, response: " + response)
                this.manager.hideProgress()
                val responseCode = (response.result as VerifyResponse).responseCode
                val token = (response.result as VerifyResponse).token
                // A null code skips the hash split and goes straight to showDialog, which receives
                // the null code.
                if (responseCode != null) {
                    // hash codes of "0000", "5001" and "5010"
                    val hashCode = responseCode.hashCode()
                    if (hashCode != 1477632) {
                        if (hashCode != 1626588) {
                            // Any code whose hash is not that of 0000 or 5001 and which is not
                            // exactly 5010 shows the dialog, for example 9999.
                            if (hashCode != 1626618 || responseCode != "5010") {
                                this.manager.showDialog((response.result as VerifyResponse).responseCode, (response.result as VerifyResponse).description)
                                return
                            }
                            // The URLs are stored and onOtpForPaymentSuccess(true) fires before
                            // the URLs are checked, so listeners hear that the OTP succeeded even
                            // when the 3D check then fails.
                            this.manager.orderNo = (response.result as VerifyResponse).url3d
                            this.manager.cardAlias = (response.result as VerifyResponse).url3dSuccess
                            this.manager.cardName = (response.result as VerifyResponse).url3dFail
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onOtpForPaymentSuccess(true)
                            }
                            val url3d = this.manager.orderNo
                            // All three URLs must be non-null and non-empty; otherwise listeners
                            // get on3dFail, then onPaymentFail.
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
                        } else if (responseCode == "5001") {
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onOtpNeededForVerify()
                            }
                            return
                        } else {
                            this.manager.showDialog((response.result as VerifyResponse).responseCode, (response.result as VerifyResponse).description)
                            return
                        }
                    } else if (responseCode == "0000") {
                        for (callback in ArrayList(this.manager.getCallbacks())) {
                            // false tells listeners that no 3D step follows. onPaymentSuccess
                            // comes next, where token!!, apiToken!! and paymentType!! each throw
                            // if their value is null.
                            callback.onOtpForPaymentSuccess(false)
                        }
                        for (callback in ArrayList(this.manager.getCallbacks())) {
                            callback.onPaymentSuccess(this.manager.apiToken!!, token!!, this.manager.paymentType!!)
                        }
                        return
                    } else {
                        this.manager.showDialog((response.result as VerifyResponse).responseCode, (response.result as VerifyResponse).description)
                        return
                    }
                } else {
                    this.manager.showDialog((response.result as VerifyResponse).responseCode, (response.result as VerifyResponse).description)
                    return
                }
            }
        }
    }
}
