/*
 * Holds the current promotion, its id and a few flags in one lazily created shared instance, which
 * onDestroyed drops. setPromotion marks promotionSet true even when both values passed are null.
 * instance, get, getInstance and Provider all return the same object.
 */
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
    sInstance = null
  }

  fun setPromotion(promotion: Promotion?, promotionId: Int?) {
    this.promotion = promotion
    this.promotionId = promotionId
    promotionSet = true
  }

  companion object {
    private var sInstance: PromotionManager? = null
    @get:JvmName("requireInstance")
    val instance: PromotionManager get() = getInstance()
    fun get(): PromotionManager = getInstance()
    fun getInstance(): PromotionManager {
      if (sInstance == null) {
        sInstance = PromotionManager()
      }
      return sInstance!!
    }
  }

  object Provider {
    fun getInstance(): PromotionManager = PromotionManager.getInstance()
  }
}
