/*
 * Runs a dashboard screen whose toolbar, wallet balance, email-verification banner and pending
 * additional-order banner change with the app type and login state. prepareUI sends the first
 * round of requests and view refreshes, and onShow repeats the wallet, personal-info, active-order
 * and toolbar refreshes. onApiResponseReceive routes wallet and personal-info results back into
 * the views. onResumed starts a looping wallet icon and shimmer animation that onPaused cancels,
 * and the stored AnimatorSet is its only state. Every wired click reaches one onClick, which opens
 * a sheet or screen, or first shows a dialog when an additional order is pending.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.AddressManager
import app.checkout.CartDetailsManager
import app.checkout.CategoryTreeStore
import app.checkout.LoginManager
import app.checkout.PromotionManager
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.repository.PreferencesStore
import app.core.BaseApplication as ActivityTracker
import app.ui.util.gone
import app.ui.util.setOnClick
import app.ui.util.visible

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.ChangeEmailBottomSheet
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment
import com.almedex.ceptesok.databinding.FragmentDashboardBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.GetActiveOrderCountRequest
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.request.GetPersonalInfoRequest
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import com.almedex.ceptesok.model.response.GetPersonalInfoResponse

/**
 * The fragment is its own View.OnClickListener, so setListeners registers this instance on each
 * clickable view and onClick tells the views apart by comparing them against the binding's fields.
 */
class DashboardFragment : BaseCepteSokFragment<FragmentDashboardBinding>(), View.OnClickListener {
    // Wallet animation
    private var toolbarWalletAnimationSet: AnimatorSet? = null
    /**
     * Pause in milliseconds between the end of one animation cycle and the posted restart.
     */
    private val toolbarAnimationInterval = 1000L
    /**
     * Length in milliseconds of each icon scale step; the shimmer runs for twice this, so one
     * cycle lasts 2000 ms and a new one starts about 1000 ms later.
     */
    private val toolbarAnimationDuration = 1000L


    override fun isBottomNavigationVisible(): Boolean {
        return true
    }

    override fun isLoginAware() = true

    override fun isAddressAware() = true

    /**
     * Loads delivery addresses only for a logged-in user whose cached list is missing, so a filled
     * cache is not requested again each time prepareUI runs.
     */
    private fun sendGetDeliveryAddressesRequest() {
        if (LoginManager.getInstance().isLoggedIn) {
            val deliveryAddresses = AddressManager.getInstance().deliveryAddresses

            // The safe call plus isNullOrEmpty treats a null address holder, null content and an
            // empty list the same way.
            if (deliveryAddresses?.content.isNullOrEmpty()) AddressManager.getInstance().requestDeliveryAddresses(false)
        }
    }

