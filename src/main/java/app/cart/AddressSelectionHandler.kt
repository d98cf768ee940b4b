/*
 * Keeps the user's delivery and invoice address choices in step with the server. Address lists
 * arrive through onApiResponseReceive, which caches them. It may pick a default delivery address
 * or drop a stale invoice address, then posts one of the companion's event ids. A delivery choice
 * goes through requestAddressLookup, whose request carries its flags back to the lookup branch.
 * That branch writes the store, name, zone and fee into PreferencesStore or, on failure, can wipe
 * them with clearDeliverySelection. The single instance lives in the companion and is rebuilt
 * after onDestroyed.
 */
package app.cart

import app.actions.BasePage.Ids
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.checkout.ActionLambda
import app.config.AppConfig
import app.permission.BaseManager
import app.repository.PreferencesStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.response.AddressesResponse
import com.almedex.ceptesok.model.response.GetAddressLookupResponse
import g2m.controller.activity.G2MMainActivity
import g2m.model.entity.G2MAddress
import g2m.model.request.G2MGetAddressLookupRequest
import g2m.model.request.G2MGetAddressesRequest
import g2m.model.response.G2MAddressItemWithCompany
import g2m.model.response.G2MAddressesResponse

/**
 * Most methods dereference currentActivity with !!, so they need a current activity;
 * requestAddressLookup and fetchG2MAddresses instead skip sending when there is none.
 */
class AddressSelectionHandler : BaseManager() {

    /**
     * Pending callback stored by ensureAddressThen when no delivery address is saved yet.
     */
    internal var onReady: (() -> Unit)? = null
    /**
     * Last successful GET_INVOICE_ADDRESSES response, kept as received.
     */
    internal var invoiceAddresses: AddressesResponse? = null
    private var flattenedAddresses: List<G2MAddressItemWithCompany>
    /**
     * Kept so findSelectedG2MAddress can search the nested child lists that the flattened list
     * loses.
     */
    private var g2mAddressesResponse: G2MAddressesResponse? = null

    init {
        flattenedAddresses = emptyList()
    }

