/*
 * Shows the account screen, with either the logged-in profile menu or the guest menu depending on
 * LoginManager's login state, and sends taps on each row to the matching screen. prepareUI fills
 * both version labels and the unread inbox count, then calls refreshUI to pick which menu and rows
 * are visible. onEventReceive keeps the count current afterwards. For logged-in users only,
 * onLayoutReady requests the wallet balance, which comes back through onApiResponseReceive, and
 * starts the wallet card animations. The looping logo animation is kept in idleAnimator so that
 * onDestroyed can cancel it.
 */
package com.almedex.ceptesok.controller.fragment

import com.almedex.ceptesok.controller.activity.LoginActivity
import android.view.View
import app.ui.util.gone
import app.ui.util.setOnClick
import app.ui.util.setPriceTextCompact
import app.ui.util.visible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.SokNetActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.controller.fragment.address.MyAddressFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.databinding.FragmentAccountBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.response.GetMyWalletResponse

class AccountFragment : BaseCepteSokFragment<FragmentAccountBinding>(), View.OnClickListener {

    override fun isLoginAware(): Boolean = true

    /**
     * Holds the idle cycle that is running now. playIdleCycle replaces it on each loop, and
     * stopIdleAnimation clears it.
     */
    private var idleAnimator: android.animation.AnimatorSet? = null

    companion object {
        /**
         * Opens SokNetActivity straight from the host activity. It skips the address-selection
         * step that the logged-in clNetwork tap goes through.
         */
        @JvmStatic fun startSokNet(fragment: AccountFragment) = SokNetActivity.start(fragment.baseActivity)

        fun show(activity: app.actions.BaseActivity<*>) {
            // Both flags are combined with a bitwise or, so both apply when the fragment is shown.
            val flags = app.actions.BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or
                    app.actions.BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
            activity.showActivityFragment(AccountFragment::class.java, flags = flags)
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // Both included layouts are always present in the binding, so each version label is filled
        // even though only one container is visible.
        binding.loggedInProfileItems.tvAppVersion.text = getString(R.string.version_param, app.util.AppUtils.getAppVersion())
        binding.guestProfileItems.tvAppVersion.text = getString(R.string.version_param, app.util.AppUtils.getAppVersion())
        // Sets the count once at setup. Later changes arrive as InboxManager.refreshEvent in
        // onEventReceive.
        binding.loggedInProfileItems.tvNotificationCount.text = app.checkout.InboxManager.instance.getUnclickedCount().toString()

        // The view that refreshUI returns is not used here.
        refreshUI()
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            loggedInProfileItems.clLogout.setOnClick(this@AccountFragment)
            loggedInProfileItems.clMyProfileInformation.setOnClick(this@AccountFragment)
            loggedInProfileItems.clMyAddresses.setOnClick(this@AccountFragment)
            loggedInProfileItems.clMyWishList.setOnClick(this@AccountFragment)
            loggedInProfileItems.llWinWallet.setOnClick(this@AccountFragment)
            loggedInProfileItems.clMyOrders.setOnClick(this@AccountFragment)
            loggedInProfileItems.clMyPaymentOptions.setOnClick(this@AccountFragment)
            loggedInProfileItems.clHelpAndSupport.setOnClick(this@AccountFragment)
            loggedInProfileItems.clGuide.setOnClick(this@AccountFragment)
            loggedInProfileItems.clNetwork.setOnClick(this@AccountFragment)
            loggedInProfileItems.clNotifications.setOnClick(this@AccountFragment)

            guestProfileItems.btnLogin.setOnClick(this@AccountFragment)
            guestProfileItems.btnRegister.setOnClick(this@AccountFragment)
            guestProfileItems.clHelpAndSupport.setOnClick(this@AccountFragment)
            guestProfileItems.clNetwork.setOnClick(this@AccountFragment)
        }
    }

