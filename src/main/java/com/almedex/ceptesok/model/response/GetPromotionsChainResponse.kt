/*
 * Holds a promotion chain's title, texts, active flag, steps and active index in private fields
 * that outside code reads only through the getter functions.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetPromotionsChainResponse: BaseResponse() {
    private var title: String? = null

    private var description: String? = null

    private var detail: String? = null

    private var active: Boolean = false

    private var steps: List<PromotionsChainStep>? = null

    /**
     * Declared val with -1, so no code in this class changes it.
     */
    private val activeIndex: Int = -1

    fun getTitle(): String? {
        return title
    }

    fun getActive(): Boolean {
        return active
    }

    fun getDescription(): String? {
        return description
    }

    fun getDetail(): String? {
        return detail
    }

    fun getSteps(): List<PromotionsChainStep>? {
        return steps
    }
    fun getActiveIndex(): Int {
        return activeIndex
    }
}
