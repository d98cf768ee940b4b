/*
 * A collapsible checkout panel that checks a digital code's balance and hands the checked card to
 * payment. Tapping the header flips `expanded` and shows the request form. The check button
 * validates the phone and code, then sends a CHECK_GIFT_CARD_AMOUNT request. Its reply reaches
 * `onApiResponseReceive`, which either stores the card detail and swaps to the balance view, or
 * opens an error dialog. The use button copies the stored detail into `CheckoutPayment` and
 * broadcasts `useBalanceEventId`. `resetEventId` clears that detail, and the promotion-code
 * layout's toggle event collapses this panel.
 */
package com.almedex.ceptesok.view.layout

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.cart2.DigitalCodeTextWatcher
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.dialog.CardSavedAlertDialog
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setInputState
import app.ui.util.setOnClick
import app.ui.util.setOnFocusChange
import app.ui.util.setVisible
import app.ui.util.showInputError
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.request.CheckGiftCardAmountRequest
import com.almedex.ceptesok.model.request.GiftCardSummary
import com.almedex.ceptesok.model.response.CheckGiftCardAmountResponse
import com.almedex.ceptesok.model.entity.DigitalCardDetail
import com.almedex.ceptesok.databinding.LayoutDigitalCodeBinding
import com.almedex.ceptesok.view.widget.DefaultTextView
import app.api2.BaseResponse
import java.math.BigDecimal

class DigitalCodeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseLayout<LayoutDigitalCodeBinding>(context, attrs), View.OnClickListener, View.OnFocusChangeListener {
    private var expanded = false
    /**
     * Set only after a successful balance check, cleared by `resetEventId`, and passed to
     * `CheckoutPayment` when the balance is used, so it can be null at that point.
     */
    private var cardDetail: DigitalCardDetail? = null
    private val textWatcher = DigitalCodeTextWatcher(this)


    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        if (endpoint == ApiEndpoint.CHECK_GIFT_CARD_AMOUNT) {
            if (isSuccess) {
                val response = baseResponse as CheckGiftCardAmountResponse
                val request = response.request as CheckGiftCardAmountRequest
                // Built from the request echoed in the response rather than from the edit texts,
                // so editing the fields later does not change the stored card.
                cardDetail = DigitalCardDetail(request.phoneNumber, request.code)
                setGone(binding.clRequestSokCardBalanceBody)
                setVisible(binding.clSeeSokCardBalanceBody)

                DefaultTextView.setHighlightedText(
                    binding.tvCardBalanceDescription,
                    getFormattedString(R.string.balance_related_to_digital_code, baseResponse.balance?.priceText),
                    "${baseResponse.balance?.priceText}",
                    R.color.color_red, R.color.color_red, null,
                    null
                )
                baseResponse.balance?.value?.let {
                    // `BigDecimal` comparison uses `compareTo`, so scale is ignored. If the
                    // balance or its value is null, the button keeps whatever enabled state it
                    // had.
                    binding.btnUseSokCardBalance.isEnabled = it > BigDecimal.valueOf(0.00)
                }
                // Assumes the cart summary's payable amount is loaded; the `!!` throws if it is
                // not.
                val totalAmount = CartManager.Provider.getInstance().cartDetail?.cartSummary?.priceToPay?.value!!
                // A null balance makes `let` return null, and null is not false, so the usable
                // line is hidden. With a total of 100 and a balance of 60, the condition is true
                // and the line is hidden. With a balance of 150, it is false and the usable amount
                // is shown.
                if (baseResponse.balance?.value?.let { totalAmount > it } != false) {
                    setGone(binding.tvUsableBalance)
                } else {
                    setVisible(binding.tvUsableBalance)
                    baseResponse.usableAmount?.let {
                        DefaultTextView.setHighlightedText(
                            binding.tvUsableBalance,
                            getFormattedString(R.string.usable_balance_amount, it.priceText),
                            it.priceText,
                            R.color.color_red, R.color.color_red, null,
                            null
                        )
                    }
                }
            } else {
                // A safe cast, so a failure reply of another type still shows the generic fallback
                // message.
                val errorResponse = baseResponse as? CheckGiftCardAmountResponse
                // The texts come from this layout: the new dialog has no context yet.
                CardSavedAlertDialog().apply {
                    iconResId = R.drawable.x_flag
                    setTitle(this@DigitalCodeLayout.getString(R.string.sorry), R.color.gray_75)
                    message = errorResponse?.serverErrorMessage ?: this@DigitalCodeLayout.getString(R.string.There_is_a_problem_Please_try_again_later)
                    buttonText = this@DigitalCodeLayout.getString(R.string.got_it)
                    okAction = null
                }.show(activity)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.clSokCardHeader) {
            // Expanding always reopens the request form, even if a balance was showing before
            // collapsing. Only the expand branch broadcasts `toggleEventId`.
            expanded = !expanded
            if (expanded) {
                sendImmediate(toggleEventId)
                setVisible(binding.clRequestSokCardBalanceBody)
                setGone(binding.clSeeSokCardBalanceBody)
                updateEndIcon()
            } else {
                setGone(binding.clRequestSokCardBalanceBody)
                setGone(binding.clSeeSokCardBalanceBody)
                updateEndIcon()
            }
        }
        if (v == binding.btnCheckSokCardBalance) {
            // `clearFocus` fires `onFocusChange` synchronously, so each field's input state is
            // updated before any error below is applied.
            binding.etVerificationCode.clearFocus()
            binding.etPhoneNumber.clearFocus()
            // Both fields are checked on every tap, so the phone and code errors can appear
            // together.
            var isInputsValid = binding.etPhoneNumber.isValidPhoneNumber
            if (!isInputsValid) {
                binding.tilPhoneNumber.showInputError(null)
            }
            val code = binding.etVerificationCode.text
            if (code == null || code.isBlank()) {
                binding.tilVerificationCode.showInputError(null)
                isInputsValid = false
            }
            if (isInputsValid) {
                val summary = CartManager.Provider.getInstance().cartDetail?.cartSummary
                val request = CheckGiftCardAmountRequest().apply {
                    phoneNumber = binding.etPhoneNumber.getRawPhoneNumber()
                    this.code = binding.etVerificationCode.text.toString()
                    // Either amount is null when the cart has no summary.
                    cartSummary = GiftCardSummary(summary?.priceToPay?.value, summary?.bag?.totalPrice?.value)
                    // Server errors are not shown automatically; the failure branch of
                    // `onApiResponseReceive` shows its own dialog instead.
                    showAutoServerErrorMessageAllowed = false
                }
                activity.sendRequest(request, true)
            }
        }
        if (v == binding.btnRequestNewSokCardBalance) {
            // Returns to an empty form, while `cardDetail` keeps the last checked card until a
            // reset or a new successful check.
            setGone(binding.clSeeSokCardBalanceBody)
            setVisible(binding.clRequestSokCardBalanceBody)
            binding.etVerificationCode.setText("")
            binding.etPhoneNumber.setText("")
        }
        if (v == binding.btnUseSokCardBalance) {
            // May pass null if a reset arrived after the last check.
            CheckoutPayment.getInstance().giftCardDetail = cardDetail
            sendImmediate(useBalanceEventId)
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        // Collapses the same way the header tap does, but without broadcasting `toggleEventId`.
        if (eventId == InsertPromotionCodeLayout.ACTION_TOGGLE_BODY) {
            expanded = false
            setGone(binding.clRequestSokCardBalanceBody)
            setGone(binding.clSeeSokCardBalanceBody)
            updateEndIcon()
        } else if (eventId == resetEventId) {
            cardDetail = null
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            binding.etPhoneNumber -> {
                // Passes whether the field is focused and whether it holds non-blank text.
                binding.tilPhoneNumber.setInputState(hasFocus, !binding.etPhoneNumber.text.isNullOrBlank())
            }
            binding.etVerificationCode -> {
                binding.tilVerificationCode.setInputState(hasFocus, !binding.etVerificationCode.text.isNullOrBlank())
            }
        }
    }

    override fun onLayoutReady() {
        setGone(binding.clRequestSokCardBalanceBody)
        setGone(binding.clSeeSokCardBalanceBody)
        updateEndIcon()

        val transition = LayoutTransition()
        // Keeps show/hide animations inside `llMain` instead of also animating its parent views.
        transition.setAnimateParentHierarchy(false)
        binding.llMain.layoutTransition = transition
    }

    override fun onSetupViews() {
        setOnClick(binding.clSokCardHeader, this)
        setOnClick(binding.btnCheckSokCardBalance, this)
        setOnClick(binding.btnRequestNewSokCardBalance, this)
        setOnClick(binding.btnUseSokCardBalance, this)
        binding.etPhoneNumber.addTextChangedListener(textWatcher)
        binding.etVerificationCode.addTextChangedListener(textWatcher)
        setOnFocusChange(binding.etPhoneNumber, this)
        setOnFocusChange(binding.etVerificationCode, this)
    }

    fun updateEndIcon() {
        binding.ivSokCardEndIcon.setImageDrawable(context.getDrawable(if (expanded) R.drawable.chevron_up else R.drawable.chevron_down))
    }

    companion object {
        /**
         * Drawn once when the class loads, so every instance shares the same three ids.
         */
        val toggleEventId = BasePage.nextEventId()
        val useBalanceEventId = BasePage.nextEventId()
        val resetEventId = BasePage.nextEventId()
    }
}
