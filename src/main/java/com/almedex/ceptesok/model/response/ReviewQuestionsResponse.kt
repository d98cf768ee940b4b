/*
 * Adds review questions, star entries and a free text answer option to BaseResponse. Each setter
 * is private, so outside code can only read these nullable values.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.FreeTextAnswerOption
import com.almedex.ceptesok.model.entity.ReviewQuestion
import com.almedex.ceptesok.model.entity.Star

class ReviewQuestionsResponse : BaseResponse() {
    var reviewQuestions: MutableList<ReviewQuestion>? = null
        private set
    var stars: MutableList<Star>? = null
        private set
    var freeTextAnswerOption: FreeTextAnswerOption? = null
        private set
}
