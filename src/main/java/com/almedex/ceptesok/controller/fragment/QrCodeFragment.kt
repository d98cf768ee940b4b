/*
 * Shows a server-supplied QR code image, keeps it fresh on a timer and raises the screen to full
 * brightness while it is visible. On each resume the fragment cancels any pending refresh,
 * requests the code at once and schedules refreshRunnable, which requests again and reposts itself
 * every refreshIntervalMs. Successful GET_QR_CODE responses arrive through onApiResponseReceive;
 * the handler logs a "qr_success" event to two analytics sinks, decodes the Base64 image into the
 * view and forces full brightness. On pause the timer is cancelled and the saved brightness in
 * previousBrightness is put back, but only once a response has been stored.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BasePage
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.WindowManager

import app.actions.BaseActivity
import app.analytics.AnalyticsUtils
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.core.BaseApplication
import app.manager.InitConfigManager
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore

import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentQrCodeBinding
import com.almedex.ceptesok.model.request.GetQrCodeRequest
import com.almedex.ceptesok.model.response.GetQrCodeResponse

class QrCodeFragment: BaseCepteSokFragment<FragmentQrCodeBinding>() {
   /**
    * Created on the main looper so the runnable touches views on the UI thread; the same instance
    * must be used for posting and for removeCallbacks.
    */
   private val refreshHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
   /**
    * The finally block reposts the runnable even when sending throws, so the loop only stops
    * through cancelScheduledRefresh.
    */
   val refreshRunnable = Runnable {
      try{
         sendGetWalletQrCodeRequest()
      }
      finally {
         scheduleNextRefresh()
      }
   }
   /**
    * When the flag was not passed, this is false rather than null, because Bundle.getBoolean
    * defaults to false; either way the page type reported is "win_page".
    */
   private var mIsOpenedFromLandingPage: Boolean? = null
   private var mQrCodeResponse: GetQrCodeResponse? = null
   /**
    * Default of 180000 ms is three minutes; assignObjects may replace it from the init config.
    */
   private var refreshIntervalMs = 180000L
   /**
    * Brightness to put back in restoreBrightness, captured by setMaxBrightness before it overrides
    * the window.
    */
   private var previousBrightness: Float = 1f

   companion object {
      private val EXTRA_IS_OPENED_FROM_LANDING_PAGE = BasePage.nextExtraKey()

      fun show(activity: BaseActivity<*>, isOpenedFromLandingPage: Boolean?){
         val bundle = Bundle()

         // A null flag adds no key to the bundle.
         if (isOpenedFromLandingPage != null) {
            bundle.putBoolean(EXTRA_IS_OPENED_FROM_LANDING_PAGE, isOpenedFromLandingPage)
         }
         activity.showNestedFragment(QrCodeFragment::class.java, bundle)
      }
   }

   private fun cancelScheduledRefresh(){
      // Removes only pending posts of this exact runnable, so calling it with nothing queued does
      // nothing.
      refreshHandler.removeCallbacks(refreshRunnable)
   }

   private fun handleGetWalletQrCodeResponse(qrCodeResponse: GetQrCodeResponse){
      // A non-null value tells restoreBrightness that brightness may have been raised.
      mQrCodeResponse = qrCodeResponse

      // Analytic events
      AnalyticsTracker.instance.logFirebaseEvent(Bundle().apply {
         AnalyticsUtils.putEventParam(
            AnalyticsTracker.AnalyticsKey.STORE_ID.value,
            this,
            PreferencesStore.getInstance(baseActivity).getStoreId()
         )
         AnalyticsUtils.putEventParam(
            AnalyticsTracker.AnalyticsKey.STORE_NAME.value,
            this,
            PreferencesStore.getInstance(baseActivity).getStoreName()
         )
         AnalyticsUtils.putEventParam(
            AnalyticsTracker.AnalyticsKey.PAGE_TYPE.value,
            this,
            if (mIsOpenedFromLandingPage == true) "landing" else "win_page"
         )
      }, "qr_success")
      AnalyticsTracker.sendTelnenixEvent("qr_success", HashMap<String, Any>().apply {
         AnalyticsUtils.putIfNotNull(
            this,
            AnalyticsTracker.AnalyticsKey.STORE_ID.value,
            PreferencesStore.getInstance(baseActivity).getStoreId()
         )
         AnalyticsUtils.putIfNotNull(
            this,
            AnalyticsTracker.AnalyticsKey.STORE_NAME.value,
            PreferencesStore.getInstance(baseActivity).getStoreName()
         )
         AnalyticsUtils.putIfNotNull(
            this,
            AnalyticsTracker.AnalyticsKey.PAGE_TYPE.value,
            if (mIsOpenedFromLandingPage == true) "landing" else "win_page"
         )
      })
      // Base64.decode throws on malformed input, and decodeByteArray returns null for bytes it
      // cannot read, which clears the image view.
      val bytes = Base64.decode(qrCodeResponse.image, Base64.DEFAULT)
      val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      binding.ivWalletCode.setImageBitmap(bitmap)
      // Runs on every refresh, which is why setMaxBrightness guards against saving the full value
      // as the previous one.
      setMaxBrightness()
   }

   private fun restoreBrightness(){
      // Before any successful response the window was never brightened, so nothing is restored.
      mQrCodeResponse?.let {
         try {
            val layoutParams = baseActivity.window.attributes
            layoutParams.screenBrightness = previousBrightness
            baseActivity.window.attributes = layoutParams
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   private fun scheduleNextRefresh(){
      refreshHandler.postDelayed(refreshRunnable, refreshIntervalMs)
   }

   private fun sendGetWalletQrCodeRequest(){
      val request = GetQrCodeRequest().apply {
         autoGoBackAllowedWhenErrorReceived = true
      }
      sendRequest(request, true)
   }

   private fun setMaxBrightness() {
      try {
         val layoutParams = baseActivity.window.attributes
         // Keep the brightness from before the screen was brightened by an earlier response
         if (layoutParams.screenBrightness != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL) {
            // For example, a first response sees -1 (BRIGHTNESS_OVERRIDE_NONE) and saves it; the
            // next refresh sees 1f and leaves -1 saved.
            previousBrightness = layoutParams.screenBrightness
         }
         layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
         baseActivity.window.attributes = layoutParams
      } catch (e: Exception) {
         e.printStackTrace()
      }

   }

   override fun assignObjects() {
      super.assignObjects()
      // Get arguments
      mIsOpenedFromLandingPage = arguments?.getBoolean(EXTRA_IS_OPENED_FROM_LANDING_PAGE)
      // Set QrCode Duration if available
      val duration = InitConfigManager.instance.initConfig?.qrCodeDuration
      // Duration is in seconds: 60 becomes 60000 ms; null, zero or negative keeps the default.
      if (duration != null && duration > 0) {
         refreshIntervalMs = duration * 1000L
      }
   }

   override fun isBottomNavigationVisible(): Boolean {
      return false
   }

   override fun isLoginRequired(): Boolean {
      return true
   }

   override fun onApiResponseReceive(
      endpoint: ApiEndpoint,
      baseResponse: BaseResponse,
      success: Boolean
   ) {
      super.onApiResponseReceive(endpoint, baseResponse, success)
      when(endpoint){
         ApiEndpoint.GET_QR_CODE -> {
            if (success){
               // The cast relies on GET_QR_CODE responses being GetQrCodeResponse; failures are
               // left to the base class.
               handleGetWalletQrCodeResponse(baseResponse as GetQrCodeResponse)
            }
         }
         else -> {}
      }
   }

   override fun onPaused() {
      super.onPaused()
      // Cancelled first so a queued refresh cannot raise brightness again after it has been
      // restored.
      cancelScheduledRefresh()
      restoreBrightness()
   }

   override fun onResumed(){
      super.onResumed()
      // Cancelling before scheduling keeps a second resume from starting a parallel refresh loop.
      cancelScheduledRefresh()
      sendGetWalletQrCodeRequest()
      scheduleNextRefresh()
   }

   override fun prepareUI() {
      super.prepareUI()
      binding.toolbar.title = getString(R.string.label_qr_code).orEmpty()
   }
}
