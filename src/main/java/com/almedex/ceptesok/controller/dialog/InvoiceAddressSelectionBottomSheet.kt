/*
 * A bottom sheet that lists the user's invoice addresses from AddressManager. onLayoutReady
 * requests the addresses while prepareUI shows a progress view. The INVOICE_LOADED_EVENT in
 * onEventReceive then swaps in the list, or an empty state, sorted with the stored invoice address
 * first. Tapping an address saves it and calls the selection callback, but only if it differs from
 * the stored one, then dismisses. The add button opens the invoice address form and closes the
 * sheet.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BottomSheetFragment
import app.adapter.AddressSelectionAdapter
import app.checkout.AddressManager
import app.ui.decoration.SpacingItemDecoration
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.styleDropshippingBadge
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateInvoiceAddressFragment
import com.almedex.ceptesok.databinding.BottomSheetAddressSelectionBinding
import com.almedex.ceptesok.model.entity.Address

class InvoiceAddressSelectionBottomSheet : BottomSheetFragment<BottomSheetAddressSelectionBinding>(),
    View.OnClickListener {

    private var mAdapter : AddressSelectionAdapter? = null
    private var mAddressSelectedAction: ((address: Address) -> Unit)? = null
    private var mClickedAddress: Address? = null

    /**
     * Addresses are compared by id only. Picking the address that is already stored saves nothing,
     * skips the callback and just dismisses.
     */
    private fun clickAction(address: Address?) {
        mClickedAddress = address

        val oldAddress = PreferencesStore.Provider.getInstance(activity).invoiceAddress
        val isChanged = oldAddress?.id != mClickedAddress?.id

        if (isChanged) {
            AddressManager.Provider.getInstance().saveInvoiceAddress(mClickedAddress)
            mAddressSelectedAction?.invoke(mClickedAddress!!)
        }

        dismiss()
    }

    /**
     * compareByDescending on a Boolean puts true first, so the stored invoice address leads.
     * sortedWith is stable, so the rest keep their loaded order. The stored address is read from
     * preferences on every comparison.
     */
    private fun getSortedList(): List<Address> {
        val sortedAddresses: ArrayList<Address> = ArrayList()

        AddressManager.Provider.getInstance().invoiceAddresses?.content?.let { originalList ->
            // The current invoice address comes first
            originalList.sortedWith(compareByDescending {
                PreferencesStore.Provider.getInstance(activity).invoiceAddress?.id == it.id
            }).forEach {
                sortedAddresses.add(it)
            }
        }

        return sortedAddresses
    }

    /**
     * Shows either the progress view or the list, never both, and returns whichever view is now
     * visible.
     */
    private fun refreshProgress(isLoading: Boolean): View {
        val binding = binding
        return if (isLoading) {
            binding.recyclerView.setGone()
            binding.flProgress.setVisible()

            binding.flProgress
        } else {
            binding.flProgress.setGone()
            binding.recyclerView.setVisible()

            binding.recyclerView
        }
    }

    private fun refreshUI() {
        val content = AddressManager.Provider.getInstance().invoiceAddresses?.content
        // A null or empty content list shows the empty layout, and the adapter keeps its previous
        // items.
        if (!content.isNullOrEmpty()) {
            binding.recyclerView.setVisible()
            binding.llEmpty.setGone()

            mAdapter?.submitList(getSortedList())
        } else {
            binding.recyclerView.setGone()
            binding.llEmpty.setVisible()
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        mAdapter = AddressSelectionAdapter().apply {
            onItemClick = { clickAction(it) }

            useDefaultAddress = true
        }

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAddAddress -> {
                // The form is opened before the sheet dismisses itself.
                showNestedFragment(AddOrUpdateInvoiceAddressFragment::class.java)
                dismiss()
            }
            binding.ivClose -> dismiss()
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        when (event) {
            AddressManager.INVOICE_LOADED_EVENT -> {
                // The list is shown before refreshUI decides between the list and the empty
                // layout.
                refreshProgress(false)
                refreshUI()
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // The result arrives later through INVOICE_LOADED_EVENT; until then the progress view from
        // prepareUI stays visible.
        AddressManager.Provider.getInstance().requestInvoiceAddresses()

        AnalyticsTracker.Holder.instance.trackScreenView(InvoiceAddressSelectionBottomSheet::class.java.name, null)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.run {
            flProgress.styleDropshippingBadge(
                ivProgressIcon,
                animationView
            )
            // Progress is shown at setup and cleared only by the loaded event.
            refreshProgress(true)
            tvAddressTitle.text = getString(R.string.my_billing_addresses)

            recyclerView.adapter = mAdapter
            recyclerView.itemAnimator = null
            // The guard stops spacing from being added again when prepareUI runs more than once.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(R.dimen.dimen_16dp).toInt(),
                        resources.getDimension(R.dimen.dimen_12dp).toInt()
                    )
                )
            }
        }
    }

    /**
     * Must be set before an address is tapped; with null, a changed address is still saved but
     * nobody is notified.
     */
    fun setAddressSelectedAction(action: ((address: Address) -> Unit)?): InvoiceAddressSelectionBottomSheet {
        mAddressSelectedAction = action
        return this
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.btnAddAddress, this)
        setOnClick(binding.ivClose, this)
    }

    companion object {
        /**
         * Lets outside callers run the same save, notify and dismiss path as tapping an item in
         * the list.
         */
        @JvmStatic fun onAddressClicked(sheet: InvoiceAddressSelectionBottomSheet, address: Address) = sheet.clickAction(address)
    }
}
