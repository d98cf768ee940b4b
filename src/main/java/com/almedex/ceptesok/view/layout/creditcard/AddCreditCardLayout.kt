/*
 * A credit-card entry form: an empty NewCardInfo is created with the binding, the Masterpass info
 * text, date format and hidden card-name field are set once the layout is ready, and focus, text
 * and checkbox listeners are then wired in onSetupViews. Each watcher and listener object is built
 * around this layout. validateForm clears focus and marks every failing field with an error, while
 * the static isFormValid runs the same checks without touching the views. cardNameVisible and
 * forceCardName decide whether and how the card-name field is checked. Visibility changes for the
 * card-name field and the save checkbox are posted to the UI queue instead of being applied at
 * once.
 */
package com.almedex.ceptesok.view.layout.creditcard

import android.content.Context
import android.util.AttributeSet
import app.actions.BasePage
import creditcard.CardNameWatcher
import creditcard.CardNumberErrorListener
import creditcard.CardNumberWatcher
import creditcard.CvvWatcher
import creditcard.DateWatcher
import app.ui.util.setFocusState
import creditcard.SaveCheckboxListener
import app.orders.ui.UiActionRunnable
import app.orders.ui.ViewVisibilityUpdater
import app.ui.action.ViewUpdateTask
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setInputState
import app.ui.util.showInputError
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutAddCreditCardBinding
import com.almedex.ceptesok.model.entity.NewCardInfo
import com.almedex.ceptesok.view.widget.DefaultDateEditText

