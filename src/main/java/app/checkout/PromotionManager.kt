package app.checkout

import com.almedex.ceptesok.model.entity.Promotion
import app.permission.BaseManager

class PromotionManager: BaseManager() {

  var promotionSet = false
  var promotion: Promotion? = null
  var promotionId: Int? = null
  var shownFlag = false
  var marketFlag = false
  var dropshippingFlag = false

  override fun onDestroyed() {
    instance = null
  }

  fun setPromotion(promotion: Promotion?, promotionId: Int?) {
    this.promotion = promotion
    this.promotionId = promotionId
    // Marks that a promotion was set, even when both values are null.
    promotionSet = true
  }

  companion object Provider {
    private var instance: PromotionManager? = null
    fun getInstance(): PromotionManager {
      if (instance == null) {
        instance = PromotionManager()
      }
      return instance!!
    }
  }
}
