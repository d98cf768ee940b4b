/*
 * Runs a support-ticket form. When the layout is ready it requests ticket properties and latest
 * orders, and it caches each successful response. Bottom-sheet pickers for channel, subject,
 * subtitle and order read from that cached data. Each picker callback stores its choice, clears
 * the choices that depend on it when a previous pick changes, updates the visibility and enabled
 * state of later fields, and recomputes the send button. Sending checks the form again, builds a
 * TicketsRequest from the selections and the message text, and a successful TICKETS response shows
 * a dialog whose OK action goes back.
 */
package com.almedex.ceptesok.controller.fragment

import android.view.View
import androidx.core.view.isVisible
import app.actions.BaseActivity
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.contactus.ContactUsOrdersSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.contactus.ContactUsWithOutOrdersSelectionBottomSheet
import com.almedex.ceptesok.databinding.FragmentContactUsBinding
import com.almedex.ceptesok.model.entity.ContactUsItem
import com.almedex.ceptesok.model.entity.TicketLatestOrder
import com.almedex.ceptesok.model.request.TicketLatestOrdersRequest
import com.almedex.ceptesok.model.request.TicketPropertiesRequest
import com.almedex.ceptesok.model.request.TicketsRequest
import com.almedex.ceptesok.model.response.TicketLatestOrdersResponse
import com.almedex.ceptesok.model.response.TicketPropertiesResponse
import app.dialog.CardSavedAlertDialog
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.manager.InitConfigManager
import app.ui.util.resetField
import app.ui.util.setClickListener
import app.ui.util.setEnabledState
import app.ui.util.setFieldError
import app.ui.util.setFocusListener
import app.ui.util.setFocusState

