/*
 * Shows one saved address as a card with delete and edit actions. The caller sets address and the
 * two spacing flags, then calls bindContent to fill in the title, the full address and the card
 * margins. onSetupViews sends both taps to onClick. Delete asks for confirmation in a dialog
 * before it runs. Edit opens the invoice-address form or the map flow, depending on the address
 * type.
 */
package app.cart2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.checkout.AddressManager
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import dimens.Dimens
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateInvoiceAddressFragment
import com.almedex.ceptesok.databinding.LayoutAddressItemBinding
import com.almedex.ceptesok.model.entity.Address

class AddressItemHolder(context: Context) : BaseLayout<LayoutAddressItemBinding>(context), View.OnClickListener {
    var address: Address? = null
    var hasTopSpacing = false
    var hasBottomSpacing = false

    override fun onSetupViews() {
        binding.llDelete.setOnClick(this)
        binding.tvEdit.setOnClick(this)
    }

    fun bindContent() {
        binding.apply {
            tvTitle.text = address?.getAddressName(context)
            tvAddress.text = address?.fullAddress

            // Changes the card's existing margin params in place. A flagged edge gets MARGIN_LARGE
            // and the other edge gets MARGIN_SMALL, so hasTopSpacing true with hasBottomSpacing
            // false gives a large top and a small bottom.
            val params = cvExtraProducts.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = if (hasTopSpacing) Dimens.MARGIN_LARGE else Dimens.MARGIN_SMALL
            params.bottomMargin = if (hasBottomSpacing) Dimens.MARGIN_LARGE else Dimens.MARGIN_SMALL
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.llDelete -> AlertDialogHorizontalButton().setTitle(getString(R.string.title_delete_address)).setMessage(getFormattedString(R.string.message_delete_address_hint, address?.addressName))
                .setNegativeButton(getString(R.string.action_cancel)).setPositiveButton(getString(R.string.action_delete)) {
                    // This runs only when the positive button is pressed.
                    app.account.SwitchingFunction(24, this@AddressItemHolder)()
                }.show(activity)

            // Edit does nothing while address is null.
            binding.tvEdit -> address?.also {
                if (it.isInvoiceAddress()) AddOrUpdateInvoiceAddressFragment.show(activity, it)
                else AddressManager.instance.openMapToUpdateAddress(it)
            }
        }
    }
}
