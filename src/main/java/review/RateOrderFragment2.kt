/*
 * Shows the rating screen for one order shipment. It loads the review questions and the order's
 * shipment details, lets the user rate criteria and add free text, then submits the answers.
 * onLayoutReady sends both loading requests with RateOrderManager's shared instance as their
 * receiver, and onEventReceive fills the question list and order header when the manager's two
 * events arrive, reading the responses that instance holds. onClick checks that instance's rating
 * state, builds one answer per selected criterion and sends the submit request.
 * onApiResponseReceive then opens RateOrderSuccessFragment2 when the reply carries a button.
 */
package review

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.adapter.ReviewQuestionAdapter
import app.api2.ApiEndpoint
import app.checkout.MyOrdersDateFilter
import app.checkout.RateOrderManager
import app.api2.BaseResponse
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mRateOrderBinding
import com.almedex.ceptesok.model.entity.ReviewAnswer
import com.almedex.ceptesok.model.request.OrderShipmentReviewsRequest
import com.almedex.ceptesok.model.request.ReviewQuestionsRequest
import com.almedex.ceptesok.model.request.ShipmentReviewsRequest
import com.almedex.ceptesok.model.response.OrderShipmentReviewsResponse
import com.almedex.ceptesok.view.widget.SnackyContainer
import g2m.model.entity.toG2MImage

