/*
 * Drives the checkout payment step. refreshUI reads the shared CheckoutPayment summary, the app
 * type and InitConfigManager texts, and uses them to show or hide the address, fee and note
 * sections and the two delivery-option checkboxes. setOrderNote joins the typed note and the
 * checked labels into CheckoutPayment.extraText; it reruns on every text change, every checkbox
 * click and every refresh that has a summary. When the cart is a pending load,
 * setAdditionalOrderNote does the reverse: it ticks boxes for labels found in the stored note and
 * puts the rest back into the input. prepareUI and the payment events both end in refreshUI.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.actions.SimpleBaseFragment
import app.checkout.CheckoutPayment
import app.manager.InitConfigManager
import app.checkout.CartDetailsManager
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.setOnClick
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.FragmentCheckoutPaymentBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.response.GetInitHtmlResourcesResponse

class CheckoutPaymentFragment : SimpleBaseFragment<FragmentCheckoutPaymentBinding>(), View.OnClickListener {

    /**
     * Rebuilds the order note after each edit, so extraText stays in sync with the input,
     * including when setAdditionalOrderNote sets the text in code.
     */
    private val mNoteTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            setOrderNote()
        }
    }

    fun refreshUI() {
        val checkoutSummary = CheckoutPayment.getInstance().checkoutSummary
        val initHtmlResources: GetInitHtmlResourcesResponse?
        if (App.getInstance().appType == AppType.DROPSHIPPING) {
            binding.deliveryInfoLayout.setGone()
            binding.checkoutDeliveryAddressLayout.setVisible()
            binding.checkoutInvoiceAddressLayout.setVisible()
            binding.llOrderNoteContainer.setGone()
            val messageResources = InitConfigManager.getInstance().messageResources
            val provisionTitle = messageResources?.provisionTitle
            initHtmlResources = InitConfigManager.getInstance().initHtmlResources
            val checkoutWinText = initHtmlResources?.checkoutWinText
            if (!provisionTitle.isNullOrBlank() && !checkoutWinText.isNullOrBlank()) {
                binding.llFeeInfoContainer.setVisible()
                binding.flFeeInfoContainer.setVisible()
                binding.tvFeeInfoTitle.text = provisionTitle

                binding.tvFeeInfo.setHtmlText(checkoutWinText)
            } else {
                binding.llFeeInfoContainer.setGone()
                binding.flFeeInfoContainer.setGone()
            }
        } else {
            binding.deliveryInfoLayout.setVisible()
            binding.checkoutDeliveryAddressLayout.setGone()
            binding.checkoutInvoiceAddressLayout.setGone()
            binding.llOrderNoteContainer.setVisible()
            binding.llFeeInfoContainer.setVisible()
            binding.flFeeInfoContainer.setVisible()
        }
        if (checkoutSummary != null) {
            if (App.getInstance().appType != AppType.DROPSHIPPING) {
                // Outside dropshipping the fee text is the provision HTML, and it is only set once
                // a summary exists.
                binding.tvFeeInfo.setHtmlText(InitConfigManager.getInstance().initHtmlResources?.checkoutProvisionText)
            }

            if (checkoutSummary.noteOptions?.dontRingTheBell?.show == true) {
                binding.llDoNotRingTheBell.setVisible()
                // The show check above ensures both noteOptions and dontRingTheBell are non-null
                // here, so the box starts at the server default.
                binding.cbDoNotRingTheBell.checkState = checkoutSummary.noteOptions!!.dontRingTheBell!!.defaultValue
            } else {
                binding.llDoNotRingTheBell.setGone()
                // A hidden option is forced unchecked, so its label can never reach the note
                // through setOrderNote.
                binding.cbDoNotRingTheBell.checkState = false
            }
            if (checkoutSummary.noteOptions?.contactlessDelivery?.show == true) {
                binding.llContactlessDelivery.setVisible()
                binding.cbContactlessDelivery.checkState = checkoutSummary.noteOptions!!.contactlessDelivery!!.defaultValue
            } else {
                binding.llContactlessDelivery.setGone()
                binding.cbContactlessDelivery.checkState = false
            }
            setOrderNote()
        }
        // For a pending cart this runs after the defaults above, so labels found in the stored
        // note can tick boxes the defaults left clear; it never clears a box.
        if (CartDetailsManager.getInstance().isPendingLoad) {
            binding.promotionCodeLayout.setGone()
            setAdditionalOrderNote()
        } else {
            binding.promotionCodeLayout.setVisible()
        }
    }

    /**
     * Reads the agreement checkbox inside the nested order summary layout.
     */
    fun isAgreementChecked(): Boolean {
        return binding.checkoutOrderSummaryLayout.binding.cbAgreement.checked
    }

    override fun onClick(v: View) {
        if (v === binding.cbDoNotRingTheBell) {
            setOrderNote()
        } else if (v === binding.cbContactlessDelivery) {
            setOrderNote()
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == CheckoutFragment.EVENT_PAYMENT_FRAGMENT_OPENED) {
            // Posts the refresh as a later main-thread message instead of running it inside the
            // event dispatch, unlike the other events.
            Handler(Looper.getMainLooper()).post { this.refreshUI() }
        } else if (eventId == CheckoutPayment.EVENT_PAYMENT_OPTION_SELECTED) {
            refreshUI()
        } else if (eventId == CheckoutPayment.EVENT_CHECKOUT_SUMMARY_UPDATED) {
            refreshUI()
        } else if (eventId == CheckoutPayment.EVENT_INSTALLMENT_SELECTED) {
            refreshUI()
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // Restores the saved note before the first refresh, so the checkboxes and input reflect
        // the stored cart.
        if (CartDetailsManager.getInstance().isPendingLoad) {
            setAdditionalOrderNote()
        }
        refreshUI()
    }

    // Restores the checkbox states from the labels appended to the stored note and strips them from the text.
    fun setAdditionalOrderNote() {
        // Example with labels A and B: "Gate 3 - A" first loses " - A" and becomes "Gate 3". For
        // "A - B", " - A" does not match, removing "A" leaves " - B", and removing " - B" leaves
        // an empty input with both boxes ticked.
        val cartDetailsEntity = CartDetailsManager.getInstance().cartDetails
        var note:String? = cartDetailsEntity?.note
        // Both the separator-prefixed form and the bare form are removed, because setOrderNote
        // writes a label without " - " when nothing comes before it.
        if (note != null && note.contains(getString(R.string.label_do_not_ring_the_bell), false)) {
            binding.cbDoNotRingTheBell.checkState = true
            note = note.replace(" - " + getString(R.string.label_do_not_ring_the_bell), "")
            note = note.replace(getString(R.string.label_do_not_ring_the_bell), "")
        }
        if (note != null && note.contains(getString(R.string.label_contactless_delivery), false)) {
            binding.cbContactlessDelivery.checkState = true
            note = note.replace(" - " + getString(R.string.label_contactless_delivery), "")
            note = note.replace(getString(R.string.label_contactless_delivery), "")
        }
        binding.etOrderNoteInput.setText(note)
    }

    override fun setListeners() {
        super.setListeners()
        binding.cbDoNotRingTheBell.setOnClick(this)
        binding.cbContactlessDelivery.setOnClick(this)
        binding.etOrderNoteInput.addTextChangedListener(mNoteTextWatcher)
    }

    /**
     * Example: input "Gate 3" with both boxes checked gives "Gate 3 - A - B". A blank input with
     * only contactless checked gives just "B". A blank input is dropped, so the note never starts
     * with a separator.
     */
    fun setOrderNote() {
        val orderNoteBuilder = StringBuilder()
        val userOrderNote = binding.etOrderNoteInput.text.toString()
        if (!userOrderNote.isBlank()) {
            orderNoteBuilder.append(userOrderNote)
        }
        if (binding.cbDoNotRingTheBell.checked) {
            val orderNoteString = orderNoteBuilder.toString()
            if (!orderNoteString.isBlank()) {
                orderNoteBuilder.append(" - ")
            }
            orderNoteBuilder.append(getString(R.string.label_do_not_ring_the_bell))
        }
        if (binding.cbContactlessDelivery.checked) {
            val orderNoteString = orderNoteBuilder.toString()
            if (!orderNoteString.isBlank()) {
                orderNoteBuilder.append(" - ")
            }
            orderNoteBuilder.append(getString(R.string.label_contactless_delivery))
        }
        CheckoutPayment.getInstance().extraText = orderNoteBuilder.toString()
    }

    companion object {
    }
}
