/*
 * Shows one SKU group promotion's image, title and description in a bottom sheet. The promotion is
 * passed in through setSkuGroupPromotion before showing and read once in prepareUI. Only the close
 * icon dismisses it.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BottomSheetFragment
import app.repository.AnalyticsTracker
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.BottomSheetSkuGroupPromotionBinding
import com.almedex.ceptesok.model.entity.SkuGroupPromotion

class SkuGroupPromotionBottomSheet :
    BottomSheetFragment<BottomSheetSkuGroupPromotionBinding>(),
    View.OnClickListener {

    companion object

    /**
     * May stay null. prepareUI then leaves every view as the layout defines it.
     */
    private var mSkuGroupPromotion: SkuGroupPromotion? = null

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
    }

    override fun getBottomSheetHeightRatio(): Float? = 0.88f

    override fun prepareUI() {
        super.prepareUI()

        val skuGroupPromotion = mSkuGroupPromotion
        if (skuGroupPromotion != null) {
            // Set image of campaign
            var imageUrl: String? = null
            val promotionImage = skuGroupPromotion.image
            if (promotionImage != null) {
                imageUrl = promotionImage.getResizableImageUrlWithFit()
            }
            // The image view shows only when the image exists and yields a non-blank URL. A
            // missing image, null URL or blank URL hides the view.
            if (imageUrl != null && !imageUrl.isBlank()) {
                binding.ivPromotionImage.loadImage(imageUrl)
                binding.ivPromotionImage.setVisible()
            } else {
                binding.ivPromotionImage.setGone()
            }

            // Set title of campaign
            binding.tvPromotionTitle.text = skuGroupPromotion.title ?: ""

            // Set description of campaign
            binding.tvPromotionDescription.text = skuGroupPromotion.description ?: ""
        }
    }

    /**
     * Accepts null and returns this sheet for chaining.
     */
    fun setSkuGroupPromotion(skuGroupPromotion: SkuGroupPromotion?): SkuGroupPromotionBottomSheet {
        this.mSkuGroupPromotion = skuGroupPromotion
        return this@SkuGroupPromotionBottomSheet
    }

    override fun onClick(v: View?) {
        if (v == binding.ivClose) {
            dismiss()
        }
    }

    override fun onResumed() {
        super.onResumed()
        AnalyticsTracker.instance.trackScreenView(SkuGroupPromotionBottomSheet::class.java.name, null)
    }

}
