/*
 * Serializable banner record whose fields are all optional and null by default; it can be turned
 * into a Promotion.
 */
package com.almedex.ceptesok.model.entity


import java.io.Serializable

data class Banner(
    val id: Int? = null,
    val channels: List<String>? = null,
    val endDate: Long? = null,
    val images: List<Image>? = null,
    val order: Int? = null,
    val serviceType: String? = null,
    val startDate: Long? = null,
    val status: Boolean? = null,
    val title: String? = null,
    val url: String? = null
) : Serializable {

    /**
     * The image name is the part of the first image path after its last slash, so "img/x.png"
     * gives "x.png"; a null id becomes the text "null".
     */
    fun convertToPromotion() = Promotion(
        id.toString(),
        title,
        images?.firstOrNull()?.path?.let { it.substringAfterLast('/') }
    )
}