    /**
     * Chooses one of two toolbars by appType and fills it from login state, the cached address
     * list and the address saved in PreferencesStore. DROPSHIPPING shows its own toolbar and the
     * win-cards panel and hides the search row, while every other type shows the market toolbar
     * and search row and hides the panel.
     */
    private fun refreshToolbarUI() {
        if (appType == AppType.DROPSHIPPING) {
            binding.layoutToolbarMarket.root.gone()
            binding.layoutToolbarSokExtra.root.visible()
            binding.lytSearch.root.gone()

            binding.layoutDashboardWinCards.updateContent()
            binding.layoutDashboardWinCards.visible()
            if (LoginManager.getInstance().isLoggedIn) {
                val savedAddress = PreferencesStore.getInstance(baseActivity).getDeliveryAddress()

                val deliveryAddresses = AddressManager.getInstance().deliveryAddresses?.content
                // An empty server list and a missing saved address lead to the same prompt; the
                // saved address name only appears when the cached list also has entries.
                if (deliveryAddresses.isNullOrEmpty() || savedAddress == null) {
                    binding.layoutToolbarSokExtra.ivActionIcon.setImageResource(2131231122)
                    binding.layoutToolbarSokExtra.tvActionText.setText(getString(2131886576))
                } else {
                    binding.layoutToolbarSokExtra.ivActionIcon.setImageResource(2131231131)
                    binding.layoutToolbarSokExtra.tvActionText.setText(savedAddress.addressName)

                }
            } else {
                binding.layoutToolbarSokExtra.ivActionIcon.setImageResource(2131231276)
                binding.layoutToolbarSokExtra.tvActionText.setText(getString(2131886579))
            }
        } else {
            binding.layoutToolbarMarket.root.visible()
            binding.layoutToolbarSokExtra.root.gone()
            binding.lytSearch.root.visible()

            binding.layoutDashboardWinCards.gone()

            // In the market toolbar exactly one of the address block, the add-address row and the
            // login/register text ends up visible. Logged out shows login/register, logged in with
            // no addresses or no saved address shows add-address, and otherwise the address block
            // shows.
            if (LoginManager.getInstance().isLoggedIn) {
                val savedAddress = PreferencesStore.getInstance(baseActivity).getDeliveryAddress()

                val deliveryAddresses = AddressManager.getInstance().deliveryAddresses?.content
                if (deliveryAddresses.isNullOrEmpty()) {
                    binding.layoutToolbarMarket.clAddress.gone()
                    binding.layoutToolbarMarket.llAddAddress.visible()
                    binding.layoutToolbarMarket.tvLoginRegister.gone()
                } else if (savedAddress == null) {
                    binding.layoutToolbarMarket.clAddress.gone()
                    binding.layoutToolbarMarket.llAddAddress.visible()
                    binding.layoutToolbarMarket.tvLoginRegister.gone()
                } else {
                    // The cargo icon and its label are toggled together from the stored
                    // free-delivery flag, and only when an address is shown.
                    if (PreferencesStore.getInstance(baseActivity).isFreeDelivery()) {
                        binding.layoutToolbarMarket.ivCargoIcon.visible()
                        binding.layoutToolbarMarket.tvFreeDelivery.visible()
                    } else {
                        binding.layoutToolbarMarket.ivCargoIcon.gone()
                        binding.layoutToolbarMarket.tvFreeDelivery.gone()
                    }

                    binding.layoutToolbarMarket.clAddress.visible()
                    binding.layoutToolbarMarket.llAddAddress.gone()
                    binding.layoutToolbarMarket.tvLoginRegister.gone()

                    binding.layoutToolbarMarket.tvAddressTitle.text = savedAddress.addressName
                    binding.layoutToolbarMarket.tvAddress.text = savedAddress.fullAddress
                }
            } else {
                binding.layoutToolbarMarket.clAddress.gone()
                binding.layoutToolbarMarket.llAddAddress.gone()
                binding.layoutToolbarMarket.tvLoginRegister.visible()
            }
        }
    }

    /**
     * Sets the status bar color and, for market-style types, recolors the market toolbar's texts
     * and icons. The DROPSHIPPING branch only changes the status bar, so its toolbar keeps the
     * colors from its layout.
     */
    private fun refreshToolbarColorForAppType() {
        when (appType) {
            AppType.MARKET, AppType.NONE, AppType.G2M -> {
                baseActivity.window.statusBarColor = baseActivity.getColor(2131100527)
                // The five color ids bind by position to setColors' parameters. The first two are
                // equal, so the title, login and add-address text share one color with the address
                // icons, and the last two are equal, so the free-delivery text and cargo icon
                // share another.
                setColors(
                    binding,
                    this,
                    2131099691,
                    2131099691,
                    2131099826,
                    2131099693,
                    2131099693
                )
            }

            AppType.DROPSHIPPING -> {
                baseActivity.window.statusBarColor = baseActivity.getColor(2131100528)
            }
        }
    }

    private fun handleGetMyWalletResponse(walletResponse: GetMyWalletResponse) {
        // A missing balance becomes an empty string, so the label is cleared instead of keeping an
        // older value.
        updateWalletBalanceText(walletResponse.balance?.text ?: "")
    }

    /**
     * The label is cleared before anything is sent, so a logged-out user or an unanswered request
     * leaves it empty. Only logged-in users send the wallet request, whose result comes back
     * through onApiResponseReceive.
     */
    private fun sendMyWalletRequest() {
        updateWalletBalanceText("")

        if (LoginManager.getInstance().isLoggedIn) {
            val request = GetMyWalletRequest()
            request.showAutoServerErrorMessageAllowed = false
            sendRequest(request, false)
        }
    }

