/*
 * Shows the delivery slots for checkout in a bottom sheet, with dates in a horizontal tab list and
 * the chosen date's time slots in a two-column grid. Slots are requested once the layout is ready,
 * and the response fills both adapters. The sheet then preselects the slot already stored in
 * CheckoutPayment for the current delivery option. The selection lives both in the m-fields and in
 * the isExpanded/isSelected flags of the entities, which the adapters draw from. Continue reports
 * the pair through an event only when both a date and a time are chosen.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.BasePage
import app.callback.ClickActionHandler
import app.callback.DispatchingCallback
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.BaseActivity
import app.actions.BottomSheetFragment
import app.adapter.DeliveryDateAdapter
import app.adapter.DeliveryTimeAdapter
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.permission.EventBus
import app.repository.PreferencesStore
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetChooseDeliveryTimeBinding
import com.almedex.ceptesok.model.entity.DeliveryDate
import com.almedex.ceptesok.model.entity.DeliveryTime
import com.almedex.ceptesok.model.request.GetSlotsRequest
import com.almedex.ceptesok.model.response.GetSlotsResponse

class ChooseDeliveryTimeBottomSheet : BottomSheetFragment<BottomSheetChooseDeliveryTimeBinding>(), View.OnClickListener {

    /**
     * Filled only from a successful slots response, and stays null until then.
     */
    private var mDeliveryDates: ArrayList<DeliveryDate>? = null
    /**
     * At most one date carries isExpanded at a time, because every change clears the old date's
     * flag before it sets the new one.
     */
    private var mSelectedDeliveryDate: DeliveryDate? = null
    /**
     * Must belong to mSelectedDeliveryDate's slots, which is why choosing another date clears it.
     */
    private var mSelectedDeliveryTime: DeliveryTime? = null

    private var mTabAdapter: DeliveryDateAdapter? = null
    private var mTimeAdapter: DeliveryTimeAdapter? = null

    companion object {

        /**
         * Sent with the selected date and then the selected time as its payload.
         */
        val EVENT_DELIVERY_TIME_SELECTED = BasePage.nextEventId()

        fun show(activity: BaseActivity<*>): ChooseDeliveryTimeBottomSheet {
            val sheet = ChooseDeliveryTimeBottomSheet()
            sheet.show(activity)
            return sheet
        }

        /** The time list's row click (ClickActionHandler branch 1). */
        fun onDeliveryTimeSelected(sheet: ChooseDeliveryTimeBottomSheet, deliveryTime: DeliveryTime) =
            sheet.onDeliveryTimeSelected(deliveryTime)
    }

    /**
     * Switching dates drops the time choice, because that time belongs to the old date's slots;
     * the user has to pick a time again before Continue will report anything.
     */
    private fun onDeliveryDateSelected(selectedDate: DeliveryDate) {
        mSelectedDeliveryDate?.isExpanded = false
        mSelectedDeliveryTime?.isSelected = false
        selectedDate.isExpanded = true

        mSelectedDeliveryDate = selectedDate
        mSelectedDeliveryTime = null

        // The flags changed on the existing items, so the whole tab list is redrawn instead of
        // being resubmitted.
        mTabAdapter?.notifyDataSetChanged()
        // A null slots list clears the grid.
        mTimeAdapter?.submitList(selectedDate.slots?.toList())
    }

    /**
     * Leaves the date alone, since a time can only be tapped from the grid of the date that is
     * already selected.
     */
    private fun onDeliveryTimeSelected(deliveryTime: DeliveryTime) {
        mSelectedDeliveryTime?.isSelected = false
        deliveryTime.isSelected = true

        mSelectedDeliveryTime = deliveryTime
        mTimeAdapter?.notifyDataSetChanged()
    }

    /**
     * Walks the dates in order and looks for the id of the time stored for the current delivery
     * type; the first match selects that time and expands its date. For example, with dates A, B
     * and C and the id found in B, B is expanded and C is never searched. If no date holds the id,
     * nothing is selected and the time grid stays empty.
     */
    private fun handleGetSlotsResponse(response: GetSlotsResponse) {
        mDeliveryDates = response.content

        mDeliveryDates?.forEach { date ->
            if (mSelectedDeliveryTime == null) {
                val selectedDelivery = CheckoutPayment.getInstance().selectedDeliveryOption
                val deliveryTime = CheckoutPayment.getInstance().getDeliveryTime(selectedDelivery?.type)
                mSelectedDeliveryTime = date.getDeliveryTimeById(deliveryTime?.id)

                mSelectedDeliveryTime?.let {
                    it.isSelected = true
                    mSelectedDeliveryDate = date
                    date.isExpanded = true
                }
            }
        }

        mTabAdapter?.submitList(mDeliveryDates?.toList())

        // The width is still 0 if the list has not been laid out yet; in that case the one-shot
        // layout listener from prepareUI sets it later.
        binding.rvDeliveryDateTabs.let { view ->
            if (view.width > 0) {
                mTabAdapter?.totalWidth = view.width
                mTabAdapter?.takeIf { it.totalWidth > 0 }?.notifyDataSetChanged()
            }
        }

        mSelectedDeliveryDate?.let { mTimeAdapter?.submitList(it.slots?.toList()) }
    }

    /**
     * The receiver is this sheet, so the reply arrives in onApiResponseReceive. fromTime is the
     * start of the slot chosen earlier, or null if there is none.
     */
    private fun sendGetSlotsRequest() {
        val request = GetSlotsRequest()
        request.receiver = this
        request.zoneId = PreferencesStore.getInstance(activity).getZoneId()

        val shipmentType = CheckoutPayment.getInstance().selectedDeliveryOption?.type?.name
        request.shipmentType = shipmentType

        val time = CheckoutPayment.getInstance().getDeliveryTime(CheckoutPayment.getInstance().selectedDeliveryOption?.type)
        request.fromTime = time?.startTime

        request.cartAmount = CartManager.getInstance().cartDetail?.productPriceToPay?.value
        request.isDeliveryFree = CartManager.getInstance().cartDetail?.deliveryFeeDetails?.isDeliveryFree
        sendRequest(request, true)
    }

    //----------------------------------------------------------------------------------------------
    // :: BasePage Methods
    //----------------------------------------------------------------------------------------------

    override fun assignObjects() {
        super.assignObjects()
        mTabAdapter = DeliveryDateAdapter(DeliveryDateAdapter.DeliveryDateDiffCallback())
        // Date taps call the handler directly, and the cast assumes the adapter only passes
        // DeliveryDate items.
        mTabAdapter?.tabSelectListener = DispatchingCallback { onDeliveryDateSelected(it as DeliveryDate) }

        mTimeAdapter = DeliveryTimeAdapter(DeliveryTimeAdapter.DeliveryTimeDiffCallback())
        // Time taps go through ClickActionHandler bound to this sheet rather than through a
        // lambda.
        mTimeAdapter?.timeSelectAction = ClickActionHandler(1, this)
    }

    override fun onApiResponseReceive(endPoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endPoint, response, success)
        // On failure, or for any other endpoint, the lists stay as they are, which is empty on the
        // first load.
        if (endPoint == ApiEndpoint.GET_SLOTS && success)
            handleGetSlotsResponse(response as GetSlotsResponse)
    }

    override fun onClick(v: View) {
        when {
            v === binding.btnContinue -> {
                // Continue dismisses the sheet even with an incomplete choice; in that case no
                // event is sent.
                if (mSelectedDeliveryDate != null && mSelectedDeliveryTime != null)
                    sendEvent(EVENT_DELIVERY_TIME_SELECTED, EventBus.ReceiveType.IMMEDIATELY, mSelectedDeliveryDate, mSelectedDeliveryTime)
                dismiss()
            }

            v === binding.ivClose -> dismiss()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Sent here rather than at creation, so the binding and the adapters exist when the
        // response arrives.
        sendGetSlotsRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        // Delivery date tabs
        binding.rvDeliveryDateTabs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDeliveryDateTabs.adapter = mTabAdapter

        // Until the list is laid out, its width is not final. The listener removes itself on the
        // first layout, so it runs only once.
        if (!binding.rvDeliveryDateTabs.isLaidOut || binding.rvDeliveryDateTabs.isLayoutRequested) {
            binding.rvDeliveryDateTabs.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    mTabAdapter?.let {
                        it.totalWidth = binding.rvDeliveryDateTabs.width
                        if (it.totalWidth > 0)
                            it.notifyDataSetChanged()
                    }
                }
            })
        } else {
            mTabAdapter?.let {
                it.totalWidth = binding.rvDeliveryDateTabs.width
                // A zero width is ignored so the tabs are not sized from it.
                if (it.totalWidth > 0)
                    it.notifyDataSetChanged()
            }
        }

        // Time grid
        binding.rvDeliveryTime.layoutManager = GridLayoutManager(context, 2)
        binding.rvDeliveryTime.adapter = mTimeAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnContinue.setOnClick(this)
        binding.ivClose.setOnClick(this)
    }
}
