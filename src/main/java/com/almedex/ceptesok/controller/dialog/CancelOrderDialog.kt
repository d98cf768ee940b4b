/*
 * Shows a non-cancelable dialog that cancels one order. When the layout is ready it fetches the
 * cancellation reasons, fills the dropdown with their descriptions and keeps the response so the
 * chosen text can be mapped back to a reason. The cancel button checks that a reason was picked,
 * then sends the order id, the matched reason and the free-text detail. onApiResponseReceive
 * handles both requests. On a successful cancel it runs the caller's action, clears shared order
 * and cart state, asks the order detail page to refresh and dismisses; on failure it shows its own
 * alert.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import android.widget.ArrayAdapter
import app.actions.WideDialogFragment
import app.api2.ApiEndpoint
import app.cart.OrderCartHandler
import app.checkout.CartDetailsManager
import app.checkout.MyOrdersDateFilter
import app.dialog.CardSavedAlertDialog
import app.api2.BaseResponse
import app.ui.util.setInputTint
import app.ui.util.setOnClick
import app.ui.util.showInputError
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.databinding.DialogCancelOrderBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.CancelOrderReasonsRequest
import com.almedex.ceptesok.model.request.CancelOrderRequest
import com.almedex.ceptesok.model.response.ReasonsResponse

class CancelOrderDialog : WideDialogFragment<DialogCancelOrderBinding>(), View.OnClickListener {

    /**
     * Runs first after a successful cancel response, before the shared filter and cart state are
     * reset; if it is null, nothing extra runs.
     */
    private var mCancelOrderAction: (() -> Unit)? = null
    private var mOrderId: Long? = null
    /**
     * Null until the reasons request succeeds; sendCancelOrderRequest searches its content list by
     * description to recover the reason id.
     */
    private var mResponse: ReasonsResponse? = null

    private fun handleCancelOrderReasonsResponse(response: ReasonsResponse) {
        mResponse = response
        // The dropdown shows contentDescriptionList, while sendCancelOrderRequest matches against
        // content descriptions, so both lists must hold the same texts for a pick to resolve to an
        // id.
        binding.spinnerReason.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown,
                response.contentDescriptionList
            )
        )
    }

    private fun onCancelOrderButtonClick() {
        // Only blank text is rejected; any other typed or picked text passes and goes on to the
        // request.
        if (binding.spinnerReason.text.toString().isBlank())
            binding.tilReason.showInputError(getString(R.string.reason_can_not_be_empty))
        else
            sendCancelOrderRequest()
    }

    private fun sendCancelOrderReasonsRequest() {
        sendRequest(CancelOrderReasonsRequest(), true)
    }

    private fun sendCancelOrderRequest() {
        // Uses an exact text match and takes the first hit; with no hit, or with reasons not yet
        // loaded, reasonId and reasonDescription are sent as null.
        val reason = mResponse?.content?.find { reason -> reason.description == binding.spinnerReason.text.toString() }
        sendRequest(
            CancelOrderRequest().also { request ->
                request.id = mOrderId
                request.reasonId = reason?.id
                request.reasonDescription = reason?.description
                request.reasonDetail = binding.etDescription.text.toString()

                // The failure branch of onApiResponseReceive shows its own alert built from the
                // response's error message.
                request.setShowAutoServerErrorMessageAllowed(false)
            },
            true
        )
    }

    //region Listener, callback
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        // A failed reasons request matches no branch and is ignored, leaving the dropdown empty.
        when {

            //region CANCEL_ORDER_REASONS
            endpoint == ApiEndpoint.CANCEL_ORDER_REASONS && success -> {
                handleCancelOrderReasonsResponse(baseResponse as ReasonsResponse)
            }
            //endregion

            //region CANCEL_ORDER
            endpoint == ApiEndpoint.CANCEL_ORDER -> {
                //region Success
                if (success) {
                    mCancelOrderAction?.invoke()
                    MyOrdersDateFilter.getInstance().dateRange = null
                    // A G2M app resets the order cart's bag; any other app type resets the shared
                    // cart details instead.
                    if (App.getInstance().appType == AppType.G2M) {
                        // Resets the order cart's bag selection back to plastic and asks for the
                        // cart again
                        OrderCartHandler.resetBagToPlastic(OrderCartHandler.getInstance())
                    } else
                        CartDetailsManager.getInstance().reset()

                    // The order detail refresh event is sent before the dialog closes.
                    sendEvent(OrderDetailFragment.EVENT_REFRESH_ORDER_DETAIL)
                    dismiss()
                }
                //endregion

                //region Error
                else {
                    CardSavedAlertDialog()
                        .also { dialog ->
                            dialog.iconResId = R.drawable.ic_info
                            dialog.setTitle(getString(R.string.warning), R.color.redOrange)
                            dialog.message =
                                baseResponse.getErrorMessage(requireContext())
                            dialog.buttonText = getString(R.string.ok)
                            // With no OK action set, the alert only closes and the dialog stays
                            // open for another attempt.
                            dialog.okAction = null

                            dialog.show(activity)
                        }
                }
                //endregion
            }
            //endregion
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Both the close icon and give-up dismiss without sending any request.
            binding.ivClose, binding.btnGiveUp -> dismiss()
            binding.btnCancel -> onCancelOrderButtonClick()
        }
    }
    //endregion

    //region Override
    override fun onLayoutReady() {
        super.onLayoutReady()

        sendCancelOrderReasonsRequest()
    }

    override fun prepareUI() {
        super.prepareUI()

        // Back press and outside taps do not close it, so only the buttons handled in onClick can
        // end it.
        isCancelable = false
    }

    override fun setListeners() {
        super.setListeners()

        binding.apply {
            btnGiveUp.setOnClick(this@CancelOrderDialog)
            ivClose.setOnClick(this@CancelOrderDialog)
            btnCancel.setOnClick(this@CancelOrderDialog)
            // Runs on every item pick, so the reason field's tint is updated after any earlier
            // blank-reason error.
            spinnerReason.setOnItemClickListener { _, _, _, _ ->
                tilReason.setInputTint(true, false)
            }
        }
    }
    //endregion

    //region Setter
    fun setCancelOrderAction(action: () -> Unit): CancelOrderDialog {
        mCancelOrderAction = action
        return this
    }

    /**
     * The id is only read when the cancel request is built; if it is never set, a null id is sent.
     */
    fun setOrderId(orderId: Long?): CancelOrderDialog {
        mOrderId = orderId
        return this
    }
    //endregion
}
