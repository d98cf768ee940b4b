/*
 * Shows the confirmation screen after a return request, built from an OrderReturnDemandsResponse
 * handed over through the fragment arguments. show() puts the response in a Bundle under a
 * generated extra key and opens this fragment with FLAG_FRAGMENT_FINISH_CURRENT. assignObjects
 * reads the response back into a field and creates the product adapter. prepareUI attaches that
 * adapter and renders the screen, so it depends on assignObjects having run first. onClick uses
 * the same field to copy the cargo tracking number to the clipboard.
 */
package com.almedex.ceptesok.controller.fragment.easyrefund

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import app.refund.ReturnProductAdapter
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentEasyRefundSuccessBinding
import com.almedex.ceptesok.model.enum_.ReturnShipmentType
import com.almedex.ceptesok.model.response.OrderReturnDemandsResponse
import java.io.Serializable

class EasyRefundSuccessFragment : BaseCepteSokFragment<FragmentEasyRefundSuccessBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * The key is created once, when the companion object is initialised, so show() and
         * assignObjects use the same value.
         */
        private val EXTRA_ORDER_RETURN_DEMANDS_RESPONSE = BasePage.nextExtraKey()

        /**
         * A null response is still stored under the key. The screen then opens with only the
         * layout's default content, because refreshUI skips a null response.
         */
        fun show(activity: BaseActivity<*>, orderReturnDemandsResponse: OrderReturnDemandsResponse?) {
            activity.showActivityFragment(
                EasyRefundSuccessFragment::class.java,
                Bundle().apply {
                    putSerializable(EXTRA_ORDER_RETURN_DEMANDS_RESPONSE, orderReturnDemandsResponse)
                }, BaseFragmentActivity.FLAG_FRAGMENT_FINISH_CURRENT
            )
        }
    }

    private var mOrderReturnDemandsResponse: OrderReturnDemandsResponse? = null
    private var mAdapter: ReturnProductAdapter? = null

    /**
     * The response ends up null if the arguments are missing, the key is absent, or the stored
     * value is not an OrderReturnDemandsResponse. Below API 33 the safe cast covers the last case.
     */
    override fun assignObjects() {
        super.assignObjects()
        val key = EXTRA_ORDER_RETURN_DEMANDS_RESPONSE
        val args: BaseBundle? = arguments
        var serializable: Serializable? = null
        if (args != null && args.containsKey(key)) {
            val bundle = arguments
            if (bundle != null) {
                // The typed getSerializable lookup is only available from API 33 on
                serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(key, OrderReturnDemandsResponse::class.java)
                } else {
                    bundle.getSerializable(key) as? OrderReturnDemandsResponse
                }
            }
        }
        // The cast is to a nullable type, so a null value passes through without throwing.
        mOrderReturnDemandsResponse = serializable as OrderReturnDemandsResponse?
        mAdapter = ReturnProductAdapter(ReturnProductAdapter.ReturnProductDiffCallback())
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun setListeners() {
        super.setListeners()

        binding.tvCopyToClipboard.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()

        // mAdapter is created in assignObjects. Before that point this line would attach a null
        // adapter and no products would appear.
        binding.rvProducts.adapter = mAdapter

        refreshUI()
    }

    /**
     * Each branch sets the visibility of every block it fills and also submits the product list. A
     * null returnShipmentTypeDetail or an unlisted type falls into else, which leaves the layout
     * defaults in place and the list empty.
     */
    private fun refreshUI() {
        mOrderReturnDemandsResponse?.also { orderReturnDemandsResponse ->
            binding.ivLogo.loadImage(orderReturnDemandsResponse.returnShipmentTypeDetail?.logo?.getResizableImageUrl(330))
            binding.tvTitle.text = orderReturnDemandsResponse.returnShipmentTypeDetail?.text
            binding.tvDescription.text = orderReturnDemandsResponse.returnShipmentTypeDetail?.subText

            // cargoText goes into a different view depending on the type: the refund-code note,
            // the demand status, or the cargo text under the carrier name.
            when (orderReturnDemandsResponse.returnShipmentTypeDetail?.value) {
                // For example, with this type the carrier name and cargo.trackingNo are shown,
                // with cargoText under the code. The delivery address and the demand status are
                // hidden.
                ReturnShipmentType.FROM_CARGO_FIRM_WITH_INTEGRATION -> {
                    binding.llCargo.visibility = View.VISIBLE
                    binding.tvCargoName.text = orderReturnDemandsResponse.cargo?.name

                    binding.tvCargoText.visibility = View.GONE

                    binding.llCargoRefundCode.visibility = View.VISIBLE
                    binding.tvCargoRefundCode.text =
                        orderReturnDemandsResponse.cargo?.trackingNo
                    binding.tvCargoRefundCodeText.text =
                        orderReturnDemandsResponse.returnShipmentTypeDetail?.cargoText
                    binding.tvCargoRefundCodeText.visibility = View.VISIBLE

                    binding.llDeliveryAddress.visibility = View.GONE

                    binding.llDemandStatus.visibility = View.GONE

                    binding.llReturnedAddress.visibility = View.VISIBLE
                    // The returned-address block is filled from deliveryAddress in this branch and
                    // in both of the others.
                    binding.tvReturnedAddress.text =
                        orderReturnDemandsResponse.deliveryAddress?.fullAddress

                    mAdapter?.submitList(orderReturnDemandsResponse.items)
                }

                // There is no carrier or tracking block here, so cargoText is shown as the demand
                // status instead.
                ReturnShipmentType.FROM_CARGO_FIRM_WITHOUT_INTEGRATION -> {
                    binding.llCargo.visibility = View.GONE

                    binding.llCargoRefundCode.visibility = View.GONE

                    binding.llDeliveryAddress.visibility = View.GONE

                    binding.llDemandStatus.visibility = View.VISIBLE
                    binding.tvDemandStatus.text =
                        orderReturnDemandsResponse.returnShipmentTypeDetail?.cargoText

                    binding.llReturnedAddress.visibility = View.VISIBLE
                    binding.tvReturnedAddress.text =
                        orderReturnDemandsResponse.deliveryAddress?.fullAddress

                    mAdapter?.submitList(orderReturnDemandsResponse.items)
                }

                // Both address types share one branch. The same deliveryAddress.fullAddress fills
                // both the delivery and the returned address views.
                ReturnShipmentType.FROM_ADDRESS_WITH_INTEGRATION, ReturnShipmentType.FROM_ADDRESS_WITHOUT_INTEGRATION -> {
                    binding.llCargo.visibility = View.VISIBLE
                    binding.tvCargoName.text = orderReturnDemandsResponse.cargo?.name

                    binding.tvCargoText.text =
                        orderReturnDemandsResponse.returnShipmentTypeDetail?.cargoText
                    binding.tvCargoText.visibility = View.VISIBLE

                    binding.llCargoRefundCode.visibility = View.GONE

                    binding.llDeliveryAddress.visibility = View.VISIBLE
                    binding.tvDeliveryAddress.text =
                        orderReturnDemandsResponse.deliveryAddress?.fullAddress

                    binding.llDemandStatus.visibility = View.GONE

                    binding.llReturnedAddress.visibility = View.VISIBLE
                    binding.tvReturnedAddress.text =
                        orderReturnDemandsResponse.deliveryAddress?.fullAddress

                    mAdapter?.submitList(orderReturnDemandsResponse.items)
                }

                else -> {}
            }
        }
    }

    /**
     * Only tvCopyToClipboard is handled. Any other view is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.tvCopyToClipboard -> {
                // The copy and the toast happen only when a tracking number exists. If any link in
                // the chain is null, the tap does nothing.
                mOrderReturnDemandsResponse?.cargo?.trackingNo?.also { trackingCode ->
                    val context: Context = requireActivity()
                    val message = getString(R.string.copied)
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip is given an empty label and holds only the tracking number as plain
                    // text.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", trackingCode))
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {}
        }
    }
}