    override fun onEventReceive(eventCode: Int, vararg eventParams: Any?) {
        super.onEventReceive(eventCode, *eventParams)

        when (eventCode) {
            // Only the inbox refresh event is handled here. Every other event code goes only to
            // the superclass.
            app.checkout.InboxManager.refreshEvent -> {
                binding.loggedInProfileItems.tvNotificationCount.text = app.checkout.InboxManager.instance.getUnclickedCount().toString()
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Guests get no wallet request and no animations, because their layout is the guest
        // container.
        if (app.checkout.LoginManager.instance.loggedIn) {
            sendGetMyWalletRequest()

            // Deferred with post so that playShimmerAnimation reads the widths of the laid-out
            // card and shimmer view. Both animations start in the same frame.
            binding.loggedInProfileItems.cvWallet.post {
                playShimmerAnimation()
                startIdleAnimation()
            }
        }
    }

    /**
     * Matches the tapped view against each bound view by equality. Each branch returns, and a view
     * that matches nothing does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.loggedInProfileItems.clLogout -> {
                // Logout only takes effect after confirmation. revokeAuth runs only from the
                // positive button, and cancel just closes the dialog.
                AlertDialogHorizontalButton()
                        .setTitle(getString(R.string.log_out_title))
                        .setMessage(getString(R.string.log_our_message))
                        .setNegativeButton(getString(R.string.cancel))
                        .setPositiveButton(getString(R.string.ok)) {
                            app.checkout.LoginManager.instance.revokeAuth()
                        }
                        .show(baseActivity)
                return
            }
            binding.loggedInProfileItems.clMyProfileInformation -> {
                AccountInformationFragment.show(baseActivity)
                return
            }
            binding.loggedInProfileItems.clMyAddresses -> {
                MyAddressFragment.show(baseActivity)
                return
            }
            binding.loggedInProfileItems.clMyWishList -> {
                // The wish list and wallet rows open as nested fragments of this fragment. The
                // other rows go through their target's own show on the activity.
                showNestedFragment(FavoriteProductListFragment::class.java)
                return
            }
            binding.loggedInProfileItems.llWinWallet -> {
                showNestedFragment(MyWalletFragment::class.java)
                return
            }
            binding.loggedInProfileItems.clMyOrders -> {
                MyOrdersFragment.show(baseActivity)
                return
            }
            binding.loggedInProfileItems.clMyPaymentOptions -> {
                PaymentOptionsFragment.show(baseActivity)
                return
            }
            binding.loggedInProfileItems.clHelpAndSupport -> {
                HelpAndSupportFragment.show(baseActivity)
                return
            }
            binding.loggedInProfileItems.clGuide -> {
                WinAndHelpInformationListFragment.show(baseActivity, getString(R.string.how_its_works_title))
                return
            }
            binding.loggedInProfileItems.clNetwork -> {
                // The logged-in SokNet launch runs inside runWhenAddressSelected instead of
                // starting directly.
                app.checkout.AddressManager.instance.runWhenAddressSelected({ SokNetActivity.start(baseActivity) }, false)
                return
            }
            binding.guestProfileItems.btnLogin -> {
                app.checkout.LoginManager.instance.startLogin()
                return
            }
            binding.guestProfileItems.btnRegister -> {
                LoginActivity.start(baseActivity, app.checkout.LoginManager.loginRequestCode, true, false)
                return
            }
            binding.guestProfileItems.clHelpAndSupport -> {
                HelpAndSupportFragment.show(baseActivity)
                return
            }
            binding.guestProfileItems.clNetwork -> {
                // Guests tapping SokNet get the login-or-register sheet instead of the SokNet
                // screen.
                LoginOrRegisterBottomSheet().show(baseActivity)
                return
            }
            binding.loggedInProfileItems.clNotifications -> {
                NotificationsFragment.show(baseActivity)
                return
            }
        }
    }

    /**
     * Sets the toolbar title, shows exactly one of the logged-in and guest containers, picks the
     * wish list icon and label by app type, and shows or hides both SokNet rows. It returns the
     * logged-in clNetwork view in both branches.
     */
    private fun refreshUI(): View {
        val binding = binding

        binding.toolbar.title = getString(R.string.my_account_page_title)

        if (app.checkout.LoginManager.instance.loggedIn) {
            binding.flLoggedInProfileLayout.visible()
            binding.llGuestProfileItemsContainer.gone()
        } else {
            binding.flLoggedInProfileLayout.gone()
            binding.llGuestProfileItemsContainer.visible()
        }

        // MARKET gets the hexagon icon and title. Every other app type gets the heart icon and the
        // wish list title.
        if (appType == AppType.MARKET) {
            binding.loggedInProfileItems.ivMyWishList.setImageResource(R.drawable.ic_hexagon___hexagon)
            binding.loggedInProfileItems.tvMyWishList.text = getString(R.string.my_hexagon_title)
        } else {
            binding.loggedInProfileItems.ivMyWishList.setImageResource(R.drawable.ic_heart)
            binding.loggedInProfileItems.tvMyWishList.text = getString(R.string.my_wish_list_title)
        }

        val initConfigResponse = app.manager.InitConfigManager.instance.initConfig
        // The SokNet rows show only when a config is loaded and displaySokNet is exactly true. A
        // null config, or a null or false flag, hides them.
        return if (initConfigResponse != null && initConfigResponse.displaySokNet == true) {
            binding.guestProfileItems.clNetwork.visible()
            binding.loggedInProfileItems.clNetwork.visible()
            binding.loggedInProfileItems.clNetwork
        } else {
            binding.guestProfileItems.clNetwork.gone()
            binding.loggedInProfileItems.clNetwork.gone()
            binding.loggedInProfileItems.clNetwork
        }
    }

    override fun onApiResponseReceive(endpoint: app.api2.ApiEndpoint, response: app.api2.BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, response, success)

        // Acts only on a successful wallet response. Failures and all other endpoints are left to
        // the superclass, so tvWallet keeps its previous text. The cast relies on GET_MY_WALLET
        // responses being GetMyWalletResponse.
        if (endpoint === app.api2.ApiEndpoint.GET_MY_WALLET && success) {
            handleGetMyWalletResponse(response as GetMyWalletResponse)
        }
    }

    private fun handleGetMyWalletResponse(response: GetMyWalletResponse) {
        binding.loggedInProfileItems.tvWallet.setPriceTextCompact(response.balance?.text)
    }

    private fun sendGetMyWalletRequest() {
        val request = GetMyWalletRequest()
        // Turned off for this request. The second argument to sendRequest is passed as false.
        request.isShowAutoServerErrorMessageAllowed = false

        sendRequest(request, false)
    }

    private fun startIdleAnimation() {
        playIdleCycle()
    }

    /**
     * One cycle takes 3600 ms. The logo grows from 1.0 to 1.25 in 400 ms, wobbles between -3 and 3
     * degrees over 9 segments of about 222 ms each (2000 ms), shrinks back in 400 ms, then pauses
     * for 800 ms. The guard stops the cycle from building animators once the fragment is no longer
     * added.
     */
    private fun playIdleCycle() {
        if (!isAdded || isDetached) return

        val scaleUp = android.animation.ObjectAnimator.ofFloat(binding.loggedInProfileItems.ivWinLogo, "scaleX", 1.0f, 1.25f)
        val scaleUpY = android.animation.ObjectAnimator.ofFloat(binding.loggedInProfileItems.ivWinLogo, "scaleY", 1.0f, 1.25f)
        val growSet = android.animation.AnimatorSet()
        growSet.playTogether(scaleUp, scaleUpY)
        growSet.duration = 400

        val wobble = android.animation.ObjectAnimator.ofFloat(binding.loggedInProfileItems.ivWinLogo, "rotation",
                0f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 3f, 0f)
        wobble.duration = 2000

        val shrinkDown = android.animation.ObjectAnimator.ofFloat(binding.loggedInProfileItems.ivWinLogo, "scaleX", 1.25f, 1.0f)
        val shrinkDownY = android.animation.ObjectAnimator.ofFloat(binding.loggedInProfileItems.ivWinLogo, "scaleY", 1.25f, 1.0f)
        val shrinkSet = android.animation.AnimatorSet()
        shrinkSet.playTogether(shrinkDown, shrinkDownY)
        shrinkSet.duration = 400

        // This animator drives no view. It only adds 800 ms of idle time at the end of the
        // sequence.
        val pause = android.animation.ValueAnimator.ofFloat(0f, 1f)
        pause.duration = 800

        android.animation.AnimatorSet().apply {
            playSequentially(growSet, wobble, shrinkSet, pause)
            addListener(object : android.animation.AnimatorListenerAdapter() {
                // The end listener restarts the cycle, which is what makes it loop. A new
                // AnimatorSet is built each time and stored in idleAnimator.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Loops the cycle while the fragment is still attached
                    if (isAdded && !isDetached) {
                        playIdleCycle()
                    }
                }
            })
            start()
            idleAnimator = this
        }
    }

