/*
 * Serializable banner record; order is its only mutable field, and the banner can be converted
 * into a Promotion.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class InsertBanner(
    val id: Int? = null,
    val title: String? = null,
    val url: String? = null,
    val images: List<Image>? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val textColor: String? = null,
    val borderColor:String? = null,
    val backgroundColor:String? = null,
    val serviceType: String? = null,
    val channels: List<String>? = null,
    var order:Int? =null
): Serializable{
    fun convertToPromotion():Promotion{
        // A null id becomes the text "null", and only the last segment of the first image's path
        // is passed, so "a/b.png" gives "b.png".
        return Promotion(id.toString(),title,images?.firstOrNull()?.path?.let { it.substringAfterLast('/') },null)
    }
}
