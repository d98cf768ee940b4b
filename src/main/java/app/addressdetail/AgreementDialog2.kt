/*
 * Shows the agreement rows in a wide dialog and collects the customer's consent. Each row's
 * highlighted title runs an ActionLambda with that agreement's type. When a successful
 * G2M_AGREEMENTS response arrives, its HTML content opens in a WebViewBottomSheet under a title
 * chosen from the type. On confirm, the information-text checkbox must be ticked when that
 * agreement is forced. A map of consent flags then goes to acceptCallback. The dialog also
 * dismisses itself whenever it pauses.
 */
package app.addressdetail

import android.view.View
import app.actions.ActionLambda
import app.actions.WideDialogFragment
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.databinding.DialogG2mAgreementBinding
import com.almedex.ceptesok.model.entity.Agreement
import com.almedex.ceptesok.model.enum_.AgreementType
import com.almedex.ceptesok.model.response.AgreementResponse
import com.almedex.ceptesok.view.widget.DefaultTextView

/**
 * A dialog that lets the customer read and accept the legal agreements.
 *
 * Agreement content received from [ApiEndpoint.G2M_AGREEMENTS] is shown in a bottom sheet.
 */
class AgreementDialog2 : WideDialogFragment<DialogG2mAgreementBinding>(), View.OnClickListener {

    /** Called when the customer taps the close button. */
    var closeCallback: (() -> Unit)? = null

    /** Called on confirm with each agreement type's name mapped to its accepted state. */
    var acceptCallback: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * Set this before prepareUI runs. A null or empty list shows every agreement row.
     */
    var agreements: List<Agreement>? = null

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Failed responses are ignored, and a response without agreement content opens nothing.
        if (endpoint === ApiEndpoint.G2M_AGREEMENTS && success) {
            val response = baseResponse as AgreementResponse
            // Known type names map to string resources or a fixed text. Any other type falls back
            // to its raw name, or to an empty title when the type is missing.
            response.agreement?.content?.let { htmlContent ->
                val title = when (response.agreement?.type?.name) {
                    "KVKK" -> getString(R.string.query_button)
                    "INFORMATION_TEXT" -> getString(R.string.query_information)
                    "USER_ACCEPTANCE_TEXT" -> "Açık Rıza Metni"
                    "COMMUNICATION_PREFERENCES" -> getString(R.string.query_cancel)
                    else -> response.agreement?.type?.name ?: ""
                }

                WebViewBottomSheet()
                    .setTitle(title)
                    .setHtmlContent(htmlContent)
                    .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
                    .show(activity)
            }
        }
    }

    override fun onClick(view: View?) {
        when {
            // Accept
            view == binding.btnApplyAgreements -> {
                val infoAgreement = agreements?.firstOrNull { it.type == AgreementType.INFORMATION_TEXT }
                // When no INFORMATION_TEXT agreement exists, or agreements is null, the agreement
                // counts as forced and its checkbox must be ticked.
                val informationForced = infoAgreement?.isForced ?: true
                if (!informationForced || binding.cbInformationText.checked) {
                    // KVKK and USER_ACCEPTANCE_TEXT are always sent as true, and
                    // COMMUNICATION_PREFERENCES takes the cbUserAcceptance state. This local
                    // shadows the agreements property.
                    val agreements = mapOf(
                        Pair("KVKK", true),
                        Pair("INFORMATION_TEXT", binding.cbInformationText.checked),
                        Pair("USER_ACCEPTANCE_TEXT", true),
                        Pair("COMMUNICATION_PREFERENCES", binding.cbUserAcceptance.checked)
                    )
                    dismiss()
                    // acceptCallback runs after dismiss() has been requested.
                    acceptCallback?.invoke(agreements)
                } else {
                    // On a failed check the dialog stays open, shows the error-state checkbox
                    // drawable and reveals the error text.
                    binding.cbInformationText.setImageDrawable(binding.cbInformationText.context.getDrawable(R.drawable.ic_checkbox_n_selected))
                    binding.tvError.setVisible()
                }
            }

            // Close
            view == binding.btnClose -> {
                // closeCallback runs before dismissal begins, the reverse of the accept path.
                closeCallback?.invoke()
                dismiss()
            }

            else -> {}
        }
    }

    override fun onPaused() {
        super.onPaused()

        // Any pause, such as the app going to the background, closes the dialog without calling
        // either callback.
        dismiss()
    }

    fun prepareAgreement(agreementType: AgreementType, titleResId: Int, textView: DefaultTextView, parentView: View) {
        val agreement = agreements?.firstOrNull { it.type == agreementType }
        // A row is hidden only when the list is non-empty and lacks this type. For example, with
        // agreements [KVKK] the information row is hidden, while with an empty list it stays
        // visible.
        if (agreement == null && agreements?.isNotEmpty() == true) {
            parentView.visibility = View.GONE
        } else {
            parentView.visibility = View.VISIBLE
            val agreementText = getString(titleResId)
            textView.setClickableHighlight(
                agreementText,
                R.color.teal_darker,
                R.color.teal_darker,
                { ActionLambda(this, 3, agreementType)() }
            )
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        if (agreements.isNullOrEmpty() == true) {
            binding.btnClose.setVisibility(View.VISIBLE)
        } else {
            binding.btnClose.setVisibility(View.VISIBLE)
        }
        setCancelable(true)

        // KVKK passes the same view as text and parent, so hiding it removes only that text.
        // COMMUNICATION_PREFERENCES gets no row here.
        prepareAgreement(AgreementType.KVKK, R.string.query_button, binding.tvKVKK, binding.tvKVKK)
        prepareAgreement(AgreementType.INFORMATION_TEXT, R.string.query_information, binding.tvInformationText, binding.llInformationText)
        prepareAgreement(AgreementType.USER_ACCEPTANCE_TEXT, R.string.query_choose, binding.tvUserAcceptance, binding.llUserAcceptance)
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnApplyAgreements.setOnClick(this)
        binding.btnClose.setOnClick(this)
    }
}
