/*
 * Collects card details (number, holder name, expiry, CVV and a save-card choice) for adding a
 * credit card, and decides whether they can be submitted. The text watchers, focus listeners and
 * checkbox listener are built once, each with this layout or its binding, and are attached in
 * onSetupViews. Two checks share the same rules: isCardInputValid only returns a result, while
 * validateInputs also marks each failing field. cardNameViewVisible and forceCardName steer both
 * checks, and newCardInfo is replaced by a fresh object each time the binding is created.
 */
package g2m.view.layout

import app.actions.BasePage
import app.account.SwitchingFunction
import app.campaigns.ViewUpdateRunnable
import app.orders.ui.CardFieldFocusListener
import app.orders.ui.CardNameWatcher
import app.orders.ui.CardNumberErrorListener
import app.orders.ui.CardNumberWatcher
import app.orders.ui.CvvWatcher
import app.orders.ui.ExpiryWatcher
import app.orders.ui.SaveCheckboxListener
import app.orders.ui.ViewVisibilityUpdater
import app.ui.base.BaseLayout
import focus.CvvFocusListener
import clicks.CityEndIconListener
import util.DateFocusListener
import app.ui.util.setGone
import app.ui.util.showInputError
import android.content.Context
import android.util.AttributeSet
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mAddCreditCardBinding
import com.almedex.ceptesok.model.entity.NewCardInfo
import com.almedex.ceptesok.view.widget.DefaultDateEditText
import security.CryptoUtils

class G2MAddCreditCardLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutG2mAddCreditCardBinding>(context, attrs) {

    companion object {
        /**
         * Assigned once, when the companion object is first initialised.
         */
        val CARD_INFO_EVENT: Int = BasePage.Ids.nextEventId()
        /**
         * The extension below compiles to a companion method with the same JVM signature, so this
         * wrapper needs its own JVM name to avoid a clash.
         */
        @JvmName("isCardInputValidOf") fun isCardInputValid(layout: G2MAddCreditCardLayout): Boolean = layout.isCardInputValid()

        /**
         * Reads the same fields as validateInputs but shows no errors, so it can run on every edit
         * without flashing error states.
         */
        fun G2MAddCreditCardLayout.isCardInputValid(): Boolean {
            var valid = true

            if (!binding.etCardNumber.isValid()) valid = false
            if (cardNameViewVisible) {
                // With the name forced, an unchecked save box fails regardless of the name; with
                // it checked, a blank name fails.
                if (forceCardName) {
                    if (binding.cbSaveCard.checked) {
                        if (binding.etCardName.text.isNullOrBlank()) valid = false
                    } else valid = false
                } else if (binding.cbSaveCard.checked && binding.etCardName.text.isNullOrBlank()) {
                    valid = false
                }
            }
            // A CVV fails when blank or shorter than three characters, so "12" fails and "123"
            // passes.
            if (binding.etCvv.text.isNullOrBlank() || binding.etCvv.text?.length?.let { it < 3 } == true) valid = false
            if (!binding.etDate.isValid()) valid = false

            return valid
        }
    }

    /**
     * Read at setup time and in both validity checks; changing it later does not add the card-name
     * focus listener.
     */
    var cardNameViewVisible = true
    var forceCardName = false
    var newCardInfo: NewCardInfo? = null
        private set
    private val cardNumberWatcher = CardNumberWatcher(this)
    private val cardNumberCallback = CardNumberErrorListener(this)
    private val cardNameWatcher = CardNameWatcher(this)
    private val cvvWatcher = CvvWatcher(this)
    private val dateWatcher = ExpiryWatcher(this)
    private val saveCardListener = SaveCheckboxListener(this)

    override fun onBindingCreated() {
        newCardInfo = NewCardInfo()
    }

    fun setCardNameVisible(visible: Boolean) {
        // Posted rather than applied directly, so the change runs from the view's message queue
        // after the current work.
        post(ViewUpdateRunnable(this, visible, 2))
    }

    fun setSaveCardVisible(visible: Boolean) {
        post(ViewVisibilityUpdater(this, visible, 0))
    }

    override fun onLayoutReady() {
        with(binding) {
            tvMasterpassInformation.setClickableHighlight(
                getString2(R.string.page_title_masterpass_about),
                R.color.colorHighlightedLinkText,
                R.color.colorHighlightedBackground,
                SwitchingFunction(16, this@G2MAddCreditCardLayout)
            )
            CryptoUtils.showMasterpassInfo(tvMasterpassSecurityInformation, activity)
            // The card-name field starts hidden.
            tilCardName.setGone()
            etDate.dateFormat = DefaultDateEditText.DateFormatType.MMyy
            // The date field gets its own formatting watcher here and, in onSetupViews, a second
            // watcher as well.
            etDate.addTextChangedListener(etDate.textWatcher)
        }
    }

    override fun onSetupViews() {
        with(binding) {
            etCardNumber.onFocusChangeListener = CardFieldFocusListener(this, 0)
            etDate.onFocusChangeListener = DateFocusListener(1, this)
            etCvv.onFocusChangeListener = CvvFocusListener(2, this)
            etCardNumber.addTextChangedListener(cardNumberWatcher)
            etCardNumber.callback = cardNumberCallback
            etCardName.addTextChangedListener(cardNameWatcher)
            etCvv.addTextChangedListener(cvvWatcher)
            etDate.addTextChangedListener(dateWatcher)
            cbSaveCard.setOnCheckedChangeListener(saveCardListener)
            // The card-name focus listener is attached only if the name view is visible at this
            // moment.
            if (cardNameViewVisible)
                etCardName.onFocusChangeListener = CardFieldFocusListener(binding, 1)
            tilCvv.setEndIconOnClickListener(CityEndIconListener(5, this@G2MAddCreditCardLayout))
        }
    }

    fun validateInputs(): Boolean {
        var valid = true

        binding.apply {
            // Clearing focus first lets the focus listener of whichever field held focus run
            // before the checks.
            etCardNumber.clearFocus()
            etCvv.clearFocus()
            etDate.clearFocus()
            if (cardNameViewVisible)
                etCardName.clearFocus()

            // Each failed rule marks its own field and the checks continue, so every error is
            // shown in one pass.
            if (!etCardNumber.isValid()) {
                tilCardNumber.showInputError(null)
                valid = false
            }
            if (cardNameViewVisible) {
                if (forceCardName) {
                    if (cbSaveCard.checked) {
                        if (etCardName.text.isNullOrBlank()) {
                            tilCardName.showInputError(null)
                            valid = false
                        }
                    } else {
                        tilCardName.showInputError(null)
                        valid = false
                    }
                } else if (cbSaveCard.checked && etCardName.text.isNullOrBlank()) {
                    tilCardName.showInputError(null)
                    valid = false
                }
            }
            if (etCvv.text.isNullOrBlank() || etCvv.text?.length?.let { it < 3 } == true) {
                tilCvv.showInputError(null)
                valid = false
            }
            if (!etDate.isValid()) {
                tilDate.showInputError(null)
                valid = false
            }
        }

        return valid
    }
}
