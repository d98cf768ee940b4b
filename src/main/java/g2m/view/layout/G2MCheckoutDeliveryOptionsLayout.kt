/*
 * Builds the list of delivery options from a shipment-options response, with one
 * DeliveryOptionItemView for each shipment type. It then sends requests for available slots, the
 * estimated delivery date, and a slot for each shipment type. Their responses fill slot and date
 * data into the views whose type name matches. slotAssignedTypes records the types that got a slot
 * from the available-slots response, so a per-type slot response leaves those types alone.
 * Choosing a new delivery address clears the checkout selection and asks for shipment options
 * again. An option is selected automatically in dropshipping mode or when only one option exists.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import app.account.CheckoutFragment2
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.cart.AddressSelectionHandler
import app.cart.CheckoutManager
import app.cart.OrderCartHandler
import app.orders.ui.DeliveryOptionItemView
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setGone
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mCheckoutDeliveryOptionsBinding
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import g2m.model.entity.G2MSlot
import g2m.model.request.G2MGetAvailableSlotsRequest
import g2m.model.request.G2MGetEstimatedDeliveryDateRequest
import g2m.model.request.G2MGetShipmentOptionsRequest
import g2m.model.request.G2MGetSlotByShipmentTypeRequest
import g2m.model.response.G2MGetAvailableSlotsResponse
import g2m.model.response.G2MGetEstimatedDeliveryDateResponse
import g2m.model.response.G2MGetShipmentOptionsResponse
import g2m.model.response.G2MGetSlotByShipmentTypeResponse

class G2MCheckoutDeliveryOptionsLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutG2mCheckoutDeliveryOptionsBinding>(context, attrs) {

    /**
     * Created in onBindingCreated. Until then every ?. call on it does nothing, so responses
     * arriving earlier change no view.
     */
    private var deliveryOptionViews: ArrayList<DeliveryOptionItemView>? = null
    private var estimatedDeliveryDate: String? = null
    /**
     * Shipment type names already filled from the available-slots response. Cleared whenever a new
     * shipment-options list is built.
     */
    private val slotAssignedTypes: MutableSet<String> = mutableSetOf()

    override fun onBindingCreated() {
        deliveryOptionViews = ArrayList()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, response, success)

        when (endpoint) {
            ApiEndpoint.G2M_GET_SHIPMENT_OPTIONS -> {
                response as G2MGetShipmentOptionsResponse
                if (success) {

                    // Old views and state are cleared first, so asking again after an address
                    // change does not duplicate options or keep stale slot assignments.
                    if (binding.llDeliveryOptionList.childCount > 0)
                        binding.llDeliveryOptionList.removeAllViews()
                    deliveryOptionViews?.clear()
                    slotAssignedTypes.clear()

                    val shipmentTypes = response.items
                    if (shipmentTypes != null) {
                        val deliveryOptions = shipmentTypes.map {
                            // A null code, or a code that is not a DeliveryOptionType
                            // constant name, gives a null type.
                            DeliveryOption(it.code?.let { code -> DeliveryOptionType.values().firstOrNull { type -> type.name == code } }, it.name, true)
                        }

                        deliveryOptions.forEach {
                            val deliveryOptionView = DeliveryOptionItemView(context)
                            deliveryOptionView.deliveryOption = it
                            deliveryOptionViews?.add(deliveryOptionView)
                            // Adding to the layout is posted, but the view joins
                            // deliveryOptionViews at once. Slot and date responses can therefore
                            // reach views that are not yet attached.
                            binding.llDeliveryOptionList.post {
                                binding.llDeliveryOptionList.addView(deliveryOptionView)
                            }
                        }

                        // Dropshipping sends no zone, so the available-slots request carries a
                        // null warehouse id.
                        val zoneId = if (App.getInstance().appType == AppType.DROPSHIPPING) null else PreferencesStore.getInstance(context).getZoneId()
                        // services
                        val requestAvailableSlots = G2MGetAvailableSlotsRequest()
                        requestAvailableSlots.virtualWarehouseId = zoneId
                        activity.sendRequest(requestAvailableSlots, false)

                        // estimated time
                        val requestEstimatedDeliveryDate = G2MGetEstimatedDeliveryDateRequest()
                        activity.sendRequest(requestEstimatedDeliveryDate, false)

                        // Per-type slot requests go out only when a zone id exists, so
                        // dropshipping never sends them. Shipment types with a null code are
                        // skipped.
                        val slotZoneId = if (App.getInstance().appType == AppType.DROPSHIPPING) null else PreferencesStore.getInstance(context).getZoneId()
                        slotZoneId?.let {
                            shipmentTypes.forEach {
                                val shipmentType = it.code ?: return@forEach
                                val request = G2MGetSlotByShipmentTypeRequest()
                                request.id = slotZoneId!!
                                request.shipmentType = shipmentType
                                activity.sendRequest(request, false)
                            }
                        }
                    }

                    // In dropshipping mode the first option is selected without waiting for slot
                    // data.
                    if (App.getInstance().appType ==  AppType.DROPSHIPPING) {
                        deliveryOptionViews?.firstOrNull()?.let {
                            it.selectOption()
                        }
                    }

                } else if (binding.llDeliveryOptionList.childCount > 0) {
                    binding.llDeliveryOptionList.removeAllViews()
                }
            }
            ApiEndpoint.G2M_GET_AVAILABLE_SLOTS -> {
                if (success) {
                    response as G2MGetAvailableSlotsResponse

                    // Each view is matched by its type name against the slot's shipmentType, or
                    // its type when shipmentType is null. The first matching slot wins. For
                    // example, a view of type "X" matches a slot with shipmentType null and type
                    // "X".
                    response.items?.let { slots ->
                        deliveryOptionViews?.forEach {
                            it.deliveryOptionType?.name?.let { type ->
                                slots.firstOrNull { slot -> (slot.shipmentType ?: slot.type) == type }?.apply {
                                    it.setSlotData(this)
                                    slotAssignedTypes.add(type)
                                }
                            }
                        }

                        // A single option is selected automatically once slot data is known.
                        deliveryOptionViews?.takeIf { deliveryOptionViews?.size == 1 }?.let {
                            it.firstOrNull()?.let {
                                it.selectOption()
                            }
                        }
                    }

                }
            }
            ApiEndpoint.G2M_GET_ESTIMATED_DELIVERY_DATE -> {
                if (success) {
                    response as G2MGetEstimatedDeliveryDateResponse

                    // The same formatted date is given to every option view.
                    estimatedDeliveryDate = response.getFormattedDate()

                    val checkoutManager = CheckoutManager.getInstance()
                    deliveryOptionViews?.forEach {
                        it.setEstimatedDeliveryDate(estimatedDeliveryDate)
                    }
                    binding.tvEstimatedDeliveryDate.setGone()
                }
            }
            ApiEndpoint.G2M_GET_SLOT_BY_SHIPMENT_TYPE -> {

                if (success) {
                    response as G2MGetSlotByShipmentTypeResponse

                    // The shipment type is read from the request attached to the response. Types
                    // already filled by available slots are not overwritten.
                    val request = response.request as? G2MGetSlotByShipmentTypeRequest
                    request?.shipmentType?.let { reqShipmentType ->

                        if (reqShipmentType !in slotAssignedTypes) {

                            var view: DeliveryOptionItemView? = null

                            // The slot comes from the top-level id fields. Without an id, it comes
                            // from the first slot of the first content entry. If neither exists,
                            // the return leaves the whole method.
                            val slot = response.id?.toLong()?.run {
                                G2MSlot(this, startTime = response.startTime, endTime = response.endTime, cutOffTime = response.cutOffTime,  slotTime = response.slotTime, shipmentType = reqShipmentType, capacity = response.capacity, currentOrderCount = response.currentOrderCount, virtualWarehouseId = response.virtualWarehouseId?.toLong())
                            } ?: run {
                                response.content?.firstOrNull()?.slots?.firstOrNull()?.run {
                                    G2MSlot(id?.toLong(), startTime = startTime, endTime = endTime, cutOffTime = cutOffTime,  slotTime = slotTime, shipmentType = reqShipmentType, capacity = capacity, currentOrderCount = currentOrderCount, virtualWarehouseId = zoneId?.toLong())
                                }
                            } ?: return

                            view = deliveryOptionViews?.firstOrNull { reqShipmentType == it.deliveryOptionType?.name }

                            view?.run {
                                setSlotData(slot)
                            }


                            // Selects the only option, but only while the checkout has no delivery
                            // option yet.
                            if (CheckoutManager.getInstance().deliveryOption == null && deliveryOptionViews?.size == 1) {
                                deliveryOptionViews?.firstOrNull()?.let { it.selectOption() }
                            }
                        }

                    }

                }

            }
            else -> {}
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        // A new address makes the earlier option, slot and date choices invalid, so they are reset
        // before the options are fetched again.
        if (event == AddressSelectionHandler.deliveryAddressSelectedEvent) {
            CheckoutManager.getInstance().apply {
                deliveryOption = null
                slot = null
                deliveryDates.clear()
                deliveryTimes.clear()
            }
            requestShipmentOptions()
        } else if (event == CheckoutFragment2.continueClickedEvent) {
            // The first argument must be an Int. Only index 0 refreshes the title color.
            val index = args[0] as Int
            if (index == 0)
                updateTitleColor()
        } else if (event == CheckoutManager.checkoutEvent) {
            updateTitleColor()
        }
    }

    /**
     * Options are requested each time the layout starts.
     */
    override fun onStart() {
        OrderCartHandler.getInstance()
        requestShipmentOptions()
    }


    /**
     * The title is red while no delivery option is chosen and green once one is chosen.
     */
    fun updateTitleColor() {
        when (CheckoutManager.getInstance().deliveryOption) {
            null -> binding.tvTitle.setTextColor(context.getColor(R.color.red_DC0083))
            else -> binding.tvTitle.setTextColor(context.getColor(R.color.green_04B400))
        }
    }

    fun requestShipmentOptions() {
        val request = G2MGetShipmentOptionsRequest()
        // Dropshipping sends a null warehouse id, as the follow-up requests do.
        val zoneId = if (App.getInstance().appType ==  AppType.DROPSHIPPING) null else PreferencesStore.getInstance(context).getZoneId()
        request.virtualWarehouseId = zoneId
        activity.sendRequest(request, true)
    }

    companion object {
        const val defaultIndex = 0
    }

}
