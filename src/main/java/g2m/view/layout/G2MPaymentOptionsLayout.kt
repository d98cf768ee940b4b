/*
 * Renders the checkout's payment section from the state held by the CheckoutManager singleton and
 * re-renders it whenever checkout events arrive. onSetupViews routes clicks on the payment views
 * to onClick, which opens the payment type selection. onLayoutReady draws the first render and
 * attaches installmentAdapter to the installment RecyclerView. onEventReceive redraws through
 * updatePaymentViews and recolors the title through updateTitleColor. installmentAdapter is the
 * shared state: onBindingCreated creates it, updatePaymentViews feeds it, and the RecyclerView
 * gets whatever the field holds when onLayoutReady runs.
 */
package g2m.view.layout

import app.account.CheckoutFragment2
import app.account.SelectPaymentTypeFragment
import app.manager.InitConfigManager
import app.cart.CheckoutManager
import app.ui.adapter.InstallmentAdapter
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mPaymentOptionsBinding
import com.almedex.ceptesok.model.entity.Image
import com.almedex.ceptesok.model.enum_.PaymentMethod
import g2m.model.entity.toG2MImage
import app.ui.decoration.SpacingItemDecoration
import java.util.regex.Pattern

/**
 * A [BaseLayout] that shows the selected payment option, the card form
 * and the installment picker of the checkout.
 */
