/*
 * Serializable step pairing an order count, default 0, with an optional reward.
 */
package com.almedex.ceptesok.model.response

import java.io.Serializable

data class PromotionsChainStep(val orderCount: Int = 0, val reward:String? = null):Serializable
