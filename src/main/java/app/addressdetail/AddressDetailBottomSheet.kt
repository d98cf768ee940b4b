/*
 * Shows the details of one address in a bottom sheet. assignObjects reads a serializable address
 * item from the fragment arguments into displayItem, and prepareUI builds the delivery address,
 * invoice address, contact name and other labelled lines from its fields. prepareUI reads only
 * displayItem, which only assignObjects sets, so the item must be loaded before the UI is
 * prepared. The close icon dismisses the sheet.
 */
package app.addressdetail

import app.actions.BasePage.Ids
import android.os.Build
import android.view.View
import app.actions.BasePage
import app.actions.BottomSheetFragment
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetG2mAddressDetailBinding
import g2m.model.entity.G2MAddressDisplayItem
import ui.util.SerializableBundleHelper

class AddressDetailBottomSheet : BottomSheetFragment<BottomSheetG2mAddressDetailBinding>(), View.OnClickListener {
    /**
     * Holds the address read from the arguments. It stays null when the key is absent or the
     * stored value is not a G2MAddressDisplayItem, and then every field check in prepareUI treats
     * each field as empty.
     */
    private var displayItem: G2MAddressDisplayItem? = null

    companion object {
        /**
         * Evaluated once when the companion object is first loaded. Whoever puts the item into the
         * arguments must use this same key so that assignObjects can read it back.
         */
        val ARGUMENT_KEY: String = BasePage.Ids.nextExtraKey()
    }

    override fun assignObjects() {
        super.assignObjects()
        displayItem = if (arguments?.containsKey(ARGUMENT_KEY) == true) {
            arguments?.let {
                // From API 33 the read goes through SerializableBundleHelper, while older versions
                // use the untyped getSerializable. In both branches the as? cast turns a value of
                // another type into null instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) SerializableBundleHelper.getSerializableG2MAddressDisplayItem(it, ARGUMENT_KEY) as? G2MAddressDisplayItem
                else (it.getSerializable(ARGUMENT_KEY) as? G2MAddressDisplayItem)
            }
        } else {
            null
        }
    }

