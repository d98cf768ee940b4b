/*
 * Carries Masterpass results back into the SokNet payment screen. Each callback hides the progress
 * dialog where needed, updates flags on the owning SokNetPayFragment and picks which section of
 * its layout is visible. Account lookup ends in one of three places: the add-card form, the saved
 * card list or the link section. A payment attempt ends in a provisioning request to the backend,
 * a 3D or OTP page, or a failure dialog. The fragment's mIsWaitingForPaymentResult flag is shared
 * state: onPaymentSuccess acts only while it is set and clears it, and the three payment failure
 * callbacks also clear it.
 */
package com.almedex.ceptesok.controller.fragment.soknet

import android.view.View
import app.checkout.MasterpassManager
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.manager.InitConfigManager
import app.orders.ui.PollRunnable
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutMasterpass3dFragment
import com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.request.BroadBandsCompleteProvisionRequest

/**
 * Keeps no state of its own; every value it reads or changes lives on the fragment it wraps,
 * through that fragment's fields and binding.
 */
internal class MasterpassManagerCallback(private val fragment: SokNetPayFragment) : MasterpassManager.MasterpassCallback {
    override fun onAccountNotFound() {
        super.onAccountNotFound()

        fragment.hideProgressDialog()

        // Account not found.
        fragment.mIsAccountFound = false

        // Hide Add New Title
        fragment.binding.flAddNewCardTitle.setVisibility(View.GONE)

        // Open Add Credit Card Section
        fragment.showLayout(fragment.binding.llAddCreditCard, false, false)
    }

    override fun onAccountAccessFail() {
        fragment.hideProgressDialog()

        // Show the message, then close the page.
        AlertDialogFragment().apply {
            setMessage(fragment.getString(R.string.soknet_masterpass_error_getting_saved_cards))
            // Without access to the account no saved cards can be listed, so confirming the dialog
            // closes the whole payment page.
            setPositiveButton(fragment.getString(R.string.ok), action = { fragment.finish() })
        }.show(fragment.baseActivity)
    }

    override fun onCardsReceive(cards: ArrayList<CardModel>) {
        super.onCardsReceive(cards)

        fragment.hideProgressDialog()
        // Marks the account as found, the opposite of what onAccountNotFound records, so the
        // fragment can tell the two outcomes apart.
        fragment.mIsAccountFound = true
        fragment.binding.btnSavedCards.setVisibility(View.VISIBLE)

        // Show saved cards section and hide all of rest
        fragment.showLayout(fragment.binding.llCreditCardList, false, false)

        // Each parsed card gets its list position as its option id, so three cards become options
        // "0", "1" and "2" in parse order.
        val creditCards = CreditCard.parseListFromMasterpassCardModels(cards)
        val paymentOptions = ArrayList<PaymentOption>()
        for (i in creditCards.indices) {
            paymentOptions.add(creditCards[i].convertToPaymentOption(i.toString()))
        }

        fragment.binding.creditCardListLayout.apply {
            cardList = paymentOptions
            ensureSelection()
            post(PollRunnable(21, this))
        }

        // These run only once the new card list and its selection are in place.
        fragment.sendPaymentPreviewRequest()
        fragment.refreshPaymentMethodUI()
        fragment.updateSelectedCardInWinWalletRow()
    }

    override fun onPaymentSuccess(apiToken: String, masterpassToken: String, paymentType: String, is3DS: Boolean?) {
        // Guard against acting twice: once the flag is cleared, any further success callback
        // returns here and sends no second provisioning request.
        if (!fragment.mIsWaitingForPaymentResult) {
            return
        }
        fragment.mIsWaitingForPaymentResult = false

        // Send broadBandsCompleteProvisionRequest
        BroadBandsCompleteProvisionRequest().apply {
            showAutoServerErrorMessageAllowed = false
            // Null when the fragment holds no start-provision response; the request then carries a
            // null order id.
            broadbandOrderId = fragment.mBroadBandsStartProvisionResponse?.id
            backendAccessToken = apiToken
            this.masterpassToken = masterpassToken
            accountKey = InitConfigManager.getInstance().getFullPhoneNumber(true)
            paymentChoice = paymentType
            // Only an explicit true gives "_3D"; both false and null leave the field null.
            masterpassAuthenticationMethod = if (is3DS == true) "_3D" else null
            // Called inside apply, so this is the request object just filled in.
            fragment.sendRequest(this, true)
        }
    }

