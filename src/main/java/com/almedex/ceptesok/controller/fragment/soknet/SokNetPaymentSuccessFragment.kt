/*
 * Shows the result of a finished broadband provisioning. show() stores the response in a Bundle,
 * assignObjects reads it back, prepareUI fills the views from it, and the two buttons either start
 * the main activity or close this page. Every read goes through a nullable chain, so a missing
 * argument leaves the views blank rather than failing.
 */
package com.almedex.ceptesok.controller.fragment.soknet

import app.actions.BaseActivity
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.ui.util.setOnClick
import android.os.Build
import android.os.Bundle
import android.view.View
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.databinding.FragmentSokNetPaymentSuccessBinding
import com.almedex.ceptesok.model.response.BroadBandsCompleteProvisionResponse

class SokNetPaymentSuccessFragment : SimpleBaseFragment<FragmentSokNetPaymentSuccessBinding>(), View.OnClickListener {
    /**
     * Null when the argument is absent or does not hold this response type.
     */
    private var mBroadBandsCompleteProvisionResponse: BroadBandsCompleteProvisionResponse? = null

    override fun assignObjects() {
        super.assignObjects()
        mBroadBandsCompleteProvisionResponse =
            if (arguments?.containsKey(EXTRA_BROAD_BANDS_COMPLETE_PROVISION_RESPONSE) == true) {
                arguments?.let {
                    // API 33 and up use the typed getSerializable; older versions use the untyped
                    // call with a safe cast, so a value of another type also yields null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(
                            EXTRA_BROAD_BANDS_COMPLETE_PROVISION_RESPONSE,
                            BroadBandsCompleteProvisionResponse::class.java
                        )
                    } else {
                        it.getSerializable(EXTRA_BROAD_BANDS_COMPLETE_PROVISION_RESPONSE) as? BroadBandsCompleteProvisionResponse
                    }
                }
            } else {
                null
            }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.apply {
            toolbar.title = getString(R.string.soknet_window_title)
            // All three texts accept null from the response chain, which leaves the view empty.
            tvProductName.setText(mBroadBandsCompleteProvisionResponse?.productName)
            tvTotalAmount.setText(mBroadBandsCompleteProvisionResponse?.totalPrice?.priceText)
            tvMessage.setText(mBroadBandsCompleteProvisionResponse?.message)

            // The expiry date is put into the renewal text and highlighted, but only when it is
            // non-null; without one the view is left empty.
            mBroadBandsCompleteProvisionResponse?.expireDate?.let {
                // The date is formatted into the renewal text and also passed as the part to
                // highlight, in the same colour for both colour arguments.
                tvExpireDateMessage.setHighlightedText(
                    getString(R.string.soknet_packet_auto_renewal, mBroadBandsCompleteProvisionResponse?.expireDate),
                    it,
                    R.color.color_promo_pink,
                    R.color.color_promo_pink
                )
            } ?: tvExpireDateMessage.setText(mBroadBandsCompleteProvisionResponse?.expireDate)
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnReturnMain.setOnClick(this)
        binding.btnPacketInformation.setOnClick(this)
    }

    override fun onClick(view: View?) {
        binding.apply {
            if (view == btnReturnMain) {
                // Leaves the flow for the main screen, whereas the packet information button only
                // closes this page.
                MainActivity.start(baseActivity)
            } else if (view == btnPacketInformation) {
                finish()
            }
        }
    }

    companion object {
        /**
         * Created once when the companion is initialised, so show() and assignObjects use the same
         * key within a process.
         */
        private val EXTRA_BROAD_BANDS_COMPLETE_PROVISION_RESPONSE = BasePage.Ids.nextExtraKey()

        fun show(activity: BaseActivity<*>, broadBandsCompleteProvisionResponse: BroadBandsCompleteProvisionResponse) {
            val args = Bundle().apply {
                putSerializable(EXTRA_BROAD_BANDS_COMPLETE_PROVISION_RESPONSE, broadBandsCompleteProvisionResponse)
            }

            // Added as a nested fragment of the given activity, with the response carried in args.
            activity.showNestedFragment(SokNetPaymentSuccessFragment::class.java, args)
        }
    }
}
