/*
 * Shows the screen where the user rates one shipment of an order and submits the review. When the
 * layout is ready it sends a review-questions request and a shipment-reviews request, each with
 * the shared RateOrderManager singleton as receiver. When the manager's matching events arrive,
 * the handlers read the responses it holds to fill the question list and the order summary. The
 * same manager holds the user's selected criteria and ratings; the complete button checks them and
 * turns them into ReviewAnswer objects for a review request sent from this fragment. A successful
 * reply clears the orders date range and opens the success screen with the returned button.
 */
package com.almedex.ceptesok.controller.fragment.rateorder

import app.actions.BaseActivity
import app.actions.BasePage
import app.adapter.ReviewQuestionAdapter
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.api2.ApiEndpoint
import app.checkout.MyOrdersDateFilter
import app.checkout.RateOrderManager
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentRateOrderBinding
import com.almedex.ceptesok.model.entity.ReviewAnswer
import com.almedex.ceptesok.model.request.OrderShipmentReviewsRequest
import com.almedex.ceptesok.model.request.ReviewQuestionsRequest
import com.almedex.ceptesok.model.request.ShipmentReviewsRequest
import com.almedex.ceptesok.model.response.OrderShipmentReviewsResponse
import com.almedex.ceptesok.view.widget.SnackyContainer
import com.almedex.ceptesok.view.widget.SnackyContainer.SnackyHelper
import app.api2.BaseResponse
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setOnClick

