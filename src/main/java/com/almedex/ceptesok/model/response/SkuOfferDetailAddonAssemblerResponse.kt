/*
 * Carries installment options, installment details and two separate BadgePromotion lists,
 * badgePromotions and promotions, for an offer's detail; every field is null when absent.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.BadgePromotion
import com.almedex.ceptesok.model.entity.ProductDetailInstallment
import com.almedex.ceptesok.model.entity.ProductDetailInstallmentDetail

class SkuOfferDetailAddonAssemblerResponse : BaseResponse() {
    var installments: List<ProductDetailInstallment>? = null
    var installmentDetails: ProductDetailInstallmentDetail? = null
    var badgePromotions: List<BadgePromotion>? = null
    var promotions: List<BadgePromotion>? = null
}