    /**
     * DROPSHIPPING writes the balance into the win-cards panel. Otherwise the market toolbar label
     * gets the text but is hidden for logged-out users even when text was set.
     */
    private fun updateWalletBalanceText(s: String) {
        if (appType == AppType.DROPSHIPPING) {
            binding.layoutDashboardWinCards.setWalletBalance(s)
        } else {
            val tvWalletBalance = binding.layoutToolbarMarket.tvWalletBalance
            tvWalletBalance.text = s

            if (LoginManager.getInstance().isLoggedIn) tvWalletBalance.visible() else tvWalletBalance.gone()
        }
    }

    /**
     * Personal info is requested only for a logged-in user whose stored USER_EMAIL_VERIFIED is
     * false (a missing key counts as false) and while App.initialized is unset; otherwise the
     * banner is hidden at once. The close button sets that flag, so after a dismissal neither the
     * request nor the banner comes back while the flag stays set.
     */
    private fun sendGetPersonalInfoRequest() {
        val isLoggedIn = LoginManager.getInstance().isLoggedIn
        val prefs = PreferencesStore.getInstance(baseActivity).prefs!!
        val isEmailVerified = prefs.getBoolean("USER_EMAIL_VERIFIED", false)

        if (isLoggedIn && !isEmailVerified && !App.getInstance().initialized) {
            val request = GetPersonalInfoRequest()
            // The request goes through whichever activity the tracker reports as current; with
            // none, nothing is sent and the banner keeps its state.
            ActivityTracker.getInstance().getCurrentActivity()?.sendRequest(request, false)
        } else {
            binding.lytEmailVerification.lytEmailVerificationBanner.gone()
        }
    }

    /**
     * Keeps the response for the validate button's email prefill and persists the verified flag.
     * The banner shows only when emailVerified is not true (so null counts as unverified),
     * App.initialized is unset and an email exists; an unverified response without an email leaves
     * the banner as it was.
     */
    private fun handleGetMyPersonalResponse(personalInfoResponse: GetPersonalInfoResponse) {
        this.mPersonalInfoResponse = personalInfoResponse
        PreferencesStore.getInstance(baseActivity).setEmailVerified(personalInfoResponse.emailVerified)

        if (personalInfoResponse.emailVerified != true && !App.getInstance().initialized) {
            if (personalInfoResponse.email != null) {
                // The formatted description contains the email, and setTextWithHighlight is given
                // that same email as the part to highlight.
                binding.lytEmailVerification.tvDescription.setTextWithHighlight(
                    getString(2131886628, personalInfoResponse.email),
                    personalInfoResponse.email,
                    2131099829,
                    2131099691
                )
                binding.lytEmailVerification.lytEmailVerificationBanner.visible()
            }
        } else {
            binding.lytEmailVerification.lytEmailVerificationBanner.gone()
        }
    }

    /**
     * After the email is confirmed or changed the banner is hidden right away and personal info is
     * fetched again, so the stored verified flag and the kept response are updated. The success
     * dialog follows 500 ms later.
     */
    override fun onEventReceive(id: Int, vararg params: Any?) {
        super.onEventReceive(id, *params)

        if (id == ChangeEmailOtpFragment.EVENT_EMAIL_CONFIRMED_OR_CHANGED) {
            binding.lytEmailVerification.lytEmailVerificationBanner.gone()

            val request = GetPersonalInfoRequest()
            ActivityTracker.getInstance().getCurrentActivity()?.sendRequest(request, false)

            invokeDelayedAction({ showEmailVerifiedDialog() }, 500L)
        }
    }

    private fun showEmailVerifiedDialog() {
        val dialog = CardSavedAlertDialog()
        dialog.iconResId = 2131231495
        dialog.setTitle(getString(2131886434), null)
        dialog.message = getString(2131886419)
        dialog.buttonText = getString(2131887107)
        dialog.okAction = null
        dialog.show(baseActivity)
    }

    /**
     * Latest personal-info response; it stays null until the first successful reply, and until
     * then the validate sheet gets a null email.
     */
    private var mPersonalInfoResponse: GetPersonalInfoResponse? = null

