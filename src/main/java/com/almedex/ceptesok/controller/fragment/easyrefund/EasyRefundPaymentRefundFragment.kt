/*
 * Drives the second refund page. Each time it resumes, it builds a refund calculation from the
 * demands in EasyRefundStore and shows the returned payments, summary rows, total and information
 * text. The complete button submits the same demands as return demands. Both requests go through
 * sendRequest, and onApiResponseReceive sends each reply to its handler by endpoint, ignoring
 * failures. A successful return-demand reply resets the orders date filter and is passed to the
 * parent as an event carrying the response.
 */
package com.almedex.ceptesok.controller.fragment.easyrefund

import android.view.LayoutInflater
import android.view.View
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.api2.ApiEndpoint
import app.checkout.EasyRefundStore
import app.checkout.MyOrdersDateFilter
import app.permission.EventBus
import app.refund.PaymentAdapter
import app.api2.BaseResponse
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.EasyRefundSummaryListItemBinding
import com.almedex.ceptesok.databinding.FragmentEasyRefundPaymentRefundBinding
import com.almedex.ceptesok.model.entity.CalculateRefundItem
import com.almedex.ceptesok.model.request.CalculateRefundRequest
import com.almedex.ceptesok.model.request.OrderReturnDemandsRequest
import com.almedex.ceptesok.model.response.CalculateRefundResponse
import com.almedex.ceptesok.model.response.OrderReturnDemandsResponse

class EasyRefundPaymentRefundFragment : SimpleBaseFragment<FragmentEasyRefundPaymentRefundBinding>(), View.OnClickListener {
    private var mAdapter: PaymentAdapter? = null

    /**
     * The adapter and the summary rows both come from refundPayments. The container is emptied
     * first because every resume triggers a new response, and rows would otherwise pile up; a null
     * list adds no rows.
     */
    private fun handleCalculateRefundResponse(response: CalculateRefundResponse) {
        val layout = binding

        mAdapter?.submitList(response.refundPayments)

        // The divider and the information block share one condition, so both are hidden when the
        // text is null, empty or only whitespace such as "  ".
        layout.vDividerBottom.visibility =
            if (response.paymentInfoText.isNullOrBlank()) View.GONE else View.VISIBLE
        layout.llInformation.visibility =
            if (response.paymentInfoText.isNullOrBlank()) View.GONE else View.VISIBLE
        layout.tvInformation.text = response.paymentInfoText
        layout.tvTotalPrice.text = response.totalRefundAmount?.priceText
        layout.llSummaryContainer.removeAllViews()
        layout.tvRefundTitle.text = response.title

        response.refundPayments?.let { list ->
            for (paymentItem in list) {
                // Each row is inflated without a parent and added to the summary container in list
                // order.
                val itemLayout = EasyRefundSummaryListItemBinding.inflate(LayoutInflater.from(activity))
                itemLayout.tvRefundSummaryKey.text = paymentItem.summaryTitle

                itemLayout.tvRefundSummaryValue.text = paymentItem.amount?.priceText
                layout.llSummaryContainer.addView(itemLayout.root)
            }
        }
    }

    private fun handleOrderReturnDemandsResponse(response: OrderReturnDemandsResponse) {
        MyOrdersDateFilter.getInstance().dateRange = null
        // EasyRefundFragment reads args[0] as this response, so the response must stay the first
        // argument.
        sendEvent(EVENT_EASY_REFUND_ORDER_DEMAND_RESPONSE_RECEIVED, EventBus.ReceiveType.IMMEDIATELY, response)
    }

    private fun sendCalculateRefundRequest() {
        // Only skuOfferId and quantity of each demand go into the calculation; reasonId is not
        // sent.
        val demandList = ArrayList<CalculateRefundItem>()

        for (demandItem in EasyRefundStore.instance.demands.values.toMutableList()) {
            val item = CalculateRefundItem(
                demandItem.skuOfferId,
                demandItem.quantity,
            )

            demandList.add(item)
        }

        val request = CalculateRefundRequest()
        request.orderShipmentId = EasyRefundStore.instance.orderShipmentId
        request.items = demandList
        // Set only on the calculation request; the return-demand request leaves it at its default.
        request.autoGoBackAllowedWhenErrorReceived = true

        sendRequest(request, true)
    }

    private fun sendOrderReturnDemandsRequest() {
        val request = OrderReturnDemandsRequest()
        request.orderShipmentId = EasyRefundStore.instance.orderShipmentId
        // Unlike the calculation, this sends the whole demand items, in the order the map yields
        // its values.
        request.items = EasyRefundStore.instance.demands.values.toMutableList()
        sendRequest(request, true)
    }

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = PaymentAdapter(PaymentAdapter.PaymentDiffCallback())
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)

        if (endpoint == ApiEndpoint.CALCULATE_REFUND) {
            if (isSuccess) {
                handleCalculateRefundResponse(baseResponse as CalculateRefundResponse)
            }
        }
        else if (endpoint == ApiEndpoint.ORDER_RETURN_DEMANDS) {
            if (isSuccess) {
                handleOrderReturnDemandsResponse(baseResponse as OrderReturnDemandsResponse)
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnComplete) {
            sendOrderReturnDemandsRequest()
        }
    }

    /**
     * Recalculates on each resume, so the amounts follow the demands currently held in the store.
     */
    override fun onResumed() {
        super.onResumed()
        sendCalculateRefundRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.rvPayments.adapter = mAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnComplete.setOnClick(this)
    }

    companion object {
        val EVENT_EASY_REFUND_ORDER_DEMAND_RESPONSE_RECEIVED = BasePage.Ids.nextEventId()
    }
}
