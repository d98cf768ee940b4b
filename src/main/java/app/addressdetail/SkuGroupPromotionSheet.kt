/*
 * Shows one SKU group promotion in a bottom sheet with its image, title and description, and logs
 * a screen view each time it resumes. promotion must be set before prepareUI; when it is null the
 * views keep their layout content.
 */
package app.addressdetail

import android.view.View
import app.actions.BottomSheetFragment
import app.repository.AnalyticsTracker
import app.ui.util.gone
import app.ui.util.loadImage
import app.ui.util.onClick
import app.ui.util.visible
import com.almedex.ceptesok.databinding.BottomSheetSkuGroupPromotionBinding
import com.almedex.ceptesok.model.entity.SkuGroupPromotion
import g2m.model.entity.toG2MImage

class SkuGroupPromotionSheet : BottomSheetFragment<BottomSheetSkuGroupPromotionBinding>(), View.OnClickListener {

    var promotion: SkuGroupPromotion? = null

    override fun getBottomSheetHeightRatio(): Float? {
        // A fixed ratio handed to BottomSheetFragment through this override.
        return 0.88F
    }

    override fun onClick(view: View) {
        if (view == binding.ivClose) {
            dismiss()
        }
    }

    override fun onResumed() {
        super.onResumed()
        AnalyticsTracker.getInstance().trackScreenView(SkuGroupPromotionSheet::class.java.name, null)
    }

    override fun prepareUI() {
        super.prepareUI()

        promotion?.let {
            with(binding) {
                // A null at any step of this chain leaves imageUrl null, which hides the image
                // view just as a blank URL does.
                val imageUrl = it.image?.toG2MImage()?.getResizableImageUrlWithFit()

                if (!imageUrl.isNullOrBlank()) {
                    ivPromotionImage.loadImage(imageUrl)
                    ivPromotionImage.visible()
                } else {
                    ivPromotionImage.gone()
                }

                // A null title or description falls back to an empty string.
                tvPromotionTitle.text = it.title ?: ""
                tvPromotionDescription.text = it.description ?: ""
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.onClick(this@SkuGroupPromotionSheet)
    }
}
