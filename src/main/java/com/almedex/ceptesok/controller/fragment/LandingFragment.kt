/*
 * Landing screen that lets the user pick the market, dropshipping or G2M service and shows a win
 * card with a logged-in layout (QR code and wallet balance) or a logged-out layout. onLayoutReady
 * is the entry point: it restarts the app if no init config is loaded, otherwise it requests inbox
 * messages and delivery card images, sets G2M visibility, may show the soft update dialog, then
 * builds the LandingHolder and applies the login state. Successful API responses fill the wallet
 * balance and service images, and login, logout and introspect events re-evaluate the G2M card.
 * Resume, pause and destroy drive the card controller, always behind an isInitialized check
 * because onLayoutReady can return before creating the holder.
 */
package com.almedex.ceptesok.controller.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import app.api2.ApiEndpoint
import app.core.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.SoftUpdateDialog
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchFragment
import com.almedex.ceptesok.databinding.FragmentLandingBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.request.GetLandingPageDeliveryCardsRequest
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.response.GetLandingPageDeliveryCardsResponse
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import app.manager.InitConfigManager
import app.ui.util.gone
import app.ui.util.loadImage
import app.ui.util.setOnClick
import app.ui.util.setPriceTextCompact
import app.ui.util.visible
import g2m.controller.activity.G2MMainActivity
import ui.landing.LandingCardAnimator
import ui.landing.LandingHolder
import app.cart.G2mLoginFlow
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import app.checkout.DeeplinkRouter
import app.checkout.InboxManager
import app.checkout.LoginManager
import app.api2.BaseResponse
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore

class LandingFragment : BaseCepteSokFragment<FragmentLandingBinding>(), View.OnClickListener {

    /**
     * Assigned only in onLayoutReady after the init config check passes and the fragment is added,
     * so lifecycle callbacks must check isInitialized before using it.
     */
    private lateinit var winCardAnimator: LandingHolder
    /**
     * Makes the entrance animation run once per fragment instance; later calls to setupLoginState
     * only switch and expand the logged-in card.
     */
    private var hasAnimationPlayed = false

    override fun isLoginAware(): Boolean {
        return true
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        // Failed responses fall through both branches, so the views keep their previous content;
        // each cast relies on the endpoint matching its response type.
        if (endpoint === ApiEndpoint.GET_MY_WALLET && isSuccess) {
            handleGetMyWalletResponse(baseResponse as GetMyWalletResponse)
        } else if (endpoint === ApiEndpoint.GET_LANDING_PAGE_DELIVERY_CARDS && isSuccess) {
            handleLandingPageDeliveryCardsResponse(
                baseResponse as GetLandingPageDeliveryCardsResponse
            )
        }
    }

    private fun handleGetMyWalletResponse(response: GetMyWalletResponse) {
        // A null balance passes null text both to the price view and to the analytics user
        // property.
        binding.clWinCardLoggedIn.tvWalletBalance.setPriceTextCompact(response.balance?.text)
        FirebaseAnalytics.getInstance(baseActivity)
            .setUserProperty("win_win_bakiye", response.balance?.text)
    }

    /**
     * For each service, takes the first content entry of that type, its first image and a URL
     * resized to the width constant; a null content list, no matching entry or no images gives
     * loadImage null.
     */
    private fun handleLandingPageDeliveryCardsResponse(response: GetLandingPageDeliveryCardsResponse) {
        binding.ivMarketPhoto.loadImage(
            response.content
                ?.find { it.serviceType == AppType.MARKET }
                ?.images
                ?.firstOrNull()
                ?.getResizableImageUrlWithFit(MARKET_IMAGE_WIDTH)
        )
        binding.ivExtraProductsPhoto.loadImage(
            response.content
                ?.find { it.serviceType == AppType.DROPSHIPPING }
                ?.images
                ?.firstOrNull()
                ?.getResizableImageUrlWithFit(DROPSHIPPING_IMAGE_WIDTH)
        )
        binding.ivG2MPhoto.loadImage(
            response.content
                ?.find { it.serviceType == AppType.G2M }
                ?.images
                ?.firstOrNull()
                ?.getResizableImageUrlWithFit(G2M_IMAGE_WIDTH)
        )
    }