    /**
     * The base class handles the response first. Each branch runs only on success and casts to the
     * response type that belongs to its endpoint.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        response: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, response, success)

        if (endpoint == ApiEndpoint.GET_MY_WALLET && success) {
            handleGetMyWalletResponse(response as GetMyWalletResponse)
        }

        if (endpoint == ApiEndpoint.GET_PERSONAL_INFO && success) {
            handleGetMyPersonalResponse(response as GetPersonalInfoResponse)
        }
    }

    /**
     * Shows the banner only when the user is logged in and the cart has a pending load, and
     * returns the banner view in both cases. The text has two lines, the order number line and
     * then the cancel line, and only the first is highlighted. For orderId 123 the first line is
     * the resource string formatted with "123".
     */
    private fun checkForAdditionalOrder(): View {
        if (LoginManager.getInstance().isLoggedIn && CartDetailsManager.getInstance().isPendingLoad) {
            val orderNo = getString(2131886176, CartDetailsManager.getInstance().orderId.toString())
            val cancelText = getString(2131886175)
            val fullText = orderNo + "\n" + cancelText

            binding.lytAdditionalOrderEnabledDashboard.tvAdditionalOrderEnabled.setTextWithHighlight(fullText, orderNo, 2131100549, 2131100549)
            binding.lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled.visible()
            return binding.lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled
        }

        binding.lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled.gone()
        return binding.lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled
    }

    /**
     * The positive button gets no callback; only the negative button runs the cancellation, and
     * the close control is shown.
     */
    private fun showCancelAdditionalOrderDialog() {
        val dialog = AlertDialogFragment()
        dialog.title = getString(2131886169)
        dialog.setMessage(getString(2131886168))
        dialog.setPositiveButton(getString(2131886170))
        dialog.setNegativeButton(getString(2131886167)) { runCancelAdditionalOrderAction() }
        dialog.closeAction = null
        dialog.closeVisible = true

        dialog.show(baseActivity)
    }

    /**
     * Resets the cart details and hides the banner. When the active-orders layout has orders and
     * the user is logged in, it refreshes the count, marking the layout as loading before the
     * request goes out.
     */
    private fun runCancelAdditionalOrderAction() {
        CartDetailsManager.reset(CartDetailsManager.getInstance())
        binding.lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled.gone()

        if (binding.activeOrdersLayout.hasOrders && LoginManager.getInstance().isLoggedIn) {
            binding.activeOrdersLayout.setLoading(true)
            binding.activeOrdersLayout.activity.sendRequest(GetActiveOrderCountRequest().apply {
                this.showAutoServerErrorMessageAllowed = false
            }, false)
        }
    }

    private fun showAddressChangeAdditionalOrderDialog() {
        val dialog = AlertDialogFragment()
        dialog.title = getString(2131886165)
        dialog.setMessage(getString(2131886164))
        dialog.setPositiveButton(getString(2131886170))
        dialog.setNegativeButton(getString(2131886171)) { runAddressChangeAdditionalOrderAction() }
        dialog.closeAction = null
        dialog.closeVisible = true

        dialog.show(baseActivity)
    }

    /**
     * Does the same reset and count refresh as the cancel action and then opens the address sheet,
     * so an address change proceeds only after the pending order is dropped.
     */
    private fun runAddressChangeAdditionalOrderAction() {
        CartDetailsManager.reset(CartDetailsManager.getInstance())
        binding.lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled.gone()

        if (binding.activeOrdersLayout.hasOrders && LoginManager.getInstance().isLoggedIn) {
            binding.activeOrdersLayout.setLoading(true)
            binding.activeOrdersLayout.activity.sendRequest(GetActiveOrderCountRequest().apply {
                this.showAutoServerErrorMessageAllowed = false
            }, false)
        }

        AddressSelectionBottomSheet().show(baseActivity)
    }

    /**
     * Stopping first removes the end listener, so no restart is posted while the screen is paused.
     */
    override fun onPaused() {
        stopToolbarWalletAnimations() // BEFORE SUPER

        super.onPaused()
    }

    /**
     * Clears the promotion flag on every resume. The dialog appears only when isValid is exactly
     * false, so a saved address with a null isValid does not trigger it.
     */
    override fun onResumed() {
        super.onResumed()

        PromotionManager.getInstance().promotionSet = false

        val currentDeliveryAddress = PreferencesStore.getInstance(baseActivity).getDeliveryAddress()
        if (currentDeliveryAddress != null && (currentDeliveryAddress.isValid == false)) {
            showInvalidDeliveryAddressAlertDialog()
        }

        startToolbarWalletAnimations()
    }

