/*
 * Pairs a promotion label with a path; both must be passed, possibly null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class PromotionContent(
    val label: String?,
    val path: String?
) : Serializable
