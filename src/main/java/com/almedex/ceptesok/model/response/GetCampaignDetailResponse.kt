/*
 * Holds one campaign's text fields, images, coupons, coupon codes and offers, with every field
 * nullable and null by default.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Coupon
import com.almedex.ceptesok.model.entity.CouponCode
import com.almedex.ceptesok.model.entity.Image

class GetCampaignDetailResponse : BaseResponse() {
    val id: String? = null
    val title: String? = null
    val path: String? = null
    val description: String? = null
    val content: String? = null
    val images: List<Image>? = null
    val couponCodes: List<CouponCode>? = null
    val coupons: List<Coupon>? = null
    /**
     * SkuOffer resolves from this same package, since the file has no import for it.
     */
    val skuOffers: List<SkuOffer>? = null
}
