/*
 * Shows a dialog that suggests a closer delivery address: a mini map, name, full text and district
 * and city of the address given through setBestMatchedAddress. The close and give-up buttons only
 * dismiss. The use button hands the address to AddressManager as the delivery address and then
 * dismisses. The address must be set before prepareUI runs, because the views are filled only
 * once, there.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.WideDialogFragment
import app.checkout.AddressManager
import app.location.LatLng2
import app.ui.util.setOnClick
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.DialogLocationInformationBinding
import com.almedex.ceptesok.model.entity.Address

class LocationInformationDialog : WideDialogFragment<DialogLocationInformationBinding>(), View.OnClickListener {
    private var mBestMatchedAddress: Address? = null

    override fun prepareUI() {
        super.prepareUI()
        refreshUI()

        // Flag this dialog's close button key for the current app type
        App.instance.closeButtonStates["LocationInformationDialog/" + App.instance.appType.name] = true
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
        binding.btnUseCloserAddress.setOnClick(this)
        binding.btnGiveUp.setOnClick(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose, binding.btnGiveUp -> dismiss()
            binding.btnUseCloserAddress -> {
                AddressManager.Provider.getInstance()
                    .applyDeliveryAddress(mBestMatchedAddress)
                dismiss()
            }
        }
    }

    /**
     * Builder-style setter that returns this so it can be chained before showing. A null address
     * leaves the views unfilled.
     */
    fun setBestMatchedAddress(address: Address?): LocationInformationDialog {
        mBestMatchedAddress = address
        return this
    }

    private fun refreshUI() {
        mBestMatchedAddress?.let {
            // The address needs both lat and lon, or the !! throws.
            binding.cepteSokMiniMapLayout.setCurrentAddressLatLng(LatLng2(it.lat!!, it.lon!!))
            binding.tvAddressName.text = it.addressName
            binding.tvAddressDescription.text = it.fullAddress
            binding.tvAddressDistrict.text = getString(
                R.string.limban,
                it.district,
                it.city
            )
        }
    }
}
