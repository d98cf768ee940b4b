/*
 * Keeps one app-wide copy of the shopping cart and the user's unsent quantity changes, and turns
 * cart API responses into state updates, analytics and events. Quantity taps go through
 * updateQuantity, which folds them into one CartEntry per sku offer and schedules a delayed
 * CartUpdateAction. Deletions go through deleteCartItem or removeAndAddFavorite, which mark the
 * ids as removed until the server answers. onApiResponseReceive handles every cart endpoint: it
 * updates cartItems, priceToPay and localOffers, then calls refreshCart, which fetches either the
 * full detail or the lighter summary depending on requestFromCart. The quantity getters combine
 * server items, localOffers and pending entries, so the UI can show a count before the server
 * confirms it.
 */
package app.checkout

import android.os.Bundle
import app.actions.ApiFragment
import app.actions.BaseActivity
import app.actions.BasePage
import app.analytics.putIfNotNull
import app.analytics.putInto
import app.analytics.putOfferBundle
import app.api2.ApiEndpoint
import app.manager.InitConfigManager
import app.permission.BaseManager
import app.permission.EventBus
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.api2.BaseResponse
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.Product
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.request.CartSummaryRequest
import com.almedex.ceptesok.model.request.DeleteCartItemRequest
import com.almedex.ceptesok.model.request.DeleteCartRequest
import com.almedex.ceptesok.model.request.GetCartDetailRequest
import com.almedex.ceptesok.model.request.RemoveAndAddFavoriteRequest
import com.almedex.ceptesok.model.request.UpdateCartRequest
import com.almedex.ceptesok.model.response.CartDetailResponse
import com.almedex.ceptesok.model.response.CartSummaryResponse
import com.almedex.ceptesok.model.response.DeleteCartItemResponse
import com.almedex.ceptesok.model.response.DeleteCartResponse
import com.almedex.ceptesok.model.response.RemoveAndAddFavoriteResponse
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.UpdateCartResponse
import java.math.BigDecimal
import kotlin.jvm.internal.Ref.ObjectRef

class CartManager : BaseManager() {

    /**
     * Provider and InstanceHolder both forward to the companion's lazily created singleton, so
     * every accessor returns the same object until onDestroyed clears it.
     */
    object Provider {
        fun getInstance(): CartManager = CartManager.getInstance()
        @get:JvmName("instanceValue")
        val instance: CartManager get() = CartManager.getInstance()
    }

    object InstanceHolder {
        fun getInstance(): CartManager = CartManager.getInstance()
        @get:JvmName("instanceValue")
        val instance: CartManager get() = CartManager.getInstance()
    }

    companion object {
        /**
         * Stays null until first access. onDestroyed sets it back to null, so the next access
         * builds a fresh manager with empty state.
         */
        private var current: CartManager? = null

        fun getInstance(): CartManager = instance
        fun get(): CartManager = instance

        @get:JvmName("requireInstance")
        val instance: CartManager
            get() {
                if (current == null) current = CartManager()
                return current!!
            }

        /**
         * Each id is drawn from BasePage.nextEventId once, when the companion is initialised, so
         * the values stay fixed for the rest of the process.
         */
        val cartDetailEvent = BasePage.nextEventId()
        val cartSummaryEvent = BasePage.nextEventId()
        val cartItemChangedEvent = BasePage.nextEventId()
        @JvmField val itemDeletedEvent = BasePage.nextEventId()
        val cartItemUpdatedEvent = BasePage.nextEventId()

        /**
         * Fetches the cart summary. Only a guest with no delivery address is skipped; a logged-in
         * user, or a guest who has chosen an address, is queried. The answer arrives in
         * onApiResponseReceive under CART_SUMMARY.
         */
        fun requestCartSummary(cartManager: CartManager) {
            if (!LoginManager.instance.loggedIn && PreferencesStore.from(cartManager.currentActivity!!).deliveryAddress == null)
                return

            CartSummaryRequest().apply {
                addressId = PreferencesStore.from(cartManager.currentActivity!!).deliveryAddress?.id
                bagType = cartManager.bagType?.name
                isShowAutoServerErrorMessageAllowed = false
            }.let { request ->
                cartManager.currentActivity?.sendRequest(request, false)
            }
        }
    }

