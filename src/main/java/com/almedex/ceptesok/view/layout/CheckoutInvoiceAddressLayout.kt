/*
 * Shows the checkout's invoice address section: a "same as delivery address" checkbox, the stored
 * invoice address, and controls to add or change that address. The layout keeps a local
 * sameWithDeliveryAddress flag and copies it into CheckoutPayment.invoiceSameAsDelivery, where
 * other checkout code reads it. On onLayoutReady it takes the match flag from CartDetailsManager
 * during a pending load, picks a default invoice address if none is stored, and then redraws the
 * address block and title colour. Later changes arrive as events (delivery option selected,
 * invoice addresses loaded, continue pressed), and each reruns the matching view updates. While
 * CartDetailsManager.pendingLoad is true the section is read-only.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.callback.DispatchingCallback
import app.checkout.AddressManager
import app.checkout.CartDetailsManager
import app.checkout.CheckoutPayment
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.InvoiceAddressSelectionBottomSheet
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateInvoiceAddressFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutFragment
import com.almedex.ceptesok.databinding.LayoutCheckoutInvoiceAddressBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType

class CheckoutInvoiceAddressLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutCheckoutInvoiceAddressBinding>(context, attrs), View.OnClickListener {

    /**
     * Local copy of the same-address choice. It starts true, so the invoice uses the delivery
     * address until the user, a pending load or an in-store delivery option changes it.
     */
    var sameWithDeliveryAddress = true
    /**
     * One-shot guard. The first time the box is unticked with no stored invoice address, invoice
     * addresses are requested and this is cleared, so later toggles do not request them again.
     */
    var showAddressPrompt = true

    companion object {
        /**
         * When the first argument of the continue-button event equals this value, the title colour
         * is checked again.
         */
        const val ZERO_VALUE = 0
    }

    override fun onSetupViews() {
        binding.cbSameWithDeliveryAddress.setOnClick(this)
        binding.btnAddInvoiceAddress.setOnClick(this)
        binding.tvChangeAddress.setOnClick(this)
    }
    override fun onLayoutReady() {
        // For a pending load the saved order decides whether the addresses match, replacing the
        // default true. This must run before updateAddressView, which reads the flag.
        if (CartDetailsManager.instance.pendingLoad) {
            sameWithDeliveryAddress = CartDetailsManager.instance.addressesMatch
        }
        // Runs before updateAddressView, so a default address chosen here appears on the first
        // draw.
        loadInvoiceAddress()
        updateAddressView()
        updateTitleColor()
    }

    /**
     * Keeps the checkbox and the address block in step: when the invoice goes to the delivery
     * address, the separate address block is hidden.
     */
    fun updateSameAddressContent() {
        binding.cbSameWithDeliveryAddress.setCheckState(sameWithDeliveryAddress)
        if (sameWithDeliveryAddress) {
            binding.llContent.setGone()
        } else {
            binding.llContent.setVisible()
        }
    }


    /**
     * Draws the stored invoice address, or the add button when none is stored, and then applies
     * the same-address state.
     */
    fun updateAddressView() {
        val address = PreferencesStore.getInstance(activity).getInvoiceAddress()
        if (address != null) {
            binding.tvAddressTitle.text = address.getAddressName(context)
            binding.tvAddressInfo.text = address.fullAddress
            binding.llAddressContent.setVisible()
            binding.btnAddInvoiceAddress.setGone()
            binding.tvChangeAddress.setVisible()
        } else {
            binding.btnAddInvoiceAddress.setVisible()
            binding.llAddressContent.setGone()
            binding.tvChangeAddress.setGone()
        }
        updateSameAddressContent()

        // Runs after the normal branch, so pending-load state wins. Add and change are hidden even
        // when an address exists, the checkbox is frozen with the unfilled icon, and the
        // same-address row shows only if the saved order's addresses matched.
        if (CartDetailsManager.instance.pendingLoad) {
            binding.btnAddInvoiceAddress.setGone()
            binding.tvChangeAddress.setGone()
            binding.cbSameWithDeliveryAddress.isClickable = false
            binding.cbSameWithDeliveryAddress.setImageDrawable(binding.cbSameWithDeliveryAddress.context.getDrawable(R.drawable.ic_slot_unfilled))
            if (CartDetailsManager.instance.addressesMatch) {
                binding.llSameWithDeliveryAddress.setVisible()
            } else {
                binding.llSameWithDeliveryAddress.setGone()
            }
        } else {
            binding.cbSameWithDeliveryAddress.setClickableState(true)
        }
    }

    /**
     * The title turns red only when a separate invoice address was chosen (flag exactly false) and
     * none is stored. A null flag counts as not yet chosen and keeps the brand colour.
     */
    fun updateTitleColor(){
        val address = PreferencesStore.getInstance(activity).getInvoiceAddress()
        if (CheckoutPayment.getInstance().invoiceSameAsDelivery == false && address == null) {
            binding.tvTitle.setTextColor(context.getColor(R.color.red2))
        } else {
            binding.tvTitle.setTextColor(context.getColor(R.color.brandColor))
        }
    }

    override fun onStart() {
        binding.llContent.height
        // CheckoutPayment.invoiceSameAsDelivery carries this same-address flag to other screens.
        // requestAgreements sends the delivery address id as the invoice id when it is true.
        CheckoutPayment.getInstance().invoiceSameAsDelivery = sameWithDeliveryAddress
    }

    override fun onClick(view: View?) {
        // Clicks are ignored during a pending load, matching the frozen views set in
        // updateAddressView.
        if (CartDetailsManager.instance.pendingLoad) {
            return
        }
        if (view == binding.cbSameWithDeliveryAddress) {
            sameWithDeliveryAddress = !sameWithDeliveryAddress
            CheckoutPayment.getInstance().invoiceSameAsDelivery = sameWithDeliveryAddress
            updateSameAddressContent()
            // Tells other layouts at once that the invoice choice changed.
            BaseLayout.sendImmediate(this, AddressManager.INVOICE_SAVED_EVENT)
            if (showAddressPrompt) {
                // Example: with no stored address, unticking (flag becomes false) triggers one
                // fetch of invoice addresses. The INVOICE_LOADED_EVENT that follows then selects
                // the first one in loadInvoiceAddress.
                if (PreferencesStore.getInstance(activity).getInvoiceAddress() == null && !sameWithDeliveryAddress) {
                    showAddressPrompt = false
                    AddressManager.Provider.getInstance().requestInvoiceAddresses()
                }
            }
        } else if (view == binding.btnAddInvoiceAddress) {
            activity.showNestedFragment(AddOrUpdateInvoiceAddressFragment::class.java, null, 0)
        } else if (view == binding.tvChangeAddress) {
            InvoiceAddressSelectionBottomSheet().setAddressSelectedAction(DispatchingCallback(25, this)).show(activity)
        }
    }

    /**
     * Falls back to the first fetched invoice address. firstOrNull gives null when the list or its
     * content is missing or empty, and that null is passed on as is.
     */
    fun loadInvoiceAddress() {
        if (PreferencesStore.getInstance(activity).getInvoiceAddress() == null) {
            AddressManager.Provider.getInstance().saveInvoiceAddress(AddressManager.Provider.getInstance().invoiceAddresses?.content?.firstOrNull())
        }
    }


    override fun onEventReceive(event: Int, vararg args: Any?) {
        if (event == CheckoutPayment.EVENT_DELIVERY_OPTION_SELECTED) {

            // In-store pickup hides the same-address option and forces the flag false. Otherwise
            // the previous choice is restored, defaulting to true when it was never set.
            if (CheckoutPayment.getInstance().selectedDeliveryOption?.type == DeliveryOptionType.IN_STORE) {
                binding.llSameWithDeliveryAddress.setGone()
                sameWithDeliveryAddress = false
            }else {
                binding.llSameWithDeliveryAddress.setVisible()
                sameWithDeliveryAddress = CheckoutPayment.getInstance().invoiceSameAsDelivery ?: true

            }
            // Writes the result back so CheckoutPayment matches what the checkbox now shows.
            CheckoutPayment.getInstance().invoiceSameAsDelivery = sameWithDeliveryAddress
            updateAddressView()
            updateSameAddressContent()
        }else if (event == AddressManager.INVOICE_LOADED_EVENT) {
            loadInvoiceAddress()
            updateAddressView()

        } else if (event == CheckoutFragment.EVENT_CONTINUE_BUTTON_CLICKED) {
                // Dropshipping apps check the title colour on every continue press. Other apps
                // check it only when the first argument equals ZERO_VALUE.
                if (args[0] as Int == ZERO_VALUE || App.instance.appType == AppType.DROPSHIPPING) {
                    updateTitleColor()
                }
            }

    }
}
