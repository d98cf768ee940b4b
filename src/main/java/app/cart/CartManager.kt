/*
 * Keeps the client-side state of the shopping cart in one shared manager: the items last loaded
 * from the server, offers added since that load, and per-offer quantity changes not yet confirmed.
 * updateQuantity gathers quantity deltas into PendingItem entries and posts a CartUpdateAction
 * after a debounce delay, while deleteCartItem, clearCart and moveToFavorites mark ids as pending
 * and send their requests at once. onApiResponseReceive clears those pending marks, patches the
 * local offer, reports analytics and then reloads either the cart detail or the summary, chosen
 * through calledFromCart. The quantity getters add up cartItems, addedOffers and pendingItems, so
 * all three must be kept in step. Logout, an app type change or a logged-in user without a
 * delivery address triggers reset, which clears the state and calls destroy; onDestroyed clears
 * the shared instance, so a later getInstance builds a new manager.
 */
package app.cart

import app.manager.InitConfigManager
import android.os.Bundle
import app.actions.BasePage
import app.analytics.AnalyticsUtils
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.CartUpdateAction
import app.checkout.LoginManager
import app.permission.BaseManager
import app.permission.EventBus
import app.repository.PreferencesStore
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.Product
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.request.CartSummaryRequest
import com.almedex.ceptesok.model.request.DeleteCartItemRequest
import com.almedex.ceptesok.model.request.DeleteCartRequest
import com.almedex.ceptesok.model.request.RemoveAndAddFavoriteRequest
import com.almedex.ceptesok.model.request.UpdateCartRequest
import com.almedex.ceptesok.model.response.CartDetailResponse
import com.almedex.ceptesok.model.response.CartSummaryResponse
import com.almedex.ceptesok.model.response.DeleteCartItemResponse
import com.almedex.ceptesok.model.response.DeleteCartResponse
import com.almedex.ceptesok.model.response.RemoveAndAddFavoriteResponse
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.UpdateCartResponse
import g2m.controller.activity.G2MCheckoutActivity
import g2m.model.request.G2MGetCartDetailV2Request
import java.math.BigDecimal

class CartManager : BaseManager() {

    /**
     * Offer ids with an update, delete or move-to-favorites request in flight. Ids are added
     * before sending and removed in the matching response branch, on success and on failure alike.
     * Duplicates can occur and each remove drops one occurrence.
     */
    var pendingSkuOfferIds: ArrayList<String?> = ArrayList()

    /**
     * Product ids tracked the same way as pendingSkuOfferIds; isProductPending reads this list.
     */
    var pendingProductIds: ArrayList<String?> = ArrayList()

    /**
     * Quantity deltas waiting for the server, with at most one entry per offer id, because
     * updateQuantity reuses an existing entry before creating a new one.
     */
    var pendingItems: ArrayList<PendingItem> = ArrayList()

    /**
     * Items from the last successful detail or summary response. It is null after reset, so every
     * lookup goes through ?.
     */
    var cartItems: ArrayList<SkuOffer>? = ArrayList()

    var cartDetail: CartDetailResponse? = null

    var cartSummary: CartSummaryResponse? = null

    var bagType: BagType? = null

    var totalPrice: Balance? = null

    var calledFromCart: Boolean = false

    /**
     * Offers that a successful UPDATE_CART created while they were missing from cartItems. The
     * list is cleared whenever a detail or summary response replaces cartItems.
     */
    var addedOffers: ArrayList<SkuOffer> = ArrayList()

    /**
     * Delay passed to postDelayed2 for each debounced cart update, taken from the init config and
     * falling back to 400 when none is set.
     */
    val cartUpdateDebounceTime: Int

    init {
        cartUpdateDebounceTime =
            InitConfigManager.getInstance().initConfig?.cartUpdateDebounceTime ?: 400
    }

