/*
 * Shows the wallet's earnings summary and a transaction list filtered by a chosen date range.
 * onLayoutReady sends the summary and date-range option requests, and onApiResponseReceive routes
 * each reply by endpoint. When the options arrive, the first one becomes the selected range, its
 * label is shown and the transactions are requested. Picking another range in the bottom sheet
 * repeats those steps. The transactions reply either fills the adapter or shows the empty state.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import android.view.View
import app.actions.BaseActivity
import app.adapter.WalletTransactionAdapter
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.util.setOnClick
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.DateRangeBottomSheet
import com.almedex.ceptesok.databinding.FragmentMyWalletTransactionHistoryBinding
import com.almedex.ceptesok.model.entity.DateRangeOption
import com.almedex.ceptesok.model.request.GetEarningsSummaryRequest
import com.almedex.ceptesok.model.request.MyWalletDateRangeOptionRequest
import com.almedex.ceptesok.model.request.MyWalletTransactionsRequest
import com.almedex.ceptesok.model.response.DateRangeOptionsResponse
import com.almedex.ceptesok.model.response.GetEarningsSummaryResponse
import com.almedex.ceptesok.model.response.MyWalletTransactionsResponse

class MyWalletTransactionHistoryFragment : BaseCepteSokFragment<FragmentMyWalletTransactionHistoryBinding>(), View.OnClickListener {

    /**
     * Created in assignObjects so it exists before prepareUI attaches it to the list.
     */
    private lateinit var mAdapter: WalletTransactionAdapter
    private var mDateRangeOptionsResponse: DateRangeOptionsResponse? = null
    /**
     * Stays null until the options reply arrives, and remains null if that reply has no options.
     * In that case the transactions request goes out with a null rangeOption.
     */
    private var mSelectedRange: DateRangeOption? = null

    override fun isBottomNavigationVisible() = false

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = WalletTransactionAdapter(WalletTransactionAdapter.WalletTransactionDiffCallback())
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.run {
            recyclerView.adapter = mAdapter
            // Removing the item animator means list updates from submitList are applied without
            // change animations.
            recyclerView.itemAnimator = null
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.llOptionRange.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendEarningsSummaryRequest()
        sendDateRangeOptionsRequest()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccessful: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccessful)
        // The summary and options are handled only on success. The transactions reply is handled
        // on any result, and as? turns a reply of another type into null, which shows the empty
        // state.
        if (endpoint == ApiEndpoint.GET_EARNINGS_SUMMARY && isSuccessful) {
            handleEarningsSummaryResponse(baseResponse as GetEarningsSummaryResponse)
        } else if (endpoint == ApiEndpoint.MY_WALLET_DATE_RANGE_OPTIONS && isSuccessful) {
            handleDateRangeOptionsResponse(baseResponse as DateRangeOptionsResponse)
        } else if (endpoint == ApiEndpoint.MY_WALLET_TRANSACTIONS) {
            handleMyWalletTransactionsResponse(baseResponse as? MyWalletTransactionsResponse)
        }
    }

    private fun handleEarningsSummaryResponse(response: GetEarningsSummaryResponse) {
        binding.run {
            tvCurrentMonthEarnings.text = response.currentMonthEarnings?.priceText
            tvLast12MonthsEarnings.text = response.last12MonthsEarnings?.priceText
        }
    }

    private fun handleDateRangeOptionsResponse(response: DateRangeOptionsResponse) {
        mDateRangeOptionsResponse = response
        mSelectedRange = response.content?.firstOrNull()
        refreshUI()
        sendMyWalletTransactionsRequest()
    }

    private fun handleMyWalletTransactionsResponse(response: MyWalletTransactionsResponse?) {
        // isEmpty() != false is true for a null reply, null content or an empty list, so all three
        // show the empty message. Only a non-empty list reaches the adapter.
        if (response?.content?.isEmpty() != false) {
            binding.tvEmpty.text = getString(R.string.my_wallet_empty_transaction_history)
            binding.llEmpty.setVisible()
            binding.recyclerView.setGone()
        } else {
            binding.llEmpty.setGone()
            binding.recyclerView.setVisible()
            // The adapter's diff callback compares the new list with the one it already holds.
            mAdapter.submitList(response?.content)
        }
    }

    private fun refreshUI() {
        binding.run {
            tvOptionRange.text = mSelectedRange?.value
        }
    }

    private fun sendEarningsSummaryRequest() {
        sendRequest(GetEarningsSummaryRequest(), true)
    }

    private fun sendDateRangeOptionsRequest() {
        sendRequest(MyWalletDateRangeOptionRequest().apply {
            // Only the options request sets this flag; the summary and transactions requests do
            // not.
            setAutoGoBackAllowedWhenErrorReceived(true)
        }, true)
    }

    private fun sendMyWalletTransactionsRequest() {
        sendRequest(MyWalletTransactionsRequest().apply {
            // The request sends the option's name, while refreshUI shows its value as the label.
            rangeOption = mSelectedRange?.name
        }, true)
    }

    private fun showDateRangeBottomSheet() {
        // Preselects the current range and lists the options from the last options reply. The
        // callback stores the choice, updates the label and requests transactions again.
        DateRangeBottomSheet().setSelectedItem(mSelectedRange)
            .setOptionList(mDateRangeOptionsResponse?.content)
            .setCallback {
                mSelectedRange = it
                refreshUI()
                sendMyWalletTransactionsRequest()
            }.show(baseActivity)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.llOptionRange -> showDateRangeBottomSheet()
        }
    }

    companion object {
        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(MyWalletTransactionHistoryFragment::class.java)
        }
    }
}
