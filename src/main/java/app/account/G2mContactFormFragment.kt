/*
 * Contact form that sends a customer's issue to the service together with the id of the current
 * KVKK agreement. An agreements request is sent once the layout is ready only to learn that id.
 * Tapping the consent label sets showKvkkAgreement and requests again, and that response also
 * opens the agreement text in a bottom sheet. Submitting checks the required fields and the
 * consent box, marks every invalid one at once, and sends the request only if all pass. A
 * successful reply shows a confirmation dialog whose button calls finish().
 */
package app.account

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.dialog.CardSavedAlertDialog
import app.api2.BaseResponse
import app.ui.util.setInputState
import app.ui.util.setOnClick
import app.ui.util.setOnFocusChange
import app.ui.util.showInputError
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.databinding.FragmentG2mContactFormBinding
import com.almedex.ceptesok.model.response.AgreementResponse
import g2m.model.request.G2MAgreementsRequest
import g2m.model.request.G2MContactFormRequest

class G2mContactFormFragment : BaseCepteSokFragment<FragmentG2mContactFormBinding>(), View.OnClickListener, View.OnFocusChangeListener {

    companion object {
        // Shown label to issue type sent to the service
        @JvmField
        val feedbackReasons = arrayOf(
            Pair("BİLGİ", "INFO"),
            Pair("TALEP", "REQUEST"),
            Pair("ŞİKAYET", "COMPLAINT")
        ).toList()
    }

    // When set, the next agreements response is shown to the user
    var showKvkkAgreement = false
    /**
     * Id from the latest successful agreements response; stays null if none has arrived yet, and
     * is then sent as null with the form.
     */
    var kvkkId: String? = null

