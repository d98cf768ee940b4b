/*
 * Turns a finished account-related response into notifications on the MasterpassManager. The
 * branch is chosen by the integer type given at construction, and the two-argument constructor
 * picks 5, which falls to the else branch. Each branch logs, casts response.result to the model
 * that branch expects, and reads its response code. It then notifies the registered callbacks,
 * asks the manager to resend the OTP, or passes the code and description to showDialog. Nothing
 * happens until run() is called. The payment branch writes orderNo, cardAlias and cardName on the
 * manager and reads apiToken and paymentType, so the manager must hold consistent state before the
 * task runs.
 */
package app.checkout

import com.mirovia.turkiye.models.account.CardResponse
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.account.GeneralAccountResponseWith3D
import com.mirovia.turkiye.models.account.LinkToMerchantResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.payment.PaymentResponse

class AccountResponseTask : Runnable {
    /**
     * run() casts result to CardResponse, GeneralAccountResponseWith3D, LinkToMerchantResponse,
     * PaymentResponse or GeneralAccountResponse, depending on type; a result of any other class
     * makes that cast throw ClassCastException.
     */
    val response: MPResponse<*>
    val manager: MasterpassManager
    /**
     * The log lines map the values as 0 account access, 1 add card, 2 link to merchant, 3 payment,
     * 4 remove card, and any other value to the OTP-resend handling.
     */
    val type: Int

    constructor(response: MPResponse<*>, manager: MasterpassManager, type: Int) {
        this.response = response
        this.manager = manager
        this.type = type
    }

    /**
     * The arguments come in swapped order compared with the primary constructor, and type 5
     * matches no explicit branch, so run() takes the else path.
     */
    constructor(manager: MasterpassManager, response: MPResponse<*>) : this(response, manager, 5)

