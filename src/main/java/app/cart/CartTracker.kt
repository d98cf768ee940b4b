package app.cart

import app.repository.AnalyticsTracker
import com.almedex.ceptesok.model.response.SkuOffer

/** Reports an add-to-cart tap together with the list (and position in it) the offer was shown in. */
class CartTracker {
    fun trackAddToCart(offer: SkuOffer?, listPosition: Int?, listName: String?, listId: String?) {
        AnalyticsTracker.putListInfo(offer, AnalyticsTracker.Provider.ListInfo(listName, listId, listPosition))
        CartStore.Provider.getInstance().logAddToCart(offer, null, listId, listName)
    }

    companion object {
        private val instance = CartTracker()

        fun getInstance(): CartTracker = instance
    }
}
