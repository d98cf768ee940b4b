/*
 * Keeps the user's delivery and invoice address state in step with the server and local
 * preferences. Map screen results, list loads, deletions and address lookups arrive through
 * onActivityResult and onApiResponseReceive. These write the selected address and store details
 * into PreferencesStore and broadcast event codes so other screens can react. sendAddressLookup
 * starts a lookup; its success stores the address plus the store, zone, delivery fee and oven flag
 * it maps to, and clearDeliveryAddress resets those keys. getInstance creates one shared instance
 * lazily and onDestroyed drops it; every method that reads preferences needs currentActivity to be
 * non-null.
 */
package app.checkout

import android.app.Activity
import android.content.Intent
import android.os.Build
import app.actions.ApiFragment
import app.actions.BasePage.Ids.nextEventId
import app.actions.BasePage.Ids.sRequestCodeGenerator
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.manager.InitConfigManager
import app.permission.BaseManager
import app.repository.PreferencesStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.MapActivity
import com.almedex.ceptesok.controller.dialog.AddressComparisonErrorDialog
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateAddressFragment
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.DeleteAddressRequest
import com.almedex.ceptesok.model.request.GetAddressLookupRequest
import com.almedex.ceptesok.model.request.GetDeliveryAddressesRequest
import com.almedex.ceptesok.model.request.GetInvoiceAddressesRequest
import com.almedex.ceptesok.model.response.AddressesResponse
import com.almedex.ceptesok.model.response.GetAddressLookupResponse

