/*
 * Shows a stored address on a mini map with its name, description, district and city, and lets the
 * user switch to it through AddressSelectionHandler.requestAddressLookup or close; address must be
 * set before prepareUI to fill the views.
 */
package app.addressdetail

import android.view.View
import app.actions.WideDialogFragment
import app.cart.AddressSelectionHandler
import app.location.LatLng2
import app.ui.util.onClick
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.DialogLocationInformationBinding
import com.almedex.ceptesok.model.entity.Address

class LocationInformationDialog2 : WideDialogFragment<DialogLocationInformationBinding>(), View.OnClickListener {
    var address: Address? = null

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()

            binding.btnGiveUp -> dismiss()

            binding.btnUseCloserAddress -> {
                // The current address, which may be null, is handed to the shared handler before
                // the dialog closes.
                AddressSelectionHandler.getInstance().requestAddressLookup(address)
                dismiss()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // With a null address the views keep their layout content; a non-null address must carry
        // lat and lon, or the !! calls throw.
        address?.let {
            with(binding) {
                cepteSokMiniMapLayout.setCurrentAddressLatLng(
                    LatLng2(
                        it.lat!!,
                        it.lon!!,
                    ),
                )

                tvAddressName.text = it.addressName
                tvAddressDescription.text = it.fullAddress

                tvAddressDistrict.text = getString(R.string.district_city, it.district, it.city)
            }
        }

        // Remember that this dialog's close button was shown for the current mode
        val app = App.instance
        // The key joins the class's simple name with the app type's name, so each app mode gets
        // its own entry; it is set even when address is null.
        val closeButtonKey = LocationInformationDialog2::class.java.simpleName + "/" + App.instance.appType.name
        app.closeButtonStates[closeButtonKey] = true
    }

    override fun setListeners() {
        super.setListeners()

        with(binding) {
            ivClose.onClick(this@LocationInformationDialog2)
            btnUseCloserAddress.onClick(this@LocationInformationDialog2)
            btnGiveUp.onClick(this@LocationInformationDialog2)
        }
    }
}
