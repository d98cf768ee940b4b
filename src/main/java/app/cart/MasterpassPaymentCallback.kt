/*
 * Turns Masterpass callbacks about accounts, cards, 3D Secure, OTP and payment results into
 * changes on the shared CheckoutManager, error dialogs, fragment launches or backend requests.
 * Three account-failure handlers and onCardsReceive re-request the checkout summary only while
 * paymentOptionsLoaded is true, and clear it first. onCardsReceive fills optionList and
 * walletOption and may pick a default method. onPaymentSuccess later reads paymentMethod and
 * walletOption to choose which order payment to complete. Most handlers dereference
 * presenter.currentActivity with !!, so they expect an activity to be attached.
 */
package app.cart

import android.os.Bundle
import app.account.CheckoutMasterpass3dFragment2
import app.account.G2MOtpFragment
import app.checkout.MasterpassManager
import app.dialog.CardSavedAlertDialog
import app.manager.InitConfigManager
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.request.OrderAbandonRequest
import g2m.model.request.G2MCompleteMasterpassPaymentRequest

/**
 * Keeps no state of its own; every read and write goes through presenter, which other checkout
 * code shares.
 */
class MasterpassPaymentCallback(
    val presenter: CheckoutManager
) : MasterpassManager.MasterpassCallback {
    /**
     * Clearing the flag before the request limits the reload to one; later calls find it false and
     * do nothing until it is set true again elsewhere.
     */
    override fun onAccountAccessFail() {
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            CheckoutManager.requestCheckoutSummary(presenter, true, false, false, true)
        }
    }

    override fun onAccountNotFound() {
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            CheckoutManager.requestCheckoutSummary(presenter, true, false, false, true)
        }
    }

    override fun onAccountNotLinked() {
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            CheckoutManager.requestCheckoutSummary(presenter, true, false, false, true)
        }
    }

    override fun onAccountFound() {
    }

    /**
     * Hands the 3D page URL and its success and fail URLs to the 3D fragment, together with the
     * back-press type that fragment reads from its arguments.
     */
    override fun on3dNeededForPayment(url3d: String, url3dSuccess: String, url3dFail: String) {
        presenter.currentActivity!!.showActivityFragment(
            CheckoutMasterpass3dFragment2::class.java,
            Bundle().apply {
                putString(CheckoutMasterpass3dFragment2.argKeyUrl3d, url3d)
                putString(CheckoutMasterpass3dFragment2.argKeyUrl3dSuccess, url3dSuccess)
                putString(CheckoutMasterpass3dFragment2.argKeyUrl3dFail, url3dFail)
                putInt(CheckoutMasterpass3dFragment2.argKeyType, CheckoutMasterpass3dFragment2.backPressType)
            })
    }


    override fun onCardsReceive(cards: ArrayList<CardModel>) {
        // Each parsed card becomes a payment option whose id is its list index, so three cards
        // give ids "0", "1" and "2".
        val cardList = CreditCard.parseListFromMasterpassCardModels(cards)

        // An empty card list leaves optionList as it was, so the check below can still set
        // walletOption from options already there.
        if (!cardList.isEmpty()) {
            presenter.optionList = ArrayList()
            for (i in cardList.indices) {
                presenter.optionList?.add(cardList[i].convertToPaymentOption(i.toString()))
            }
        }
        if (presenter.optionList?.isNotEmpty() == true) {
            // Both branches make the first option the wallet option; only the case where wallet is
            // chosen and no wallet option existed yet also marks the presenter ready.
            if (presenter.walletOption == null && presenter.paymentMethod == PaymentMethod.WALLET) {
                presenter.walletOption = presenter.optionList!![0]
                presenter.ready = true
            } else {
                presenter.walletOption = presenter.optionList!![0]
            }
        }
        // A default is chosen only when no method has been picked yet and the order offers payment
        // options.
        if (presenter.paymentMethod == null && presenter.paymentOptions
                ?.isNotEmpty() == true
        ) {
            // Takes the first offered option whose method is CARD or SAVED_CARD.
            val creditCard = presenter.paymentOptions?.find { paymentOption ->
                paymentOption?.method == PaymentMethod.CARD || paymentOption?.method == PaymentMethod.SAVED_CARD
            }
            // With saved cards, the first card is preselected and the method is SAVED_CARD; with
            // none, the card option is kept but no card is selected and the method is NEW_CARD.
            if (creditCard != null && presenter.optionList?.isNotEmpty() == true) {
                val newCard = presenter.optionList!![0]
                presenter.paymentOption = creditCard
                presenter.selectedCardOption = newCard
                presenter.paymentMethod = PaymentMethod.SAVED_CARD
            } else if (creditCard != null) {
                presenter.paymentOption = creditCard
                presenter.selectedCardOption = null
                presenter.paymentMethod = PaymentMethod.NEW_CARD
            }
            // If no card option was offered, paymentMethod stays null and no change event is sent.
            if (presenter.paymentMethod != null) {
                presenter.sendImmediately(CheckoutManager.paymentOptionChangedEvent)
            }
        }
        // Runs after the option state is updated, so the payment-page summary request sees the new selection.
        if (presenter.paymentOptionsLoaded == true) {
            presenter.paymentOptionsLoaded = false
            CheckoutManager.requestCheckoutSummary(presenter, true, false, false, true)
        }
    }

    override fun on3dFail() {
        val cardDialog = CardSavedAlertDialog()
        cardDialog.iconResId = R.drawable.ic_icon_error
        cardDialog.setTitle(
            presenter.getLocalizedString(R.string.card_meebo_cancelled_3d_title),
            R.color.colorRed
        )
        cardDialog.message = presenter.getLocalizedString(
            R.string.card_meebo_cancelled_3d_message
        )
        cardDialog.buttonText = presenter.getLocalizedString(R.string.alert_try_again_text)
        // A null okAction means the button only closes the dialog.
        cardDialog.okAction = null

        cardDialog.show(presenter.currentActivity!!)
    }


    override fun onPaymentFail() {
        // no abandon request while the SokNet pay screen is open
        if (presenter.currentActivity!!.currentFragment !is SokNetPayFragment) {
            OrderCartHandler.getInstance()
            val request = OrderAbandonRequest()
            request.setId(presenter.orderResponse?.id.toString())
            presenter.currentActivity?.sendRequest(request, true)
        }
    }

    override fun onOtpNeededForVerify() {
        G2MOtpFragment.Launcher.launch(
            presenter.currentActivity!!,
            G2MOtpFragment.MODE_ABANDON_ORDER
        )
    }

    /**
     * Uses the same abandon-order OTP mode as onOtpNeededForVerify.
     */
    override fun onOtpNeededForPayment() {
        G2MOtpFragment.Launcher.launch(
            presenter.currentActivity!!,
            G2MOtpFragment.MODE_ABANDON_ORDER
        )
    }


    override fun onErrorMessageReceive(errorMessage: String) {
        val cardDialog = CardSavedAlertDialog()
        cardDialog.iconResId = R.drawable.ic_icon_error
        cardDialog.setTitle(
            presenter.getLocalizedString(R.string.alert_error_title_text),
            R.color.colorRed
        )
        // Shows the message as received from Masterpass, without localizing it.
        cardDialog.message = errorMessage
        cardDialog.buttonText = presenter.getLocalizedString(R.string.alert_try_again_text)
        cardDialog.okAction = null
        cardDialog.show(presenter.currentActivity!!)
    }

    override fun onMpServiceErrorReceive(errorMessage: String) {
        val cardDialog = CardSavedAlertDialog()
        cardDialog.iconResId = R.drawable.ic_icon_error
        cardDialog.setTitle(
            presenter.getLocalizedString(R.string.alert_error_title_text),
            R.color.colorRed
        )
        // Same dialog as onErrorMessageReceive, used for Masterpass service errors.
        cardDialog.message = errorMessage
        cardDialog.buttonText = presenter.getLocalizedString(R.string.alert_try_again_text)
        cardDialog.okAction = null
        cardDialog.show(presenter.currentActivity!!)
    }


    override fun onPaymentSuccess(apiToken: String, masterpassToken: String, paymentType: String, autoBilling: Boolean?) {
        val payments = presenter.orderResponse?.payments
        // Without order payments there is nothing to complete, so no request is sent.
        if (payments.isNullOrEmpty()) {
            return
        }
        // A wallet payment with a wallet option completes the SAVED_CARD payment; a wallet payment
        // without one falls through to the CARD payment.
        val payment = when {
            (presenter.paymentMethod == PaymentMethod.SAVED_CARD) -> {
                presenter.orderResponse?.getPaymentByMethod(PaymentMethod.SAVED_CARD)
            }
            presenter.paymentMethod == PaymentMethod.WALLET && presenter.walletOption != null -> {
                presenter.orderResponse?.getPaymentByMethod(PaymentMethod.SAVED_CARD)
            }
            else -> {
                presenter.orderResponse?.getPaymentByMethod(PaymentMethod.CARD)
            }
        }

        // Creates the shared handler if it does not exist yet, before the completion request is
        // sent.
        if (OrderCartHandler.instance == null) {
            OrderCartHandler.instance = OrderCartHandler()
        }

        val request = G2MCompleteMasterpassPaymentRequest()
        // Turns off the automatic server error message for this request.
        request.setShowAutoServerErrorMessageAllowed(false)
        // If no payment of the chosen method exists, payment is null and both the id and the
        // provision are sent as null.
        request.orderPaymentId = payment?.id
        request.provision = payment?.provision
        request.backendAccessToken = apiToken
        request.masterpassToken = masterpassToken

        // account key is the area code followed by the user's phone number
        val session = InitConfigManager.getInstance()
        var accountKey: String? = null
        // A missing or blank phone number leaves accountKey null; otherwise area code 90 and
        // number 5551234567 give "905551234567".
        if (!session.introspectResponse?.phoneNumber.isNullOrBlank()) {
            accountKey = "${session.initConfig?.countryPhoneAreaCode}${session.introspectResponse?.phoneNumber}"
        }
        request.accountKey = accountKey
        // The payment type from the success callback is passed on unchanged as the payment choice.
        request.paymentChoice = paymentType
        presenter.currentActivity?.sendRequest(request, true)
    }
}
