/*
 * Shows the wallet screen: a card with the balance and QR entry, an optional landing image, and
 * rows that open related screens or a campaign link. onLayoutReady queues the card animation setup
 * behind the card's layout and fetches the wallet, and a successful response writes the balance
 * into the card. hasAnimationPlayed makes the entrance animation run once per fragment instance.
 * onPaused cancels running animations, onResumed snaps an already-played card to its shown state,
 * and onDestroyed cancels the animator and drops it. isWinCardReady stops setup and animation when
 * the fragment has left or has no view.
 */
package com.almedex.ceptesok.controller.fragment

import app.api2.ApiEndpoint
import app.actions.BaseActivity
import app.checkout.DeeplinkRouter
import app.manager.InitConfigManager
import app.ui.util.loadImage
import app.ui.util.setOnClick
import app.ui.util.setPriceTextCompact
import android.view.View
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.checkout.MyWalletTransactionHistoryFragment
import com.almedex.ceptesok.databinding.FragmentMyWalletBinding
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import com.almedex.ceptesok.model.entity.Image
import ui.landing.LandingCardAnimator
import app.api2.BaseResponse

class MyWalletFragment : BaseCepteSokFragment<FragmentMyWalletBinding>(), View.OnClickListener {
    /**
     * This is null until setUpWinCardAnimation runs and again after onDestroyed, so every use goes
     * through a null check.
     */
    private var winCardAnimator: LandingCardAnimator? = null
    /**
     * Once set, the flag is never cleared, so a later setup on the same instance skips the
     * entrance.
     */
    private var hasAnimationPlayed = false

    private fun handleGetMyWalletResponse(response: GetMyWalletResponse) {
        // The balance text is passed on even when null.
        setPriceTextCompact(binding.cvWallet.includeWinCardContent.tvWalletBalance, response.balance?.text)
    }

    private fun loadWinLandingPageImage() {
        var image: Image? = null
        val images: List<Image>? =
            InitConfigManager.getInstance().imageResources
                ?.winLandingPageImage
                ?.images
        if (images != null) {
            image = images.firstOrNull()
        }
        // Only the first configured image is used, requested at width 540. For example, an empty
        // or missing image list gives a null image, so the URL is null and the view is hidden.
        val imageUrlWithFit: String? = image?.getResizableImageUrlWithFit(540)
        if (imageUrlWithFit != null) {
            // A blank URL hides the view just like a missing one, so the loader is never called
            // with an empty address.
            if (imageUrlWithFit.isBlank()) {
                binding.ivWinLandingPageImage.visibility = View.GONE
            } else {
                binding.ivWinLandingPageImage.visibility = View.VISIBLE
                loadImage(binding.ivWinLandingPageImage, imageUrlWithFit)
            }
        } else {
            binding.ivWinLandingPageImage.visibility = View.GONE
        }
    }

    private fun sendGetMyWalletRequest() {
        sendRequest(GetMyWalletRequest(), true)
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Only a successful wallet response updates the balance.
        if (endpoint == ApiEndpoint.GET_MY_WALLET && success) {
            handleGetMyWalletResponse(baseResponse as GetMyWalletResponse)
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.cvWallet.includeWinCardContent.viewQrClickArea) {
            QrCodeFragment.show(baseActivity, false)
        } else if (view == binding.myWalletListItems.clTransactionHistory) {
            MyWalletTransactionHistoryFragment.show(baseActivity)
        } else if (view == binding.myWalletListItems.clAboutWin) {
            WinAndHelpInformationListFragment.show(baseActivity, getString(R.string.menu_about_win))
        } else if (view == binding.myWalletListItems.clLoadBalance) {
            WinLoadBalanceFragment.show(baseActivity)
        } else if (view == binding.myWalletListItems.clWinPromotions) {
            // The campaign link is the web base URL followed directly by the campaign path, and
            // the router opens it.
            DeeplinkRouter.getInstance().handleUri(
                InitConfigManager.getInstance().initConfig?.webBaseUrl +
                        InitConfigManager.getInstance().initConfig?.winCampaignUrl
            )
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Animations are cancelled before the reference is dropped, so none keep running on the
        // destroyed views.
        winCardAnimator?.cancelAnimations()
        winCardAnimator = null
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Posting to the card defers setup until after the current layout pass. The wallet request
        // goes out right away.
        binding.cvWallet.cvWinCard.post { setUpWinCardAnimation() }
        sendGetMyWalletRequest()
    }

    override fun onPaused() {
        super.onPaused()
        winCardAnimator?.cancelAnimations()
    }

    override fun onResumed() {
        super.onResumed()
        // If the entrance never ran, there is no shown state to restore.
        if (!hasAnimationPlayed) return
        val animator = winCardAnimator ?: return
        if (!animator.isRunning) {
            // The card is shown at once and again after the container's next queued message. This
            // covers animations that onPaused cut off and any layout still pending.
            animator.showInstantly()
            animator.container.post(animator::showInstantly)
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.menu_my_wallet))
        loadWinLandingPageImage()
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.cvWallet.includeWinCardContent.viewQrClickArea, this)
        setOnClick(binding.myWalletListItems.clTransactionHistory, this)
        setOnClick(binding.myWalletListItems.clAboutWin, this)
        setOnClick(binding.myWalletListItems.clLoadBalance, this)
        setOnClick(binding.myWalletListItems.clWinPromotions, this)
    }

    fun setUpWinCardAnimation() {
        // fragment closed before layout
        if (!isWinCardReady()) return
        // The isEnabled lambda lets the animator check readiness again later, because the fragment
        // can detach after setup.
        winCardAnimator = LandingCardAnimator(
            card = binding.cvWallet.cvWinCard,
            container = binding.cvWallet.includeWinCardContent.root,
            winLogo = binding.cvWallet.includeWinCardContent.ivWinLogo,
            qrCode = binding.cvWallet.includeWinCardContent.ivQrCode,
            showQrLabel = binding.cvWallet.includeWinCardContent.tvShowQr,
            walletIcon = binding.cvWallet.includeWinCardContent.ivWalletIcon,
            walletLabel = binding.cvWallet.includeWinCardContent.tvWalletLabel,
            walletBalance = binding.cvWallet.includeWinCardContent.tvWalletBalance,
            separator = binding.cvWallet.includeWinCardContent.viewSeparator,
            shimmer = binding.cvWallet.includeWinCardContent.viewShimmer,
            resources = resources,
            isEnabled = { isWinCardReady() },
            slideDirection = LandingCardAnimator.SlideDirection.TOP_TO_BOTTOM
        )
        // Only the first setup plays the entrance. onResumed handles later visits by showing the
        // card instantly.
        if (!hasAnimationPlayed) {
            hasAnimationPlayed = true
            winCardAnimator!!.playEntrance()
        }
    }

    private fun isWinCardReady(): Boolean {
        // fragment closed before layout
        return isAdded && view != null
    }

    companion object {
        /**
         * A static wrapper gives Java callers access to the private readiness check.
         */
        @JvmStatic fun isWinCardReady(fragment: MyWalletFragment) = fragment.isWinCardReady()

        /**
         * The wallet opens as a nested fragment inside the given activity.
         */
        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(MyWalletFragment::class.java)
        }
    }
}
