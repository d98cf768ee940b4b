package app.cart

import android.os.Bundle
import app.analytics.AnalyticsUtils
import app.repository.AnalyticsTracker
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

/**
 * The cart's offers as the server last confirmed them (UPDATE_CART, cart detail and summary, kept
 * current by CartManager), keyed by sku offer id. Adding an offer that is not in the cart yet logs
 * add_to_cart with the product list it was added from.
 */
class CartStore {

    private val items = LinkedHashMap<String, SkuOffer>()

    /** The offer as it stands in the cart, or null when it is not there. */
    fun findItem(offer: SkuOffer?): SkuOffer? = key(offer)?.let { items[it] }

    /** Logs the add and keeps the offer, so a repeated add of the same offer is not logged twice. */
    fun addToCart(offer: SkuOffer?, quantity: BigDecimal?, listName: String?, listTitle: String?) {
        val key = key(offer) ?: return
        if (items.containsKey(key)) return
        items[key] = offer!!
        logAddToCart(offer, quantity, listName, listTitle)
    }

    fun logAddToCart(offer: SkuOffer?, quantity: BigDecimal?, listName: String?, listTitle: String?) {
        val item = Bundle()
        AnalyticsUtils.putOfferBundle(item, offer, null)
        AnalyticsUtils.putEventParam("quantity", item, quantity)
        AnalyticsTracker.getInstance().logFirebaseEvent(Bundle().apply {
            AnalyticsUtils.putEventParam("item_list_id", this, listName)
            AnalyticsUtils.putEventParam("item_list_name", this, listTitle)
            AnalyticsUtils.putEventParam("items", this, arrayOf(item))
        }, "add_to_cart")
    }

    /** A zero or missing quantity takes the offer out of the cart. */
    fun updateOffer(offer: SkuOffer?, skuOfferId: String?) {
        val key = skuOfferId ?: key(offer) ?: return
        if (offer == null || (offer.quantity ?: BigDecimal.ZERO).signum() == 0) items.remove(key) else items[key] = offer
    }

    /** Replaces the whole cart with the list of a cart detail or summary answer. */
    fun updateItems(cartItems: List<SkuOffer>?) {
        items.clear()
        cartItems?.forEach { offer -> key(offer)?.let { items[it] = offer } }
    }

    private fun key(offer: SkuOffer?): String? = offer?.skuOfferId ?: offer?.id

    object Provider {
        @JvmStatic
        fun getInstance(): CartStore {
            if (instance == null) {
                instance = CartStore()
            }
            return instance!!
        }
    }

    object Holder {
        @JvmStatic
        fun getInstance(): CartStore = Provider.getInstance()
    }

    object Accessor {
        @JvmStatic
        fun getInstance(): CartStore = Provider.getInstance()
    }

    companion object {
        @JvmField
        var instance: CartStore? = null
    }
}
