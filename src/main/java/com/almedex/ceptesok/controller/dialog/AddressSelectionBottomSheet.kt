/*
 * Bottom sheet for choosing a delivery address from those held by AddressManager. When the layout
 * is ready it requests the addresses and shows a progress view. DELIVERY_LOADED_EVENT then enables
 * the add button and fills the list, with the current address first. Tapping a valid address that
 * differs from the current one asks AddressManager to apply it, and the selected action runs only
 * when DELIVERY_LOOKUP_DONE_EVENT arrives. An invalid address opens an alert that offers the map
 * editor instead. A flag decides whether dismissing the sheet counts as a cancel.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.BottomSheetFragment

import android.content.DialogInterface
import android.view.View

import app.adapter.AddressSelectionAdapter
import app.checkout.AddressManager
import app.ui.decoration.SpacingItemDecoration
import app.dialog.AlertDialogFragment
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.styleDropshippingBadge

import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetAddressSelectionBinding
import com.almedex.ceptesok.model.entity.Address

class AddressSelectionBottomSheet : BottomSheetFragment<BottomSheetAddressSelectionBinding>(),
    View.OnClickListener {

    private var mAdapter: AddressSelectionAdapter? = null

    private var mAddressSelectedAction: ((Address) -> Unit)? = null
    private var mCancelAction: (() -> Unit)? = null

    /**
     * Kept across the apply step so that the lookup-done event can pass the same address to the
     * selected action. editClickedAddress also reads it.
     */
    private var mClickedAddress: Address? = null

    /**
     * Cleared on paths that already handled the outcome, namely opening the map or completing a
     * selection, so that onDismiss does not also run the cancel action.
     */
    private var mShouldCallCancelActionWhenDismissed = true

    override fun assignObjects() {
        super.assignObjects()

        mAdapter = AddressSelectionAdapter().apply {
            onItemClick = { address ->
                clickAction(address)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnAddAddress -> {
                AddressManager
                    .getInstance()
                    .openMap()
                // Set before dismiss because onDismiss reads it.
                mShouldCallCancelActionWhenDismissed = false
                dismiss()
            }
            binding.ivClose -> dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The close icon, a tap on the address that is already selected, and any other dismissal
        // that leaves the flag true all run the cancel action.
        if (mShouldCallCancelActionWhenDismissed) {
            mCancelAction?.invoke()
        }
    }

    override fun onEventReceive(eventId: Int, vararg objects: Any?) {
        super.onEventReceive(eventId, *objects)

        when(eventId) {
            AddressManager.DELIVERY_LOADED_EVENT -> {
                binding.btnAddAddress.isEnabled = true
                refreshProgress(false)
                refreshUI()
            }
            AddressManager.DELIVERY_LOOKUP_DONE_EVENT -> {
                // Acts only if this sheet started a selection. With no clicked address, the event
                // is ignored.
                mClickedAddress?.let {
                    mAddressSelectedAction?.invoke(it)
                    mShouldCallCancelActionWhenDismissed = false
                    dismiss()
                }
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        AddressManager
            .getInstance()
            .requestDeliveryAddresses(false)
    }

    override fun onResumed() {
        super.onResumed()
        AnalyticsTracker.get().trackScreenView(AddressSelectionBottomSheet::class.java.name, null)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.flProgress.styleDropshippingBadge(
            binding.ivProgressIcon,
            binding.animationView
        )

        refreshProgress(true)

        binding.btnAddAddress.isEnabled = false
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.itemAnimator = null
        // The count check adds the spacing decoration only once, even if prepareUI runs again on
        // the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView
                .addItemDecoration(SpacingItemDecoration(
                    horizontalSpacing = resources.getDimension(R.dimen.distance24).toInt(),
                    verticalSpacing = resources.getDimension(R.dimen.distance10).toInt()
                ))
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnAddAddress.setOnClick(this)
        binding.ivClose.setOnClick(this)
    }

    fun setAddressSelectedAction(action: ((Address) -> Unit)?): AddressSelectionBottomSheet {
        this.mAddressSelectedAction = action
        return this
    }

    fun setCancelAction(action: (() -> Unit)?): AddressSelectionBottomSheet {
        this.mCancelAction = action
        return this
    }

    /**
     * Does nothing until an address has been clicked.
     */
    fun editClickedAddress() { mClickedAddress?.let { AddressManager.getInstance().openMapToUpdateAddress(it) } }

    /**
     * Swaps which of the list and the progress container is visible and returns the one now shown.
     * Callers here ignore the return value.
     */
    private fun refreshProgress(shouldShow: Boolean): View {
        return if (shouldShow) {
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
        val list =
            AddressManager
                .getInstance()
                .deliveryAddresses
                ?.content
        // A missing address holder and an empty list both show the empty state.
        if (list.isNullOrEmpty()) {
            binding.recyclerView.setGone()
            binding.llEmpty.setVisible()
        } else {
            binding.recyclerView.setVisible()
            binding.llEmpty.setGone()
            mAdapter?.submitList(getSortedList())
        }
    }

    private fun clickAction(address: Address?) {
        this.mClickedAddress = address
        // Only an explicit false counts as invalid. A null address, or a null isValid, falls
        // through to the apply branch.
        if (address?.isValid == false) {
            AlertDialogFragment()
                .setTitle(getString(R.string.invalid_address))
                .setMessage(getString(R.string.invalid_address_error_message))
                .setPositiveButton(getString(R.string.invalid_address_positive_button_text)) {
                    mClickedAddress?.let {
                        AddressManager
                            .getInstance()
                            .openMapToUpdateAddress(it)
                    }
                }
                .show(activity)
        } else {
            val currentSelectedAddress =
                PreferencesStore
                    .getInstance(activity)
                    .deliveryAddress
            // Compares ids only. If no address is stored and the click is null, both ids are null
            // and the sheet just dismisses. Otherwise the sheet stays open until the lookup-done
            // event.
            if (currentSelectedAddress?.id != address?.id) {
                AddressManager
                    .getInstance()
                    .applyDeliveryAddress(address)
            } else {
                dismiss()
            }
        }
    }

    // The currently selected delivery address is placed first.
    private fun getSortedList(): List<Address> = ArrayList<Address>().apply {
        AddressManager
            .getInstance()
            .deliveryAddresses
            ?.content
            ?.sortedWith { first, second ->
                val isSecondSelected = PreferencesStore.getInstance(activity).deliveryAddress?.id == second.id
                val isFirstSelected = PreferencesStore.getInstance(activity).deliveryAddress?.id == first.id

                // The reversed arguments sort true before false. For example, with ids 5, 7, 9 and
                // 7 stored, the result is 7, 5, 9, because sortedWith keeps the order of equal
                // elements.
                compareValues(isSecondSelected, isFirstSelected)
            }?.forEach {
                this.add(it)
            }
    }

}