    override fun onClick(view: View) {
        // Matches by view identity, and clicks from any other view are ignored.
        when (view) {
            binding.ivClose -> dismiss()
            else -> {}
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // Parts are joined only when present: the neighborhood gets the literal suffix, a space
        // goes before the detail and the district, and a slash goes before the city. For example,
        // neighborhood A, detail B, district C and city D give "A Mah. B C/D". With only city D
        // the result is just "D", because a separator is skipped while the builder is empty.
        var deliveryAddress = StringBuilder()
        if (!displayItem?.neighborhood.isNullOrEmpty()) {
            deliveryAddress.append("${displayItem?.neighborhood} Mah.")
        }
        if (!displayItem?.addressDetail.isNullOrEmpty()) {
            if (deliveryAddress.isNotEmpty()) {
                deliveryAddress.append(" ")
            }
            deliveryAddress.append("${displayItem?.addressDetail}")
        }
        if (!displayItem?.district.isNullOrEmpty()) {
            if (deliveryAddress.isNotEmpty()) {
                deliveryAddress.append(" ")
            }
            deliveryAddress.append("${displayItem?.district}")
        }
        if (!displayItem?.city.isNullOrEmpty()) {
            if (deliveryAddress.isNotEmpty()) {
                deliveryAddress.append("/")
            }
            deliveryAddress.append("${displayItem?.city}")
        }
        // Unlike the other views, this text is always assigned, so with no address fields it is
        // set to an empty string.
        binding.tvDeliveryAddress.text = deliveryAddress.toString()
        // Each optional line below is filled and made visible only when its value is non-empty.
        // Otherwise the view is left as the layout defines it.
        if (!displayItem?.postCode.isNullOrEmpty()) {
            binding.tvDeliveryPostCode.text = getString(R.string.delivery_post_code, displayItem?.postCode)
            binding.tvDeliveryPostCode.setVisible()
        }
        if (!displayItem?.companyName.isNullOrEmpty()) {
            binding.tvCompanyName.text = getString(R.string.company_name, displayItem?.companyName)
            binding.tvCompanyName.setVisible()
        }
        if (!displayItem?.taxNumber.isNullOrEmpty()) {
            binding.tvTaxNumber.text = getString(R.string.tax_number, displayItem?.taxNumber)
            binding.tvTaxNumber.setVisible()
        }
        if (!displayItem?.taxOffice.isNullOrEmpty()) {
            binding.tvTaxOffice.text = getString(R.string.tax_office, displayItem?.taxOffice)
            binding.tvTaxOffice.setVisible()
        }
        // Uses the same joining rules as the delivery address but reads the parent fields. It is
        // shown only when at least one part was present.
        var invoiceAddress = StringBuilder()
        if (!displayItem?.parentNeighborhood.isNullOrEmpty()) {
            invoiceAddress.append("${displayItem?.parentNeighborhood} Mah.")
        }
        if (!displayItem?.parentAddressDetail.isNullOrEmpty()) {
            if (invoiceAddress.isNotEmpty()) {
                invoiceAddress.append(" ")
            }
            invoiceAddress.append("${displayItem?.parentAddressDetail}")
        }
        if (!displayItem?.parentDistrict.isNullOrEmpty()) {
            if (invoiceAddress.isNotEmpty()) {
                invoiceAddress.append(" ")
            }
            invoiceAddress.append("${displayItem?.parentDistrict}")
        }
        if (!displayItem?.parentCity.isNullOrEmpty()) {
            if (invoiceAddress.isNotEmpty()) {
                invoiceAddress.append("/")
            }
            invoiceAddress.append("${displayItem?.parentCity}")
        }
        if (invoiceAddress.isNotEmpty()) {
            binding.tvInvoiceAddress.text = getString(R.string.invoice_address, invoiceAddress.toString())
            binding.tvInvoiceAddress.setVisible()
        }
        if (!displayItem?.parentPostCode.isNullOrEmpty()) {
            binding.tvInvoicePostCode.text = getString(R.string.delivery_post_code, displayItem?.parentPostCode)
            binding.tvInvoicePostCode.setVisible()
        }
        // Name and surname are joined with one space only when both exist, so a lone surname has
        // no leading space.
        var contactName = StringBuilder()
        if (!displayItem?.name.isNullOrEmpty()) {
            contactName.append("${displayItem?.name}")
        }
        if (!displayItem?.surname.isNullOrEmpty()) {
            if (contactName.isNotEmpty()) {
                contactName.append(" ")
            }
            contactName.append("${displayItem?.surname}")
        }
        if (contactName.isNotEmpty()) {
            binding.tvContactName.text = getString(R.string.contact_name, contactName.toString())
            binding.tvContactName.setVisible()
        }
        if (!displayItem?.buyerPhoneNumber.isNullOrEmpty()) {
            binding.tvContactPhone.text = getString(R.string.contact_phone, displayItem?.buyerPhoneNumber)
            binding.tvContactPhone.setVisible()
        }
        if (!displayItem?.email.isNullOrEmpty()) {
            binding.tvContactEmail.text = getString(R.string.contact_email, displayItem?.email)
            binding.tvContactEmail.setVisible()
        }
        if (!displayItem?.customerType1.isNullOrEmpty()) {
            binding.tvCustomerType1.text = getString(R.string.customer_type1, displayItem?.customerType1)
            binding.tvCustomerType1.setVisible()
        }
        if (!displayItem?.customerType2.isNullOrEmpty()) {
            binding.tvCustomerType2.text = getString(R.string.customer_type2, displayItem?.customerType2)
            binding.tvCustomerType2.setVisible()
        }
        if (!displayItem?.customerType3.isNullOrEmpty()) {
            binding.tvCustomerType3.text = getString(R.string.customer_type2, displayItem?.customerType3)
            binding.tvCustomerType3.setVisible()
        }
        if (!displayItem?.customerType4.isNullOrEmpty()) {
            binding.tvCustomerType4.text = getString(R.string.customer_type2, displayItem?.customerType4)
            binding.tvCustomerType4.setVisible()
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Only the close icon is registered here, so it is the only view this class routes to
        // onClick.
        binding.ivClose.setOnClick(this)
    }
}
