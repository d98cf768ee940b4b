/*
 * Loads the cart details of one order and, while a load is pending, copies the order's delivery
 * and invoice addresses and its store data into the address manager and preferences.
 * loadCartDetails marks the load pending and sends the request. A successful answer reaches
 * applyCartDetails through onApiResponseReceive. onActivityResumed sends the request again while
 * the answer is still missing. reset drops the order and sets the cart's bag type back to plastic.
 */
package app.checkout

import app.actions.BaseActivity
import app.api2.ApiEndpoint
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.enum_.AddressType
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.request.GetOrderCartDetailsRequest
import com.almedex.ceptesok.model.response.GetOrderCartDetailsResponse
import app.permission.BaseManager
import app.api2.BaseResponse
import app.repository.PreferencesStore

class CartDetailsManager : BaseManager() {

    companion object {
        /**
         * Created by InstanceHolder.getInstance on first use; every accessor in this class goes
         * through that holder.
         */
        @JvmField var sInstance: CartDetailsManager? = null
        @get:JvmName("requireInstance")
        val instance: CartDetailsManager get() = InstanceHolder.getInstance()
        fun getInstance(): CartDetailsManager = InstanceHolder.getInstance()

        /**
         * pendingLoad is cleared first, so the later applyCartDetails(null) only empties
         * cartDetails and leaves addresses and preferences untouched. The cart's bag type is set
         * to PLASTIC and its detail is requested again.
         */
        fun reset(manager: CartDetailsManager) {
            manager.pendingLoad = false
            CartManager.Provider.getInstance().apply {
                bagType = BagType.PLASTIC
                requestCartDetail()
            }
            manager.orderId = null
            manager.applyCartDetails(null)
        }
    }

    object InstanceHolder {
        @get:JvmName("instanceValue")
        val instance: CartDetailsManager get() = getInstance()

        fun getInstance(): CartDetailsManager {
            if (sInstance == null) sInstance = CartDetailsManager()
            return sInstance!!
        }
    }

    @JvmField var orderId: Long? = null
    fun reset() = reset(this)
    var cartDetails: GetOrderCartDetailsResponse? = null
    /**
     * Starts as true and is recalculated only when a pending load applies an answer that has both
     * addresses.
     */
    var addressesMatch: Boolean = true
    /**
     * Set by loadCartDetails. applyCartDetails never clears it, so only reset does, and every
     * later successful answer is applied again.
     */
    @JvmField var pendingLoad: Boolean = false
    val isPendingLoad: Boolean get() = pendingLoad

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        response: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, response, isSuccess)
        // A failed answer changes nothing here: cartDetails keeps its value and pendingLoad stays
        // set.
        if (endpoint == ApiEndpoint.GET_ORDER_CART_DETAILS && isSuccess) {
            applyCartDetails(response as GetOrderCartDetailsResponse)
        }
    }

    override fun onActivityResumed(activity: BaseActivity<*>) {
        // The answer reaches managers only through the page in front: one that came while the
        // asking page was closing is lost, so the new page asks again.
        if (pendingLoad && cartDetails == null) orderId?.let { sendRequest(GetOrderCartDetailsRequest().also { r -> r.id = it }, false) }
    }

    fun loadCartDetails(orderId: Long) {
        pendingLoad = true
        this.orderId = orderId
        sendRequest(GetOrderCartDetailsRequest().also { it.id = this.orderId }, false)
    }

    fun applyCartDetails(details: GetOrderCartDetailsResponse?) {
        this.cartDetails = details
        // The details are stored before any check. The copy below runs only during a pending load,
        // and an answer missing either address stops right after storing.
        if (!pendingLoad || details == null) return
        val delivery = details.deliveryAddress ?: return
        val invoice = details.invoiceAddress ?: return

        // Compared by id only: delivery 12 with invoice 12 gives true, and 12 with 15 gives false.
        addressesMatch = delivery.addressId == invoice.addressId

        // lat/lon and latitude/longitude receive the same coordinates.
        val shippingAddress = Address(
            addressId = delivery.addressId,
            addressType = AddressType.DELIVERY,
            name = delivery.name,
            fullAddress = delivery.fullAddress,
            lat = delivery.latitude,
            lon = delivery.longitude,
            latitude = delivery.latitude,
            longitude = delivery.longitude
        )
        val billingAddress = Address(
            addressId = invoice.addressId,
            addressType = AddressType.INVOICE,
            name = invoice.name,
            fullAddress = invoice.fullAddress,
            lat = invoice.latitude,
            lon = invoice.longitude,
            latitude = invoice.latitude,
            longitude = invoice.longitude
        )

        // Needs a current activity for the preferences context. The store and zone ids are saved
        // in their string form.
        PreferencesStore.Provider.getInstance(currentActivity!!).setStoreId("${details.storeId}")
        PreferencesStore.Provider.getInstance(currentActivity!!).setZoneId("${details.zoneId}")
        PreferencesStore.Provider.getInstance(currentActivity!!).setStoreName(details.storeName)

        AddressManager.Provider.getInstance().setDeliveryAddress(shippingAddress)
        AddressManager.Provider.getInstance().saveInvoiceAddress(billingAddress)

        details.storeId
        details.zoneId
        details.storeName

        val deliveryFee = details.cartSummary?.deliveryFee
    }
}
