/*
 * Shows a best-matched address on a mini map and lets the user accept or decline it. Callers chain
 * setAddress and setCallback before showing the dialog. prepareUI makes the dialog non-cancelable
 * and places the map on the address. Only the use-closer-address button calls the callback,
 * passing the stored address, which may be null. Give up and close only dismiss.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.WideDialogFragment
import app.location.LatLng2
import app.ui.util.setOnClick

import android.view.View

import com.almedex.ceptesok.databinding.DialogUseAddressInformationBinding
import com.almedex.ceptesok.model.entity.Address

class UseAddressInformationDialog : WideDialogFragment<DialogUseAddressInformationBinding>(), View.OnClickListener {

    private var mBestMatchedAddress: Address? = null
    private var mCallback: ((Address?) -> Unit)? = null

    /**
     * Does nothing without an address, and a set address must have both lat and lon, because both
     * are force-unwrapped.
     */
    private fun refreshUI() {
        mBestMatchedAddress?.let { bestMatchedAddress ->
            binding.cepteSokMiniMapLayout.setCurrentAddressLatLng(LatLng2(bestMatchedAddress.lat!!, bestMatchedAddress.lon!!))
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnGiveUp,
            binding.ivClose -> dismiss()
            // Because also runs on the result even when mCallback is null, the dialog still
            // dismisses without a callback.
            binding.btnUseCloserAddress -> mCallback?.invoke(mBestMatchedAddress).also {
                dismiss()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // Back presses and outside taps no longer close it, so the three buttons are the only way
        // out.
        isCancelable = false
        refreshUI()
    }

    fun setAddress(address: Address?) = apply {
        mBestMatchedAddress = address
    }

    fun setCallback(callback: (Address?) -> Unit) = apply {
        mCallback = callback
    }

    override fun setListeners() {
        super.setListeners()

        binding.run {
            ivClose.setOnClick(this@UseAddressInformationDialog)
            btnUseCloserAddress.setOnClick(this@UseAddressInformationDialog)
            btnGiveUp.setOnClick(this@UseAddressInformationDialog)
        }
    }
}
