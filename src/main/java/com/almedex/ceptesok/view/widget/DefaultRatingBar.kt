/*
 * Star rating widget that pairs a library rating bar with five text labels inflated from a layout.
 * User rating changes arrive through RatingChangeRelay, which calls updateSelectedStarPosition;
 * that stores the value, finds the label whose text matches the chosen Star's text, animates that
 * label into view, reports the raw rating to the callback and reveals the star container.
 * Descriptions must be set with setStarDescriptionList before the user rates, or no label
 * animates. When a label's animation ends, checkNextStar can carry the animation on to the next
 * label.
 */
package com.almedex.ceptesok.view.widget

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.entity.Star
import com.willy.ratingbar.BaseRatingBar
import kotlin.math.roundToInt

class DefaultRatingBar(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    /**
     * Nullable because it is looked up by id; every use goes through a safe call.
     */
    private val ratingBar: BaseRatingBar?
    private val starContainer: LinearLayout
    private val firstLabel: TextView
    private val secondLabel: TextView
    private val thirdLabel: TextView
    private val fourthLabel: TextView
    private val fifthLabel: TextView

    /**
     * Star entries indexed by star count minus one; while null, no label is animated.
     */
    private var starDescriptions: List<Star>? = null
    private var rateChangeCallback: ((Float) -> Unit)? = null

    /**
     * Last rating received from the user, kept unrounded, e.g. 3.5.
     */
    var selectedStarPosition: Float = 0F
        private set

    private val ratingChangeRelay = RatingChangeRelay(this)

    init {
        inflate(context, R.layout.widget_default_rating_bar, this)

        ratingBar = findViewById(R.id.drb_rb)
        starContainer = findViewById(R.id.main_ll)
        firstLabel = findViewById(R.id.drb_tv_star_first)
        secondLabel = findViewById(R.id.drb_tv_star_second)
        thirdLabel = findViewById(R.id.drb_tv_star_third)
        fourthLabel = findViewById(R.id.drb_tv_star_fourth)
        fifthLabel = findViewById(R.id.drb_tv_star_fifth)

        ratingBar?.setOnRatingChangeListener(ratingChangeRelay)
    }

    fun setOnRateChangeCallback(callback: (Float) -> Unit) {
        rateChangeCallback = callback
    }

    private fun updateSelectedStarPosition(position: Float) {
        selectedStarPosition = position

        // Rounds to the nearest whole star, e.g. 3.6 becomes 4 and reads starList[3]; a rating of
        // 0 gives index -1, which getOrNull turns into null, so no label matches.
        val starCount = position.roundToInt()

        starDescriptions?.let { starList ->
            val selectedStarText = starList.getOrNull(starCount - 1)?.text

            // Start the label animation from the label showing the selected star's text
            when (selectedStarText) {
                // The first label whose text matches wins; a text matching no label animates
                // nothing.
                firstLabel.text -> {
                    animateSelectedStar(starCount, 1, position)
                }

                secondLabel.text -> {
                    animateSelectedStar(starCount, 2, position)
                }

                thirdLabel.text -> {
                    animateSelectedStar(starCount, 3, position)
                }

                fourthLabel.text -> {
                    animateSelectedStar(starCount, 4, position)
                }

                fifthLabel.text -> {
                    animateSelectedStar(starCount, 5, position)
                }
            }
        }

        // The callback gets the unrounded rating and fires whether or not any label matched.
        rateChangeCallback?.invoke(position)

        // The container is shown only for ratings from 1 to 5 inclusive; nothing here hides it
        // again.
        if (position in 1.0F..5f) {
            starContainer.isVisible = true
        }
    }

    private fun animateSelectedStar(
        starCount: Int,
        startPosition: Int,
        position: Float,
    ) {

        // The rating goes back to the bar only when it is not a multiple of 0.5, e.g. 3.6 leaves
        // remainder 0.1 so the bar is set to 3.6, while 3.5 leaves the bar untouched.
        if (position % 0.5F != 0F) {
            ratingBar?.rating = position
        }

        // On end, hands off to checkNextStar so the following label can animate.
        val animationListener = object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                checkNextStar(starCount, position, startPosition)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

        when (startPosition) {
            1 -> {
                // Each label animates only when it is hidden; a later rating that matches an
                // already visible label changes nothing here.
                if (!firstLabel.isVisible) {
                    firstLabel.isVisible = true

                    firstLabel.animate().apply {
                        // For labels 1 to 4 the end listener is attached only when starCount is 4,
                        // so only then can the chain continue.
                        if (starCount == 4) {
                            setListener(animationListener)
                        }
                        // scaleXBy and scaleYBy add 0.2 to the current scale over 400 ms, so a
                        // scale of 1.0 grows to 1.2.
                        scaleXBy(0.2F).duration = 400
                        scaleYBy(0.2F).duration = 400

                        start()
                    }
                }
            }

            2 -> {
                if (!secondLabel.isVisible) {
                    secondLabel.isVisible = true

                    secondLabel.animate().apply {
                        if (starCount == 4) {
                            setListener(animationListener)
                        }
                        scaleXBy(0.2F).duration = 400
                        scaleYBy(0.2F).duration = 400

                        start()
                    }
                }
            }

            3 -> {
                if (!thirdLabel.isVisible) {
                    thirdLabel.isVisible = true

                    thirdLabel.animate().apply {
                        if (starCount == 4) {
                            setListener(animationListener)
                        }
                        scaleXBy(0.2F).duration = 400
                        scaleYBy(0.2F).duration = 400

                        start()
                    }
                }
            }

            4 -> {
                if (!fourthLabel.isVisible) {
                    fourthLabel.isVisible = true

                    fourthLabel.animate().apply {
                        if (starCount == 4) {
                            setListener(animationListener)
                        }
                        scaleXBy(0.2F).duration = 400
                        scaleYBy(0.2F).duration = 400

                        start()
                    }
                }
            }

            5 -> {
                if (!fifthLabel.isVisible) {
                    fifthLabel.isVisible = true

                    fifthLabel.animate().apply {
                        // Label 5 attaches the listener every time, but checkNextStar does nothing
                        // for position 5, so the chain ends here.
                        setListener(animationListener)
                        scaleXBy(0.2F).duration = 400
                        scaleYBy(0.2F).duration = 400

                        start()
                    }
                }
            }
        }
    }

    /**
     * Moves to the label after startPosition only while starCount exceeds it; e.g. starCount 4
     * ending on label 4 stops, since 4 > 4 is false.
     */
    private fun checkNextStar(
        starCount: Int,
        position: Float,
        startPosition: Int,
    ) {
        when (startPosition) {
            0 -> {
                animateSelectedStar(starCount, 1, position)
            }

            1 -> {
                if (starCount > 1) {
                    animateSelectedStar(starCount, 2, position)
                }
            }

            2 -> {
                if (starCount > 2) {
                    animateSelectedStar(starCount, 3, position)
                }
            }

            3 -> {
                if (starCount > 3) {
                    animateSelectedStar(starCount, 4, position)
                }
            }

            4 -> {
                if (starCount > 4) {
                    animateSelectedStar(starCount, 5, position)
                }
            }

            5 -> {

            }
        }
    }

    /**
     * Stores the list as given; nothing changes on screen until the next user rating.
     */
    fun setStarDescriptionList(list: List<Star>?) {
        starDescriptions = list
    }

    /**
     * Forwards only user-initiated changes; any change with fromUser false is ignored.
     */
    class RatingChangeRelay(
        private val defaultRatingBar: DefaultRatingBar,
    ) : BaseRatingBar.OnRatingChangeListener {

        override fun onRatingChange(
            ratingBar: BaseRatingBar?,
            rating: Float,
            fromUser: Boolean,
        ) {
            if (fromUser) {
                defaultRatingBar.updateSelectedStarPosition(rating)
            }
        }
    }
}
