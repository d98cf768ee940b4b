/*
 * Fetches the promotions-chain campaign when started and draws it as a title, a description, a
 * progress bar and three aligned rows: step rewards, step circles and order-count labels. onStart
 * shows the skeleton and sends the request with this layout as the receiver. onApiResponseReceive
 * then either fills the content and swaps the skeleton for it, or hides the whole layout. A
 * successful active response is kept in promotionsChain so that a click on the campaign details
 * can open the detail dialog with it. Steps up to and including the response's active index are
 * drawn highlighted.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.PromotionsChainDetailDialog
import com.almedex.ceptesok.databinding.LayoutPromotionsChainBinding
import com.almedex.ceptesok.model.request.GetPromotionsChainRequest
import com.almedex.ceptesok.model.response.GetPromotionsChainResponse
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

class PromotionsChainLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutPromotionsChainBinding>(context, attrs), View.OnClickListener {
    private var promotionsChain: GetPromotionsChainResponse? = null

    override fun onSetupViews() {
        binding.tvCampaignDetails.setOnClick(this)
    }

    override fun onStart() {
        // The layout is made visible before the request is sent, so the skeleton is on screen
        // while the request is pending. Automatic server error messages are turned off because a
        // failed response just hides this layout.
        setLoading(true)
        setVisible()
        // API request
        setLoading(true)
        val request = GetPromotionsChainRequest()
        request.isShowAutoServerErrorMessageAllowed = false
        request.receiver = this
        activity.sendRequest(request, false)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint === ApiEndpoint.GET_PROMOTIONS_CHAIN) {
            val response = baseResponse as? GetPromotionsChainResponse
            // Content is filled only when the cast succeeds, success is true and the
            // chain is active. Otherwise the skeleton, the content and the layout itself are
            // hidden.
            if (success && response != null && response.getActive()) {
                promotionsChain = response

                // title, description
                binding.tvTitle.text = response.getTitle()
                binding.tvDescription.text = response.getDescription()

                // rewards, step circles, order counts
                val steps = response.getSteps()
                val activeIndex = response.getActiveIndex()
                if (!steps.isNullOrEmpty()) {
                    // preparations for adding views
                    binding.llRewardsContainer.removeAllViews()
                    binding.llStepCirclesContainer.removeAllViews()
                    binding.llStepLabelsContainer.removeAllViews()

                    // adding items after cleaning
                    for (i in steps!!.indices) {
                        val size = steps.size
                        val step = steps[i]
                        // Example: with 4 steps and activeIndex 1, steps 0 and 1 are highlighted
                        // and steps 2 and 3 are not. An activeIndex of -1 highlights none, and one
                        // at or past the last index highlights all.
                        val highlight = i <= activeIndex

                        // add reward text view
                        val tvReward = TextView(context)
                        tvReward.text = step.reward
                        tvReward.textSize = 12f
                        tvReward.typeface = ResourcesCompat.getFont(tvReward.context, R.font.open_sans_semibold)
                        tvReward.gravity = Gravity.CENTER

                        if (highlight) {
                            com.huawei.hms.maps.a_2.p(tvReward, R.color.nm_alerts__positive)
                        } else {
                            com.huawei.hms.maps.a_2.p(tvReward, R.color.nm_text__black_border1)
                        }
                        // A width of 0 with weight 1 gives every column an equal share of the row,
                        // so rewards, circles and labels line up across the three containers.
                        tvReward.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        binding.llRewardsContainer.addView(tvReward)

                        // add step circle
                        val circleContainer = FrameLayout(context)
                        val circleContainerLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        circleContainer.layoutParams = circleContainerLayoutParams

                        // big circle
                        val circle = View(context)
                        // Converts 16dp to pixels with the screen density. At density 2.0 the
                        // circle is 32 by 32 px, centred in its column.
                        val circleSizePx = (CIRCLE_SIZE_DP * resources.displayMetrics.density).toInt()
                        val circleParams = FrameLayout.LayoutParams(
                            circleSizePx,
                            (CIRCLE_SIZE_DP * resources.displayMetrics.density).toInt(),
                            Gravity.CENTER
                        )
                        circle.layoutParams = circleParams
                        if (highlight) {
                            circle.background = context.getDrawable(R.drawable.circle_positive)
                        } else {
                            circle.background = context.getDrawable(R.drawable.circle_border1)
                        }
                        circleContainer.addView(circle)

                        // checked icon
                        if (highlight) {
                            // Only highlighted steps get a 10dp check icon. It is added after the
                            // circle in the same FrameLayout, so it is drawn on top of it.
                            val ivCheck = ImageView(context)
                            ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_check_button_12))
                            val checkSizePx = (10 * resources.displayMetrics.density).toInt()
                            val checkParams = FrameLayout.LayoutParams(
                                checkSizePx,
                                (10 * resources.displayMetrics.density).toInt(),
                                Gravity.CENTER
                            )
                            ivCheck.layoutParams = checkParams
                            circleContainer.addView(ivCheck)
                        }

                        binding.llStepCirclesContainer.addView(circleContainer)

                        // add step label
                        val tvLabel = TextView(context)
                        // The label comes from the packages string resource, formatted with the
                        // step's order count.
                        tvLabel.text = getFormattedString(R.string.packages, step.orderCount)
                        tvLabel.textSize = 10f
                        tvLabel.typeface = ResourcesCompat.getFont(tvLabel.context, R.font.roboto_regular)
                        tvLabel.setTextColor(tvLabel.context.getColor(R.color.text_off))
                        tvLabel.gravity = Gravity.CENTER
                        tvLabel.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        binding.llStepLabelsContainer.addView(tvLabel)
                    }

                    // progress bar
                    if (binding.progressBar.progress != activeIndex
                        || binding.progressBar.total != steps.size
                    ) {
                        // This is reached only when progress or total differs from the new values,
                        // so an unchanged response does not force a redraw. With activeIndex 2
                        // over 5 steps it sets progress 2 and total 5.
                        binding.progressBar.progress = activeIndex
                        binding.progressBar.total = steps.size
                        binding.progressBar.invalidate()
                    }
                }

                // show the layout
                setLoading(false)
                // This is also reached when steps is null or empty. The step containers and the
                // progress bar are then left as they were.
                setVisible()
            } else {
                // The skeleton and the content are hidden explicitly, not only the layout, so
                // neither shows if the layout is made visible again before another response.
                binding.flSkeleton.setGone()
                binding.llPromotionsContent.setGone()
                setGone()
            }
        }
    }

    /**
     * Keeps the skeleton and the content mutually exclusive: exactly one of the two is visible
     * after each call.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.flSkeleton.setVisible()
            binding.llPromotionsContent.setGone()
        } else {
            binding.flSkeleton.setGone()
            binding.llPromotionsContent.setVisible()
        }
    }

    override fun onClick(view: View?) {
        if (view === binding.tvCampaignDetails) {
            // Clicks made before any successful active response open nothing.
            if (promotionsChain != null) {
                PromotionsChainDetailDialog.show(activity, promotionsChain!!)
            }
        }
    }

    companion object {
        /**
         * Diameter of each step circle in dp, converted to pixels with the screen density when it
         * is drawn.
         */
        private const val CIRCLE_SIZE_DP = 16
    }
}