class RateOrderFragment2 :
    BaseCepteSokFragment<FragmentG2mRateOrderBinding>(), View.OnClickListener {

    /**
     * Read from the arguments in assignObjects and sent as the order id of the shipment details
     * request.
     */
    private var orderId: Long? = null
    /**
     * May be null when launched without one. onEventReceive then replaces it with the id of the
     * shipment it shows, and the submit request uses whatever value it holds at click time.
     */
    private var shipmentId: String? = null

    private lateinit var mAdapter: ReviewQuestionAdapter

    object RateOrderLauncher {
        /**
         * Packs both ids into a bundle under the companion's keys and opens this fragment nested
         * in the activity. orderId is unwrapped with !!, so callers must pass a non-null value or
         * the call throws before anything is shown.
         */
        fun launch(
            activity: BaseActivity<*>,
            orderId: Long?,
            shipmentId: String?,
        ) {
            val bundle = Bundle()
            bundle.putLong(
                RateOrderFragment2.orderIdArgKey,
                orderId!!
            )
            bundle.putString(
                shipmentIdArgKey,
                shipmentId
            )
            activity.showNestedFragment(
                RateOrderFragment2::class.java,
                bundle
            )
        }
    }

    companion object {
        /**
         * The keys are drawn from BasePage.Ids once, when the companion is first used, so the
         * launcher and assignObjects read the same values.
         */
        private val orderIdArgKey = app.actions.BasePage.Ids.nextExtraKey()
        private val shipmentIdArgKey = app.actions.BasePage.Ids.nextExtraKey()

        private val reviewEventId = app.actions.BasePage.Ids.nextEventId()
    }

    override fun assignObjects() {
        super.assignObjects()

        orderId = getLongArg(orderIdArgKey)
        shipmentId = getStringArg(shipmentIdArgKey)

        mAdapter = ReviewQuestionAdapter()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Both requests use the same shared RateOrderManager instance, which is also set as their
        // receiver; its stored responses are read back in onEventReceive.
        val questionsManager = RateOrderManager.InstanceHolder.getInstance()
        val questionsRequest = ReviewQuestionsRequest()
        questionsRequest.receiver = questionsManager
        questionsRequest.autoGoBackAllowedWhenErrorReceived = true
        questionsManager.sendRequest(questionsRequest, true)

        val shipmentManager = RateOrderManager.InstanceHolder.getInstance()
        val shipmentRequest = ShipmentReviewsRequest()
        shipmentRequest.orderId = orderId
        shipmentRequest.receiver = shipmentManager
        shipmentRequest.autoGoBackAllowedWhenErrorReceived = true
        shipmentManager.sendRequest(shipmentRequest, true)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.title = getString(R.string.rate_order_title)

        binding.recyclerView.apply {
            adapter = mAdapter

            itemAnimator = null
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnCompleteReview.setOnClick(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnCompleteReview -> {
                // The event is sent on every tap, before the check below, so it fires even when
                // the submission is refused.
                sendEvent(reviewEventId)

                // Nothing is sent until the manager reports every criterion rated; otherwise an
                // error snackbar is shown and the tap ends here.
                if (!RateOrderManager.InstanceHolder.getInstance().isAllCriteriaRated) {
                    SnackyContainer.SnackyHelper.show(
                        baseActivity,
                        baseActivity.getString(R.string.rate_order_not_all_criteria_rated),
                        SnackyContainer.SnackyType.ERROR
                    )

                    return
                }

                val list = arrayListOf<ReviewAnswer>()

                val reviewQuestionsResponse =
                    RateOrderManager.InstanceHolder.getInstance().reviewQuestionsResponse

                // Builds one ReviewAnswer per selected criterion id, pairing the question id with
                // the rating and selection stored under that same id in the manager's maps.
                // Example: with selectedCriteria keys 5 and 7, two answers are built; if no
                // question lists criterion 7, its answer carries a null question id.
                RateOrderManager.InstanceHolder.getInstance()
                    .selectedCriteria.keys.forEach { criteriaId ->
                        // A later question containing the same criterion overrides an earlier match
                        var reviewQuestionId: String? = null
                        reviewQuestionsResponse?.reviewQuestions?.forEach { question ->
                            question.rateCriteria?.firstOrNull { it.id == criteriaId }?.let {
                                reviewQuestionId = it.reviewQuestionId
                            }
                        }

                        ReviewAnswer(
                            reviewQuestionId,
                            RateOrderManager.InstanceHolder.getInstance().ratings[criteriaId],
                            RateOrderManager.InstanceHolder.getInstance().selectedCriteria[criteriaId]
                        ).let {
                            list.add(it)
                        }
                    }

                val request = OrderShipmentReviewsRequest()
                request.orderShipmentId = shipmentId
                request.reviewAnswers = list
                // The free text is sent as typed; an empty field gives an empty string rather than
                // null.
                request.freeTextAnswer = binding.etWantYouSay.text.toString()
                sendRequest(request, true)
            }
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        when (event) {
            RateOrderManager.reviewQuestionsEvent -> {
                // The response may be null here, in which case the title, hint and list are all
                // set to null and the length cap falls back to its default.
                RateOrderManager.InstanceHolder.getInstance().reviewQuestionsResponse.let {
                    binding.tvFreeTextTitle.text = it
                        ?.freeTextAnswerOption
                        ?.title
                    binding.tilWantYouSay.hint = it
                        ?.freeTextAnswerOption
                        ?.placeholder
                    // The cap comes from the response's free text option. With no maxLength it is
                    // 50 characters; a maxLength of 200 allows 200.
                    binding.etWantYouSay.filters = arrayOf(
                        InputFilter.LengthFilter(
                            it
                                ?.freeTextAnswerOption
                                ?.maxLength ?: 50
                        )
                    )

                    binding.etWantYouSay.maxEms

                    // The cast lets the adapter take the questions as List<Any>?; a null list is
                    // passed through unchanged.
                    mAdapter.submitList(
                        it?.reviewQuestions as List<Any>?
                    )
                }
            }

            RateOrderManager.shipmentReviewsEvent -> {
                RateOrderManager.InstanceHolder.getInstance().shipmentReviewsResponse.let {
                    // toString is called on the nullable id, so a missing response shows the text
                    // "null" as the order number.
                    binding.tvOrderNumber.text = getString(
                        R.string.rate_order_order_number,
                        it?.id.toString()
                    )
                    binding.tvTotalAmount.text = it?.itemCountText
                    binding.tvOrderDate.text = DateUtils.formatTimestamp(
                        it?.createdAt,
                        DateUtils.DatePattern.DD_MM_YYYY_HH_MM,
                        DateUtils.TimeZoneType.GMT
                    )
                    binding.tvTotalPrice.text = it?.finalTotalPrice?.priceText

                    // With no shipmentId the first shipment is shown; otherwise the one whose id
                    // matches, or none when no id matches.
                    val shipment = if (shipmentId == null) {
                        it?.orderShipments?.firstOrNull()
                    } else {
                        it?.orderShipments?.firstOrNull { it.id == shipmentId }
                    }

                    // The total price row shows only when no shipment id was passed in. This must
                    // be read before the next line overwrites shipmentId; after that, a later
                    // shipmentReviewsEvent would hide the row.
                    binding.llTotalPrice.isVisible = shipmentId == null

                    // Stores the shown shipment's id so the submit request targets it; this
                    // becomes null when no shipment was found.
                    shipmentId = shipment?.id

                    // Up to three image slots are filled from the first three product images. Each
                    // container shows only when that index exists, so two images hide the third
                    // container.
                    binding.cvFirstImageContainer.isVisible =
                        shipment?.productImages?.getOrNull(0) != null
                    binding.ivFirst
                        .loadImage(
                            shipment?.productImages?.getOrNull(0)
                                ?.toG2MImage()?.getResizableImageUrl(120)
                        )

                    binding.cvSecondImageContainer.isVisible =
                        shipment?.productImages?.getOrNull(1) != null
                    binding.ivSecond
                        .loadImage(
                            shipment?.productImages?.getOrNull(1)
                                ?.toG2MImage()?.getResizableImageUrl(120)
                        )

                    binding.cvThirdImageContainer.isVisible =
                        shipment?.productImages?.getOrNull(2) != null
                    binding.ivThird
                        .loadImage(
                            shipment?.productImages?.getOrNull(2)
                                ?.toG2MImage()?.getResizableImageUrl(120)
                        )

                    // Null or blank text hides the other-items container.
                    binding.cvOtherItemsCountContainer
                        .isVisible = !shipment?.displayOtherProductItemCountText.isNullOrBlank()

                    binding.tvOtherItemsCount.text = shipment?.displayOtherProductItemCountText
                    binding.tvCargoCompany.text = shipment?.deliveryInfo
                }
            }
        }
    }

    override fun isLoginRequired() = true

    override fun isBottomNavigationVisible() = false

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Only a successful submit reply is handled here; other endpoints and failures get the
        // base handling only.
        if (endpoint == ApiEndpoint.ORDER_SHIPMENT_REVIEWS
            && success
        ) {
            val response = baseResponse as OrderShipmentReviewsResponse

            // Clears the shared date range of the orders filter after each successful submit.
            MyOrdersDateFilter.InstanceHolder.getInstance().dateRange = null

            // With no button in the reply the user stays on this screen. With one, the success
            // screen opens with the button in its arguments and the FLAG_FRAGMENT_FINISH_CURRENT
            // flag.
            response.button?.let { button ->
                baseActivity.showNestedFragment(
                    RateOrderSuccessFragment2::class.java,
                    Bundle().also {
                        it.putSerializable(
                            RateOrderSuccessFragment2.buttonArgKey,
                            button
                        )
                    },
                    BaseFragmentActivity.FLAG_FRAGMENT_FINISH_CURRENT
                )
            }
        }
    }
}
