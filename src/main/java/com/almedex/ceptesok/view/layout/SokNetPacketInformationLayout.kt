/*
 * Fills a broadband packet summary from the available-products response and routes the pay button.
 * onApiResponseReceive stores the response and its product, and onClick later reads both. Views
 * change only on a successful response for that endpoint that carries a product. The amount,
 * expiry, setup, usage and information rows are shown or hidden from the product fields and the
 * subscription status. The pay press opens the payment screen only while payment is awaited,
 * passing the phone number of the request that produced the response.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.manager.InitConfigManager
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.databinding.LayoutSokNetPacketInformationBinding
import com.almedex.ceptesok.model.entity.SubscriptionProduct
import com.almedex.ceptesok.model.enum_.SubscriptionStatus
import com.almedex.ceptesok.model.request.GetBroadBandsAvailableProductsRequest
import com.almedex.ceptesok.model.response.GetBroadBandsAvailableProductsResponse
import java.math.BigDecimal

class SokNetPacketInformationLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutSokNetPacketInformationBinding>(context, attrs), View.OnClickListener {

    /**
     * Replaced on each successful products response; onClick reads its status and original request
     * from here.
     */
    private lateinit var mResponse: GetBroadBandsAvailableProductsResponse
    private var subscriptionProduct: SubscriptionProduct? = null

    override fun onSetupViews() {
        binding.btnPay.setOnClick(this)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        if (endpoint == ApiEndpoint.GET_BROAD_BANDS_AVAILABLE_PRODUCTS && success) {
            mResponse = baseResponse as GetBroadBandsAvailableProductsResponse
            subscriptionProduct = mResponse.product

            // With no product, every view keeps what it showed before this response.
            if (mResponse.product != null) {

                // A blank or missing description leaves the packet name already on screen
                // unchanged.
                if (!subscriptionProduct?.desc.isNullOrBlank()) {
                    binding.tvPacketName.text = subscriptionProduct?.desc
                }
                binding.tvPhoneNumber.text = InitConfigManager.getInstance().getFullPhoneNumber(false)
                // compareTo returning 1 means strictly above zero, and BigDecimal compareTo
                // ignores scale, so 0.00 hides the row like 0.0 does, while 12.50 shows it; the
                // row shows the price's ready text, not the number.
                if (subscriptionProduct?.price?.value != null && (subscriptionProduct?.price?.value
                        ?: BigDecimal.valueOf(0.0)).compareTo(
                        BigDecimal.valueOf(0.0)
                    ) == 1
                ) {
                    binding.llPacketAmount.setVisible()
                    binding.tvPacketAmount.text = subscriptionProduct?.price?.text
                } else {
                    binding.llPacketAmount.setGone()
                }
                // A blank or missing expiry date hides its row instead of showing an empty value.
                if (!subscriptionProduct?.expireDate.isNullOrBlank()) {
                    binding.llExpireDate.setVisible()
                    binding.tvExpireDate.text = subscriptionProduct?.expireDate
                } else {
                    binding.llExpireDate.setGone()
                }

                // This branch sets the information text, icon, label and colour but never touches
                // the setup and usage rows, so they keep their earlier visibility.
                if (mResponse.subscriptionStatus == SubscriptionStatus.NOT_AVAILABLE_FOR_RENEWAL) {
                    binding.llInformation.setVisible()
                    binding.vDivider.setVisible()
                    binding.btnPay.setIcon(2131231440)
                    binding.btnPay.setText(context.getString(2131887346))
                    binding.tvInformation.text = getString2(2131887348)
                    binding.btnPay.setButtonBackgroundColor(2131099795)
                } else {

                    // Every other status gets this background, whatever the expiry date.
                    binding.btnPay.setButtonBackgroundColor(2131099691)


                    // With an expiry date the button takes the same icon and label as the
                    // not-available case; without one it has no icon (0) and a different label.
                    if (!subscriptionProduct?.expireDate.isNullOrBlank()) {
                        binding.btnPay.setIcon(2131231440)
                        binding.btnPay.setText(context.getString(2131887346))
                    } else {
                        binding.btnPay.setIcon(0)
                        binding.btnPay.setText(context.getString(2131887351))
                    }



                    // A positive setup price shows the setup and usage rows, with the setup price
                    // in the setup row.
                    if (subscriptionProduct?.setupPrice?.value != null && (subscriptionProduct?.setupPrice?.value
                            ?: BigDecimal.valueOf(0.0)).compareTo(
                            BigDecimal.valueOf(0.0)
                        ) == 1
                    ) {
                        binding.llInformation.setVisible()
                        binding.llSetupAmount.setVisible()
                        binding.llUsageTime.setVisible()
                        binding.vDivider.setVisible()
                        binding.tvSetupAmount.text = subscriptionProduct?.setupPrice?.text
                        binding.tvInformation.text = getString2(2131887354)
                        binding.tvUsageTime.text = context.getString(2131887357)
                    } else {
                        binding.llInformation.setGone()
                        binding.vDivider.setGone()
                        binding.llSetupAmount.setGone()
                        binding.llUsageTime.setGone()
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btn_pay -> {

                // Any other status makes the press do nothing.
                if (mResponse.subscriptionStatus == SubscriptionStatus.WAITING_FOR_PAYMENT) {
                    // The phone number comes from the request stored on the response, not from the
                    // number shown in the view.
                    SokNetPayFragment.show(
                        activity,
                        subscriptionProduct,
                        (mResponse.request as GetBroadBandsAvailableProductsRequest).phoneNumber
                    )
                }

            }
        }

    }
}
