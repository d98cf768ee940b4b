/*
 * Shows the wallet balance on the payment-type screen and whether it covers the amount due.
 * onFirstAttach requests the wallet, and onLayoutReady keeps the main layout hidden until a
 * GET_MY_WALLET response arrives with success. That response fills in the balance, sets
 * sufficientBalance, and shows or hides the insufficient-balance text and the load-balance button.
 * It then broadcasts walletEventId.
 */
package app.callbacks

import android.content.Context
import android.view.View
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.CheckoutPayment
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment
import com.almedex.ceptesok.databinding.LayoutSelectPaymentTypePayWithWalletBinding
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import java.math.BigDecimal

class PayWithWalletView(context: Context) :
    BaseLayout<LayoutSelectPaymentTypePayWithWalletBinding>(context), View.OnClickListener {

    companion object {
        /**
         * Held in the companion, so every instance shares the one id taken from nextEventId.
         */
        val walletEventId = BasePage.Ids.nextEventId()
    }

    /**
     * Stays false until a successful wallet response; failed responses leave it unchanged.
     */
    var sufficientBalance = false


    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.GET_MY_WALLET && success) {
            val response = baseResponse as GetMyWalletResponse

            binding.llMain.setVisible()

            binding.tvWallet.text = response.balance?.text
            // A missing balance or a missing price counts as zero. For example, balance 50 against
            // 80 due is insufficient, while 80 against 80 counts as sufficient because only
            // strictly less is short.
            val current = response.balance?.value ?: BigDecimal.valueOf(0.0)
            val needed = CheckoutPayment.getInstance().checkoutSummary?.cart?.priceToPay?.value
                ?: BigDecimal.valueOf(0.0)

            if (current < needed) {
                sufficientBalance = false
                binding.tvInsufficientBalance.setVisible()
                binding.btnLoadBalance.setVisible()
            } else {
                sufficientBalance = true
                binding.tvInsufficientBalance.setGone()
                binding.btnLoadBalance.setGone()
            }



            // Sent after sufficientBalance and the views are updated, so receivers see the new
            // state.
            sendImmediate(
                walletEventId
            )

        }

    }

    override fun onClick(v: View?) {
        when {
            // Only the load-balance button is handled; taps on other views do nothing.
            v == binding.btnLoadBalance -> {
                WinLoadBalanceFragment.show(activity)
            }
        }
    }


    override fun onFirstAttach() {
        sendRequest2(GetMyWalletRequest(), true)
    }


    override fun onLayoutReady() {
        binding.llMain.setGone()
    }

    override fun onSetupViews() {
        binding.btnLoadBalance.setOnClick(this)
    }


}