    /**
     * Each handled event ends with return, so at most one branch runs per event.
     */
    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)

        if (eventCode == LoginManager.logoutEventCode) {
            reset()
            return
        }

        if (eventCode == App.appTypeChangedEvent) {
            reset()
            return
        }

        if (eventCode == AddressSelectionHandler.deliveryAddressSelectedEvent) {

            // With a logged-in user and a saved delivery address, the summary is refreshed unless
            // the checkout activity is showing. With a logged-in user and no address, the cart is
            // reset. A logged-out user changes nothing here. currentActivity must be non-null for
            // this check.
            if (LoginManager.getInstance().loggedIn && PreferencesStore.Provider.getInstance(
                    currentActivity!!
                )
                    .getDeliveryAddress() != null
            ) {
                if (currentActivity !is G2MCheckoutActivity) {
                    requestCartSummary(this)
                }
            } else {
                if (LoginManager.getInstance().loggedIn && PreferencesStore.Provider.getInstance(
                        currentActivity!!
                    )
                        .getDeliveryAddress() == null
                ) {
                    reset()
                }
            }
            return
        }
    }

    /**
     * Replaces the lists with new instances instead of clearing them, and sets cartItems to null,
     * so quantity lookups then see only what is added afterwards.
     */
    fun reset() {
        calledFromCart = false
        addedOffers = ArrayList()
        cartDetail = null
        cartSummary = null
        cartItems = null
        bagType = null
        totalPrice = null
        pendingItems = ArrayList()
        pendingProductIds = ArrayList()
        pendingSkuOfferIds = ArrayList()

        destroy()
    }

    override fun onDestroyed() {
        instance = null
    }

    /**
     * pendingItem.quantity holds a delta against the server quantity, not a total. Example with
     * cart quantity 2: a delta of -1 stores -1 (2 - 1 = 1 is not negative). A second -1 gives -2,
     * and the total 0 is still accepted. A third -1 would give -1 and returns with nothing
     * changed. A delta that brings the running sum back to 0 drops the entry and schedules
     * nothing.
     */
    fun updateQuantity(offer: SkuOffer?, quantityDelta: BigDecimal, append: Boolean) {
        var pendingItem: PendingItem? = null

        // Offers are keyed by skuOfferId, falling back to id. Every pendingItems lookup uses the
        // same key.
        val offerId = offer?.skuOfferId ?: offer?.id

        // Pending detail and summary reloads are cancelled. The update response later calls
        // refreshCart, which asks for fresh data.
        cancelRequest(ApiEndpoint.G2M_CART_DETAIL_V2)
        cancelRequest(ApiEndpoint.CART_SUMMARY)

        val item = pendingItems.find { pendingItem -> pendingItem.skuOfferId == offerId }

        if (item == null) {
            val pendingQuantity = getSkuOfferQuantity(offerId) + quantityDelta
            // The change is accepted only when the total stays at zero or above. compareTo treats
            // 0 and 0.0 as equal, which equals would not.
            if (pendingQuantity.compareTo(BigDecimal.valueOf(0.0)) == 0 || pendingQuantity.compareTo(
                    BigDecimal.valueOf(0.0)
                ) == 1
            ) {
                pendingItem = PendingItem()
                pendingItem.skuOfferId = offerId
                pendingItem.productId = offer?.product?.id
                pendingItem.quantity = quantityDelta

                pendingItems.add(pendingItem)
            } else return
        } else {
            pendingItem = item

            val pendingQuantity = pendingItem.quantity!! + quantityDelta
            val quantity = getSkuOfferQuantity(offerId) + pendingQuantity
            if (quantity.compareTo(BigDecimal.valueOf(0.0)) == 0 || quantity.compareTo(BigDecimal.valueOf(0.0)) == 1) {
                pendingItem.quantity = pendingQuantity
                // The earlier scheduled update for this item is superseded by the new one
                deletePendingAction(pendingItem.pendingRequest!!)
            } else {
                return
            }
        }

        // A net delta of zero needs no request. Any earlier action was already deleted above, so
        // the entry simply goes.
        if (pendingItem.quantity != null && pendingItem.quantity!!.compareTo(BigDecimal.valueOf(0.0)) == 0) {
            pendingItems.remove(pendingItem)
        } else {
            // Every item that stays in pendingItems gets a new action here, which the !! on
            // pendingRequest in the existing-item branch and in clearCart relies on. Taps within
            // the debounce window keep replacing the action, so the last one carries the summed
            // delta.
            pendingItem.pendingRequest =
                CartUpdateAction(this, kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = pendingItem }, offerId, offer, append, 1)
            postDelayed2(pendingItem.pendingRequest!!, cartUpdateDebounceTime.toLong())
        }
        // Listeners are notified even when the entry was dropped; a null offer id is sent as an
        // empty string.
        sendEvent(cartQuantityEvent, EventBus.ReceiveType.IMMEDIATELY, offerId ?: "")
    }

    /**
     * Sums the quantities of every cart and added offer of the product, then adds the pending
     * deltas. Example: offers of product P with quantities 1 and 2 plus a pending -1 give 2. With
     * a null product the first sum is skipped, but pending items whose productId is null are still
     * added.
     */
    fun getProductQuantity(product: Product?): BigDecimal {
        val productId = product?.id
        var productQuantity: BigDecimal = BigDecimal.valueOf(0.0)
        if (productId != null) {
            val offers = ArrayList<SkuOffer>()
            offers.addAll(cartItems?.filter { skuOffer -> skuOffer.product?.id == productId }
                ?: emptyList())
            offers.addAll(addedOffers.filter { skuOffer -> skuOffer.product?.id == productId })
            productQuantity = offers.fold(BigDecimal.valueOf(0.0)) { acc: BigDecimal, skuOffer: SkuOffer ->
                acc + (skuOffer.quantity ?: BigDecimal.valueOf(0.0))
            }
        }

        val p = pendingItems.filter { pendingItem -> pendingItem.productId == productId }
        productQuantity += p.fold(BigDecimal.valueOf(0.0)) { acc: BigDecimal, it: PendingItem ->
            acc + it.quantity!!
        }
        return productQuantity
    }

    /**
     * Server quantity plus any pending delta. Example: 3 in the cart with a pending -2 returns 1.
     */
    fun getQuantityWithPending(offerId: String?): BigDecimal {
        val quantity = getSkuOfferQuantity(offerId)
        val pendingItem =
            pendingItems.find { pendingItem -> pendingItem.skuOfferId == offerId }
        return if (pendingItem != null) quantity + pendingItem.quantity!! else quantity
    }

    /**
     * cartItems is searched by skuOfferId alone, while addedOffers is searched with the id
     * fallback. A missing or null quantity counts as 0.
     */
    fun getSkuOfferQuantity(offerId: String?): BigDecimal {
        if (offerId == null) {
            return BigDecimal.valueOf(0.0)
        }
        val offer = cartItems?.find { it.skuOfferId == offerId }
            ?: addedOffers.find { (it.skuOfferId ?: it.id) == offerId }
        return offer?.quantity ?: BigDecimal.valueOf(0.0)
    }

    /**
     * This matches on skuOfferId, falling back to id, as in updateQuantity.
     */
    fun isSkuOfferPending(skuOffer: SkuOffer?): Boolean {
        val offerId = skuOffer?.skuOfferId ?: skuOffer?.id
        return offerId != null && pendingSkuOfferIds.any { offerId == it }
    }

    /**
     * A null product matches a null entry, which moveToFavorites can add when the offer has no
     * product.
     */
    fun isProductPending(product: Product?): Boolean {
        val id = product?.id
        return pendingProductIds.find { return@find it == id } != null
    }

    /**
     * Reloads the full detail when the last change came from the cart screen, and otherwise only
     * the summary. The flag is then cleared so the next refresh defaults to the summary.
     */
    fun refreshCart() {
        if (calledFromCart) {
            requestCartDetail()
        } else {
            requestCartSummary(this)
        }
        calledFromCart = false
    }

    /**
     * The ids are marked pending and listeners hear about it before the request goes out.
     * removedQuantity travels with the request so the DELETE_CART_ITEM response can report it to
     * analytics.
     */
    fun deleteCartItem(
        skuOfferId: String?,
        productId: String?,
        requestCalledFromCart: Boolean,
        removedQuantity: BigDecimal?
    ) {
        pendingSkuOfferIds.add(skuOfferId)
        pendingProductIds.add(productId)

        sendEvent(cartItemAddedEvent, EventBus.ReceiveType.IMMEDIATELY, skuOfferId ?: "")

        val request = DeleteCartItemRequest()
        request.receiver = this
        request.isRequestCalledFromCart = requestCalledFromCart
        request.skuOfferId = skuOfferId
        request.productId = productId
        request.setShowAutoErrorMessageInSnackBar(true)
        request.removedQuantity = removedQuantity

        sendRequest(request, false)
    }

    /**
     * Every scheduled debounced update is cancelled before the delete, so it cannot reach the server
     * after the cart is cleared. The DELETE_CART success branch then reloads the full detail.
     */
    fun clearCart() {
        for (pendingItem in pendingItems) {
            deletePendingAction(pendingItem.pendingRequest!!)
        }
        pendingItems.clear()

        val request = DeleteCartRequest()
        request.receiver = this

        currentActivity?.sendRequest(request, true)
    }

    /**
     * Sends the stored delivery address id and the bag type name, each possibly null.
     * currentActivity must be non-null because of the !! on the address lookup.
     */
    fun requestCartDetail() {
        val request = G2MGetCartDetailV2Request()

        request.receiver = this
        request.addressId = PreferencesStore.Provider.getInstance(currentActivity!!)
            .getDeliveryAddress()?.id
        request.bagType = if (bagType != null) bagType!!.name else null
        request.setAutoGoBackAllowedWhenErrorReceived(true)

        OrderCartHandler.getInstance()

        currentActivity?.sendRequest(request, true)
    }

    /**
     * Marks the offer and its product as pending exactly as deleteCartItem does. The
     * REMOVE_AND_ADD_FAVORITE branch below clears the marks and always reloads the detail.
     */
    fun moveToFavorites(offer: SkuOffer?) {
        val offerId = offer?.skuOfferId ?: offer?.id
        pendingSkuOfferIds.add(offerId)
        pendingProductIds.add(offer?.product?.id)

        sendEvent(cartItemAddedEvent, EventBus.ReceiveType.IMMEDIATELY, offerId ?: "")

        val request = RemoveAndAddFavoriteRequest()

        request.receiver = this
        request.skuOfferId = offerId
        request.productId = offer?.product?.id
        request.skuId = offer?.sku?.id
        request.setShowAutoErrorMessageInSnackBar(true)

        sendRequest(request, true)
    }

    /**
     * Endpoints are compared by identity, and the branches for the three item-level endpoints send
     * cartUpdatedEvent whatever the outcome.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)

        if (endpoint === ApiEndpoint.UPDATE_CART) {

            // The pending marks are cleared before isSuccess is checked, so a failed update does
            // not leave the offer marked pending.
            val request = baseResponse.request as UpdateCartRequest
            pendingSkuOfferIds.remove(request.skuOfferId)
            pendingProductIds.remove(request.skuOffer?.product?.id)
            if (isSuccess) {
                val updateCartResponse = baseResponse as UpdateCartResponse

                // Only cartItems is searched here. An offer not found there is taken from the
                // request and added to addedOffers, so later lookups find it until the next
                // reload.
                var offer: SkuOffer? =
                    cartItems?.find { it.skuOfferId == request.skuOfferId }

                val oldQuantity = offer?.quantity ?: BigDecimal.valueOf(0.0)
                val newQuantity = updateCartResponse.quantity ?: BigDecimal.valueOf(0.0)

                if (offer == null) {
                    val newOffer: SkuOffer? = request.skuOffer
                    newOffer?.quantity = updateCartResponse.quantity
                    CartStore.Provider.getInstance()
                        .updateOffer(newOffer, updateCartResponse.skuOfferId)
                    addedOffers.add(newOffer!!)
                    offer = request.skuOffer
                } else {
                    offer.quantity = updateCartResponse.quantity
                    CartStore.Provider.getInstance()
                        .updateOffer(offer, updateCartResponse.skuOfferId)
                }

                // Analytics gets the size of the change and its direction. Example: 2 to 5 reports
                // 3 added, and 5 to 2 reports 3 removed. Equal quantities fall into the removal
                // branch with 0.
                if (newQuantity > oldQuantity) {
                    AnalyticsTracker.Provider.getInstance().trackCartChange(
                        offer,
                        newQuantity - oldQuantity,
                        true,
                        updateCartResponse
                    )
                } else {
                    AnalyticsTracker.Provider.getInstance().trackCartChange(
                        offer,
                        oldQuantity - newQuantity,
                        false,
                        updateCartResponse
                    )
                }

                // The request tells whether it came from the cart screen, and refreshCart uses
                // that to pick detail or summary.
                calledFromCart = request.isRequestCalledFromCart

                refreshCart()
            } else {
                val errorResponse = baseResponse as UpdateCartResponse
                // These two error codes start an address lookup with the stored delivery address.
                // Other errors get no special handling here.
                if (errorResponse.code == "INVALID_STORE_EXCEPTION" || errorResponse.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION") {
                    AddressSelectionHandler.getInstance().requestAddressLookup(
                        PreferencesStore.Provider.getInstance(
                            currentActivity!!
                        ).getDeliveryAddress()
                    )
                }
            }

            sendEvent(
                cartUpdatedEvent,
                EventBus.ReceiveType.IMMEDIATELY,
                request.skuOfferId!!
            )
        } else if (endpoint === ApiEndpoint.G2M_CART_DETAIL_V2) {

            if (isSuccess) {
                val cartDetailV2Response = baseResponse as CartDetailResponse

                // The server list now holds every offer, so the locally added ones are dropped to
                // avoid counting them twice.
                addedOffers.clear()

                cartDetail = cartDetailV2Response
                // The discounted cart total is preferred, and priceToPay is used only when it is
                // missing.
                totalPrice = cartDetailV2Response.cartSummary?.cartTotalDiscountedPrice
                    ?: cartDetailV2Response.cartSummary?.priceToPay
                cartItems = cartDetailV2Response.cartItems
                CartStore.Provider.getInstance().updateItems(cartDetailV2Response.cartItems)
                val pricesChanged =
                    cartDetailV2Response.cartSummary?.deliveryPrice != cartDetailV2Response.cartSummary?.deliveryPrice
                sendImmediately(this, cartDetailEvent)

                // When the server reports changed items, the detail is requested again after a
                // delay of 200.
                if (!cartDetailV2Response.updatedCartItemsDetail?.updatedCartItems.isNullOrEmpty()) {
                    postDelayed2({ requestCartDetail() }, 200)
                }
            } else {
                val errorResponse = baseResponse as CartDetailResponse
                if (errorResponse.code == "INVALID_STORE_EXCEPTION" || errorResponse.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION") {
                    AddressSelectionHandler.getInstance().requestAddressLookup(
                        PreferencesStore.Provider.getInstance(
                            currentActivity!!
                        ).getDeliveryAddress()
                    )
                }

            }
        } else if (endpoint === ApiEndpoint.DELETE_CART_ITEM) {
            // Same pending bookkeeping as UPDATE_CART, keyed by the ids stored on the request.
            val request = baseResponse.request as DeleteCartItemRequest
            pendingSkuOfferIds.remove(request.skuOfferId)
            pendingProductIds.remove(request.productId)
            if (isSuccess) {
                val deleteCartResponse = baseResponse as DeleteCartItemResponse

                var offer: SkuOffer? =
                    cartItems?.find { it.skuOfferId == request.skuOfferId }
                // An offer added since the last reload is only in addedOffers, so the id fallback
                // is needed to find it.
                if (offer == null) {
                    offer = addedOffers.find { (it.skuOfferId ?: it.id) == request.skuOfferId }
                }
                CartStore.Provider.getInstance().updateOffer(offer, request.skuOfferId)
                AnalyticsTracker.Provider.getInstance().trackCartChange(
                    offer,
                    request.removedQuantity,
                    false,
                    null,
                    deleteCartResponse
                )
                // The quantity is set to zero only after analytics has received the offer. Lookups
                // then read 0 until the reload replaces cartItems.
                offer?.quantity = BigDecimal.valueOf(0.0)

                calledFromCart = request.isRequestCalledFromCart

                refreshCart()
            } else {
                val deleteCartResponse = baseResponse as DeleteCartItemResponse
                if (deleteCartResponse.code == "INVALID_STORE_EXCEPTION" || deleteCartResponse.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION") {
                    AddressSelectionHandler.getInstance().requestAddressLookup(
                        PreferencesStore.Provider.getInstance(
                            currentActivity!!
                        ).getDeliveryAddress()
                    )
                }
            }

            sendEvent(
                cartUpdatedEvent,
                EventBus.ReceiveType.IMMEDIATELY,
                request.skuOfferId!!
            )
        } else if (endpoint === ApiEndpoint.DELETE_CART) {
            // The whole cart is reported as removed, item by item, and the detail is reloaded
            // afterwards.
            if (isSuccess) {
                val deleteCartResponse = baseResponse as DeleteCartResponse

                AnalyticsTracker.Provider.getInstance().logFirebaseEvent(
                    Bundle().apply {
                        // Builds one bundle per removed offer, with its price, quantity, list
                        // position and list name and id.
                        val items = ArrayList<Bundle>().apply {
                            deleteCartResponse.cartItems?.forEach { offer ->
                                val listInfo = AnalyticsTracker.getListInfo(offer)

                                add(Bundle().apply {
                                    AnalyticsUtils.putOfferBundle(
                                        this,
                                        offer,
                                        offer.analytics?.price?.value
                                    )

                                    AnalyticsUtils.putEventParam(
                                        "quantity",
                                        this,
                                        offer.analytics?.quantity
                                    )

                                    AnalyticsUtils.putEventParam(
                                        "index",
                                        this,
                                        AnalyticsTracker.incrementIndex(listInfo?.index)
                                    )

                                    AnalyticsUtils.putEventParam(
                                        "item_list_name",
                                        this,
                                        listInfo?.listName
                                    )

                                    AnalyticsUtils.putEventParam(
                                        "item_list_id",
                                        this,
                                        listInfo?.listId
                                    )
                                })
                            }
                        }
                        // Cart-level totals and the fixed company value are added next to the
                        // per-item array.
                        AnalyticsUtils.putEventParam(
                            "currency",
                            this,
                            deleteCartResponse.analytics?.total?.currency
                        )
                        AnalyticsUtils.putEventParam(
                            "value",
                            this,
                            deleteCartResponse.analytics?.total?.value
                        )
                        AnalyticsUtils.putEventParam(
                            "quantity",
                            this,
                            deleteCartResponse.analytics?.quantity
                        )
                        AnalyticsUtils.putEventParam(
                            AnalyticsTracker.AnalyticsKey.COMPANY.value,
                            this,
                            "g2m"
                        )
                        AnalyticsUtils.putEventParam(
                            "items",
                            this,
                            items.toTypedArray()
                        )
                    },
                    "remove_from_cart"
                )

                // The same removal goes to a second tracker, with only currency, value and
                // company, and only the values that are non-null.
                AnalyticsTracker.sendTelnenixEvent(
                    "remove_from_cart",
                    HashMap<String, Any>().apply {
                        AnalyticsUtils.putIfNotNull(
                            this,
                            "currency",
                            deleteCartResponse.analytics?.total?.currency
                        )
                        AnalyticsUtils.putIfNotNull(
                            this,
                            "value",
                            deleteCartResponse.analytics?.total?.value
                        )
                        AnalyticsUtils.putIfNotNull(
                            this,
                            AnalyticsTracker.AnalyticsKey.COMPANY.value,
                            "g2m"
                        )
                    }
                )

                requestCartDetail()

            } else {
                val deleteCartResponse = baseResponse as DeleteCartResponse
                if (deleteCartResponse.code == "INVALID_STORE_EXCEPTION" || deleteCartResponse.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION") {
                    AddressSelectionHandler.getInstance().requestAddressLookup(
                        PreferencesStore.Provider.getInstance(
                            currentActivity!!
                        ).getDeliveryAddress()
                    )
                }
            }
        } else if (endpoint === ApiEndpoint.CART_SUMMARY) {
            // Stores the summary, replaces cartItems and clears addedOffers, in the same way as
            // the detail branch.
            if (isSuccess) {
                val cartSummaryResponse = baseResponse as CartSummaryResponse
                cartSummary = cartSummaryResponse
                // Unlike the detail branch, this takes only the discounted total, with no
                // fallback.
                totalPrice = cartSummary!!.cartTotalDiscountedPrice
                cartItems = cartSummaryResponse.cartItems
                CartStore.Provider.getInstance().updateItems(cartSummary!!.cartItems)
                val pricesChanged = cartSummaryResponse.deliveryPrice != cartSummaryResponse.deliveryPrice
                addedOffers.clear()
                sendImmediately(this, cartSummaryEvent)
            } else {
                val summaryResponse = baseResponse as CartSummaryResponse
                if (summaryResponse.code == "INVALID_STORE_EXCEPTION" || summaryResponse.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION") {
                    AddressSelectionHandler.getInstance().requestAddressLookup(
                        PreferencesStore.Provider.getInstance(
                            currentActivity!!
                        ).getDeliveryAddress()
                    )
                }
            }
        } else if (endpoint === ApiEndpoint.REMOVE_AND_ADD_FAVORITE) {
            // A move to favorites is reported as a removal with quantity 0, wrapping the favorite
            // response's analytics in a DeleteCartItemResponse.
            val request = baseResponse.request as RemoveAndAddFavoriteRequest
            pendingSkuOfferIds.remove(request.skuOfferId)
            pendingProductIds.remove(request.productId)
            if (isSuccess) {
                val moveToFavoriteResponse = baseResponse as RemoveAndAddFavoriteResponse

                var offer: SkuOffer? =
                    cartItems?.find { it.skuOfferId == request.skuOfferId }
                if (offer == null) {
                    offer = addedOffers.find { (it.skuOfferId ?: it.id) == request.skuOfferId }
                }
                CartStore.Provider.getInstance().updateOffer(offer, request.skuOfferId)
                AnalyticsTracker.Provider.getInstance().trackCartChange(
                    offer,
                    BigDecimal.valueOf(0L),
                    false,
                    null,
                    DeleteCartItemResponse().apply {
                        analytics = moveToFavoriteResponse.analytics
                    }
                )
                offer?.quantity = BigDecimal.valueOf(0.0)

                // Set unconditionally, so this branch always reloads the full detail.
                calledFromCart = true

                refreshCart()
            } else {
                val moveToFavoriteResponse = baseResponse as RemoveAndAddFavoriteResponse
                if (moveToFavoriteResponse.code == "INVALID_STORE_EXCEPTION" || moveToFavoriteResponse.code == "LOCATION_NOT_IN_SERVICE_ZONE_EXCEPTION") {
                    AddressSelectionHandler.getInstance().requestAddressLookup(
                        PreferencesStore.Provider.getInstance(
                            currentActivity!!
                        ).getDeliveryAddress()
                    )
                }
            }

            sendEvent(
                cartUpdatedEvent,
                EventBus.ReceiveType.IMMEDIATELY,
                request.skuOfferId!!
            )
        }
    }

    /**
     * One unconfirmed quantity change for one offer; quantity is the summed delta, not the
     * resulting total.
     */
    class PendingItem {

        var skuOfferId: String? = null
        var productId: String? = null
        var quantity: BigDecimal? = null
        /**
         * The scheduled action that will send this delta. Keeping it lets a later tap or clearCart
         * delete it before it runs.
         */
        var pendingRequest: CartUpdateAction? = null

    }


    /**
     * Creates the manager on first access, and again after onDestroyed has cleared the instance.
     */
    object InstanceHolder {
        val instance: CartManager
            get() {
                if (CartManager.instance == null) {
                    CartManager.instance =
                        CartManager()
                }
                return CartManager.instance!!
            }
    }

    companion object {
        @JvmField
        var instance: CartManager? = null

        @JvmStatic
        fun getInstance(): CartManager = InstanceHolder.instance

        /**
         * Same result as getInstance.
         */
        @JvmStatic
        fun get(): CartManager = InstanceHolder.instance

        /**
         * Event ids are taken once from nextEventId when the companion initializes, so each cart
         * event gets its own id.
         */
        val cartDetailEvent: Int = BasePage.Ids.nextEventId()
        val cartSummaryEvent: Int = BasePage.Ids.nextEventId()
        val cartQuantityEvent: Int = BasePage.Ids.nextEventId()
        val cartItemAddedEvent: Int = BasePage.Ids.nextEventId()
        val cartUpdatedEvent: Int = BasePage.Ids.nextEventId()

        /**
         * Sends when the user is logged in or a delivery address is saved, so a logged-in user
         * without an address sends a null addressId. currentActivity must be non-null, because the
         * address lookup runs with !! either way. Automatic server error messages are turned off
         * for this request.
         */
        fun requestCartSummary(cartManager: CartManager) {
            if (LoginManager.getInstance().loggedIn || (PreferencesStore.Provider.getInstance(
                    cartManager.currentActivity!!
                ).getDeliveryAddress() != null)
            ) {

                val request = CartSummaryRequest()
                request.receiver = cartManager
                request.addressId =
                    PreferencesStore.Provider.getInstance(cartManager.currentActivity!!)
                        .getDeliveryAddress()?.id
                request.bagType = cartManager.bagType?.name
                request.isShowAutoServerErrorMessageAllowed = false

                cartManager.currentActivity?.sendRequest(request, false)
            }
        }
    }
}