class G2MPaymentOptionsLayout(
    context: Context,
    attrs: AttributeSet
) : BaseLayout<LayoutG2mPaymentOptionsBinding>(context,attrs), View.OnClickListener {

    /** Adapter of the installment picker. */
    var installmentAdapter: InstallmentAdapter? = null

    /**
     * Creates the installment adapter.
     */
    override fun onBindingCreated() {
        // Kept in a field so that updatePaymentViews can submit plans to it and clear its
        // selection, and so that onLayoutReady can attach it to rvInstallmentPicker.
        installmentAdapter = InstallmentAdapter()
        InstallmentAdapter()
    }

    /**
     * Opens the payment type selection when one of the payment method views is clicked.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.btnPaymentMethodChange -> {
                // Opens the selection screen and leaves the radio button's checked state
                // unchanged.
                activity.showNestedFragment(SelectPaymentTypeFragment()::class.java)
            }
            binding.rbOtherPaymentMethod,
            binding.flSelectedOtherPaymentMethod,
            binding.clOtherPaymentMethod,
            binding.ivOtherPaymentMethodArrow,
            -> {
                // The radio is unchecked before the selection opens. Only updatePaymentViews
                // checks it again, and only for one of the four payment methods it handles.
                binding.rbOtherPaymentMethod.setChecked(false)
                activity.showNestedFragment(SelectPaymentTypeFragment()::class.java)
            }
        }
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        // The base class handles the event first, and this layout then reacts to the codes it
        // knows.
        super.onEventReceive(eventCode, *args)

        when (eventCode) {
            CheckoutManager.paymentOptionChangedEvent -> {
                // false resets the NEW_CARD form views. updateTitleColor(true) then turns the
                // title blue for card methods without validating the card form.
                updatePaymentViews(false)

                updateTitleColor(true)
            }
            CheckoutManager.summaryUpdatedEvent -> {
                // true keeps the NEW_CARD save-card and card-name views as the user left them
                // while the summary's installment plans are redrawn.
                updatePaymentViews(true)
            }
            CheckoutFragment2.paymentPageShownEvent -> {
                updatePaymentViews(false)
            }
            CheckoutFragment2.continueClickedEvent -> {
                // args[0] must be an Int, or the cast throws. Only position 1 runs the full check
                // with isPageSwitch = false, which can validate the card form and turn the title
                // orange. Every other position is ignored.
                when (val pos = args[0] as Int) {
                    1 -> {
                        updateTitleColor(false)
                    }
                }
            }
        }
    }

    /**
     * isSummaryRefresh is true only for summaryUpdatedEvent. It then leaves the NEW_CARD form's
     * save-card and card-name views as they are, so a summary refresh does not reset them.
     */
    fun updatePaymentViews(isSummaryRefresh: Boolean) {
        // All values are read once from the singleton, so one render uses a single consistent
        // snapshot of the checkout state.
        val cm = CheckoutManager.getInstance()
        val installment = cm.installment
        val summary = cm.checkoutSummary
        val paymentOption = cm.paymentOption
        val selectedCardOption = cm.selectedCardOption
        val paymentMethod = cm.paymentMethod
        val nonWalletOptions = cm.getNonWalletOptions()
        // flOtherMethods is shown whenever non-wallet options exist. The else branch of the when
        // below can still hide it.
        if (!nonWalletOptions.isNullOrEmpty()) {
            binding.flOtherMethods.setVisible()
        } else {
            binding.flOtherMethods.setGone()
        }
        // If no method is chosen, the title lists the option titles and skips null ones. For
        // example, titles "A", null and "B" give "A - B", and a null list gives empty text. The
        // early return leaves every other view as the previous render left it.
        if (paymentMethod == null) {
            binding.tvPaymentOptionsTitle.setVisible()
            val title = nonWalletOptions?.mapNotNull { it?.title }?.joinToString(separator = " - ") ?: ""
            binding.tvPaymentOptionsTitle.text = title
            return
        }

        when (paymentMethod) {
            PaymentMethod.CASH_ON_DELIVERY,
            PaymentMethod.CARD_ON_DELIVERY,
            -> {
                // Pay-at-delivery methods show the summary box with the option's name and logo,
                // and hide the card form, the card number and the installment picker.
                binding.rbOtherPaymentMethod.setChecked(true)
                binding.tvPaymentOptionsTitle.setGone()
                binding.addCreditCardLayout.setGone()
                binding.ivOtherPaymentMethodArrow.setGone()
                binding.tvCardNumber.setGone()
                binding.llOtherPaymentInstallmentPickerHolder.setGone()
                binding.btnPaymentMethodChange.setVisible()
                binding.flSelectedOtherPaymentMethod.setVisible()
                binding.tvSelectedOtherPaymentOptionTitle.text = getString2(R.string.pay_at_delivery)
                binding.tvPaymentOptionName.text = getString2(
                    if (paymentMethod == PaymentMethod.CASH_ON_DELIVERY) {
                        R.string.pay_with_cash
                    } else {
                        R.string.pay_by_card
                    }
                )
                // If the option or its logo is null, the chain passes null to loadImage.
                binding.ivSelectedPaymentMethod.loadImage(
                    paymentOption?.logo
                        ?.toG2MImage()
                        ?.getResizableImageUrl(size = 120)
                )
            }
            PaymentMethod.NEW_CARD -> {
                binding.rbOtherPaymentMethod.setChecked(true)
                binding.tvPaymentOptionsTitle.setGone()
                binding.ivOtherPaymentMethodArrow.setGone()
                binding.flSelectedOtherPaymentMethod.setGone()
                binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                binding.btnPaymentMethodChange.setVisible()
                binding.addCreditCardLayout.setVisible()

                // On a non-refresh render the form defaults are shown save-card, hidden card name
                // and cardNameViewVisible = true. A summary refresh skips this so the user's form
                // state stays intact.
                if (!isSummaryRefresh) {
                    binding.addCreditCardLayout.setSaveCardVisible(visible = true)
                    binding.addCreditCardLayout.setCardNameVisible(visible = false)
                    binding.addCreditCardLayout.cardNameViewVisible = true
                }

                binding.tvSelectedOtherPaymentOptionTitle.text = getString2(R.string.pay_by_card)

                binding.ivSelectedPaymentMethod.loadImage(
                    paymentOption?.logo
                        ?.toG2MImage()
                        ?.getResizableImageUrl(size = 120)
                )

                // This check decides where the picker ends up. An empty or null plan list hides
                // it, even though it was made visible above.
                if (!summary?.paymentSummary?.installmentPlans.isNullOrEmpty()) {
                    binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                } else {
                    binding.llOtherPaymentInstallmentPickerHolder.setGone()
                }

                // If the manager has no installment, the adapter's selection is cleared before the
                // new list arrives, so an old highlight does not carry over.
                if (installment == null) {
                    installmentAdapter?.clearSelection()
                }
                installmentAdapter?.submitList(summary?.paymentSummary?.installmentPlans)
            }
            PaymentMethod.SAVED_CARD,
            -> {
                binding.rbOtherPaymentMethod.setChecked(true)
                binding.tvPaymentOptionsTitle.setGone()
                binding.addCreditCardLayout.setGone()
                binding.ivOtherPaymentMethodArrow.setGone()
                binding.btnPaymentMethodChange.setVisible()
                binding.flSelectedOtherPaymentMethod.setVisible()
                binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                binding.tvSelectedOtherPaymentOptionTitle.text = getString2(R.string.pay_by_card)
                // The card's title is used as the option name. The number text is always set, but
                // the view is only visible when the number is non-empty.
                binding.tvPaymentOptionName.text = selectedCardOption?.title

                if (!selectedCardOption?.creditCard?.cardNumber.isNullOrEmpty()) {
                    binding.tvCardNumber.setVisible()
                } else {
                    binding.tvCardNumber.setGone()
                }

                binding.tvCardNumber.text = selectedCardOption?.creditCard?.cardNumber

                if (!summary?.paymentSummary?.installmentPlans.isNullOrEmpty()) {
                    binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                } else {
                    binding.llOtherPaymentInstallmentPickerHolder.setGone()
                }

                if (installment == null) {
                    installmentAdapter?.clearSelection()
                }
                installmentAdapter?.submitList(summary?.paymentSummary?.installmentPlans)

                // The card logo comes from the first configured regex that matches the card's BIN
                var logo: Image? = null
                // A null or empty BIN skips the loop, so logo stays null. Regexes are tried in
                // configured order and the first match wins. matches() needs the whole BIN to
                // match, so a pattern like "4.*" matches a BIN starting with 4, while "4" alone
                // matches only the BIN "4". An invalid pattern makes Pattern.compile throw
                // PatternSyntaxException.
                selectedCardOption?.creditCard?.cardBin?.takeIf { it.isNotEmpty() }?.let { bin ->
                    val cardRegexes = InitConfigManager.getInstance().cardBrandRegexes
                    for (regex in cardRegexes.orEmpty()) {
                        val p = Pattern.compile(regex.regex)
                        val matcher = p.matcher(bin)
                        if (matcher.matches()) {
                            logo = regex.logo
                            break
                        }
                    }
                }

                // If no regex matched, loadImage gets a null URL.
                binding.ivSelectedPaymentMethod.loadImage(
                    logo?.toG2MImage()?.getResizableImageUrl(size = 120)
                )
            }
            PaymentMethod.LINK_TO_MASTERPASS_SKIP -> {
                binding.rbOtherPaymentMethod.setChecked(true)
                binding.tvPaymentOptionsTitle.setGone()
                binding.ivOtherPaymentMethodArrow.setGone()
                binding.flSelectedOtherPaymentMethod.setGone()
                binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                binding.btnPaymentMethodChange.setVisible()
                binding.addCreditCardLayout.setVisible()

                // Unlike NEW_CARD, these form views are set regardless of isSummaryRefresh, and save
                // card and card name are always hidden.
                binding.addCreditCardLayout.setSaveCardVisible(visible = false)
                binding.addCreditCardLayout.setCardNameVisible(visible = false)
                binding.addCreditCardLayout.cardNameViewVisible = false

                binding.tvSelectedOtherPaymentOptionTitle.text = getString2(R.string.pay_by_card)

                binding.ivSelectedPaymentMethod.loadImage(
                    paymentOption?.logo
                        ?.toG2MImage()
                        ?.getResizableImageUrl(size = 120)
                )

                if (!summary?.paymentSummary?.installmentPlans.isNullOrEmpty()) {
                    binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                } else {
                    binding.llOtherPaymentInstallmentPickerHolder.setGone()
                }

                if (installment == null) {
                    installmentAdapter?.clearSelection()
                }
                installmentAdapter?.submitList(summary?.paymentSummary?.installmentPlans)
            }

            else -> {
                // Any other payment method hides the whole other-methods frame, overriding the
                // visibility chosen at the top of this method.
                binding.flOtherMethods.setGone()
            }
        }
    }

    /**
     * Updates the payment views and sets up the installment picker.
     */
    override fun onLayoutReady() {
        // isSummaryRefresh = false, so the NEW_CARD form visibilities are applied when the layout
        // first appears.
        updatePaymentViews(isSummaryRefresh = false)

        // The RecyclerView gets the adapter held in installmentAdapter. Turning off the item
        // animator means submitted lists and selection changes are drawn without animation.
        binding.rvInstallmentPicker.apply {
            adapter = installmentAdapter
            itemAnimator = null
            // This guard stops a second spacing decoration from being stacked on if onLayoutReady
            // runs again.
            if (itemDecorationCount == 0) {
                // getDimension returns pixels, and toInt drops the fraction.
                val spacing = resources.getDimension(com.almedex.ceptesok.R.dimen.ui_magnitude_05).toInt()
                addItemDecoration(
                    SpacingItemDecoration(
                        horizontalSpacing = 0,
                        verticalSpacing = spacing
                    )
                )
            }
        }
    }

    /**
     * Binds this layout as click listener of the payment method views.
     */
    override fun onSetupViews() {
        binding.apply {
            // All five views share this listener. onClick tells them apart by comparing the
            // clicked view with the binding's views.
            btnPaymentMethodChange.setOnClick(this@G2MPaymentOptionsLayout)
            rbOtherPaymentMethod.setOnClick(this@G2MPaymentOptionsLayout)
            ivOtherPaymentMethodArrow.setOnClick(this@G2MPaymentOptionsLayout)
            flSelectedOtherPaymentMethod.setOnClick(this@G2MPaymentOptionsLayout)
            clOtherPaymentMethod.setOnClick(this@G2MPaymentOptionsLayout)
        }
    }

    /**
     * Highlights the title when no payment option is selected or the new card input is not valid.
     */
    fun updateTitleColor(isPageSwitch: Boolean) {
        // With isPageSwitch = true the card branch only sets the title blue. The card form is
        // validated only when isPageSwitch is false.
        val cm = CheckoutManager.getInstance()
        when (cm.paymentMethod) {
            PaymentMethod.NEW_CARD,
            PaymentMethod.LINK_TO_MASTERPASS_SKIP
            -> {
                val newCardInfo = cm.newCardInfo
                // Blue is the default here. It is overwritten with orange only when the check
                // below fails.
                binding.tvTitle.setTextColor(context.getColor(com.almedex.ceptesok.R.color.blue_primary))
                if (!isPageSwitch) {
                    if (newCardInfo != null) {
                        // Only an explicit false counts as invalid. A null isValid leaves the
                        // title blue.
                        if (newCardInfo.isValid == false) {
                            binding.addCreditCardLayout.validateInputs()
                            binding.tvTitle.setTextColor(context.getColor(com.almedex.ceptesok.R.color.orange_negative))
                            return
                        }
                    } else {
                        // Card info that is missing entirely counts as invalid, so the form shows
                        // its input errors and the title turns orange.
                        binding.addCreditCardLayout.validateInputs()
                        binding.tvTitle.setTextColor(context.getColor(com.almedex.ceptesok.R.color.orange_negative))
                    }
                }
            }
            else -> {
                val selectedOption = cm.paymentOption
                val selectedCard = cm.selectedCardOption
                // For every other method, the title turns orange only when neither a payment
                // option nor a saved card is selected. For example, having just a saved card
                // selected keeps it blue.
                if (selectedOption == null && selectedCard == null)
                    binding.tvTitle.setTextColor(context.getColor(com.almedex.ceptesok.R.color.orange_negative))
                else
                    binding.tvTitle.setTextColor(context.getColor(com.almedex.ceptesok.R.color.blue_primary))
            }
        }
    }
}
