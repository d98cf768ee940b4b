/*
 * Reacts to payment callbacks from MasterpassManager for the checkout presenter, turning each
 * outcome into a dialog, a screen or a request. Dialogs and the OTP or 3D screens open on
 * presenter.currentActivity, which must be non-null for those callbacks. Account-state callbacks
 * make the checkout summary reload, and received cards become the presenter's payment options. A
 * failed payment abandons the created order, and a successful one sends the completing request.
 * Both the abandon and the completion paths pick the additional-order variant when
 * CartDetailsManager reports a pending load.
 */
package app.checkout

import app.checkout.MasterpassManager.MasterpassCallback
import app.actions.ApiFragment
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.dialog.CardSavedAlertDialog
import app.manager.InitConfigManager
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutMasterpass3dFragment
import com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.Payment
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.request.AdditionalOrderAbandonRequest
import com.almedex.ceptesok.model.request.CompleteMasterpassPaymentAdditionalOrderRequest
import com.almedex.ceptesok.model.request.CompleteMasterpassPaymentRequest
import com.almedex.ceptesok.model.request.OrderAbandonRequest

class MasterpassPaymentListener(val presenter : CheckoutPayment) : MasterpassCallback {
    /**
     * Shows a one-button error dialog with no action on dismissal; currentActivity!! throws if no
     * activity is attached.
     */
    override fun on3dFail() {
        CardSavedAlertDialog().let {
            it.iconResId = R.drawable.ic_order_error
            it.setTitle(presenter.getLocalizedString(R.string.masterpass_3d_failed), R.color.FontGray)
            it.message = presenter.getLocalizedString(R.string.masterpass_3d_failed_description)
            it.buttonText = presenter.getLocalizedString(R.string.OK)
            it.okAction = null
            it.show(presenter.currentActivity!!)
        }
    }

    override fun on3dNeededForPayment(url3d: String, url3dSuccess: String, url3dFail: String) {
        CheckoutMasterpass3dFragment
                .show(presenter.currentActivity!!, url3d, url3dSuccess, url3dFail,
                        CheckoutMasterpass3dFragment.OPENING_PURPOSE_3D_PAYMENT)
    }

