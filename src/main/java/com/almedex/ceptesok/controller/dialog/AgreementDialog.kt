/*
 * Shows the buyer the agreements from the last buyer-agreements response cached in
 * AgreementManager and records which ones they accept. assignObjects caches that response, and
 * prepareUI reads it to reveal one row per agreement type present and to decide whether the dialog
 * may be closed. Tapping a row's highlighted text requests the latest content, and
 * onApiResponseReceive opens it in a web view bottom sheet. Apply runs validate, which blocks
 * while a forced agreement is unchecked; otherwise sendAcceptAgreementRequests sends one accept
 * request per chosen type, passes the list to the dismiss callback and dismisses. Close passes an
 * empty list.
 */
package com.almedex.ceptesok.controller.dialog

import app.api2.BaseResponse
import app.actions.WideDialogFragment
import app.api2.ApiEndpoint
import app.checkout.AgreementManager
import app.ui.util.setOnClick
import app.ui.util.setVisible
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.DialogAgreementBinding
import com.almedex.ceptesok.model.entity.Agreement
import com.almedex.ceptesok.model.enum_.AgreementType
import com.almedex.ceptesok.model.request.AcceptAgreementRequest
import com.almedex.ceptesok.model.request.GetLatestAgreementRequest
import com.almedex.ceptesok.model.response.AgreementResponse
import com.almedex.ceptesok.model.response.GetLastBuyerAgreementsResponse
import com.almedex.ceptesok.view.widget.DefaultTextView

