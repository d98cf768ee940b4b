/*
 * Fetches the buyer agreements to be shown, opens AgreementDialog for them, and reports back for
 * each agreement the dialog did not list. requestLastBuyerAgreements starts the flow, and a
 * successful response is cached in lastBuyerAgreements. The dialog opens only when that response
 * holds agreements, and its dismiss callback sends one count-increase request per agreement type
 * the dialog did not return. One instance is created lazily and dropped in onDestroyed.
 */
package app.checkout

import com.almedex.ceptesok.controller.dialog.AgreementDialog
import com.almedex.ceptesok.model.enum_.AgreementType
import com.almedex.ceptesok.model.request.GetLastBuyerAgreementsRequest
import com.almedex.ceptesok.model.request.IncreaseAgreementShownCountRequest
import com.almedex.ceptesok.model.response.GetLastBuyerAgreementsResponse
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.permission.BaseManager

class AgreementManager : BaseManager() {
  internal var lastBuyerAgreements: GetLastBuyerAgreementsResponse? = null

  override fun onApiResponseReceive(
    endpoint: ApiEndpoint,
    baseResponse: BaseResponse,
    success: Boolean,
  ) {
    super.onApiResponseReceive(endpoint, baseResponse, success)

    if (endpoint == ApiEndpoint.GET_LAST_BUYER_AGREEMENT
      && success
    ) {
      val response = baseResponse as GetLastBuyerAgreementsResponse
      lastBuyerAgreements = response
      val agreements = response.agreements

      if (!agreements.isNullOrEmpty()) {
        AgreementDialog()
          .setDialogDismissAction(::onDialogDismissed)
          .show(currentActivity!!)
      }
    }
  }

  // Listede olmayan sözleşmelerin gösterim sayısı artırılır
  private fun onDialogDismissed(agreementTypes: ArrayList<AgreementType>) {
    // The cached response from the last successful load is the list walked; agreements with a null
    // type are skipped.
    lastBuyerAgreements?.agreements?.forEach { agreement ->
      val listed = agreementTypes.contains(agreement.type)
      agreement.type?.takeIf { !listed }?.let { type ->
        val request = IncreaseAgreementShownCountRequest()
        request.agreementType = type
        request.receiver = this
        request.isShowAutoServerErrorMessageAllowed = false
        sendRequest(request, false)
      }
    }
  }

  override fun onDestroyed() {
    instance = null
  }

  fun requestLastBuyerAgreements() {
    val request = GetLastBuyerAgreementsRequest()
    request.receiver = this
    // Server errors for this request are not shown automatically.
    request.isShowAutoServerErrorMessageAllowed = false
    sendRequest(request, false)
  }

  companion object {
    private var instance: AgreementManager? = null

    fun getInstance(): AgreementManager {
      if (instance == null) {
        instance = AgreementManager()
      }
      return instance!!
    }
  }
}