    internal companion object {
        /**
         * Each id comes from its own Ids.nextEventId call, so listeners can tell the five
         * notifications apart.
         */
        val addressesFetchedEvent = Ids.nextEventId()
        val invoiceAddressesFetchedEvent = Ids.nextEventId()
        val deliveryAddressSelectedEvent = Ids.nextEventId()
        val DELIVERY_REQUEST_EVENT = Ids.nextEventId()
        val invoiceAddressSavedEvent = Ids.nextEventId()
        @get:JvmName("instanceOrNull")
        var instance: AddressSelectionHandler? = null
            get() {
                if (field == null) {
                    val handler = AddressSelectionHandler()
                    field = handler
                }
                return field
            }

        @JvmStatic
        fun getInstance(): AddressSelectionHandler = instance!!
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, response, isSuccess)
        if (endpoint == ApiEndpoint.G2M_GET_ADDRESSES && isSuccess) {
            response as G2MAddressesResponse
            g2mAddressesResponse = response
            // The default below is taken from this flattened list, not from the nested
            // addressList.
            flattenedAddresses = response.getFlattenedAddresses()
            val context = currentActivity!!
            // A default is chosen only when nothing is saved yet, so an existing user choice is
            // never overwritten here.
            if (PreferencesStore.Provider.getInstance(context).getDeliveryAddress() == null && flattenedAddresses.isNotEmpty()) {
                flattenedAddresses.firstOrNull()?.let {
                    val addressId = it.id
                    val companyName = it.companyName
                    // Builds a one-line label: with neighborhood "A", detail "B", district "C" and
                    // city "D" it gives "A Mah. B C/ D"; each separator is added only when text
                    // already precedes it, so city alone gives "D".
                    val fullText = StringBuilder()
                    if (!it.neighborhood.isNullOrEmpty()) {
                        fullText.append(it.neighborhood + " Mah.")
                    }
                    if (!it.addressDetail.isNullOrEmpty()) {
                        if (fullText.isNotEmpty()) fullText.append(" ")
                        fullText.append(it.addressDetail)
                    }
                    if (!it.district.isNullOrEmpty()) {
                        if (fullText.isNotEmpty()) fullText.append(" ")
                        fullText.append(it.district)
                    }
                    if (!it.city.isNullOrEmpty()) {
                        if (fullText.isNotEmpty()) fullText.append("/ ")
                        fullText.append(it.city)
                    }
                    val addressText = fullText.toString()
                    val cityId = it.city
                    val districtId = it.district
                    val addressIdStr = it.neighborhood
                    val companyNameStr = it.companyName
                    val isOverCityLimit = it.isValid
                    // The lookup is sent asynchronously, so addressesFetchedEvent below fires
                    // before its result is stored.
                    requestAddressLookup(
                        Address(
                            id = addressId,
                            addressName = companyName,
                            fullAddress = addressText,
                            city = cityId,
                            district = districtId,
                            addressId = addressIdStr,
                            companyName = companyNameStr,
                            isValid = isOverCityLimit
                        )
                    )
                }
            }
            // Fires on every successful fetch, whether or not a default address was requested.
            sendImmediately(this, addressesFetchedEvent)
        }
        if (endpoint == ApiEndpoint.GET_INVOICE_ADDRESSES && isSuccess) {
            invoiceAddresses = response as AddressesResponse
            val invoiceContext = currentActivity!!
            if (PreferencesStore.Provider.getInstance(invoiceContext).getInvoiceAddress() != null) {
                val content = invoiceAddresses?.content
                if (content != null) {
                    // Drop the saved invoice address when it is no longer among the fetched ones
                    val invoiceAddressExists = content.any { item ->
                        val itemContext = currentActivity!!
                        item.id == PreferencesStore.Provider.getInstance(itemContext).getInvoiceAddress()?.id
                    }
                    // When the saved address is missing, saveInvoiceAddress fires
                    // invoiceAddressSavedEvent before invoiceAddressesFetchedEvent is sent.
                    if (!invoiceAddressExists) {
                        saveInvoiceAddress(null)
                    }
                }
            }
            sendImmediately(this, invoiceAddressesFetchedEvent)
        }
        // Not gated on isSuccess: both outcomes read the flags back from the request that produced
        // this response.
        if (endpoint == ApiEndpoint.GET_G2M_ADDRESS_LOOKUP) {
            response as GetAddressLookupResponse
            val request = response.request as G2MGetAddressLookupRequest
            if (isSuccess) {
                val addressContext = currentActivity!!
                // The whole Address is stored as JSON under this key; clearDeliverySelection
                // writes null to the same key and to the same four setters below.
                PreferencesStore.Provider.getInstance(addressContext).run { putString("SELECTED_DELIVERY_ADDRESS", request.address?.let { gson.toJson(it) }) }
                val storeIdContext = currentActivity!!
                PreferencesStore.Provider.getInstance(storeIdContext).setG2mStoreId(response.storeId?.toString())
                val storeNameContext = currentActivity!!
                PreferencesStore.Provider.getInstance(storeNameContext).setStoreName(response.name)
                val zoneContext = currentActivity!!
                PreferencesStore.Provider.getInstance(zoneContext).setZoneId(response.zoneId?.toString())
                val deliveryFeeContext = currentActivity!!
                PreferencesStore.Provider.getInstance(deliveryFeeContext).setFreeDelivery(response.deliveryFee)
                val analyticsContext = currentActivity!!
                FirebaseAnalytics.getInstance(analyticsContext).setUserProperty("user_delivery_status", "true")
                // A lookup sent with confirmMainActivity stores its results silently, without
                // notifying listeners.
                if (!request.confirmMainActivity) {
                    sendImmediately(this, deliveryAddressSelectedEvent)
                }
            } else {
                val failureContext = currentActivity!!
                FirebaseAnalytics.getInstance(failureContext).setUserProperty("user_delivery_status", "false")
                // Only a lookup flagged invalidZone reacts to failure: the stored selection is
                // wiped without an event and the main activity is started.
                if (request.invalidZone) {
                    clearDeliverySelection(false)
                    G2MMainActivity.start(currentActivity!!)
                }
            }
        }
    }

    override fun onInit() {
        alive = false
    }

    override fun onDestroyed() {
        // The companion getter builds a fresh handler on the next read of instance.
        instance = null
    }

    /**
     * Undoes every value the successful lookup branch stores; notify decides whether listeners
     * hear deliveryAddressSelectedEvent.
     */
    fun clearDeliverySelection(notify: Boolean) {
        val addressContext = currentActivity!!
        PreferencesStore.Provider.getInstance(addressContext).putString("SELECTED_DELIVERY_ADDRESS", null)
        val storeIdContext = currentActivity!!
        PreferencesStore.Provider.getInstance(storeIdContext).setG2mStoreId(null)
        val storeNameContext = currentActivity!!
        PreferencesStore.Provider.getInstance(storeNameContext).setStoreName(null)
        val zoneContext = currentActivity!!
        PreferencesStore.Provider.getInstance(zoneContext).setZoneId(null)
        val deliveryFeeContext = currentActivity!!
        PreferencesStore.Provider.getInstance(deliveryFeeContext).setFreeDelivery(null)
        if (notify) {
            sendImmediately(this, deliveryAddressSelectedEvent)
        }
    }

    // Returns the parent address whose child list holds the selected delivery address
    fun findSelectedG2MAddress(): G2MAddress? {
        // Yields null when no delivery address is saved, the addresses have not been fetched, or
        // no parent holds a child with that id.
        val context = currentActivity!!
        return PreferencesStore.Provider.getInstance(context).getDeliveryAddress()
            ?.id
            ?.let { addressIdStr ->
                g2mAddressesResponse?.addressList
                    ?.find { address -> address.childAddressList?.any { it.id == addressIdStr } == true }
            }
    }

    fun saveInvoiceAddress(address: Address?) {
        val context = currentActivity!!
        // Passing null writes null under the key, which is how a stale invoice address is cleared;
        // the event fires either way.
        PreferencesStore.Provider.getInstance(context).run { putString("SELECTED_INVOICE_ADDRESS", address?.let { gson.toJson(it) }) }
        sendImmediately(this, invoiceAddressSavedEvent)
    }

    /**
     * A null address clears the selection and notifies listeners. Otherwise the flags travel
     * inside the request, and a lookup with confirmMainActivity turns off the automatic server
     * error message.
     */
    fun requestAddressLookup(needsReload: Address?, confirmMainActivity: Boolean = false, invalidZone: Boolean = false) {
        if (needsReload == null) {
            clearDeliverySelection(true)
        } else {
            val lookupRequest = G2MGetAddressLookupRequest()
            lookupRequest.id = needsReload.id
            lookupRequest.address = needsReload
            lookupRequest.confirmMainActivity = confirmMainActivity
            lookupRequest.invalidZone = invalidZone
            lookupRequest.setShowAutoServerErrorMessageAllowed(!confirmMainActivity)
            currentActivity?.sendRequest(lookupRequest, true)
        }
    }

    /**
     * Runs the callback at once if a delivery address is saved; otherwise it keeps it in onReady
     * and posts ActionLambda(2, this) with zero delay.
     */
    fun ensureAddressThen(onReadyCallback: () -> Unit) {
        val context = currentActivity!!
        if (PreferencesStore.Provider.getInstance(context).getDeliveryAddress() != null) {
            onReadyCallback()
        } else {
            this.onReady = onReadyCallback
            postDelayed2(ActionLambda(2, this), 0L)
        }
    }

    /**
     * A session created here has no buyerId, so no request is sent until one is set. The response
     * arrives in the G2M_GET_ADDRESSES branch of onApiResponseReceive.
     */
    fun fetchG2MAddresses() {
        if (G2MSession.instance == null) {
            G2MSession.instance = G2MSession()
        }
        val g2MSession = G2MSession.instance!!
        val buyerIdStr = g2MSession.buyerId
        if (buyerIdStr != null) {
            val request = G2MGetAddressesRequest()
            request.buyerId = buyerIdStr
            val env = AppConfig.defaultEnvironment
            currentActivity?.sendRequest(request, false)
        }
    }
}
