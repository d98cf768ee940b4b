/*
 * Serializable campaign record holding an id, a link, texts and an optional image list.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Campaign(
    val campaignId: String?,
    val campaignUrl: String?,
    val title: String?,
    val description: String?,
    val images: List<Image>?
) : Serializable