class AgreementDialog : WideDialogFragment<DialogAgreementBinding>(),
  View.OnClickListener {

  /**
   * Receives the agreement types sent for acceptance, or an empty list when the close button is
   * used.
   */
  private var mDialogDismissAction: ((ArrayList<AgreementType>) -> Unit)? = null
  private var mLastBuyerAgreementsResponse: GetLastBuyerAgreementsResponse? = null

  private fun getLatestAgreementContent(type: AgreementType) {
    sendRequest(GetLatestAgreementRequest().apply {
      agreementType = type
    }, true)
  }

  private fun handleGetLatestAgreementResponse(response: AgreementResponse) {
    response.agreement?.let {
      showAgreementBottomSheet(it)
    }
  }

  private fun prepareAgreement(
    type: AgreementType,
    stringRes: Int,
    targetTextView: DefaultTextView,
    targetContainer: View
  ) {
    // Only the first entry of the type is used; with no cached response or no match, nothing on
    // the row is changed.
    val agreement = mLastBuyerAgreementsResponse
      ?.agreements
      ?.firstOrNull { it.type == type }
    if (agreement != null) {
      targetContainer.setVisible()
      targetTextView.setClickableHighlight(
        getString(stringRes),
        R.color.primary,
        R.color.primary,
        { getLatestAgreementContent(type) }
      )
    }
  }

  private fun sendAcceptAgreementRequests(
    isKvkkAgreed: Boolean,
    isInformationChecked: Boolean,
    isAcceptanceChecked: Boolean
  ) {
    // Each early return leaves the dialog open without sending requests or invoking the callback.
    val context = context ?: return
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return
    // Requests are only sent while a network transport is available
    val isOnline = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)

    if (isOnline) {

      val agreements : ArrayList<AgreementType> = arrayListOf()

      if (isKvkkAgreed) agreements.add(AgreementType.KVKK)
      if (isInformationChecked) agreements.add(AgreementType.INFORMATION_TEXT)
      if (isAcceptanceChecked) agreements.add(AgreementType.USER_ACCEPTANCE_TEXT)

      for (agreement in agreements) {

        val agreementManager = AgreementManager.getInstance()
        val request = AcceptAgreementRequest()
        request.agreementType = agreement
        // Requests go through AgreementManager's current activity; if it is null nothing is sent,
        // but the callback still receives the list.
        agreementManager.currentActivity?.sendRequest(request, true)

      }
      // Runs right after the requests are dispatched, not after their responses arrive.
      mDialogDismissAction?.invoke(agreements)
      dismiss()
    }
  }

  private fun showAgreementBottomSheet(agreement: Agreement) {
    WebViewBottomSheet()
      .setTitle(agreement.type?.pageTitleResource?.run { getString(this) } ?: "")
      .setHtmlContent(agreement.content!!)
      .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
      .show(activity)
  }

  private fun validate() {

    // isForced is nullable, so comparing with true treats null or an absent agreement as not
    // forced.
    val isInformationForced = mLastBuyerAgreementsResponse?.agreements?.firstOrNull { it.type == AgreementType.INFORMATION_TEXT }?.isForced
    val isInformationChecked = binding.cbUserAgreement.checked

    val isAcceptanceForced = mLastBuyerAgreementsResponse?.agreements?.firstOrNull { it.type == AgreementType.USER_ACCEPTANCE_TEXT }?.isForced
    val isAcceptanceChecked = binding.cbUserAcceptance.checked

    // KVKK counts as agreed whenever it appears in the response; no checkbox is read for it.
    val isKvkkAgreed = mLastBuyerAgreementsResponse?.agreements?.firstOrNull { it.type == AgreementType.KVKK } != null

    var isQualified = true

    // For example, a forced information text left unchecked resets its icon to the empty checkbox,
    // shows the error and sends nothing.
    if (isInformationForced == true && !isInformationChecked) {
      binding.cbUserAgreement.setImageDrawable(binding.cbUserAgreement.context.getDrawable(R.drawable.app_checkbox_empty))
      isQualified = false
    }

    if (isAcceptanceForced == true && !isAcceptanceChecked) {
      binding.cbUserAcceptance.setImageDrawable(binding.cbUserAcceptance.context.getDrawable(R.drawable.app_checkbox_empty))
      isQualified = false
    }

    if (isQualified) {
      sendAcceptAgreementRequests(isKvkkAgreed, isInformationChecked, isAcceptanceChecked)
    } else {
      binding.tvError.setVisible()
    }
  }

  override fun assignObjects() {
    super.assignObjects()
    mLastBuyerAgreementsResponse = AgreementManager.getInstance().lastBuyerAgreements
  }

  override fun onApiResponseReceive(
    endpoint: ApiEndpoint,
    baseResponse: BaseResponse,
    isSuccess: Boolean
  ) {
    super.onApiResponseReceive(endpoint, baseResponse, isSuccess)

    if (endpoint == ApiEndpoint.GET_LATEST_AGREEMENT) {
      if (isSuccess) {
        // Assumes a GET_LATEST_AGREEMENT response is always an AgreementResponse; failed calls are
        // ignored here.
        handleGetLatestAgreementResponse(baseResponse as AgreementResponse)
      }
    }
  }

  override fun onClick(view: View?) {

    when (view) {
      binding.btnApplyAgreements -> {
        validate()
      }

      binding.btnClose -> {
        mDialogDismissAction?.invoke(arrayListOf())
        dismiss()
      }
    }

  }

  /**
   * Pausing dismisses the dialog without invoking the dismiss callback.
   */
  override fun onPaused() {
    super.onPaused()

    dismiss()
  }

  override fun prepareUI() {
    super.prepareUI()

    // Closable only when agreements are known and none of them is forced
    val isClosable = mLastBuyerAgreementsResponse?.agreements?.none { it.isForced == true } == true
    binding.btnClose.visibility = if (isClosable) View.VISIBLE else View.GONE
    // Also blocks back and outside-touch cancellation when the dialog is not closable.
    isCancelable = isClosable

    prepareAgreement(
      AgreementType.INFORMATION_TEXT,
      R.string.approved_information_texts,
      binding.tvUserAgreement,
      binding.llUserAgreement
    )

    prepareAgreement(
      AgreementType.USER_ACCEPTANCE_TEXT,
      R.string.user_agreements,
      binding.tvUserAcceptance,
      binding.llUserAcceptance
    )

    // KVKK has no separate container, so its text view is passed as both target and container.
    prepareAgreement(
      AgreementType.KVKK,
      R.string.kvkk,
      binding.tvKVKK,
      binding.tvKVKK
    )

  }

  /**
   * Returns the dialog so the call can be chained before showing it.
   */
  fun setDialogDismissAction(dialogDismissAction: ((ArrayList<AgreementType>) -> Unit)?): AgreementDialog {
    this.mDialogDismissAction = dialogDismissAction
    return this
  }

  override fun setListeners() {
    super.setListeners()

    binding.btnApplyAgreements.setOnClick(this)
    binding.btnClose.setOnClick(this)
  }

  companion object {
    /**
     * Exposes the private content request to static callers and returns Unit typed as Any.
     */
    @JvmStatic fun requestLatestAgreementContent(dialog: AgreementDialog, type: AgreementType): Any { dialog.getLatestAgreementContent(type); return Unit }
  }
}