    /**
     * Has a single button whose action sends the user to update the saved address on the map.
     */
    private fun showInvalidDeliveryAddressAlertDialog() {
        val dialog = AlertDialogFragment()
        dialog.title = getString(2131886202)
        dialog.setMessage(getString(2131886200))
        dialog.setPositiveButton(getString(2131886201)) { runInvalidDeliveryAddressAction() }
        dialog.show(baseActivity)
    }

    /**
     * Reads the saved address again at click time; if it was cleared after the dialog opened,
     * nothing happens.
     */
    private fun runInvalidDeliveryAddressAction() {
        val savedAddress = PreferencesStore.getInstance(baseActivity).getDeliveryAddress()

        if (savedAddress != null) {
            AddressManager.getInstance().openMapToUpdateAddress(savedAddress)
        }
    }

    /**
     * Refreshes the wallet, personal info, active-order count, toolbar and additional-order banner
     * each time the screen is shown. Unlike prepareUI, it does not fetch addresses or recolor the
     * toolbar.
     */
    override fun onShow() {
        super.onShow()

        sendMyWalletRequest()
        sendGetPersonalInfoRequest()

        if (binding.activeOrdersLayout.hasOrders && LoginManager.getInstance().isLoggedIn) {
            binding.activeOrdersLayout.setLoading(true)
            binding.activeOrdersLayout.activity.sendRequest(GetActiveOrderCountRequest().apply { showAutoServerErrorMessageAllowed = false }, false)
        }

        refreshToolbarUI()
        checkForAdditionalOrder()
    }

    //region Toolbar wallet animations
    private fun startToolbarWalletAnimations() {
        // Only the market toolbar has a wallet, so DROPSHIPPING never animates. Stopping first
        // keeps at most one cycle running, and posting waits for layout so the wallet's width is
        // known when the shimmer's end point is computed.
        if (appType == AppType.DROPSHIPPING) return

        stopToolbarWalletAnimations()
        val constraintLayout = binding.layoutToolbarMarket.rlWallet
        constraintLayout.post { runStartToolbarWalletAnimationsAction(constraintLayout) }
    }