    private fun stopIdleAnimation() {
        // Listeners are removed before cancel because cancelling also fires onAnimationEnd, which
        // would otherwise start a new cycle.
        idleAnimator?.removeAllListeners()
        idleAnimator?.cancel()
        idleAnimator = null
        // Cancelling leaves the logo at whatever scale and rotation it had reached, so the
        // transform is reset by hand.
        binding.loggedInProfileItems.ivWinLogo.scaleX = 1f
        binding.loggedInProfileItems.ivWinLogo.scaleY = 1f
        binding.loggedInProfileItems.ivWinLogo.rotation = 0f
    }

    /**
     * Sweeps the shimmer view once across the wallet card at half opacity, then hides it. For
     * example, with a 600 px card and a 100 px shimmer, it moves from -250 to 750 over 2000 ms,
     * starting and ending 150 px outside both edges.
     */
    private fun playShimmerAnimation() {
        val loggedInProfileItems = binding.loggedInProfileItems
        val containerWidth = loggedInProfileItems.cvWallet.width.toFloat()
        loggedInProfileItems.viewShimmer.translationX = -loggedInProfileItems.viewShimmer.width.toFloat() - 150
        loggedInProfileItems.viewShimmer.alpha = 0.5f

        val animator = android.animation.ObjectAnimator.ofFloat(loggedInProfileItems.viewShimmer,
            "translationX",
            -loggedInProfileItems.viewShimmer.width.toFloat() - 150,
            containerWidth + 150)
        animator.duration = 2000
        animator.interpolator = android.view.animation.AccelerateDecelerateInterpolator()
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Alpha drops to 0 only when the sweep ends, so the shimmer is never seen resting
                // at its end position.
                loggedInProfileItems.viewShimmer.alpha = 0f
            }
        })
        animator.start()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Stops the idle loop when the fragment is destroyed, so no further cycle starts.
        stopIdleAnimation()
    }

}