class AddCreditCardLayout(
    context: Context,
    attrs: AttributeSet,
) : BaseLayout<LayoutAddCreditCardBinding>(context, attrs) {

    private val cardNumberWatcher = CardNumberWatcher(this)
    private val cardNumberCallback = CardNumberErrorListener(this)
    private val cardNameWatcher = CardNameWatcher(this)
    private val cvvWatcher = CvvWatcher(this)
    private val dateWatcher = DateWatcher(this)
    private val saveCardListener = SaveCheckboxListener(this)

    /**
     * Only setCardNameViewVisible changes this flag. It gates the card-name focus listener, the
     * reset in clearForm and the name checks. onSetupViews reads it when it runs, so changing it
     * later neither adds nor removes that focus listener.
     */
    var cardNameVisible: Boolean = true
        private set
    /**
     * When true, a card name counts as valid only if the save checkbox is checked and the name is
     * non-blank. When false, a name is required only while the checkbox is checked.
     */
    private var forceCardName: Boolean = false

    var newCardInfo: NewCardInfo? = null

    override fun onBindingCreated() {
        // Each new binding gets a fresh, empty NewCardInfo, replacing any earlier one.
        newCardInfo = NewCardInfo()
    }

    override fun onLayoutReady() {
        with(binding) {
            tvMasterpassInformation.setClickableHighlight(
                getString2(R.string.card_masterpass_information),
                R.color.light_red,
                R.color.primary_red,
                UiActionRunnable(11, this@AddCreditCardLayout)
            )
            // The card-name field starts hidden whatever cardNameVisible says.
            tilCardName.setGone()
            etDate.dateFormat = DefaultDateEditText.DateFormatType.MMyy
            // etDate keeps its own textWatcher alongside dateWatcher, which onSetupViews adds, so
            // both see every edit.
            etDate.addTextChangedListener(etDate.textWatcher)
        }
    }

    override fun onSetupViews() {
        with(binding) {
            // The second argument passes whether the field has text, so its state reflects both
            // focus and content.
            etCardNumber.setOnFocusChangeListener { _, hasFocus -> tilCardNumber.setFocusState(hasFocus, !etCardNumber.text.isNullOrBlank()) }
            etDate.setOnFocusChangeListener { _, hasFocus -> tilDate.setFocusState(hasFocus, !etDate.text.isNullOrBlank()) }
            etCvv.setOnFocusChangeListener { _, hasFocus -> tilCvv.setFocusState(hasFocus, !etCvv.text.isNullOrBlank()) }

            etCardNumber.addTextChangedListener(cardNumberWatcher)
            etCardNumber.callback = cardNumberCallback
            etCardName.addTextChangedListener(cardNameWatcher)
            etCvv.addTextChangedListener(cvvWatcher)
            etDate.addTextChangedListener(dateWatcher)
            cbSaveCard.setOnCheckedChangeListener(saveCardListener)

            if (cardNameVisible) {
                etCardName.setOnFocusChangeListener { _, hasFocus -> tilCardName.setFocusState(hasFocus, !etCardName.text.isNullOrBlank()) }
            }
            tilCvv.setEndIconOnClickListener {
                // The end icon shows or hides the CVV digits.
                etCvv.transformationMethod =
                    if (etCvv.transformationMethod == null) android.text.method.PasswordTransformationMethod.getInstance() else null
            }
        }
    }

    fun setCardNameViewVisible(visible: Boolean) {
        this.cardNameVisible = visible
    }

    fun setCardNameVisible(cardNameVisible: Boolean) {
        // This posts a view update to the UI queue and leaves cardNameVisible unchanged.
        post(ViewUpdateTask(this, cardNameVisible, 7))
    }

    fun setForceCardName(value: Boolean) {
        this.forceCardName = value
    }

    fun setSaveCardVisible(visible: Boolean) {
        post(ViewVisibilityUpdater(this, visible, 5))
    }

    /**
     * Setting empty text also runs the registered text watchers. The card-name state is reset only
     * when that field is in use.
     */
    fun clearForm() {
        with(binding) {
            etCardNumber.setText("")
            etCardName.setText("")
            etCvv.setText("")
            etDate.setText("")
            tilCardNumber.setInputState(false, false)
            tilDate.setInputState(false, false)
            tilCvv.setInputState(false, false)
            if (cardNameVisible) {
                tilCardName.setInputState(false, false)
            }
        }
    }

    /**
     * Each check runs even after an earlier one fails, so every invalid field shows its error at
     * once. Clearing focus first fires the focus listeners before errors are drawn.
     */
    fun validateForm(): Boolean {
        var isValid = true
        with(binding) {
            etCardNumber.clearFocus()
            etCvv.clearFocus()
            etDate.clearFocus()
            if (cardNameVisible) etCardName.clearFocus()
            if (!etCardNumber.isValid()) {
                tilCardNumber.showInputError(null)
                isValid = false
            }
            if (cardNameVisible) {
                if (!forceCardName) {
                    // For example, checkbox checked and name blank gives an error; with the
                    // checkbox unchecked the name is optional.
                    if (cbSaveCard.checked && etCardName.text.isNullOrBlank()) {
                        tilCardName.showInputError(null)
                        isValid = false
                    }
                } else {
                    // Forced mode fails unless both hold, so an unchecked checkbox is an error
                    // even when a name is filled in.
                    if (!(cbSaveCard.checked && !etCardName.text.isNullOrBlank())) {
                        tilCardName.showInputError(null)
                        isValid = false
                    }
                }
            }
            if (etCvv.text.isNullOrBlank()) {
                tilCvv.showInputError(null)
                isValid = false
            }
            if (!etDate.isDateValid()) {
                tilDate.showInputError(null)
                isValid = false
            }
        }
        return isValid
    }

    companion object {
        @JvmStatic
        fun isFormValid(view: AddCreditCardLayout): Boolean {
            var isValid = true
            if (!view.binding.etCardNumber.isValid()) isValid = false

            if (view.cardNameVisible) {
                if (!view.forceCardName) {
                    if (view.binding.cbSaveCard.checked && view.binding.etCardName.text.isNullOrBlank()) {
                        isValid = false
                    }
                } else {
                    if (!(view.binding.cbSaveCard.checked && !view.binding.etCardName.text.isNullOrBlank())) {
                        isValid = false
                    }
                }
            }

            if (view.binding.etCvv.text.isNullOrBlank()) isValid = false
            if (!view.binding.etDate.isDateValid()) return false

            return isValid
        }

        @JvmField
        val eventId: Int = BasePage.nextEventId()
    }
}
