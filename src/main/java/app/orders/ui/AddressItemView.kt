/*
 * Shows one company address row. setData reads addressItem, isFirst and isLast to fill the title,
 * a single address line, an optional blockage message and the card margins, so those fields must
 * be assigned before setData is called. Taps reach onClick: the detail area calls onDetailClick
 * directly, and the delete area first opens a confirmation dialog. Whether the delete area stays
 * visible depends on the shared G2MSession.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cart.G2MSession
import app.ui.base.BaseLayout
import app.ui.util.Dimens
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.databinding.LayoutG2mAddressItemBinding
import g2m.model.entity.G2MAddressDisplayItem

class AddressItemView(context: Context) : BaseLayout<LayoutG2mAddressItemBinding>(context), View.OnClickListener {
    var addressItem: G2MAddressDisplayItem? = null
    var onDetailClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false

    override fun onSetupViews() {
        binding.llDelete.setOnClick(this)
        binding.llDetail.setOnClick(this)
    }

    override fun onClick(view: View) {
        if (view == binding.llDelete) {
            // The message inserts the company name. onDeleteClick runs only from the positive
            // button, and the close button just dismisses the dialog.
            AlertDialogHorizontalButton().setTitle(getString(R.string.orders_deleteT)).setMessage(getString(R.string.orders_deleteM, addressItem?.companyName)).setNegativeButton(getString(R.string.general_close)).setPositiveButton(getString(R.string.general_ok)) { onDeleteClick?.invoke() }.show(activity)
        } else if (view == binding.llDetail) {
            onDetailClick?.invoke()
        }

    }

    fun setData() {
        binding.tvTitle.text = addressItem?.companyName
        // Each separator is added only when text already precedes it. A neighborhood "A", detail
        // "B 5", district "C" and city "D" give "A Mah. B 5 C/D". If only the city is set, the
        // line is just "D" with no leading slash.
        val address = StringBuilder()
        if (addressItem?.neighborhood?.isNotEmpty() == true) {
            address.append("${addressItem?.neighborhood} Mah.")
        }

        if (addressItem?.addressDetail?.isNotEmpty() == true) {
            if (address.isNotEmpty()) {
                address.append(" ")
            }
            address.append(addressItem?.addressDetail)
        }

        if (addressItem?.district?.isNotEmpty() == true) {
            if (address.isNotEmpty()) {
                address.append(" ")
            }
            address.append(addressItem?.district)
        }

        if (addressItem?.city?.isNotEmpty() == true) {
            if (address.isNotEmpty()) {
                address.append("/")
            }
            address.append(addressItem?.city)
        }

        binding.tvAddress.text = address.toString()

        // Non-external buyers get the delete area hidden. This method never sets it back to
        // visible.
        if(!G2MSession.getInstance().isExternalBuyer) {
            binding.llDelete.visibility = View.GONE
        }

        if (addressItem?.blockageMessage.isNullOrEmpty()) {
            binding.tvBlockageMessage.visibility = View.GONE
        } else {
            binding.tvBlockageMessage.text = addressItem?.blockageMessage
            binding.tvBlockageMessage.visibility = View.VISIBLE
        }

        // Only a blockage equal to "X" drops the title and address to half opacity. A null item
        // keeps them at full opacity.
        val itemAlpha = if (addressItem?.blockage == "X") 0.5f else 1f
        binding.tvTitle.alpha = itemAlpha
        binding.tvAddress.alpha = itemAlpha

        // The margins are changed on the card's existing layout params. A list with a single row
        // has both flags set and gets edgeItemMargin on the top and the bottom.
        if (isFirst) {
            (binding.cvExtraProducts.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.edgeItemMargin
        } else {
            (binding.cvExtraProducts.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.itemMargin
        }

        if (isLast) {
            (binding.cvExtraProducts.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.edgeItemMargin
        } else {
            (binding.cvExtraProducts.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.itemMargin
        }
    }

}