class RateOrderFragment : BaseCepteSokFragment<FragmentRateOrderBinding>(),
    View.OnClickListener {
    /**
     * Created in assignObjects and attached in prepareUI, so it exists before any question list is
     * submitted to it.
     */
    private lateinit var mAdapter: ReviewQuestionAdapter

    private var mOrderId: Long? = null
    /**
     * Null when opened without a shipment; handleShipmentReviewsResponse then stores the id of the
     * shipment it picked, and that id is what the review request sends.
     */
    private var mShipmentId: String? = null

    override fun assignObjects() {
        super.assignObjects()

        mOrderId = getLongArg(EXTRA_ORDER_ID)
        mShipmentId = getStringArg(EXTRA_SHIPMENT_ID)

        mAdapter = ReviewQuestionAdapter()
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        response: BaseResponse,
        isSuccess: Boolean,
    ) {
        super.onApiResponseReceive(endpoint, response, isSuccess)

        // Only successful replies for this endpoint are handled; the cast depends on this endpoint
        // always delivering an OrderShipmentReviewsResponse.
        if (endpoint == ApiEndpoint.ORDER_SHIPMENT_REVIEWS && isSuccess) {
            handleOrderShipmentReviewsResponse(response as OrderShipmentReviewsResponse)
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnCompleteReview -> {
                sendEvent(EVENT_COMPLETE_REVIEW_BUTTON_CLICKED)

                // The request is sent only when the manager reports every criterion rated;
                // otherwise an error snackbar is shown and nothing is sent.
                val isAllCriteriaRated = RateOrderManager.instance.isAllCriteriaRated

                if (isAllCriteriaRated) {
                    sendOrderShipmentReviewsRequest()
                } else {
                    SnackyHelper.show(
                        baseActivity,
                        baseActivity.getString(R.string.message_select_all_criteria),
                        SnackyContainer.SnackyType.ERROR,
                    )
                }
            }
        }
    }

    override fun onEventReceive(event: Int, vararg objects: Any?) {
        super.onEventReceive(event, *objects)

        // The two requests are sent together, so their events may arrive in either order; each
        // handler reads only its own response from the manager.
        if (event == RateOrderManager.reviewQuestionsEvent) {
            handleReviewQuestionsResponse()
        } else if (event == RateOrderManager.shipmentReviewsEvent) {
            handleShipmentReviewsResponse()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        val questionsManager = RateOrderManager.instance
        // Both requests name the manager as receiver, so their replies reach this fragment only
        // through the manager's events in onEventReceive.
        questionsManager.sendRequest(ReviewQuestionsRequest().apply {
            receiver = questionsManager
            isAutoGoBackAllowedWhenErrorReceived = true
        }, true)

        val shipmentManager = RateOrderManager.instance
        shipmentManager.sendRequest(ShipmentReviewsRequest().apply {
            orderId = mOrderId
            receiver = shipmentManager
            isAutoGoBackAllowedWhenErrorReceived = true
        }, true)
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            toolbar.title = getString(R.string.toolbar_title_rate_order)

            with(recyclerView) {
                adapter = mAdapter
                // With no item animator, list updates show without change animations.
                itemAnimator = null
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        with(binding) {
            btnCompleteReview.setOnClick(this@RateOrderFragment)
        }
    }

    private fun handleOrderShipmentReviewsResponse(response: OrderShipmentReviewsResponse) {
        MyOrdersDateFilter.instance.dateRange = null

        // A reply without a button opens no success screen, and the user stays here.
        response.button?.let {
            RateOrderSuccessFragment.show(baseActivity, it)
        }
    }

    private fun handleReviewQuestionsResponse() {
        with(binding) {
            val response = RateOrderManager.instance.reviewQuestionsResponse

            tvFreeTextTitle.text = response?.freeTextAnswerOption?.title
            tilWantYouSay.hint = response?.freeTextAnswerOption?.placeholder
            // The server's maxLength caps the free text; for example 200 allows 200 characters,
            // and a missing option or length falls back to 50.
            etWantYouSay.filters = arrayOf(InputFilter.LengthFilter(response?.freeTextAnswerOption?.maxLength ?: 50))
            etWantYouSay.maxEms

            // toList hands the adapter a new list object; a missing response or question list
            // submits null.
            mAdapter.submitList(response?.reviewQuestions?.toList())
        }
    }

    private fun handleShipmentReviewsResponse() {
        with(binding) {
            val response = RateOrderManager.instance.shipmentReviewsResponse

            tvOrderNumber.text = getString(R.string.prefix_order_id_text, response?.id.toString())
            tvTotalAmount.text = response?.itemCountText
            tvOrderDate.text =
                DateUtils.formatTimestamp(response?.createdAt, DateUtils.DatePattern.DD_MM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT)

            tvTotalPrice.text = response?.finalTotalPrice?.priceText

            // Opened without a shipment id, the first shipment is shown along with the order
            // total; opened with an id such as "S2", only the shipment with that id is used and
            // the total row is hidden. If no shipment matches, shipment is null, the images and
            // texts below are cleared, and mShipmentId becomes null.
            val shipment = if (mShipmentId == null) {
                response?.orderShipments?.first()
            } else {
                response?.orderShipments?.firstOrNull { it.id == mShipmentId }
            }
            llTotalPrice.visibility = if (mShipmentId == null) View.VISIBLE else View.GONE
            mShipmentId = shipment?.id

            // Up to three preview images are shown, each container only when that index exists;
            // with two product images, the first two are visible and the third is gone.
            cvFirstImageContainer.visibility =
                if (shipment?.productImages?.getOrNull(0) != null) View.VISIBLE else View.GONE
            ivFirst.loadImage(
                shipment
                    ?.productImages
                    ?.getOrNull(0)
                    ?.getResizableImageUrl(120),
            )

            cvSecondImageContainer.visibility =
                if (shipment?.productImages?.getOrNull(1) != null) View.VISIBLE else View.GONE
            ivSecond.loadImage(
                shipment
                    ?.productImages
                    ?.getOrNull(1)
                    ?.getResizableImageUrl(120),
            )

            cvThirdImageContainer.visibility =
                if (shipment?.productImages?.getOrNull(2) != null) View.VISIBLE else View.GONE
            ivThird.loadImage(
                shipment
                    ?.productImages
                    ?.getOrNull(2)
                    ?.getResizableImageUrl(120),
            )

            // The extra-items badge is shown only when its text is non-blank.
            cvOtherItemsCountContainer.visibility =
                if (shipment?.displayOtherProductItemCountText.isNullOrBlank()) View.GONE else View.VISIBLE
            tvOtherItemsCount.text = shipment?.displayOtherProductItemCountText

            tvCargoCompany.text = shipment?.deliveryInfo
        }
    }

    private fun sendOrderShipmentReviewsRequest() {
        val response = RateOrderManager.instance.reviewQuestionsResponse

        val reviewAnswers = ArrayList<ReviewAnswer>()
        // For each selected criterion key, every question's criteria are searched for that id to
        // find its question id. If several match, the last one wins; if none match, the question
        // id stays null. The rating and the selected value come from the manager's maps under the
        // same key.
        RateOrderManager.instance.selectedCriteria.keys.forEach { key ->
            var reviewQuestionId: String? = null

            response?.reviewQuestions?.forEach { reviewQuestion ->
                reviewQuestion.rateCriteria?.firstOrNull { it.id == key }?.let { criteria ->
                    reviewQuestionId = criteria.reviewQuestionId
                }
            }

            reviewAnswers.add(
                ReviewAnswer(
                    reviewQuestionId,
                    RateOrderManager.instance.ratings[key],
                    RateOrderManager.instance.selectedCriteria[key],
                ),
            )
        }

        // This request is sent by the fragment itself, not the manager; its endpoint is the one
        // the ORDER_SHIPMENT_REVIEWS branch in onApiResponseReceive handles. An empty field sends
        // an empty string as the free text.
        sendRequest(OrderShipmentReviewsRequest().apply {
            orderShipmentId = mShipmentId
            this.reviewAnswers = reviewAnswers
            freeTextAnswer = binding.etWantYouSay.text.toString()
        }, true)
    }

    companion object {
        val EVENT_COMPLETE_REVIEW_BUTTON_CLICKED = BasePage.nextEventId()
        private val EXTRA_ORDER_ID = BasePage.nextExtraKey()
        private val EXTRA_SHIPMENT_ID = BasePage.nextExtraKey()

        /**
         * orderId must be non-null, since the !! throws on null; shipmentId may be omitted to let
         * the screen pick the order's first shipment.
         */
        fun show(activity: BaseActivity<*>, orderId: Long?, shipmentId: String? = null) {
            activity.showNestedFragment(
                RateOrderFragment::class.java,
                Bundle().apply {
                    putLong(EXTRA_ORDER_ID, orderId!!)
                    putString(EXTRA_SHIPMENT_ID, shipmentId)
                },
            )
        }
    }
}
