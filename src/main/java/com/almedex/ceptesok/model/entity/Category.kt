/*
 * Holds one category entry with its channels, images, time window, status, order, title and link.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

/**
 * Only contentType is var, so it alone can change after construction.
 */
data class Category(
        val channels: List<String?>? = null,
        val endDate: Long? = null,
        val images: List<Image?>? = null,
        val order: Int? = null,
        val serviceType: String? = null,
        val startDate: Long? = null,
        val status: Boolean? = null,
        val title: String? = null,
        val url: String? = null,
        var contentType:String? = null
):Serializable