    var cartDetail: CartDetailResponse? = null
        private set
    var cartSummary: CartSummaryResponse? = null
        private set
    /**
     * Delay in milliseconds before a batched quantity change is posted. It is read once at
     * construction from the init config, and falls back to 400 when the config or the value is
     * missing.
     */
    val cartUpdateDebounceTime: Int = InitConfigManager.instance.initConfig?.cartUpdateDebounceTime ?: 400

    /**
     * Unsent quantity deltas, at most one entry per sku offer id. An entry is kept only after a
     * pendingUpdate has been assigned to it, which clearCart relies on when it force-unwraps that
     * field.
     */
    @JvmField var pendingEntries: ArrayList<CartEntry> = arrayListOf()
    /**
     * Ids whose delete or move-to-favourites request is in flight. Both lists are filled by
     * deleteCartItem and removeAndAddFavorite, and are emptied of that id when the matching
     * response arrives, whether it succeeded or failed.
     */
    @JvmField var removedSkuOfferIds: ArrayList<String?> = arrayListOf()
    @JvmField var removedProductIds: ArrayList<String?> = arrayListOf()
    /**
     * Offers confirmed by UPDATE_CART that were not yet in cartItems. They cover that gap until
     * the next CART_DETAIL or CART_SUMMARY response clears them.
     */
    private var localOffers: ArrayList<SkuOffer> = arrayListOf()
    var cartItems: ArrayList<SkuOffer>? = null
    var priceToPay: Balance? = null
    /**
     * Copied from the last update or delete request, and consumed once by refreshCart to choose
     * the detail request over the summary.
     */
    private var requestFromCart: Boolean = false
    var bagType: BagType? = null

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        when (eventId) {
            // Logging out or switching app type drops all cart state.
            LoginManager.logoutEventCode, App.appTypeChangedEvent -> {
                reset()
            }
            AddressManager.DELIVERY_LOADED_EVENT -> {
                // A logged-in user with an address gets a summary refresh, except while
                // CheckoutActivity is current. A logged-in user without an address gets a reset.
                // Guests match neither branch, so nothing happens for them.
                if (LoginManager.instance.loggedIn && PreferencesStore.from(currentActivity!!).deliveryAddress != null) {
                    if (currentActivity !is CheckoutActivity) requestCartSummary(this)
                } else if (LoginManager.instance.loggedIn && PreferencesStore.from(currentActivity!!).deliveryAddress == null) {
                    reset()
                }
            }
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        when (endpoint) {

            ApiEndpoint.CART_DETAIL -> {
                if (success) {
                    val response = baseResponse as CartDetailResponse

                    // The server items now include anything added locally, so the local copies are
                    // dropped before cartItems is replaced.
                    localOffers.clear()

                    cartDetail = response
                    priceToPay = response.cartSummary?.priceToPay
                    cartItems = response.cartItems
                    response.cartSummary?.deliveryPrice
                    response.cartSummary?.deliveryPrice

                    BaseManager.sendImmediately(this, cartDetailEvent)

                    // When the server reports items it changed on its side, the detail is fetched
                    // again after 200 ms. This repeats for as long as that list comes back
                    // non-empty.
                    if (!response.updatedCartItemsDetail?.updatedCartItems.isNullOrEmpty()) {
                        postDelayed({
                            requestCartDetail()
                        }, 200L)
                    }
                } else {
                    // For these two error codes, the stored delivery address is applied again
                    // through AddressManager; other failures get no cart-specific handling. The
                    // same check follows every cart endpoint below.
                    if ((baseResponse as CartDetailResponse).let { it.code == "INVALID_STORE_EXCEPTION" || it.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION" })
                        AddressManager.instance.applyDeliveryAddress(PreferencesStore.from(currentActivity!!).deliveryAddress)
                }
            }
            ApiEndpoint.CART_SUMMARY -> {
                if (success) {
                    baseResponse as CartSummaryResponse

                    cartSummary = baseResponse
                    // The summary response carries the payable total in cartTotalDiscountedPrice,
                    // whereas the detail response nests it in cartSummary.
                    priceToPay = baseResponse.cartTotalDiscountedPrice
                    cartItems = baseResponse.cartItems
                    baseResponse.deliveryPrice

                    localOffers.clear()
                    BaseManager.sendImmediately(this, cartSummaryEvent)
                } else {
                    if ((baseResponse as CartSummaryResponse).let { it.code == "INVALID_STORE_EXCEPTION" || it.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION" })
                        AddressManager.instance.applyDeliveryAddress(PreferencesStore.from(currentActivity!!).deliveryAddress)
                }
            }
            ApiEndpoint.UPDATE_CART -> {
                val request = baseResponse.request as UpdateCartRequest

                // The ids are removed from the in-flight lists before success is checked, so a
                // failed update also unmarks the item.
                removedSkuOfferIds.remove(request.skuOfferId)
                removedProductIds.remove(request.skuOffer?.product?.id)

                if (success) {
                    val response = baseResponse as UpdateCartResponse

                    // The quantity before the change comes only from cartItems. An offer that
                    // exists only in localOffers is not found here and counts as 0.
                    val originOffer = cartItems?.firstOrNull { it.skuOfferId == request.skuOfferId }

                    val originQuantity = originOffer?.quantity ?: BigDecimal.valueOf(0.0)

                    val updatedQuantity = response.quantity ?: BigDecimal.valueOf(0.0)

                    // Analytics gets the absolute difference plus a direction flag. Example: a
                    // change from 1 to 3 logs an add of 2, and from 3 to 1 logs a removal of 2.
                    // Equal quantities log a removal of 0.
                    if (updatedQuantity > originQuantity) {
                        AnalyticsTracker.instance.trackCartChange(originOffer
                            ?: request.skuOffer, updatedQuantity - originQuantity, true, response)
                    } else {
                        AnalyticsTracker.instance.trackCartChange(originOffer
                            ?: request.skuOffer, originQuantity - updatedQuantity, false, response)
                    }

                    // An offer not yet in cartItems is stored in localOffers with the server's
                    // quantity, so getQuantityForSkuOffer can report it before the refresh
                    // returns. request.skuOffer must be non-null here.
                    if (originOffer == null) {
                        val skuOffer = request.skuOffer
                        skuOffer?.quantity = response.quantity
                        localOffers.add(skuOffer!!)
                    } else {
                        originOffer.quantity = response.quantity
                    }

                    requestFromCart = request.isRequestCalledFromCart
                    refreshCart()
                } else {
                    if ((baseResponse as UpdateCartResponse).let { it.code == "INVALID_STORE_EXCEPTION" || it.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION" })
                        AddressManager.instance.applyDeliveryAddress(PreferencesStore.from(currentActivity!!).deliveryAddress)
                }

                // Sent after both success and failure, so listeners hear about every finished
                // update for this sku offer. The request must carry a skuOfferId.
                sendEvent(cartItemUpdatedEvent, EventBus.ReceiveType.IMMEDIATELY, request.skuOfferId!!)
            }
            ApiEndpoint.DELETE_CART -> {
                if (success) {
                    baseResponse as DeleteCartResponse
                    val tracker = AnalyticsTracker.instance

                    // Builds one bundle per removed item, then a parent bundle with currency,
                    // value, company and the items array, logged as remove_from_cart. The same
                    // totals, without the items, go to sendTelnenixEvent.
                    val items = ArrayList<Bundle>()
                    baseResponse.cartItems?.forEach { offer ->
                        val itemBundle = Bundle()
                        itemBundle.putOfferBundle(offer, offer.analytics?.price?.value)
                        putInto("quantity", itemBundle, offer.analytics?.quantity)
                        items.add(itemBundle)
                    }

                    val bundle = Bundle()
                    putInto("currency", bundle, baseResponse.analytics?.total?.currency)
                    putInto("value", bundle, baseResponse.analytics?.total?.value)
                    putInto(AnalyticsTracker.AnalyticsKey.COMPANY.value, bundle, AnalyticsTracker.getCompanyName())
                    putInto("items", bundle, items.toTypedArray())
                    tracker.logFirebaseEvent(bundle, "remove_from_cart")

                    AnalyticsTracker.sendTelnenixEvent("remove_from_cart", hashMapOf<String, Any>().apply {
                        putIfNotNull("currency", baseResponse.analytics?.total?.currency)
                        putIfNotNull("value", baseResponse.analytics?.total?.value)
                        putIfNotNull(AnalyticsTracker.AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())
                    })

                    // After the whole cart is deleted, the detail is fetched so the emptied cart
                    // is shown.
                    requestCartDetail()
                } else {
                    if ((baseResponse as DeleteCartResponse).let { it.code == "INVALID_STORE_EXCEPTION" || it.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION" })
                        AddressManager.instance.applyDeliveryAddress(PreferencesStore.from(currentActivity!!).deliveryAddress)
                }
            }
            ApiEndpoint.DELETE_CART_ITEM -> {
                val request = baseResponse.request as DeleteCartItemRequest
                removedSkuOfferIds.remove(request.skuOfferId)

                removedProductIds.remove(request.productId)

                if (success) {
                    val originOffer = (baseResponse as DeleteCartItemResponse).let { response ->
                        cartItems?.firstOrNull {
                            it.skuOfferId == request.skuOfferId
                        }.apply {
                            // Logs the removal with the quantity the caller passed in. The offer
                            // may be null if it was not in cartItems. Its quantity is zeroed
                            // locally, so counts drop before the refresh returns.
                            AnalyticsTracker.instance.trackCartChange(this, request.removedQuantity, false, deletedResult = response)
                            this?.quantity = BigDecimal.valueOf(0.0)
                        }
                    }

                    requestFromCart = request.isRequestCalledFromCart
                    refreshCart()
                } else {
                    if ((baseResponse as DeleteCartItemResponse).let { it.code == "INVALID_STORE_EXCEPTION" || it.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION" })
                        AddressManager.instance.applyDeliveryAddress(PreferencesStore.from(currentActivity!!).deliveryAddress)
                }

                sendEvent(cartItemUpdatedEvent, EventBus.ReceiveType.IMMEDIATELY, request.skuOfferId!!)
            }
            ApiEndpoint.REMOVE_AND_ADD_FAVORITE -> {
                val request = baseResponse.request as RemoveAndAddFavoriteRequest
                removedSkuOfferIds.remove(request.skuOfferId)

                removedProductIds.remove(request.productId)

                if (success) {
                    val originOffer = (baseResponse as RemoveAndAddFavoriteResponse).let { response ->
                        cartItems?.firstOrNull {
                            it.skuOfferId == request.skuOfferId
                        }.apply {
                            // Moving an item to favourites has no removed quantity of its own. So
                            // 0 is logged, and the response analytics are wrapped in a
                            // DeleteCartItemResponse so that trackCartChange can be reused.
                            AnalyticsTracker.instance.trackCartChange(this, BigDecimal.valueOf(0L), false, deletedResult = DeleteCartItemResponse().apply {
                                analytics = response.analytics
                            })
                            this?.quantity = BigDecimal.valueOf(0.0)
                        }
                    }

                    // Forces the full detail refresh, whatever screen the call came from.
                    requestFromCart = true
                    refreshCart()
                } else {
                    if ((baseResponse as RemoveAndAddFavoriteResponse).let { it.code == "INVALID_STORE_EXCEPTION" || it.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION" })
                        AddressManager.instance.applyDeliveryAddress(PreferencesStore.from(currentActivity!!).deliveryAddress)
                }

                sendEvent(cartItemUpdatedEvent, EventBus.ReceiveType.IMMEDIATELY, request.skuOfferId!!)
            }
            else -> {}
        }
    }

    override fun onDestroyed() {
        current = null
    }

    /**
     * Records a quantity delta for one sku offer (positive adds, negative removes) and delays the
     * server call. Pending cart fetches are cancelled first, so an older response cannot overwrite
     * the count the user sees.
     */
    fun updateQuantity(skuOffer: SkuOffer?, quantity: BigDecimal, requestCalledFromCart: Boolean) {
        // Falls back to the offer's own id when skuOfferId is absent.
        val skuOfferId = skuOffer?.skuOfferId ?: skuOffer?.id

        cancelRequest(ApiEndpoint.CART_DETAIL)
        cancelRequest(ApiEndpoint.CART_SUMMARY)

        // The entry is held in an ObjectRef that is handed to CartUpdateAction, so the action and
        // this method share the same holder.
        val entryRef = ObjectRef<CartEntry>()
        entryRef.element = pendingEntries.firstOrNull { it.skuOfferId == skuOfferId }

        val existingEntry = entryRef.element
        if (existingEntry != null) {
            // Item already exists among the pending entries.
            val newQuantity = existingEntry.quantity!!.add(quantity)
            // Rejects a tap that would take the total below zero. Example: 2 in cart, a pending -1
            // and a new tap of -2 give newQuantity -3; since 2 + (-3) = -1, nothing changes.
            if (getQuantityForSkuOffer(skuOfferId).add(newQuantity) < BigDecimal.valueOf(0.0))
                return
            existingEntry.quantity = newQuantity
            // The earlier action is passed to deletePendingAction before a new action replaces it
            // in pendingUpdate below, so the entry never references two actions.
            deletePendingAction(existingEntry.pendingUpdate!!)
        } else {
            if (getQuantityForSkuOffer(skuOfferId).add(quantity) < BigDecimal.valueOf(0.0))
                return
            entryRef.element = CartEntry().apply {
                this.skuOfferId = skuOfferId
                productId = skuOffer?.product?.id
                this.quantity = quantity
            }
            pendingEntries.add(entryRef.element)
        }

        val entry = entryRef.element
        val entryQuantity = entry.quantity
        // A net change of zero, such as +1 then -1 within the wait, needs no request, so the entry
        // is dropped instead of scheduled. compareTo is used because BigDecimal equals also
        // compares scale, so 0 and 0.0 would differ.
        if (entryQuantity != null && entryQuantity.compareTo(BigDecimal.valueOf(0.0)) == 0) {
            pendingEntries.remove(entry)
        } else {
            entry.pendingUpdate = CartUpdateAction(this, entryRef, skuOfferId, skuOffer, requestCalledFromCart, 0)
            postDelayed(entry.pendingUpdate!!, cartUpdateDebounceTime.toLong())
        }

        // Listeners are told at once, so the shown count can change before the request is posted.
        // An unknown id is sent as an empty string.
        sendEvent(cartItemChangedEvent, EventBus.ReceiveType.IMMEDIATELY, skuOfferId ?: "")
    }

    /**
     * Sums every cartItems offer and every localOffers entry for the product, then adds each
     * pending delta for it. Example: cart offers of 1 and 2, a local offer of 1 and a pending +2
     * give 6.
     */
    fun getQuantityForProduct(product: Product?): BigDecimal {
        val productId = product?.id

        val totalSkuOfferQuantity = productId?.let { id ->
            ((cartItems?.filter { it.product?.id == id } ?: emptyList()).toMutableList().apply {
                addAll(localOffers.filter { it.product?.id == id })
            }).fold(BigDecimal.valueOf(0.0)) { total: BigDecimal, skuOffer: SkuOffer ->
                total.add(skuOffer.quantity ?: BigDecimal.valueOf(0.0))
            }
        } ?: BigDecimal.valueOf(0.0)

        return pendingEntries.filter {
            it.productId == productId
        }.fold(totalSkuOfferQuantity) { total: BigDecimal, entry: CartEntry ->
            total.add(entry.quantity!!)
        }
    }

    /**
     * Compares the offer's id, not its skuOfferId, against the in-flight removal list. A null
     * offer or a null id gives false.
     */
    fun isSkuOfferRemoved(skuOffer: SkuOffer?): Boolean {
        return skuOffer?.id?.let { id ->
            removedSkuOfferIds.isNotEmpty() && removedSkuOfferIds.any { it == id }
        } ?: false
    }

    /**
     * Adds the server-confirmed quantity and any pending delta for the same sku offer. Example: 3
     * in cart with a pending -1 gives 2.
     */
    fun getTotalForSku(skuOfferId: String?) = getQuantityForSkuOffer(skuOfferId).let { quantity ->
        pendingEntries.firstOrNull { it.skuOfferId == skuOfferId }?.run { quantity.add(this.quantity!!) } ?: quantity
    }

    /**
     * cartItems is searched by skuOfferId first. localOffers is then matched by skuOfferId, or by
     * id when skuOfferId is null. No match, or a null id, gives 0.
     */
    fun getQuantityForSkuOffer(skuOfferId: String?): BigDecimal {
        return skuOfferId?.run {
            cartItems?.firstOrNull { it.skuOfferId == skuOfferId }
                ?: localOffers.firstOrNull { (it.skuOfferId ?: it.id) == skuOfferId }
        }?.quantity ?: BigDecimal.valueOf(0.0)
    }

    /**
     * The flag is cleared after each use, so later refreshes use the summary unless another
     * response sets it again.
     */
    fun refreshCart() {
        if (requestFromCart) requestCartDetail() else requestCartSummary(this)

        requestFromCart = false
    }

    /**
     * Clears all cart data, including the coupon flags held by CheckoutState, then calls
     * destroy(). The lists are replaced with new instances rather than cleared in place.
     */
    fun reset() {
        requestFromCart = false
        cartDetail = null
        cartItems = null
        bagType = null
        cartSummary = null
        removedSkuOfferIds = arrayListOf()
        removedProductIds = arrayListOf()
        pendingEntries = arrayListOf()
        localOffers = arrayListOf()
        priceToPay = null
        CheckoutState.instance.apply {
            couponCode = null
            couponErrorText = null
            enteredCouponSuccessfullyOnce = false
            enteredCouponSuccessfullyForTotalBasketOnce = false
            applyCouponProcessStarted = false
            thereIsAlreadyCouponInCart = false
        }
        destroy()
    }

    /**
     * Every pending action is passed to deletePendingAction before the entries are cleared. The
     * DELETE_CART response then logs analytics and refreshes the detail.
     */
    fun clearCart() {
        pendingEntries.forEach {
            this@CartManager.deletePendingAction(it.pendingUpdate!!)
        }

        pendingEntries.clear()

        currentActivity?.sendRequest(DeleteCartRequest(), true)
    }

    /**
     * Marks the item as being removed and notifies listeners before the request is sent. The
     * DELETE_CART_ITEM response unmarks it and refreshes the cart.
     */
    fun deleteCartItem(skuOfferId: String?, productId: String?, requestCalledFromCart: Boolean, removedQuantity: BigDecimal?) {
        removedSkuOfferIds.add(skuOfferId)
        removedProductIds.add(productId)

        sendEvent(itemDeletedEvent, EventBus.ReceiveType.IMMEDIATELY, skuOfferId ?: "")

        DeleteCartItemRequest().apply {
            this.isRequestCalledFromCart = requestCalledFromCart
            this.skuOfferId = skuOfferId
            this.productId = productId
            this.isShowAutoErrorMessageInSnackBar = true
            this.removedQuantity = removedQuantity
        }.let {
            this@CartManager.sendRequest(it, false)
        }
    }

    fun removeAndAddFavorite(skuOffer: SkuOffer?) {
        removedSkuOfferIds.add(skuOffer?.skuOfferId)
        removedProductIds.add(skuOffer?.product?.id)

        // Unlike the removal lists, which get skuOfferId, this event carries the offer's own id.
        sendEvent(itemDeletedEvent, EventBus.ReceiveType.IMMEDIATELY, skuOffer?.id ?: "")

        RemoveAndAddFavoriteRequest().apply {
            this.skuOfferId = skuOffer?.skuOfferId
            this.productId = skuOffer?.product?.id
            this.skuId = skuOffer?.sku?.id
            this.isShowAutoErrorMessageInSnackBar = true
        }.let {
            this@CartManager.sendRequest(it, true)
        }
    }

    /**
     * Fetches the full cart for the stored delivery address and bag type, attaching
     * CartDetailsManager's orderId when that manager has a load pending. currentActivity must be
     * set, or the force-unwrap throws.
     */
    fun requestCartDetail() {
        GetCartDetailRequest().apply {
            addressId = PreferencesStore.from(currentActivity!!).deliveryAddress?.id
            bagType = this@CartManager.bagType?.name
            isAutoGoBackAllowedWhenErrorReceived = true
            if (CartDetailsManager.instance.pendingLoad)
                orderId = CartDetailsManager.instance.orderId
        }.let { request ->
            currentActivity?.sendRequest(request, true)
        }
    }

    /**
     * One pending quantity change per sku offer. quantity is the summed delta of the taps not yet
     * sent, and pendingUpdate is the action scheduled to send it.
     */
    class CartEntry {
        var skuOfferId: kotlin.String? = null
        var productId: kotlin.String? = null
        @JvmField var quantity: BigDecimal? = null
        var pendingUpdate: CartUpdateAction? = null
    }
}