    override fun onAccountNotLinked() {
        fragment.hideProgressDialog()
        // An unlinked account cannot pay from the wallet, so the selection is forced to card-only
        // and that section expanded before the views are updated.
        fragment.mPaymentSelection = SokNetPayFragment.SokNetPaymentSelection.CARD_ONLY
        fragment.mCardOnlySectionExpanded = true

        // Select card-only payment and uncheck win wallet.
        fragment.binding.rbSokNetCardOnly.setChecked(true)
        fragment.getWinBinding().rbWinWallet.setChecked(false)

        // Show link masterpass section
        fragment.showLayout(fragment.binding.linkMasterpassLayout, false, false)
        fragment.refreshPaymentMethodUI()
        fragment.refreshPayButton()
    }

    override fun on3dFail() {
        // Cleared first so that onPaymentSuccess ignores any later success for this failed
        // attempt.
        fragment.mIsWaitingForPaymentResult = false
        fragment.hideProgressDialog()
        fragment.refreshPayButton()

        // Show a dialog for message
        CardSavedAlertDialog().apply {
            setTitle(fragment.getString(R.string.checkout_payment_failed), 2131099800)
            message = fragment.getString(R.string.install_3ds_fail)
            iconResId = R.drawable.ic_info_blue
            buttonText = fragment.getString(R.string.ok)
            okAction = null
        }.show(fragment.baseActivity)
    }

    override fun onErrorMessageReceive(errorMessage: String) {
        // Same reset and dialog as on3dFail, but the body text is the message passed in.
        fragment.mIsWaitingForPaymentResult = false
        fragment.hideProgressDialog()
        fragment.refreshPayButton()

        // This means payment has not been completed. Show error message.
        CardSavedAlertDialog().apply {
            setTitle(fragment.getString(R.string.checkout_payment_error), 2131099800)
            message = errorMessage
            iconResId = R.drawable.ic_info_blue
            buttonText = fragment.getString(R.string.ok)
            okAction = null
        }.show(fragment.baseActivity)
    }

    override fun onMpServiceErrorReceive(errorMessage: String) {
        // Handled exactly like onErrorMessageReceive: the flag is cleared and the service's own
        // message is shown.
        fragment.mIsWaitingForPaymentResult = false
        fragment.hideProgressDialog()
        fragment.refreshPayButton()

        // This means payment has not been completed. Show error message.
        CardSavedAlertDialog().apply {
            setTitle(fragment.getString(R.string.checkout_payment_error), 2131099800)
            message = errorMessage
            iconResId = R.drawable.ic_info_blue
            buttonText = fragment.getString(R.string.ok)
            okAction = null
        }.show(fragment.baseActivity)
    }

    /**
     * The waiting flag is left set here, so onPaymentSuccess can still act when the payment later
     * completes.
     */
    override fun on3dNeededForPayment(url3d: String, url3dSuccess: String, url3dFail: String) {
        fragment.hideProgressDialog()

        // Open the 3D secure page
        CheckoutMasterpass3dFragment.show(
            fragment.baseActivity,
            url3d,
            url3dSuccess,
            url3dFail,
            CheckoutMasterpass3dFragment.OPENING_PURPOSE_3D_SOK_NET_PAYMENT
        )
    }

    override fun onOtpNeededForPayment() {
        fragment.hideProgressDialog()

        // Show otp fragment
        MasterpassOtpFragment.show(fragment.baseActivity, MasterpassOtpFragment.OPENING_PURPOSE_SOK_NET_PAYMENT)
    }

    /**
     * Opens the OTP page with the same purpose constant that onOtpNeededForPayment uses.
     */
    override fun onOtpNeededForVerify() {
        fragment.hideProgressDialog()

        // Show Otp fragment
        MasterpassOtpFragment.show(fragment.baseActivity, MasterpassOtpFragment.OPENING_PURPOSE_SOK_NET_PAYMENT)
    }
}