class ContactUsFragment : BaseCepteSokFragment<FragmentContactUsBinding>(),
    View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Current picker choices, where null means nothing is chosen yet; sendTicketsRequest,
     * checkSendParameters and refreshSendButtonUI all read them.
     */
    private var mSelectedShoppingCenter: ContactUsItem? = null
    private var mSelectedSubject: ContactUsItem? = null
    private var mSelectedSubtitle: ContactUsItem? = null
    private var mSelectedOrder: TicketLatestOrder? = null

    /**
     * Cached on success in onApiResponseReceive and only read when a picker opens, so a picker
     * opened before its response arrives gets a null list.
     */
    private var mTicketPropertiesResponse: TicketPropertiesResponse? = null
    private var mTicketLatestOrdersResponse: TicketLatestOrdersResponse? = null

    companion object {
        fun show(activity: BaseActivity<*>) : Unit =
            activity.showNestedFragment(ContactUsFragment::class.java)
    }

    override fun isLoginRequired(): Boolean =
        true

    override fun isBottomNavigationVisible(): Boolean =
        false

    /**
     * The spinner views and the end icons of their layouts call the same handlers, so a tap on
     * either opens the same picker.
     */
    override fun setListeners() {
        super.setListeners()
        binding.spinnerShoppingChannel.setClickListener(this)
        binding.spinnerSubject.setClickListener(this)
        binding.spinnerOrders.setClickListener(this)
        binding.spinnerSubtitle.setClickListener(this)
        binding.btnSend.setClickListener(this)

        binding.tilShoppingChannel.setEndIconOnClickListener { onShoppingCenterClicked() }
        binding.tilSubject.setEndIconOnClickListener { onSubjectClicked() }
        binding.tilOrders.setEndIconOnClickListener { onOrdersClicked() }
        binding.tilSubtitle.setEndIconOnClickListener { onSubtitleClicked() }

        binding.etMessages.setFocusListener(this)
    }

    /**
     * Only the channel field starts enabled; the picker callbacks enable subject, subtitle and
     * orders one step at a time as each earlier choice is made.
     */
    override fun prepareUI() {
        super.prepareUI()

        binding.tilSubject.isEnabled = false
        binding.tilSubtitle.isEnabled = false
        binding.tilOrders.isEnabled = false
        // Stays disabled until refreshSendButtonUI finds every required selection present.
        binding.btnSend.isEnabled = false
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The two requests are sent together, and their responses are handled independently in
        // onApiResponseReceive, in whatever order they arrive.
        sendTicketPropertiesRequest()
        sendTicketLatestOrdersRequest()
    }

    /**
     * Failed responses get no handling here beyond the super call, so the cached responses keep
     * their previous values and no dialog is shown.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.TICKET_PROPERTIES && success) {
            // The cast depends on the TICKET_PROPERTIES endpoint always delivering a
            // TicketPropertiesResponse; the same holds for the latest-orders branch.
            mTicketPropertiesResponse = baseResponse as TicketPropertiesResponse
        } else if (endpoint == ApiEndpoint.TICKET_LATEST_ORDERS && success) {
            mTicketLatestOrdersResponse = baseResponse as TicketLatestOrdersResponse
        } else if (endpoint == ApiEndpoint.TICKETS && success) {
            handleTicketsResponse()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.spinnerShoppingChannel ->
                onShoppingCenterClicked()

            binding.spinnerSubject ->
                onSubjectClicked()

            binding.spinnerOrders ->
                onOrdersClicked()

            binding.spinnerSubtitle ->
                onSubtitleClicked()

            binding.btnSend ->
                onSendButtonClicked()
        }
    }

    /**
     * setFocusState receives both the focus flag and whether the message text is non-blank, so the
     * field can style an empty field differently from a filled one.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            binding.etMessages -> {
                binding.tilMessages.setFocusState(hasFocus, !binding.etMessages.text.isNullOrBlank())
            }
        }
    }

    private fun sendTicketPropertiesRequest() {
        sendRequest(TicketPropertiesRequest(), true)
    }

    private fun sendTicketLatestOrdersRequest() {
        sendRequest(TicketLatestOrdersRequest(), false)
    }

    /**
     * Selections that are still null go into the request as null names or order number, as does a
     * missing captcha action in the init config.
     */
    private fun sendTicketsRequest() {
        sendRequest(
            TicketsRequest().also {
                it.channel = mSelectedShoppingCenter?.name
                it.subject = mSelectedSubject?.name
                it.subtitle = mSelectedSubtitle?.name
                it.orderNumber = mSelectedOrder?.id?.toString()
                it.message = binding.etMessages.text.toString()

                it.captchaAction = InitConfigManager.getInstance().initConfig?.ticketCaptchaAction
            },
            true
        )
    }

    /**
     * The enabled send button already implies the required selections, but the message length is
     * checked only here, so this check is what blocks short messages.
     */
    private fun onSendButtonClicked() {
        val isFormValid = checkSendParameters()

        if (isFormValid) {
            sendTicketsRequest()
        }
    }

    /**
     * Every check runs, with no early return, so all invalid fields show their errors at once, and
     * the result is false if any one check failed.
     */
    private fun checkSendParameters(): Boolean {
        var isFormValid = true
        // Clearing focus first fires onFocusChange for the message field, so its focus styling is
        // settled before an error may be set on it.
        binding.etMessages.clearFocus()

        if (mSelectedShoppingCenter == null) {
            isFormValid = false
            binding.tilShoppingChannel.setFieldError(null)
        }

        if (mSelectedSubject == null) {
            isFormValid = false
            binding.tilSubject.setFieldError(null)
        }

        // A hidden subtitle or orders field is not required, which matches the rule in
        // refreshSendButtonUI.
        if (binding.tilSubtitle.isVisible && mSelectedSubtitle == null) {
            isFormValid = false
            binding.tilSubtitle.setFieldError(null)
        }

        if (binding.tilOrders.isVisible && mSelectedOrder == null) {
            isFormValid = false
            binding.tilOrders.setFieldError(null)
        }

        // The message must contain at least three space-separated words
        val textWordCount = binding.etMessages.text.toString().split(" ").count { it.isNotEmpty() }
        // The count comes from splitting on single spaces and skipping empty parts, so "order
        // arrived late" gives 3 and passes, while an empty or blank message gives 0 and fails.
        if (textWordCount < 3) {
            isFormValid = false
            binding.tilMessages.setFieldError(getString(R.string.contact_us_ticket_min_message_validation_error))
        }

        return isFormValid
    }

    /**
     * The dialog's OK action calls triggerBackPress, so confirming it leaves the form after a
     * successful submission.
     */
    private fun handleTicketsResponse() {
        CardSavedAlertDialog().apply {
            iconResId = R.drawable.ic_support
            setTitle(this@ContactUsFragment.getString(R.string.contact_us_ticket_response_title), null)
            message = this@ContactUsFragment.getString(R.string.contact_us_ticket_response_message)
            buttonText = this@ContactUsFragment.getString(R.string.ok_button)
            okAction = { triggerBackPress() }
        }.show(baseActivity)
    }
    
    private fun onShoppingCenterClicked() {
        ContactUsWithOutOrdersSelectionBottomSheet().apply {
            setData(
                title = this@ContactUsFragment.getString(R.string.contact_us_fragment_shopping_channel_hint),
                list = mTicketPropertiesResponse?.getShoppingCenterList(),
                item = mSelectedShoppingCenter
            )
            setCallback { item ->
                // A different channel invalidates the selections that depend on it
                if (mSelectedShoppingCenter != null && mSelectedShoppingCenter?.text != item?.text) {
                    mSelectedSubject = null
                    mSelectedOrder = null
                    mSelectedSubtitle = null

                    this@ContactUsFragment.binding.spinnerSubject.setText("")
                    this@ContactUsFragment.binding.spinnerSubtitle.setText("")
                    this@ContactUsFragment.binding.spinnerOrders.setText("")

                    this@ContactUsFragment.binding.tilSubject.setEnabledState(false)
                    this@ContactUsFragment.binding.tilSubtitle.resetField()
                    this@ContactUsFragment.binding.tilOrders.resetField()
                }

                this@ContactUsFragment.binding.spinnerShoppingChannel.setText(item?.text)
                this@ContactUsFragment.binding.tilShoppingChannel.setEnabledState(true)
                // Runs after any reset, so the subject input is enabled again once a channel
                // exists, even after its state was set to false above.
                this@ContactUsFragment.binding.tilSubject.isEnabled = true

                // Assigned only after the comparison above, so the check sees the previous
                // channel.
                mSelectedShoppingCenter = item

                refreshSendButtonUI()
            }
        }.show(baseActivity)
    }
    
    private fun onSubjectClicked() {
        ContactUsWithOutOrdersSelectionBottomSheet().apply {
            setData(
                title = this@ContactUsFragment.getString(R.string.contact_us_fragment_subject_hint),
                list = mTicketPropertiesResponse?.getSubjectList(mSelectedShoppingCenter),
                item = mSelectedSubject
            )
            // A changed subject clears the subtitle and order only; the channel stays, and the
            // field visibility is recomputed below.
            setCallback { item ->
                if (mSelectedSubject != null && mSelectedSubject?.text != item?.text) {
                    mSelectedSubtitle = null
                    mSelectedOrder = null

                    this@ContactUsFragment.binding.spinnerSubtitle.setText("")
                    this@ContactUsFragment.binding.spinnerOrders.setText("")
                }

                // The subtitle field appears only when the chosen subject has subtitles. The order
                // field stays visible only while the kept subtitle has orderRequired.
                this@ContactUsFragment.binding.tilSubtitle.isVisible = !item?.subTitles.isNullOrEmpty()
                // Reads mSelectedSubtitle after any reset above, so a changed subject always hides
                // the orders field.
                this@ContactUsFragment.binding.tilOrders.isVisible = mSelectedSubtitle?.orderRequired == true

                this@ContactUsFragment.binding.spinnerSubject.setText(item?.text)
                this@ContactUsFragment.binding.tilSubject.setEnabledState(true)
                this@ContactUsFragment.binding.tilSubtitle.isEnabled = true

                // Stored last so the comparison at the top of the callback still sees the old
                // subject.
                mSelectedSubject = item

                refreshSendButtonUI()
            }
        }.show(baseActivity)
    }
    
    /**
     * Orders come from the latest-orders response and do not depend on the channel, subject or
     * subtitle choices.
     */
    private fun onOrdersClicked() {
        ContactUsOrdersSelectionBottomSheet().apply {
            setData(
                list = mTicketLatestOrdersResponse?.getLatestOrders(),
                item = mSelectedOrder
            )
            setCallback { item ->
                this@ContactUsFragment.binding.spinnerOrders.setText("#${item?.id}")
                this@ContactUsFragment.binding.tilOrders.setEnabledState(true)
                mSelectedOrder = item

                refreshSendButtonUI()
            }
        }.show(baseActivity)
    }

    private fun onSubtitleClicked() {
        ContactUsWithOutOrdersSelectionBottomSheet().apply {
            setData(
                title = this@ContactUsFragment.getString(R.string.contact_us_fragment_subtitle_hint),
                list = mTicketPropertiesResponse?.getSubtitleList(mSelectedShoppingCenter, mSelectedSubject),
                item = mSelectedSubtitle
            )
            setCallback { item ->
                if (mSelectedSubtitle != null && mSelectedSubtitle?.text != item?.text) {
                    mSelectedOrder = null
                    this@ContactUsFragment.binding.spinnerOrders.setText("")
                }

                // Visibility follows the newly picked item rather than the stored one, which is
                // assigned only further down.
                this@ContactUsFragment.binding.tilOrders.isVisible = item?.orderRequired == true

                this@ContactUsFragment.binding.spinnerSubtitle.setText(item?.text)
                this@ContactUsFragment.binding.tilSubtitle.setEnabledState(true)
                this@ContactUsFragment.binding.tilOrders.isEnabled = true

                mSelectedSubtitle = item

                refreshSendButtonUI()
            }
        }.show(baseActivity)
    }

    /**
     * Each condition must hold. A hidden subtitle or orders field counts as satisfied, so with a
     * channel and a subject chosen and both fields hidden the button is enabled. The message text
     * is not checked here.
     */
    private fun refreshSendButtonUI() {
        binding.btnSend.isEnabled = listOf(
            mSelectedShoppingCenter != null,
            mSelectedSubject != null,
            !binding.tilSubtitle.isVisible || mSelectedSubtitle != null,
            !binding.tilOrders.isVisible || mSelectedOrder != null
        ).all { it }
    }
}