class AddressManager : BaseManager() {
  /**
   * Action held by runWhenAddressSelected while no delivery address is stored; any map result
   * handled by onActivityResult sets it back to null, whether or not an address was saved.
   */
  @JvmField var pendingAction: (() -> Unit)? = null
  /**
   * Last delivery-address list from a successful GET_DELIVERY_ADDRESSES; reset sets it back to
   * null.
   */
  var deliveryAddresses: AddressesResponse? = null
  var invoiceAddresses: AddressesResponse? = null

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {

    val mapActivityModeUpdateAddressRequested = requestCode == MAP_UPDATE_ADDRESS_REQUEST_CODE
    val mapActivityModeNewAddressRequested = requestCode == MAP_NEW_ADDRESS_REQUEST_CODE
    // Results for other request codes are ignored, and pendingAction is then left untouched.
    if (!mapActivityModeNewAddressRequested && !mapActivityModeUpdateAddressRequested) return

    val addResultOk = resultCode == Activity.RESULT_OK

    if (addResultOk &&
      data != null && data.hasExtra(
        AddOrUpdateAddressFragment.EXTRA_SAVED_ADDRESS
      )
    ) {
      // Below API 33 the untyped getSerializableExtra is used with a safe cast, so a value of
      // another type becomes null; from API 33 the typed overload is used.
      val address: Address? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        data.getSerializableExtra(AddOrUpdateAddressFragment.EXTRA_SAVED_ADDRESS) as? Address
      } else {
        data.getSerializableExtra(
          AddOrUpdateAddressFragment.EXTRA_SAVED_ADDRESS, Address::class.java
        )
      }
      // The map's request code is passed on, so a successful lookup with a true validPin redirects
      // through MainActivityAutoOpenSelector.
      sendAddressLookup(
        address = address,
        requestCode = requestCode,
        invalidZone = false,
        confirmMainActivity = false,
      )
      // The list shown under the map is asked again, so it holds the saved address.
      requestDeliveryAddresses(true)
    } else {
      // A cancelled map, or one that returned no saved address, is reported as
      // DELIVERY_ERROR_EVENT.
      sendImmediately(DELIVERY_ERROR_EVENT)
    }
    pendingAction = null
  }

  override fun onApiResponseReceive(
    endpoint: ApiEndpoint,
    baseResponse: BaseResponse,
    success: Boolean,
  ) {
    super.onApiResponseReceive(endpoint, baseResponse, success)

    if (endpoint == ApiEndpoint.GET_DELIVERY_ADDRESSES
      && success
    ) {
      deliveryAddresses = baseResponse as AddressesResponse
      val deliveryAddress = PreferencesStore.getInstance(currentActivity!!).getDeliveryAddress()

      deliveryAddress?.let {
        var deliveryAddressExistInList = false
        // The stored address is cleared only when the list has content and no entry with its id.
        // For example, stored id 7 against ids 3 and 5 clears it, restarting only when the app
        // type is not NONE. A list with null content keeps it, since any() then yields null, not
        // false.
        if (deliveryAddresses?.content
            ?.any { it.id == deliveryAddress.id } == false
        ) {
          deliveryAddressExistInList = true
        }

        if (deliveryAddressExistInList) {
          clearDeliveryAddress(
            restartMainActivity = App.getInstance().appType != AppType.NONE,
          )
        }
      }

      // With no stored address the user is tagged in analytics as having no delivery. Otherwise a
      // stored address without an isValid value takes it from the matching list entry, and that
      // list entry, not the stored copy, is written back as JSON.
      if (deliveryAddress == null) {
        FirebaseAnalytics.getInstance(currentActivity!!).setUserProperty(
          "user_delivery_status",
          false.toString()
        )
      } else
        if (deliveryAddress.isValid == null) {
        val currentSelectedAddress =
          deliveryAddresses?.content?.find { it.id == deliveryAddress.id }
        currentSelectedAddress?.let { address ->
          deliveryAddress.isValid = address.isValid
          val preferencesStore = PreferencesStore.getInstance(currentActivity!!)
          preferencesStore.putString(
            "SELECTED_DELIVERY_ADDRESS", preferencesStore.gson.toJson(address)
          )
        }
      }
      // DELIVERY_LOADED_EVENT is sent on every successful load, after any clearing above.
      sendImmediately(DELIVERY_LOADED_EVENT)
      return
    }

    if (endpoint == ApiEndpoint.GET_INVOICE_ADDRESSES
      && success
    ) {
      invoiceAddresses = baseResponse as AddressesResponse
      val invoiceAddress = PreferencesStore.getInstance(currentActivity!!).getInvoiceAddress()
      // A stored invoice address missing from a list with content is dropped through
      // saveInvoiceAddress(null), which also sends INVOICE_SAVED_EVENT; null content keeps it.
      if (invoiceAddress != null && invoiceAddresses?.content
          ?.none { it.id == invoiceAddress.id } == true
      ) {
        saveInvoiceAddress(null)
      }
      sendImmediately(INVOICE_LOADED_EVENT)
      return
    }

    if (endpoint === ApiEndpoint.DELETE_ADDRESS
      && success
    ) {
      // The affected address comes from the request that was sent, not the response body.
      // isInvoiceAddress picks invoice or delivery, and only a stored address whose id matches the
      // deleted id is cleared.
      val req = baseResponse.request as DeleteAddressRequest
      val id = req.id
      val invoice = req.isInvoiceAddress
      if (invoice != null) {
        if (invoice) {
          val invoiceAddress =
            PreferencesStore.getInstance(currentActivity!!).getInvoiceAddress()
          if (id == invoiceAddress?.id) {
            saveInvoiceAddress(null)
          }
        } else {
          val deliveryAddress =
            PreferencesStore.getInstance(currentActivity!!).getDeliveryAddress()
          if (id == deliveryAddress?.id) {
            clearDeliveryAddress(true)
          }
        }
      }
      // The matching list is then reloaded; a null isInvoiceAddress reloads the delivery list.
      if (req.isInvoiceAddress == true) requestInvoiceAddresses()
      else requestDeliveryAddresses(true)
      return
    }

    // Lookup responses are handled on success and on failure alike.
    if (endpoint === ApiEndpoint.GET_ADDRESS_LOOKUP) {
      val lookup = baseResponse as GetAddressLookupResponse
      val req = baseResponse.request as GetAddressLookupRequest
      if (success) {
        val preferencesStore = PreferencesStore.getInstance(currentActivity!!)
        // The address carried in the request is the one saved, together with the store, name,
        // zone, fee and oven values the lookup returned.
        preferencesStore.putString(
          "SELECTED_DELIVERY_ADDRESS", req.address?.let { preferencesStore.gson.toJson(it) }
        )

        PreferencesStore.getInstance(currentActivity!!)
          .setStoreId(lookup.storeId.toString())

        PreferencesStore.getInstance(currentActivity!!)
          .setStoreName(lookup.name.toString())

        PreferencesStore.getInstance(currentActivity!!)
          .setZoneId(lookup.zoneId.toString())

        PreferencesStore.getInstance(currentActivity!!)
          .setFreeDelivery(lookup.deliveryFee)

        PreferencesStore.getInstance(currentActivity!!)
          .setOvenAvailable(lookup.isOvenAvailable)

        FirebaseAnalytics.getInstance(currentActivity!!)
          .setUserProperty("user_delivery_status", true.toString())

        // A lookup sent with confirmMainActivity does not broadcast DELIVERY_LOOKUP_DONE_EVENT.
        if (!req.confirmMainActivity) {
          sendImmediately(DELIVERY_LOOKUP_DONE_EVENT)
        }
        // A validPin of false or null opens the comparison error dialog. Its positive button opens
        // address selection after a one-second delay; the negative one runs MapOrDashboardAction.
        if (lookup.validPin != true) {
          AddressComparisonErrorDialog()
            .setMessage(currentActivity!!.getString(R.string.address_comparison_error_dialog_message))
            .setPositiveButton { openAddressSelection() }
            .setNegativeButton { MapOrDashboardAction(this, 0).invoke() }
            .show(currentActivity!!)
        }
        // Only a lookup that carried a request code, as the map result path does, and had a true
        // validPin redirects, 250 ms later.
        if (req.requestCode != null
          && lookup.validPin == true
        ) {
          runDelayed({ MainActivityAutoOpenSelector.decideAndRedirect(currentActivity) }, 250L)
          return
        }

      } else {
        FirebaseAnalytics.getInstance(currentActivity!!)
          .setUserProperty("user_delivery_status", false.toString())

        // adres başarısız alınıyorsa
        if (req.invalidZone) {
          // Only a failed lookup sent with invalidZone clears the selection, without setting a
          // default store id, and then starts MainActivity.
          clearDeliveryAddress(false)
          MainActivity.start(currentActivity!!)
        }
      }
    }
  }

  override fun onEventReceive(
    eventCode: Int,
    vararg args: Any?,
  ) {
    super.onEventReceive(eventCode, *args)
    // A login reloads the delivery list so the stored selection is checked again; a logout drops
    // both cached lists.
    if (eventCode == LoginManager.successEventCode) {
      requestDeliveryAddresses(true)

    } else if (eventCode == LoginManager.logoutEventCode) {
      reset()
    }
  }

  override fun onDestroyed() {
    // Clearing the field lets the next getInstance build a fresh manager.
    sInstance = null
  }

  fun reset() {
    deliveryAddresses = null
    invoiceAddresses = null
    destroy()
  }

  private fun openAddressSelection() {
    // The selection screen opens after this second plus any delay passed in by
    // runWhenAddressSelected.
    runDelayed({ AddressSelectionAction(this, 1).invoke() }, 1000L)
  }

  /** Runs [action] on the manager's delayed-action helper after [delayMillis]. */
  private fun runDelayed(action: () -> Unit, delayMillis: Long) = postDelayed(action, delayMillis)

  fun clearDeliveryAddress(restartMainActivity: Boolean) {
    // Every key a lookup or store choice writes is reset, for market and dropshipping alike.
    PreferencesStore.getInstance(currentActivity!!)
      .putString("SELECTED_DELIVERY_ADDRESS", null)
    PreferencesStore.getInstance(currentActivity!!)
      .setMarketStoreId(null)
    PreferencesStore.getInstance(currentActivity!!)
      .setDropshippingStoreId(null)
    PreferencesStore.getInstance(currentActivity!!)
      .putBoolean("MARKET_FREE_DELIVERY", false)
    PreferencesStore.getInstance(currentActivity!!)
      .putBoolean("DROPSHIPPING_FREE_DELIVERY", false)

    PreferencesStore.getInstance(currentActivity!!)
      .putString("MARKET_STORE_NAME", null)
    PreferencesStore.getInstance(currentActivity!!)
      .putString("DROPSHIPPING_STORE_NAME", null)

    PreferencesStore.getInstance(currentActivity!!)
      .putString("MARKET_ZONE_ID", null)
    PreferencesStore.getInstance(currentActivity!!)
      .putString("DROPSHIPPING_ZONE_ID", null)
    PreferencesStore.getInstance(currentActivity!!)
      .setOvenAvailable(null)

    // With restartMainActivity, the store id falls back to the init config default for the current
    // app type, or null for any other type, and DELIVERY_LOOKUP_DONE_EVENT is sent. Without it the
    // store id keeps its old value.
    if (restartMainActivity) {

      PreferencesStore.getInstance(currentActivity!!).setStoreId(
        when (App.getInstance().appType) {
          AppType.MARKET -> {
            InitConfigManager.getInstance().initConfig
              ?.defaultStoreId
          }

          AppType.DROPSHIPPING -> {
            InitConfigManager.getInstance().initConfig
              ?.defaultExtraStoreId
          }

          else -> {
            null
          }
        }
      )

      sendImmediately(DELIVERY_LOOKUP_DONE_EVENT)
    }
  }

  fun applyDeliveryAddress(
    address: Address?,
    restartMainActivity: Boolean = true,
    invalidZone: Boolean = false,
    confirmMainActivity: Boolean = false,
  ) {
    // A null address clears the selection; any other is applied only once its lookup succeeds. No
    // request code is passed, so that success never triggers the redirect.
    if (address == null) {
      clearDeliveryAddress(restartMainActivity)
    } else {
      sendAddressLookup(
        address = address,
        invalidZone = invalidZone,
        confirmMainActivity = confirmMainActivity,
      )
    }
  }

  fun sendAddressLookup(
    address: Address?,
    requestCode: Int? = null,
    invalidZone: Boolean = false,
    confirmMainActivity: Boolean = false,
  ) {
    // Adres onayı burada gönderiliyor
    address?.let {
      // Everything the response handler needs travels inside the request, because the handler
      // reads it back from baseResponse.request. Automatic server error messages are turned off
      // for confirmMainActivity lookups.
      val request = GetAddressLookupRequest().apply {
        id = address.id
        this.requestCode = requestCode
        this.address = address
        this.invalidZone = invalidZone
        this.confirmMainActivity = confirmMainActivity
        this.isShowAutoServerErrorMessageAllowed = !confirmMainActivity
      }

      val activity = currentActivity
      // The request is sent only when the current activity is an ApiFragment; otherwise the call
      // does nothing.
      if (activity is ApiFragment<*>) {
        activity.sendRequest(request, true)
      }
    }
  }

  fun openMapToUpdateAddress(updatingAddress: Address, isForceLogin: Boolean = false) {
    // Separate request codes let onActivityResult accept both map modes and ignore all others.
    MapActivity.start(currentActivity!!, MAP_UPDATE_ADDRESS_REQUEST_CODE, updatingAddress, false, isForceLogin)
  }

  fun openMap() {
    MapActivity.start(currentActivity!!, MAP_NEW_ADDRESS_REQUEST_CODE)
  }

  fun runWhenAddressSelected(
    pendingAction: (() -> Unit),
    after1500ms: Boolean,
  ) {
    // With a stored delivery address the action runs at once. Otherwise it is kept and selection
    // opens after 1500 ms or none, plus the second in openAddressSelection: 2500 or 1000 ms in
    // total.
    if (PreferencesStore.getInstance(currentActivity!!).getDeliveryAddress() != null
    ) {
      pendingAction.invoke()
    } else {
      this.pendingAction = pendingAction
      val delayDuration = if (after1500ms) 1500L else 0L

      runDelayed({ openAddressSelection() }, delayDuration)
    }
  }

  fun requestDeliveryAddresses(reconfirm: Boolean) {
    val request = GetDeliveryAddressesRequest()
    // Delivery lists go through the current ApiFragment with automatic error messages off. Invoice
    // lists below are sent by the manager itself, with this as receiver.
    request.isShowAutoServerErrorMessageAllowed = false
    val activity = currentActivity

    if (activity is ApiFragment<*>) {
      activity.sendRequest(request, reconfirm)
    }
  }

  fun requestInvoiceAddresses() {
    val request = GetInvoiceAddressesRequest()
    request.receiver = this
    sendRequest(request, true)
  }

  /** Stores [address] as the selected delivery address, as saveInvoiceAddress does for invoices. */
  fun setDeliveryAddress(address: Address?) {
    val preferencesStore = PreferencesStore.getInstance(currentActivity!!)
    preferencesStore.putString(
      "SELECTED_DELIVERY_ADDRESS", address?.let { preferencesStore.gson.toJson(it) }
    )
  }

  fun saveInvoiceAddress(address: Address?) {
    val preferencesStore = PreferencesStore.getInstance(currentActivity!!)

    preferencesStore.putString(
      "SELECTED_INVOICE_ADDRESS", address?.let { preferencesStore.gson.toJson(it) }
    )

    // INVOICE_SAVED_EVENT is sent when clearing too, not only when saving an address.
    sendImmediately(INVOICE_SAVED_EVENT)
  }

  object Provider {
    fun getInstance(): AddressManager = AddressManager.getInstance()
  }

  companion object {
    private var sInstance: AddressManager? = null
    @get:JvmName("requireInstance")
    val instance: AddressManager get() = getInstance()
    /**
     * Event ids and request codes are drawn once from shared generators when the companion loads,
     * so each constant here gets its own value.
     */
    val DELIVERY_LOADED_EVENT = nextEventId()

    val INVOICE_LOADED_EVENT = nextEventId()
    val DELIVERY_LOOKUP_DONE_EVENT = nextEventId()

    private val DELIVERY_ERROR_EVENT = nextEventId()

    val INVOICE_SAVED_EVENT = nextEventId()
    @JvmField val MAP_NEW_ADDRESS_REQUEST_CODE = sRequestCodeGenerator.andIncrement
    @JvmField val MAP_UPDATE_ADDRESS_REQUEST_CODE = sRequestCodeGenerator.andIncrement

    /**
     * Not synchronized; the instance is created on first call and again after onDestroyed has
     * cleared it.
     */
    fun getInstance(): AddressManager {
      if (sInstance == null) {
        sInstance = AddressManager()
      }
      return sInstance!!
    }
  }
}