    override fun run() {
        when (this.type) {
            0 -> {
                MasterpassManager.instance.log("MasterpassManager.AccountAccessRequest success, response: " + response)
                this.manager.hideProgress()
                // Every dispatch loops over a new ArrayList copy of the callbacks, so a listener
                // that adds or removes callbacks while it is being notified does not change the
                // loop in progress; the same pattern repeats throughout.
                for (callback in ArrayList(this.manager.getCallbacks())) {
                    callback.onAccountFound()
                }
                // With the nullable cast a null result does not throw: accountResponse and cards
                // both become null and are handled as not linked.
                val accountResponse = response.result as CardResponse?
                val cards = accountResponse?.cards
                // Null and empty card lists are treated alike: onAccountFound has already fired,
                // then onAccountNotLinked follows, and onCardsReceive is skipped.
                if (cards == null || cards.isEmpty()) {
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onAccountNotLinked()
                    }
                    return
                }
                for (callback in ArrayList(this.manager.getCallbacks())) {
                    // Reached only with a non-empty list, and every callback receives the same
                    // list reference.
                    callback.onCardsReceive((response.result as CardResponse).cards)
                }
            }
            1 -> {
                MasterpassManager.instance.log("MasterpassManager.AddCard success, response: " + response)
                this.manager.hideProgress()
                val responseCode = (response.result as GeneralAccountResponseWith3D).responseCode
                // hash codes of "0000", "5001", "5008" and "6002"
                when (responseCode.hashCode()) {
                    1477632 -> {
                        if (responseCode == "0000") {
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onAddCardSuccess()
                            }
                            // Listeners hear of success first, then the manager is asked to resend
                            // the OTP; the return keeps the dialog from showing.
                            this.manager.resendOtp()
                            return
                        }
                    }
                    1626588 -> {
                        if (responseCode == "5001") {
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onOtpNeededForAddCard()
                            }
                            return
                        }
                    }
                    // 5008 gets the same OTP-needed outcome as 5001.
                    1626595 -> {
                        if (responseCode == "5008") {
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onOtpNeededForAddCard()
                            }
                            return
                        }
                    }
                    // 6002 sends only the description to onErrorMessageReceive and shows no
                    // dialog.
                    1656380 -> {
                        if (responseCode == "6002") {
                            for (callback in ArrayList(this.manager.getCallbacks())) {
                                callback.onErrorMessageReceive((response.result as GeneralAccountResponseWith3D).description)
                            }
                            return
                        }
                    }
                }
                // This is the fallback for any code that did not return above, for example 9999,
                // or for a hash match whose text differs.
                this.manager.showDialog((response.result as GeneralAccountResponseWith3D).responseCode, (response.result as GeneralAccountResponseWith3D).description)
            }
            2 -> {
                MasterpassManager.instance.log("MasterpassManager.LinkToMerchant success, response: " + response)
                this.manager.hideProgress()
                // "0000" returns after resendOtp and "5001" after the OTP callbacks. Any other
                // code reaches showDialog.
                if ((response.result as LinkToMerchantResponse).responseCode == "0000") {
                    this.manager.resendOtp()
                    return
                }
                if ((response.result as LinkToMerchantResponse).responseCode == "5001") {
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onOtpNeededForLinkToMerchant()
                    }
                    return
                }
                this.manager.showDialog((response.result as LinkToMerchantResponse).responseCode, (response.result as LinkToMerchantResponse).description)
            }
            3 -> {
                MasterpassManager.instance.log("MasterpassManager.Payment success, response: " + response)
                // The token is read here but used only on the 0000 path.
                val responseCode = (response.result as PaymentResponse).responseCode
                val token = (response.result as PaymentResponse).token
                // hash codes of "0000", "5001" and "5010"
                val hashCode = responseCode.hashCode()
                // A hash that is neither that of 0000 nor that of 5001 enters the 5010/other
                // block. A hash match for 5001 or 0000 then checks the text, and a text mismatch
                // ends in onPaymentFail plus showDialog.
                if (hashCode != 1477632) {
                    if (hashCode != 1626588) {
                        if (hashCode == 1626618 && responseCode == "5010") {
                            this.manager.hideProgress()
                            // The 3D URLs are stored in orderNo, cardAlias and cardName in that
                            // order and read back from those fields, and they stay stored even
                            // when the check below rejects them.
                            this.manager.orderNo = (response.result as PaymentResponse).url3d
                            this.manager.cardAlias = (response.result as PaymentResponse).url3dSuccess
                            this.manager.cardName = (response.result as PaymentResponse).url3dFail
                            val url3d = this.manager.orderNo
                            // All three URLs must be non-null and non-empty. For example, url3d
                            // and url3dSuccess set with url3dFail empty skips on3dNeededForPayment
                            // and produces on3dFail, then onPaymentFail, with no dialog.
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
                        // Reached by any code whose hash matches none of the three, for example
                        // 9999, and by a code with the 5010 hash but different text.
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
                        // apiToken and paymentType are dereferenced with !!, so both must be set
                        // on the manager before a 0000 response arrives, otherwise a
                        // NullPointerException is thrown. This path does not call hideProgress.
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
            4 -> {
                MasterpassManager.instance.log("MasterpassManager.RemoveCard success, response: " + response)
                // The remove-card branch only logs and requests an OTP resend; it does not inspect
                // the response code or notify any callback.
                this.manager.resendOtp()
            }
            else -> {
                this.manager.hideProgress()
                // Progress is hidden before the check, so both the 0000 path and the dialog path
                // leave it hidden.
                if ((response.result as GeneralAccountResponse).responseCode == "0000") {
                    MasterpassManager.instance.log("MasterpassManager.ResendOtpRequest success, response: " + response)
                    for (callback in ArrayList(this.manager.getCallbacks())) {
                        callback.onOtpResend()
                    }
                    return
                }
                this.manager.showDialog((response.result as GeneralAccountResponse).responseCode, (response.result as GeneralAccountResponse).description)
            }
        }
    }
}