    lateinit var mFeedbackAdapter: ArrayAdapter<String>
    /**
     * Index into feedbackReasons of the chosen issue type, or -1 when nothing valid is chosen;
     * submit treats any negative value as missing.
     */
    var selectedReasonIndex = -1

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Sent without setting showKvkkAgreement, so its response only stores kvkkId and shows
        // nothing.
        sendRequest(G2MAgreementsRequest().apply { agreementType = "KVKK" })
    }

    override fun onResumed() {
        super.onResumed()
        // Logs a screen view each time the screen resumes, keyed by this class's full name.
        AnalyticsTracker.instance.trackScreenView(G2mContactFormFragment::class.java.name, null)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.setTitle(getString(R.string.g2m_contact_form))

        // Rows follow the order of feedbackReasons; a clicked row is matched back to that list by
        // its label.
        mFeedbackAdapter = ArrayAdapter(
            activity, android.R.layout.simple_list_item_1,
            feedbackReasons.map { it.first }
        )

        binding.spinnerFeedbackReason.apply {
            setAdapter(mFeedbackAdapter)
        }

        val kvkkTerms = getString(R.string.kvkk_privacy_policy)
        val privacyText = getString(R.string.kvkk_privacy_text)

        // Makes the policy title inside the consent text clickable
        val spannable = SpannableString(privacyText)
        // indexOf finds only the first occurrence; if the title is absent from the text no span is
        // added, though the label's own click listener still requests the agreement.
        val start = privacyText.indexOf(kvkkTerms)
        if (start >= 0) {
            spannable.setSpan(KvkkLinkSpan(this), start, start + kvkkTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvKvkkLabel.apply {
            text = spannable
            // Needed for ClickableSpan taps to be delivered; without it KvkkLinkSpan.onClick would
            // not run.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.apply {
            btnSubmit.setOnClick(this@G2mContactFormFragment)
            tvKvkkLabel.setOnClickListener(this@G2mContactFormFragment)
            spinnerFeedbackReason.setOnItemClickListener { _, _, position, _ ->
                val label = mFeedbackAdapter.getItem(position)
                // Looks the label up instead of using position directly, so the index always
                // refers to feedbackReasons whatever the adapter shows; an unmatched label gives
                // -1.
                selectedReasonIndex = feedbackReasons.indexOfFirst { it.first == label }
            }
            spinnerFeedbackReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Any text change clears the choice, so text typed rather than picked from the
                    // list fails the reason check on submit.
                    selectedReasonIndex = -1
                }
            })

            // Each field's state follows its focus and whether it has text; see onFocusChange.
            etCustomerCode.setOnFocusChange(this@G2mContactFormFragment)
            etOrderNumber.setOnFocusChange(this@G2mContactFormFragment)
            etName.setOnFocusChange(this@G2mContactFormFragment)
            etCompanyName.setOnFocusChange(this@G2mContactFormFragment)
            etEmail.setOnFocusChange(this@G2mContactFormFragment)
            etPhone.setOnFocusChange(this@G2mContactFormFragment)
            etMessage.setOnFocusChange(this@G2mContactFormFragment)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnSubmit -> {
                binding.apply {
                    // Clearing focus fires onFocusChange for the focused field, so its state
                    // update runs before the error marks set below.
                    etCustomerCode.clearFocus()
                    etOrderNumber.clearFocus()
                    etName.clearFocus()
                    etCompanyName.clearFocus()
                    etEmail.clearFocus()
                    etPhone.clearFocus()
                    etMessage.clearFocus()
                }

                // Every check runs without returning early, so all invalid fields are marked in
                // one pass.
                var areValidFields = true

                binding.apply {
                    if (etName.text.isNullOrBlank()) {
                        // Name, email, phone, reason and message are required; customer code,
                        // order number and company name are not checked.
                        tilName.showInputError(null)
                        areValidFields = false
                    }

                    if (etEmail.text.isNullOrBlank()) {
                        tilEmail.showInputError(null)
                        areValidFields = false
                    }

                    if (etPhone.text.isNullOrBlank()) {
                        tilPhone.showInputError(null)
                        areValidFields = false
                    }

                    if (selectedReasonIndex < 0) {
                        tilFeedbackReason.showInputError(null)
                        areValidFields = false
                    }

                    if (etMessage.text.isNullOrBlank()) {
                        tilMessage.showInputError(null)
                        areValidFields = false
                    }

                    if (!cbKvkk.isChecked) {
                        // Red while unchecked and set back to the primary colour once checked, so
                        // an earlier red tint does not stay after the box is ticked.
                        cbKvkk.buttonTintList = resources.getColorStateList(R.color.notification_red_foreground_color, null)
                        areValidFields = false
                    } else {
                        cbKvkk.buttonTintList = resources.getColorStateList(R.color.colorPrimary, null)
                    }
                }

                if (areValidFields) {
                    sendRequest(G2MContactFormRequest().apply {
                        val customerCode = binding.etCustomerCode.text.toString().trim()
                        // Optional fields are trimmed and sent as null when blank rather than as
                        // empty strings.
                        this.customerCode = if (customerCode.isNotBlank()) customerCode else null
                        this.customerName = binding.etName.text.toString().trim()
                        this.customerPhoneNumber = binding.etPhone.getRawPhoneNumber()
                        this.customerEmail = binding.etEmail.text.toString().trim()
                        this.issueDescription = binding.etMessage.text.toString().trim()
                        // Reached only after selectedReasonIndex passed the non-negative check;
                        // the service gets the paired code, e.g. index 0 sends INFO.
                        this.issueType = feedbackReasons[selectedReasonIndex].second
                        val companyName = binding.etCompanyName.text.toString().trim()
                        this.companyName = if (companyName.isNotBlank()) companyName else null
                        val orderNumber = binding.etOrderNumber.text.toString().trim()
                        this.orderNumber = if (orderNumber.isNotBlank()) orderNumber else null
                        // May be null if no agreements request has succeeded yet.
                        this.kvkkId = this@G2mContactFormFragment.kvkkId
                    }, true)
                }
            }

            binding.tvKvkkLabel -> {
                showKvkkAgreement = true
                // Same request as on layout, but with the flag set so its response opens the
                // agreement text.
                sendRequest(G2MAgreementsRequest().apply { agreementType = "KVKK" }, true)
            }

            else -> {}
        }

    }

    override fun onFocusChange(view: View?, isFocused: Boolean) {
        when (view) {
            binding.etCustomerCode -> {
                // Each branch passes the focus state and whether the field holds non-blank text to
                // its layout's setInputState.
                binding.tilCustomerCode.setInputState(isFocused, !binding.etCustomerCode.text.isNullOrBlank())
            }

            binding.etOrderNumber -> {
                binding.tilOrderNumber.setInputState(isFocused, !binding.etOrderNumber.text.isNullOrBlank())
            }

            binding.etName -> {
                binding.tilName.setInputState(isFocused, !binding.etName.text.isNullOrBlank())
            }

            binding.etCompanyName -> {
                binding.tilCompanyName.setInputState(isFocused, !binding.etCompanyName.text.isNullOrBlank())
            }

            binding.etEmail -> {
                binding.tilEmail.setInputState(isFocused, !binding.etEmail.text.isNullOrBlank())
            }

            binding.etPhone -> {
                binding.tilPhone.setInputState(isFocused, !binding.etPhone.text.isNullOrBlank())
            }

            binding.etMessage -> {
                binding.tilMessage.setInputState(isFocused, !binding.etMessage.text.isNullOrBlank())
            }

            else -> {

            }
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.G2M_CONTACT_FORM -> {
                // Only a successful reply shows the dialog; on failure nothing is shown here.
                if (success) {
                    CardSavedAlertDialog()
                        .apply {
                            iconResId = R.drawable.ic_alert_check
                            setTitle(this@G2mContactFormFragment.getString(R.string.g2m_request_sent_msg), null)
                            buttonText = this@G2mContactFormFragment.getString(R.string.payment_and_order)
                            okAction = { finish() }
                        }.show(activity)
                }
            }

            ApiEndpoint.G2M_AGREEMENTS -> {
                if (success) {
                    val response = baseResponse as AgreementResponse
                    // Refreshed on every successful agreements response, whether or not the sheet
                    // is shown.
                    kvkkId = response.agreement?.id
                    if (showKvkkAgreement) {
                        // Cleared before the content check, so a response without content shows
                        // nothing and does not leave the flag set for the next response.
                        showKvkkAgreement = false
                        val content = response.agreement?.content
                        if (content != null) {
                            WebViewBottomSheet()
                                .setTitle(getString(R.string.kvkk_privacy_policy))
                                .setHtmlContent(content)
                                .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
                                .show(activity)
                        }
                    }
                }
            }

            else -> {

            }
        }
    }
}
