/*
 * One order-rating question. setReviewQuestion stores the question and, in a posted call, shows
 * its title and the star descriptions held by RateOrderManager. Each rating-bar change rounds the
 * stars and drops the previous criterion's rating and answers. It then picks the first criterion
 * whose star range holds the count, records the rating, and fills the flex box with one
 * RateOptionViewHolder per answer option. On the complete-review event, each title is coloured
 * base or neutral, depending on whether the current criterion has a rating or selected answers.
 */
package app.cart2

import android.content.Context
import app.callback.DispatchingCallback
import app.ui.util.setGone
import app.ui.util.setVisible
import kotlin.math.roundToInt
import app.checkout.RateOrderManager
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.databinding.LayoutRateOrderItemBinding
import com.almedex.ceptesok.model.entity.RateCriteria
import com.almedex.ceptesok.model.entity.ReviewQuestion

class RateQuestionViewHolder(context: Context) :
    BaseLayout<LayoutRateOrderItemBinding>(context) {
    @set:JvmName("assignReviewQuestion")
    var reviewQuestion: ReviewQuestion? = null
    var rateCriteria: RateCriteria? = null

    override fun onSetupViews() {
        binding.defaultRatingBar.setOnRateChangeCallback(DispatchingCallback {
            // The callback delivers the rating as Any, so it is cast to Float and rounded; for
            // example, 3.5 becomes 4.
            showCriteria((it as Float).roundToInt())
            RateOrderManager.instance.attemptToChangeScrollMode()
        })
    }

    /** The criterion whose star range holds [stars] is rated and its answer options offered; a previous one's answers go. */
    private fun showCriteria(stars: Int) {
        // Without this removal, moving into another criterion's range would leave the old
        // criterion id holding its rating and answers beside the new one.
        RateOrderManager.instance.run { rateCriteria?.id?.let { ratings.remove(it); selectedCriteria.remove(it) } }
        // Missing bounds default to 1..5. With ranges 1..2 and 3..5, a rounded 4 picks the second
        // criterion; if no range matches, rateCriteria becomes null and the detail area is hidden.
        rateCriteria = reviewQuestion?.rateCriteria?.firstOrNull { stars in (it.minStarCount ?: 1)..(it.maxStarCount ?: 5) }
        val criteria = rateCriteria ?: return binding.llRateDetail.setGone()
        RateOrderManager.instance.ratings[criteria.id.orEmpty()] = stars
        binding.tvSubTitle.text = criteria.title
        // Old chips are cleared so that re-rating does not stack answer options. Each new chip
        // binds its text in a posted call, not at once.
        binding.flexBoxLayout.removeAllViews()
        criteria.answerOptions?.forEach { option ->
            binding.flexBoxLayout.addView(RateOptionViewHolder(context).apply { rateCriteria = criteria; answerOption = option; post { bindAnswerText() } })
        }
        binding.llRateDetail.setVisible()
    }

    private fun bindReviewQuestion() {
        binding.run {
            val item = reviewQuestion ?: return@run
            tvMainTitle.text = item.title

            RateOrderManager.instance.run {
                defaultRatingBar.setStarDescriptionList(
                    reviewQuestionsResponse?.stars
                )
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        if (eventId == RateOrderFragment.EVENT_COMPLETE_REVIEW_BUTTON_CLICKED) {
            // Both checks use the criterion chosen by the latest rating. With no rating yet,
            // rateCriteria is null and both titles turn neutral.
            if (RateOrderManager.instance.ratings[rateCriteria?.id] != null) {
                binding.tvMainTitle.setTextColor(context.getColor(R.color.base))
            } else {
                binding.tvMainTitle.setTextColor(context.getColor(R.color.neutral))
            }

            if (RateOrderManager.instance.selectedCriteria[rateCriteria?.id] != null) {
                binding.tvSubTitle.setTextColor(context.getColor(R.color.base))
            } else {
                binding.tvSubTitle.setTextColor(context.getColor(R.color.neutral))
            }
        }
    }

    fun setReviewQuestion(reviewQuestion: ReviewQuestion) {
        this.reviewQuestion = reviewQuestion
        post {
            bindReviewQuestion()
        }
    }
}
