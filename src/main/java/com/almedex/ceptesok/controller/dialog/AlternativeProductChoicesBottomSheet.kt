/*
 * Lets the user pick one alternative-product choice from a list, saves it through the API, and
 * then reports it back. assignObjects creates the adapter, whose selection callback keeps
 * mSelectedChoice current. prepareUI fills the list from AlternativeProductChoicesType and
 * highlights any choice set beforehand. Continue sends the choice's code. Only a successful
 * ALTERNATIVE_PRODUCT_PREFERENCE response invokes the caller's callback and dismisses, so after a
 * failed response the sheet stays open.
 */
package com.almedex.ceptesok.controller.dialog

import app.callback.DispatchingCallback
import android.view.View
import app.actions.BottomSheetFragment
import app.adapter.AlternativeProductAdapter
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetAlternativeProductChoicesBinding
import com.almedex.ceptesok.model.entity.AlternativeProductChoice
import com.almedex.ceptesok.model.enum_.AlternativeProductChoicesType
import com.almedex.ceptesok.model.request.AlternativeProductPreferenceRequest

class AlternativeProductChoicesBottomSheet :
    BottomSheetFragment<BottomSheetAlternativeProductChoicesBinding>(), View.OnClickListener {

    /**
     * Replaced in prepareUI by the list that AlternativeProductChoicesType builds from the
     * context.
     */
    private var mAlternativeProductChoices: ArrayList<AlternativeProductChoice> = ArrayList()
    private var mAdapter: AlternativeProductAdapter? = null

    /**
     * Set by setSelectedChoice before showing, then by the adapter on each tap; while it is null,
     * the continue button does nothing.
     */
    private var mSelectedChoice: AlternativeProductChoice? = null

    private var mAlternativeChoiceSelectedCallback: ((AlternativeProductChoice) -> Unit)? = null

    private fun sendAlternativeProductPreferenceRequest() {

        val request = AlternativeProductPreferenceRequest().apply {
            alternativeProductPreference = mSelectedChoice?.code
        }

        sendRequest(request, false)
    }

    override fun assignObjects() {
        super.assignObjects()

        mAdapter = AlternativeProductAdapter(AlternativeProductAdapter.DiffCallback()).apply {
            // -1 starts with no highlighted row; prepareUI replaces it with the index of the
            // preselected choice, if there is one.
            selectedPosition = -1
            onChoiceSelected = DispatchingCallback { selectedChoice ->
                mSelectedChoice = selectedChoice as AlternativeProductChoice?
            }
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean,
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        when (endpoint) {

            ApiEndpoint.ALTERNATIVE_PRODUCT_PREFERENCE -> {

                if (success) {

                    // The !! relies on the request being sent only from onClick, after
                    // mSelectedChoice has been checked to be non-null.
                    mAlternativeChoiceSelectedCallback?.invoke(mSelectedChoice!!)

                    dismiss()
                }
            }

            else -> Unit
        }
    }

    override fun onClick(v: View?) {

        if (v == binding.ivClose) {
            dismiss()
        } else if (v == binding.btnContinue && mSelectedChoice != null) {

            sendAlternativeProductPreferenceRequest()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            recyclerView.adapter = mAdapter
        }

        mAlternativeProductChoices =
            AlternativeProductChoicesType.convertAlternativeProductList(context)

        mSelectedChoice?.let {
            // indexOf compares with equals, so the preselected choice must equal an item of the
            // newly built list; if none matches, index is -1.
            val index = mAlternativeProductChoices.indexOf(it)
            mAdapter?.run {
                selectedPosition = index
                notifyItemChanged(index)
            }
        }

        mAdapter?.submitList(mAlternativeProductChoices)
    }

    override fun setListeners() {
        super.setListeners()

        with(binding) {

            ivClose.setOnClick(this@AlternativeProductChoicesBottomSheet)
            btnContinue.setOnClick(this@AlternativeProductChoicesBottomSheet)
        }
    }

    //region Setters
    fun setCallback(callback: (AlternativeProductChoice) -> Unit) = apply {
        mAlternativeChoiceSelectedCallback = callback
    }

    fun setSelectedChoice(choice: AlternativeProductChoice?) = apply {
        mSelectedChoice = choice
    }
    //endregion
}