    override fun onEventReceive(
        id: Int,
        vararg args: Any?
    ) {
        super.onEventReceive(id, *args)
        // Login state and introspect data can both change whether the G2M tab is allowed, so the
        // card visibility is recomputed on each of these events.
        if (id == LoginManager.successEventCode
            || id == LoginManager.logoutEventCode
            || id == InitConfigManager.introspectReceivedEvent
        ) {
            binding.cvG2M.isVisible =
                InitConfigManager.getInstance().isG2mTabVisible()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Without a loaded init config the app is restarted from its launch activity.
        if (InitConfigManager.instanceOrNull == null
            || InitConfigManager.getInstance().initConfig == null
        ) {
            with(baseActivity) {
                // If no launch intent exists, nothing is restarted, but the method still returns
                // early and the holder is never created.
                packageManager.getLaunchIntentForPackage(packageName)?.component?.let { component ->
                    startActivity(Intent.makeRestartActivityTask(component))
                    // Ending the process right after starting the cleared task makes the
                    // relaunched activity build its state again from scratch.
                    Runtime.getRuntime().exit(0)
                }
            }

            return
        }

        InboxManager.getInstance().fetchMessages(false)
        // The response arrives later through onApiResponseReceive and is rendered by
        // handleLandingPageDeliveryCardsResponse.
        sendRequest(GetLandingPageDeliveryCardsRequest(), false)

        // Setting G2M tab visibility based on InitConfigManager data
        binding.cvG2M.isVisible =
            InitConfigManager.getInstance().isG2mTabVisible()

        val softUpdateVersionCode = InitConfigManager.getInstance().getSoftUpdateVersion()
        if (softUpdateVersionCode != null) {
            // If reading the package info throws, the version counts as 0, so any positive soft
            // update version is treated as newer.
            val currentVersionCode = try {
                val applicationContext = App.getInstance().applicationContext
                applicationContext.packageManager
                    .getPackageInfo(applicationContext.packageName, 0).versionCode
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            // The dialog needs both a newer target and a stored last-shown version below it; for
            // example target 120, installed 118 and stored 115 shows it, while a stored 120 does
            // not. The stored value defaults to 0 and is not written here.
            if (currentVersionCode < softUpdateVersionCode) {
                val lastShownSoftUpdateVersion: Int =
                    PreferencesStore.getInstance(BaseApplication.getInstance())
                        .prefs!!.getInt("LAST_SHOWN_SOFT_UPDATE_VERSION", 0)
                if (lastShownSoftUpdateVersion < softUpdateVersionCode) {
                    SoftUpdateDialog().show(baseActivity)
                }
            }
        }

        if (isAdded) {
            // The lambda lets the holder check that the fragment still has a view before it acts.
            winCardAnimator = LandingHolder(binding, resources) { isAdded && view != null }
            setupLoginState()
        }
    }

    /**
     * Every registered view is dispatched by onClick through equality against the binding views.
     */
    override fun setListeners() {
        super.setListeners()
        binding.flSearch.setOnClick(this)
        binding.cvMarket.setOnClick(this)
        binding.cvExtraProducts.setOnClick(this)
        binding.cvWinCard.setOnClick(this)
        binding.clWinCardLoggedOut.setOnClick(this)
        binding.clWinCardLoggedIn.viewQrClickArea.setOnClick(this)
        binding.clWinCardLoggedIn.viewWalletClickArea.setOnClick(this)
        binding.cvG2M.setOnClick(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.flSearch -> GlobalSearchFragment.show(baseActivity)
            binding.cvMarket -> selectMarketService()
            binding.cvExtraProducts -> selectDropshippingService()
            // Both QR entry points ask for login first and show the QR code through the callback
            // passed to requireLogin.
            binding.clWinCardLoggedOut -> {
                LoginManager.getInstance()
                    .requireLogin({ showQrCode() }, true)
            }

            binding.clWinCardLoggedIn.viewQrClickArea -> {
                LoginManager.getInstance()
                    .requireLogin({ showQrCode() }, true)
            }

            binding.clWinCardLoggedIn.viewWalletClickArea -> {
                // The target URL is the init config web base URL joined with the WIN_ACCOUNT
                // deeplink path.
                DeeplinkRouter.getInstance().handleUri(
                    "${InitConfigManager.getInstance().initConfig?.webBaseUrl}/${DeeplinkRouter.DeeplinkType.WIN_ACCOUNT.path}"
                )
            }

            binding.cvG2M -> {
                // Logged-in users go through the G2M login flow first; others open the G2M screen
                // directly.
                if (LoginManager.getInstance().isLoggedIn) {
                    startG2MLoginFlow()
                } else {
                    startG2MMainActivity()
                }
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        // A pending cart load is consumed once: the flag is cleared, the bag type resets to
        // plastic and cart details are emptied and applied as null.
        CartDetailsManager.getInstance().apply {
            if (pendingLoad) {
                pendingLoad = false
                CartManager.getInstance().bagType = BagType.PLASTIC
                cartDetails = null
                applyCartDetails(null)
            }
        }

        refreshWallet()
        // Returning to the screen shows the logged-in card at once and expands it after the next
        // layout pass, unless an animation is still running.
        if (LoginManager.getInstance().isLoggedIn) {
            if (this::winCardAnimator.isInitialized) {
                winCardAnimator.cardController?.let { controller ->
                    if (!controller.isRunning) {
                        controller.showInstantly()
                        controller.container.post { controller.expand() }
                    }
                }
            }
        }
    }

    override fun onPaused() {
        super.onPaused()
        if (this::winCardAnimator.isInitialized) {
            // Cancelling here keeps card animations from running while the fragment is paused.
            winCardAnimator.cardController?.cancelAnimations()
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        if (this::winCardAnimator.isInitialized) {
            winCardAnimator.cardController?.cancelAnimations()
            // Clearing the controller also drops its references to the card views once the
            // fragment is destroyed.
            winCardAnimator.cardController = null
        }
    }

    /**
     * When logged out, the card is reset to the logged-out layout; when logged in, only the
     * balance is requested and layout visibility is left to setupLoginState.
     */
    private fun refreshWallet() {
        if (LoginManager.getInstance().isLoggedIn) {
            sendGetMyWalletRequest()
        } else {
            binding.clWinCardLoggedIn.root.gone()
            binding.clWinCardLoggedOut.visible()
        }
    }

    private fun sendGetMyWalletRequest() {
        // Automatic server error messages are turned off, and failures are ignored by
        // onApiResponseReceive, so a failed wallet call shows nothing to the user.
        val request = GetMyWalletRequest().apply { setShowAutoServerErrorMessageAllowed(false) }
        sendRequest(request, false)
    }

    private fun setupLoginState() {
        val isLoggedIn = LoginManager.getInstance().isLoggedIn
        if (isLoggedIn) {
            binding.clWinCardLoggedIn.root.visible()
            binding.clWinCardLoggedOut.gone()
        } else {
            binding.clWinCardLoggedIn.root.gone()
            binding.clWinCardLoggedOut.visible()
        }

        if (!hasAnimationPlayed) {
            hasAnimationPlayed = true
            // Posting defers the animation until the card has been laid out, since the logged-out
            // slide uses the card height.
            binding.cvWinCard.post { animateWinCard(isLoggedIn, this) }
        } else {
            if (isLoggedIn) {
                // The switch is posted to run after layout, while expand is called on the current
                // controller right away.
                winCardAnimator.binding.cvWinCard
                    .post { winCardAnimator.switchToLoggedIn() }
                winCardAnimator.cardController?.expand()
            }
        }
    }

    private fun showQrCode() {
        // Logs the QR view event before opening the QR screen.
        AnalyticsTracker.getInstance().logEvent(null, "qr_view")
        QrCodeFragment.show(baseActivity, true)
    }

    private fun startG2MLoginFlow() {
        // The app type is set to G2M before the flow starts; only cancelling sets it back to
        // MARKET, and both success and the not-registered case open the G2M screen.
        App.getInstance().setAppType(AppType.G2M)
        G2mLoginFlow.getInstance()
            .beginLogin(
                activity = baseActivity,
                onSuccess = { startG2MMainActivity() },
                onNotRegistered = { startG2MMainActivity() },
                onCancel = { App.getInstance().setAppType(AppType.MARKET) },
                closeOnComplete = false,
            )
    }

    private fun startG2MMainActivity() {
        App.getInstance().setAppType(AppType.G2M)
        G2MMainActivity.start(baseActivity)
    }

    private fun selectMarketService() {
        // Market and dropshipping both open MainActivity and differ only in the app type set
        // beforehand.
        App.getInstance().setAppType(AppType.MARKET)
        MainActivity.start(baseActivity)
    }

    private fun selectDropshippingService() {
        App.getInstance().setAppType(AppType.DROPSHIPPING)
        MainActivity.start(baseActivity)
    }

    companion object {
        /**
         * Performs the same readiness check as the lambda given to LandingHolder.
         */
        @JvmStatic fun runAction(fragment: LandingFragment): Boolean = fragment.isAdded && fragment.view != null

        @JvmStatic fun invokeCallback(fragment: LandingFragment) = fragment.showQrCode()

        @JvmStatic fun openG2MMainActivity(fragment: LandingFragment): Any = fragment.startG2MMainActivity()

        @JvmStatic fun selectMarketService(fragment: LandingFragment): Any = fragment.selectMarketService()

        /**
         * For a logged-in user, builds a LandingCardAnimator from the card's logged-in views and
         * stores it in the holder so resume, pause and destroy can expand or cancel it, then plays
         * its entrance.
         */
        @JvmStatic fun animateWinCard(isLoggedIn: Boolean, fragment: LandingFragment) = with(fragment) {
                if (isLoggedIn) {
                    val viewBinding = winCardAnimator.binding
                    val controller = LandingCardAnimator(
                        viewBinding.cvWinCard,
                        viewBinding.clWinCardLoggedIn.root,
                        viewBinding.clWinCardLoggedIn.ivWinLogo,
                        viewBinding.clWinCardLoggedIn.ivQrCode,
                        viewBinding.clWinCardLoggedIn.tvShowQr,
                        viewBinding.clWinCardLoggedIn.ivWalletIcon,
                        viewBinding.clWinCardLoggedIn.tvWalletLabel,
                        viewBinding.clWinCardLoggedIn.tvWalletBalance,
                        viewBinding.clWinCardLoggedIn.viewSeparator,
                        viewBinding.clWinCardLoggedIn.viewShimmer,
                        winCardAnimator.resources,
                        winCardAnimator.isViewReady,
                        LandingCardAnimator.SlideDirection.BOTTOM_TO_TOP
                    )
                    winCardAnimator.cardController = controller
                    controller.playEntrance()
                } else {
                    // Slide the card up from below while fading it in.
                    val cvWinCard: View = winCardAnimator.binding.cvWinCard
                    // The offset equals the card height: with a height of 300 pixels, translationY
                    // goes from 300 to 0 and alpha from 0 to 1 together over 800 ms, and the
                    // overshoot interpolator with tension 0.8 carries the card slightly past 0
                    // before it settles.
                    cvWinCard.translationY = cvWinCard.height.toFloat()
                    cvWinCard.alpha = 0f
                    val slideIn = ObjectAnimator.ofFloat(
                        cvWinCard, "translationY", cvWinCard.height.toFloat(), 0f
                    )
                    val fadeIn = ObjectAnimator.ofFloat(cvWinCard, "alpha", 0f, 1f)
                    AnimatorSet().apply {
                        playTogether(slideIn, fadeIn)
                        duration = 800L
                        interpolator = OvershootInterpolator(0.8f)
                        start()
                    }
                }
        }


        /**
         * Widths passed to getResizableImageUrlWithFit for each service image; all three are 540.
         */
        private const val MARKET_IMAGE_WIDTH = 540
        private const val DROPSHIPPING_IMAGE_WIDTH = 540
        private const val G2M_IMAGE_WIDTH = 540
    }
}
