/*
 * Keeps the state of one order-rating screen in a lazily created singleton. This covers the review
 * questions and shipment reviews loaded from the API, the answers picked per criteria id, and the
 * ratings. Each successful answer is stored and announced with its own event id. Attaching
 * RateOrderFragment wipes all of this and drops the instance, so the next screen starts empty.
 */
package app.checkout

import app.api2.ApiEndpoint
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.model.response.ReviewQuestionsResponse
import com.almedex.ceptesok.model.response.ShipmentReviewsResponse
import app.permission.BaseManager
import app.api2.BaseResponse
import java.util.HashMap

class RateOrderManager : BaseManager() {

    /**
     * Maps a criteria id to the answer ids picked for it. A key exists only while at least one
     * answer is picked.
     */
    val selectedCriteria: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Cleared when RateOrderFragment attaches.
     */
    val ratings: HashMap<String, Int> = HashMap()
    var reviewQuestionsResponse: ReviewQuestionsResponse? = null
    var shipmentReviewsResponse: ShipmentReviewsResponse? = null

    object InstanceHolder {
        @get:JvmName("instanceValue")
        val instance: RateOrderManager get() = getInstance()

        fun getInstance(): RateOrderManager {
            if (sInstance == null) sInstance = RateOrderManager()
            return sInstance!!
        }
    }

    companion object {
        @JvmField var sInstance: RateOrderManager? = null
        @get:JvmName("requireInstance")
        val instance: RateOrderManager get() = InstanceHolder.getInstance()
        fun getInstance(): RateOrderManager = InstanceHolder.getInstance()
        /**
         * Each id is drawn once, when the companion is first loaded, and then stays fixed.
         */
        val reviewQuestionsEvent: Int = BasePage.nextEventId()
        val shipmentReviewsEvent: Int = BasePage.nextEventId()
        val scrollModeEvent: Int = BasePage.nextEventId()
    }

    /** A rating bar changed: pages listening for scrollModeEvent decide their scroll mode again. */
    fun attemptToChangeScrollMode() = sendImmediately(scrollModeEvent)

    /** Adds answerId to criteriaId's answers, or removes it when it was selected (an emptied entry goes). */
    fun changeRateOrderSelectedCriteriaItem(criteriaId: String, answerId: String, isSelected: Boolean) {
        // Creates the list on first use so add and remove work on the same instance stored in the
        // map.
        val answers = selectedCriteria.getOrPut(criteriaId) { ArrayList() }
        // isSelected is the state before the tap, so true removes and false adds, and duplicates
        // are skipped. Example: "x" for "a" with false gives ["x"]; then true empties the list.
        if (isSelected) answers.remove(answerId) else if (answerId !in answers) answers.add(answerId)
        // Drops the emptied key so containsKey in isAllCriteriaRated counts only criteria that
        // still have answers.
        if (answers.isEmpty()) selectedCriteria.remove(criteriaId)
    }

    /**
     * Attaching RateOrderFragment clears all answers and responses and destroys this sInstance, so
     * the next getInstance starts empty.
     */
    override fun onFragmentAttached(fragment: SimpleBaseFragment<*>) {
        if (fragment is RateOrderFragment) {
            selectedCriteria.clear()
            ratings.clear()
            reviewQuestionsResponse = null
            shipmentReviewsResponse = null
            destroy()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, response, isSuccess)
        // Failed answers are ignored and the earlier response is kept.
        if (endpoint == ApiEndpoint.REVIEW_QUESTIONS && isSuccess) {
            reviewQuestionsResponse = response as ReviewQuestionsResponse
            sendImmediately(this, reviewQuestionsEvent, *arrayOfNulls(0))
        } else if (endpoint == ApiEndpoint.SHIPMENT_REVIEWS && isSuccess) {
            shipmentReviewsResponse = response as ShipmentReviewsResponse
            sendImmediately(this, shipmentReviewsEvent, *arrayOfNulls(0))
        }
    }

    override fun onDestroyed() {
        sInstance = null
    }

    // true when the number of selected criteria equals the number of questions
    val isAllCriteriaRated: Boolean
        get() {
            // Sums, over all questions, the criteria whose id has selected answers. Example: 2
            // questions, each with one answered criterion, give 2 == 2, which is true. With
            // nothing loaded both counts are 0, so the result is also true.
            val ratedCount = reviewQuestionsResponse?.reviewQuestions?.sumOf { question ->
                question.rateCriteria?.count { selectedCriteria.containsKey(it.id) } ?: 0
            } ?: 0
            val questionCount = reviewQuestionsResponse?.reviewQuestions?.size ?: 0
            return questionCount == ratedCount
        }
}
