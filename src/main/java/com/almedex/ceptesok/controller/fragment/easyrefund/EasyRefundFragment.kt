/*
 * Runs a two-page easy refund flow in a pager that cannot be swiped: page 0 is product selection
 * and page 1 is payment refund. The shipment id from the arguments goes into the shared
 * EasyRefundStore singleton, where the payment page reads it for its requests. Events move the
 * flow. The selection page's continue event opens page 1, back from page 1 returns to page 0, and
 * the return-demand response event opens the success screen. Each page change is followed by
 * refreshTwinButtonUI so the twin button's stage matches the visible page.
 */
package com.almedex.ceptesok.controller.fragment.easyrefund

import android.os.Bundle
import app.actions.BaseActivity
import app.actions.BasePage
import app.checkout.EasyRefundStore
import app.refund.RefundPagerAdapter
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentEasyRefundBinding
import com.almedex.ceptesok.model.response.OrderReturnDemandsResponse
import com.almedex.ceptesok.view.layout.EasyRefundTwinButtonLayout

class EasyRefundFragment : BaseCepteSokFragment<FragmentEasyRefundBinding>() {
    private var mShipmentId: String? = null
    private lateinit var mPagerAdapter: RefundPagerAdapter

    /**
     * Maps the pager position to a button stage: item 0 gives PRODUCT_SELECTION, and any other
     * item gives PAYMENT_REFUND.
     */
    private fun refreshTwinButtonUI() {
        val layout = binding

        if (layout.viewPager.currentItem == 0) {
            layout.checkoutTwinButton.type = EasyRefundTwinButtonLayout.Stage.PRODUCT_SELECTION
        }
        else {
            layout.checkoutTwinButton.type = EasyRefundTwinButtonLayout.Stage.PAYMENT_REFUND
        }
    }

    override fun assignObjects() {
        super.assignObjects()
        mShipmentId = arguments?.getString(EXTRA_SHIPMENT_ID)
        mPagerAdapter = RefundPagerAdapter(childFragmentManager, lifecycle)
        // Both page fragments are created here and handed to the adapter, which prepareUI later
        // attaches to the pager.
        mPagerAdapter.productSelectionFragment = EasyRefundProductSelectionFragment()
        mPagerAdapter.paymentRefundFragment = EasyRefundPaymentRefundFragment()
        // Stored in the shared store so the payment page can put it on its requests; a missing
        // argument stores null.
        EasyRefundStore.instance.orderShipmentId = mShipmentId
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    /**
     * On page 0 the base handling decides. On page 1 it steps back to page 0, refreshes the button
     * stage and returns true to consume the back press.
     */
    override fun onBackPressed(): Boolean {
        if (binding.viewPager.currentItem == 0) {
            return super.onBackPressed()
        }
        else {
            binding.viewPager.currentItem = 0
            refreshTwinButtonUI()
        }

        return true
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        if (eventId == EasyRefundProductSelectionFragment.EVENT_EASY_REFUND_PRODUCT_SELECTION_CONTINUE_BUTTON_CLICK) {
            binding.viewPager.currentItem = 1
            refreshTwinButtonUI()
        }
        else if (eventId == EasyRefundPaymentRefundFragment.EVENT_EASY_REFUND_ORDER_DEMAND_RESPONSE_RECEIVED) {
            // Expects the response as the first argument; a different type would throw
            // ClassCastException.
            val response = args[0] as OrderReturnDemandsResponse

            EasyRefundSuccessFragment.show(baseActivity, response)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        val layout = binding
        layout.toolbar.title = getString(R.string.ceptesok_label_checkout_easy_refund_toolbar_title)
        // With swiping off, the page changes only through the continue event and the back press,
        // and both refresh the button stage.
        layout.viewPager.isUserInputEnabled = false
        layout.viewPager.adapter = mPagerAdapter
        // With only two pages, this limit keeps both pages alive instead of recreating them on
        // each switch.
        layout.viewPager.offscreenPageLimit = 999
        refreshTwinButtonUI()
    }

    override fun setListeners() {
        super.setListeners()

        val layout = binding
        layout.toolbar.setCloseButtonAction { finishCurrentFragment() }
    }

    companion object {
        private val EXTRA_SHIPMENT_ID = BasePage.Ids.nextExtraKey()

        fun show(
            activity: BaseActivity<*>,
            shipmentId: String?
        ) {
            val args = Bundle()
            args.putString(EXTRA_SHIPMENT_ID, shipmentId)
            activity.showActivityFragment(EasyRefundFragment::class.java, args)
        }

    }
}