    /**
     * All four account callbacks share this guard: the flag is reset and the summary requested
     * only when options were loaded, so a second callback before the flag is set true again sends
     * no further request.
     */
    override fun onAccountAccessFail() {
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            presenter.requestCheckoutSummary(15)
        }
    }

    override fun onAccountFound() {
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            presenter.requestCheckoutSummary(15)
        }
    }

    override fun onAccountNotFound() {
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            presenter.requestCheckoutSummary(15)
        }
    }

    override fun onAccountNotLinked() {
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            presenter.requestCheckoutSummary(15)
        }
    }

    /**
     * Each converted card receives its position as a string, so three cards get "0", "1" and "2".
     * An empty card list leaves any earlier paymentOptionList in place.
     */
    override fun onCardsReceive(cards: ArrayList<CardModel>) {
        val cardList = CreditCard.parseListFromMasterpassCardModels(cards)
        if (!cardList.isEmpty()) {
            presenter.paymentOptionList = ArrayList()
            for (i in 0 until cardList.size)
                presenter.paymentOptionList?.add(cardList[i].convertToPaymentOption(i.toString()))
        }
        presenter.paymentOptionList?.let {
            // The first option always becomes the wallet card. useWallet is switched on only when
            // no wallet card was set before and WALLET is the selected method.
            if (it.isNotEmpty()) {
                if (presenter.walletCardOption == null && presenter.selectedMethod == PaymentMethod.WALLET) {
                    presenter.walletCardOption = presenter.paymentOptionList!![0]
                    presenter.useWallet = true
                } else {
                    presenter.walletCardOption = presenter.paymentOptionList!![0]
                }
            }
        }
    }

    /**
     * Same dialog as onMpServiceErrorReceive, showing the message as given.
     */
    override fun onErrorMessageReceive(errorMessage: String) {
        CardSavedAlertDialog().let {
            it.iconResId = R.drawable.ic_order_error
            it.setTitle(presenter.getLocalizedString(R.string.error), R.color.FontGray)
            it.message = errorMessage
            it.buttonText = presenter.getLocalizedString(R.string.OK)
            it.okAction = null
            it.show(presenter.currentActivity!!)
        }
    }

    override fun onMpServiceErrorReceive(errorMessage: String) {
        CardSavedAlertDialog().let {
            it.iconResId = R.drawable.ic_order_error
            it.setTitle(presenter.getLocalizedString(R.string.error), R.color.FontGray)
            it.message = errorMessage
            it.buttonText = presenter.getLocalizedString(R.string.OK)
            it.okAction = null
            it.show(presenter.currentActivity!!)
        }
    }

    override fun onOtpNeededForPayment() {
        MasterpassOtpFragment.show(presenter.currentActivity!!, MasterpassOtpFragment.OPENING_PURPOSE_PAYMENT)
    }

    /**
     * Opens the same OTP screen, with the payment purpose, as onOtpNeededForPayment does.
     */
    override fun onOtpNeededForVerify() {
        MasterpassOtpFragment.show(presenter.currentActivity!!, MasterpassOtpFragment.OPENING_PURPOSE_PAYMENT)
    }

    override fun onPaymentFail() {
        // No abandon request is sent when the current fragment is a WinLoadBalanceFragment or
        // SokNetPayFragment. Otherwise the created order is abandoned, through the
        // additional-order request when a pending load is active.
        if (presenter.currentActivity!!.currentFragment !is WinLoadBalanceFragment &&
                presenter.currentActivity!!.currentFragment !is SokNetPayFragment) {
            if (CartDetailsManager.instance.pendingLoad) {
                AdditionalOrderAbandonRequest().let {
                    it.id = presenter.createOrderResponse?.id.toString()
                    presenter.currentActivity?.let { apiFragment -> apiFragment.sendRequest(it, true) }
                }
            } else {
                OrderAbandonRequest().let {
                    it.id = presenter.createOrderResponse?.id.toString()
                    presenter.currentActivity?.let { apiFragment -> apiFragment.sendRequest(it, true) }
                }
            }
        }

    }

    override fun onPaymentSuccess(apiToken: String, masterpassToken: String, payment3DType: String,
                                  is3dFlow: Boolean?) {
        // The payment record depends on the selected method: SAVED_CARD is used for saved cards
        // and for wallet with a wallet card, and CARD otherwise. When the order response has no
        // payments, nothing is sent.
        val payment: Payment?
        when {
            presenter.createOrderResponse?.payments.isNullOrEmpty() -> {
                return
            }
            presenter.selectedMethod == PaymentMethod.SAVED_CARD -> {
                payment = presenter.createOrderResponse?.getPaymentByMethod(PaymentMethod.SAVED_CARD)
            }
            presenter.selectedMethod == PaymentMethod.WALLET && presenter.walletCardOption != null -> {
                payment = presenter.createOrderResponse?.getPaymentByMethod(PaymentMethod.SAVED_CARD)
            }
            else -> {
                payment = presenter.createOrderResponse?.getPaymentByMethod(PaymentMethod.CARD)
            }
        }
        // Both branches fill the same fields, but the additional-order request names the payment
        // additionalOrderPaymentId and also carries additionalOrderTransactionId.
        if (CartDetailsManager.instance.pendingLoad) {
            CompleteMasterpassPaymentAdditionalOrderRequest().let {
                it.showAutoServerErrorMessageAllowed = false
                it.additionalOrderPaymentId = payment?.id
                it.provision = payment?.provision
                it.backendAccessToken = apiToken
                it.masterpassToken = masterpassToken
                // Only a true is3dFlow maps to "_3D"; false and null both send no authentication
                // method.
                it.masterpassAuthenticationMethod = if (is3dFlow == true) "_3D" else null
                it.accountKey = InitConfigManager.instance.getFullPhoneNumber(true)
                it.paymentChoice = payment3DType
                it.additionalOrderTransactionId = presenter.createOrderResponse?.additionalOrderTransactionId
                presenter.currentActivity?.let { apiFragment -> apiFragment.sendRequest(it, true) }
            }
        } else {
            CompleteMasterpassPaymentRequest().let {
                it.showAutoServerErrorMessageAllowed = false
                it.orderPaymentId = payment?.id
                it.provision = payment?.provision
                it.backendAccessToken = apiToken
                it.masterpassToken = masterpassToken
                it.masterpassAuthenticationMethod = if (is3dFlow == true) "_3D" else null
                it.accountKey = InitConfigManager.instance.getFullPhoneNumber(true)
                it.paymentChoice = payment3DType
                presenter.currentActivity?.let { apiFragment -> apiFragment.sendRequest(it, true) }
            }
        }
    }
}