    private fun runStartToolbarWalletAnimationsAction(layout: ConstraintLayout) {
        // The posted runnable can run after the fragment is detached or its view destroyed, so
        // both are checked before the binding is touched.
        if (!isAdded || view == null) return

        val ivWinIcon = binding.layoutToolbarMarket.ivWinIcon
        val viewShimmer = binding.layoutToolbarMarket.viewShimmer

        // The icon grows from 1 to 1.2 times its size and then shrinks back to 1.
        val scaleUpX = ObjectAnimator.ofFloat(ivWinIcon, "scaleX", 1f, 1.2f)
        val scaleUpY = ObjectAnimator.ofFloat(ivWinIcon, "scaleY", 1f, 1.2f)
        val scaleDownX = ObjectAnimator.ofFloat(ivWinIcon, "scaleX", 1.2f, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(ivWinIcon, "scaleY", 1.2f, 1f)

        scaleUpX.duration = toolbarAnimationDuration
        scaleUpY.duration = toolbarAnimationDuration
        scaleDownX.duration = toolbarAnimationDuration
        scaleDownY.duration = toolbarAnimationDuration

        // Shimmer animasyonu
        val shimmerAnimator = ObjectAnimator.ofFloat(viewShimmer, "translationX",
            -(viewShimmer.layoutParams.width.toFloat() + 100f), (layout.width + 100f)
        ).apply {
            // The shimmer sweeps from fully left of its own width to past the wallet's right edge.
            // For a 40 px shimmer in a 300 px wallet, translationX goes from -140 to 400 over 2000
            // ms.
            duration = toolbarAnimationDuration * 2
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 0
        }

        // The shimmer is half opaque during the sweep and is set to 0 when the cycle ends, so it
        // stays invisible during the pause.
        viewShimmer.alpha = 0.5f

        val overShootSet = AnimatorSet().apply {
            play(scaleUpX).with(scaleUpY)
        }
        val buzzSet = AnimatorSet().apply {
            play(scaleDownX).with(scaleDownY)
        }
        // Timeline: the scale-up and shimmer both start at 0 ms, the scale-down starts at 1000 ms
        // when the scale-up ends, and the set ends at 2000 ms when the shimmer and scale-down
        // finish.
        val iconAnimationSet = AnimatorSet().apply {
            play(overShootSet).before(buzzSet)
            play(shimmerAnimator).with(overShootSet)
        }

        // The extra outer set is stored in the field so that stop can cancel the whole cycle and
        // drop its listener.
        toolbarWalletAnimationSet = AnimatorSet()
        toolbarWalletAnimationSet!!.play(iconAnimationSet)

        toolbarWalletAnimationSet?.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)

                // After each cycle the shimmer is hidden and a restart is posted on the view after
                // the interval. If the view is already gone, no restart is scheduled.
                viewShimmer.alpha = 0f

                // 🔹 Eğer Fragment hala aktifse yeniden başlat
                view?.postDelayed({ restartToolbarWalletAnimations() }, toolbarAnimationInterval)
            }
        })

        toolbarWalletAnimationSet?.start()
    }

    /**
     * Checks again because the restart is posted and may run after the fragment is detached.
     */
    fun restartToolbarWalletAnimations() {
        if (!isAdded || view == null) return

        startToolbarWalletAnimations()
    }

    private fun stopToolbarWalletAnimations() {
        // Listeners are removed before cancel because cancelling an AnimatorSet calls
        // onAnimationEnd, which would otherwise post a restart.
        toolbarWalletAnimationSet?.removeAllListeners()
        toolbarWalletAnimationSet?.cancel()
        toolbarWalletAnimationSet = null
    }
    //endregion

    private fun fetchCategoryTreesForDropshipping() {
        // categories
        if (appType != AppType.DROPSHIPPING) return

        // Category trees are loaded only for DROPSHIPPING.
        CategoryTreeStore.instance.loadCategories()
    }

    /**
     * Clipping the wallet to its outline keeps the shimmer, which starts and ends beyond the
     * wallet's bounds, from drawing outside it.
     */
    override fun prepareUI() {
        super.prepareUI()

        if (appType != AppType.DROPSHIPPING) {
            binding.layoutToolbarMarket.rlWallet.clipToOutline = true
        }

        fetchCategoryTreesForDropshipping()
        sendMyWalletRequest()
        sendGetPersonalInfoRequest()
        sendGetDeliveryAddressesRequest()

        // The toolbar is drawn from whatever addresses are already cached; the address request
        // sent just above may not have answered yet.
        refreshToolbarUI()
        refreshToolbarColorForAppType()

        checkForAdditionalOrder()
    }

    override fun setListeners() {
        super.setListeners()

        binding.layoutToolbarMarket.clAddress.setOnClick(this)
        binding.layoutToolbarMarket.llAddAddress.setOnClick(this)
        binding.layoutToolbarMarket.tvLoginRegister.setOnClick(this)
        binding.layoutToolbarMarket.rlWallet.setOnClick(this)
        binding.layoutToolbarSokExtra.flSearch.setOnClick(this)
        binding.layoutToolbarSokExtra.cvAction.setOnClick(this)
        binding.lytSearch.flSearch.setOnClick(this)
        binding.lytEmailVerification.btnValidate.setOnClick(this)
        binding.lytEmailVerification.btnClose.setOnClick(this)
        binding.lytAdditionalOrderEnabledDashboard.tvAdditionalOrderEnabledCancel.setOnClick(this)
    }

    /**
     * The market address views are compared without a login check because refreshToolbarUI only
     * shows them to logged-in users, while cvAction is visible in every state and checks login
     * itself.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.layoutToolbarMarket.clAddress,
            binding.layoutToolbarMarket.llAddAddress -> {
                if (CartDetailsManager.getInstance().isPendingLoad) {
                    showAddressChangeAdditionalOrderDialog()
                } else {
                    AddressSelectionBottomSheet().show(baseActivity)
                }
            }

            binding.layoutToolbarMarket.tvLoginRegister -> LoginOrRegisterBottomSheet().show(baseActivity)
            // The wallet view opens the wallet screen directly, with no login check here.
            binding.layoutToolbarMarket.rlWallet -> MyWalletFragment.show(baseActivity)

            binding.layoutToolbarSokExtra.cvAction -> {
                if (LoginManager.getInstance().isLoggedIn) {
                    if (CartDetailsManager.getInstance().isPendingLoad) {
                        showAddressChangeAdditionalOrderDialog()
                    } else {
                        AddressSelectionBottomSheet().show(baseActivity)
                    }
                } else {
                    LoginOrRegisterBottomSheet().show(baseActivity)
                }
            }

            binding.layoutToolbarSokExtra.flSearch,
            binding.lytSearch.flSearch -> SearchFragment.show(baseActivity)

            // Opens the email sheet in confirm mode with the kept email, which is null before any
            // personal-info reply.
            binding.lytEmailVerification.btnValidate -> {
                ChangeEmailBottomSheet()
                    .setPageType(ChangeEmailBottomSheet.EmailPageType.CONFIRM)
                    .setEmail(mPersonalInfoResponse?.email)
                    .show(baseActivity)
            }

            // Sets App.initialized, which both the personal-info request and its handler check, so
            // the banner stays hidden afterwards.
            binding.lytEmailVerification.btnClose -> {
                binding.lytEmailVerification.lytEmailVerificationBanner.gone()
                App.getInstance().initialized = true
            }

            binding.lytAdditionalOrderEnabledDashboard.tvAdditionalOrderEnabledCancel -> showCancelAdditionalOrderDialog()
        }
    }

    companion object {
        /**
         * Static JVM entry points that let Java callers run these two private actions on a given
         * fragment instance.
         */
        @JvmStatic fun runAction(fragment: DashboardFragment) = fragment.showEmailVerifiedDialog()

        /**
         * The private method returns Unit, which this wrapper exposes as Any.
         */
        @JvmStatic fun runInvalidDeliveryAddressAction(fragment: DashboardFragment): Any = fragment.runInvalidDeliveryAddressAction()

        /**
         * Opens the dashboard with no arguments bundle and with the reorder-to-front and
         * clear-nested-stack flags combined by bitwise or.
         */
        fun show(activity: BaseActivity<*>) {
            BaseFragmentActivity.showActivityFragment(
                activity, DashboardFragment::class.java, null,
                BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
            )
        }

        /**
         * Each parameter is a color resource id that is resolved through the fragment's activity.
         * tabTextColor is used for three views: the address title, the login/register text and the
         * add-address text.
         */
        private fun setColors(
            binding: FragmentDashboardBinding,
            fragment: DashboardFragment,
            tabTextColor: Int,
            iconColorOverlay: Int,
            textColor: Int,
            nextTimeTextColor: Int,
            nextTimeIconColorOverlay: Int,
        ) {
            val layout = binding.layoutToolbarMarket

            // Update text colors for adress title
            layout.tvAddressTitle.setTextColor(fragment.baseActivity.getColor(tabTextColor))

            // Update icon color of the compound drawable
            setTextViewDrawableColor(layout.tvAddressTitle, iconColorOverlay)

            // Update login/register
            layout.tvLoginRegister.setTextColor(fragment.baseActivity.getColor(tabTextColor))

            // Update add address
            layout.tvAddAddress.setTextColor(fragment.baseActivity.getColor(tabTextColor))
            layout.ivAddAddress.setColorFilter(fragment.baseActivity.getColor(iconColorOverlay))

            // Update address
            layout.tvAddress.setTextColor(fragment.baseActivity.getColor(textColor))

            // Update free delivery
            layout.tvFreeDelivery.setTextColor(fragment.baseActivity.getColor(nextTimeTextColor))
            layout.ivCargoIcon.setColorFilter(fragment.baseActivity.getColor(nextTimeIconColorOverlay))
        }

        private fun setTextViewDrawableColor(textView: AppCompatTextView, colorOverlay: Int) {
            // Only the first non-null drawable is tinted
            textView.getCompoundDrawablesRelative().forEach { drawable ->
                if (drawable != null) {
                    // SRC_IN keeps the drawable's shape and alpha but replaces its colors with one
                    // flat color. Relative order is start, top, end, bottom, so a start drawable
                    // is tinted before any other.
                    drawable.colorFilter = PorterDuffColorFilter(
                        textView.context.getColor(colorOverlay), android.graphics.PorterDuff.Mode.SRC_IN
                    )

                    // This return exits setTextViewDrawableColor itself from inside the inline
                    // forEach, which stops the loop after the first tint.
                    return
                }
            }
        }
    }
}
