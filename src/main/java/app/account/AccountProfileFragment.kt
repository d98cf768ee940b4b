/*
 * Builds the profile tab, which shows either the logged-in menu or the guest items, chosen from
 * LoginManager's login state each time refreshUI runs. prepareUI writes the app version into both
 * layouts and then calls refreshUI. setListeners routes every row and button to the single
 * onClick, which matches the clicked view against the binding. Most rows open a nested screen
 * through the activity. Login and register start G2mLoginFlow with refreshUI as the callback, so
 * the layout can be redrawn when the flow calls back. Logout asks for confirmation in a dialog
 * first.
 */
package app.account

import android.view.View
import ui.util.ScreenActionFunction
import app.cart.G2mLoginFlow
import app.checkout.LoginManager
import app.orders.MyOrdersFragment2
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.util.AppUtils
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.databinding.FragmentG2mAccountBinding

/**
 * Profile tab: shows the logged-in menu or the guest items depending on the login state.
 */
class AccountProfileFragment : BaseCepteSokFragment<FragmentG2mAccountBinding>(), View.OnClickListener {

    override fun isLoginAware(): Boolean = true

    override fun prepareUI() {
        super.prepareUI()

        // Each layout has its own version label, so both are filled here even though only one is
        // shown at a time.
        binding.loggedInProfileItems.tvAppVersion.text =
            getString(R.string.g2m_profile_app_version, AppUtils.getAppVersion())
        binding.guestProfileItems.tvAppVersion.text =
            getString(R.string.g2m_profile_app_version, AppUtils.getAppVersion())

        // refreshUI runs last so the correct layout is visible from the first display.
        refreshUI()
    }

    /**
     * Rereads the login state on every call rather than caching it, so calling it again reflects a
     * login or logout since the last call.
     */
    fun refreshUI() {
        binding.toolbar.title = getString(R.string.app_tab_profile)

        val isLoggedIn = LoginManager.instance.isLoggedIn

        // Exactly one container is visible. The other is set gone rather than invisible, so it
        // takes no space.
        if (isLoggedIn) {
            binding.flLoggedInProfileLayout.setVisible()
            binding.llGuestProfileItemsContainer.setGone()
        } else {
            binding.flLoggedInProfileLayout.setGone()
            binding.llGuestProfileItemsContainer.setVisible()
        }

        // The wish-list icon and text are set again on every refresh, not only once at startup.
        binding.loggedInProfileItems.ivMyWishList.setImageResource(R.drawable.ic_heart_normal)
        binding.loggedInProfileItems.tvMyWishList.text = getString(R.string.g2m_wish_list)
    }

    override fun setListeners() {
        super.setListeners()

        // The logged-in and guest layouts each have their own help and corporate rows. Both pairs
        // are registered so these rows respond in either login state.
        binding.loggedInProfileItems.clLogout.setOnClick(this)
        binding.loggedInProfileItems.clMyProfileInformation.setOnClick(this)
        binding.loggedInProfileItems.clMyAddresses.setOnClick(this)
        binding.loggedInProfileItems.clMyWishList.setOnClick(this)
        binding.loggedInProfileItems.clMyOrders.setOnClick(this)
        binding.loggedInProfileItems.clMyPaymentOptions.setOnClick(this)
        binding.loggedInProfileItems.clHelpAndSupport.setOnClick(this)
        binding.loggedInProfileItems.clCorporate.setOnClick(this)
        binding.guestProfileItems.btnLogin.setOnClick(this)
        binding.guestProfileItems.btnRegister.setOnClick(this)
        binding.guestProfileItems.clHelpAndSupport.setOnClick(this)
        binding.guestProfileItems.clCorporate.setOnClick(this)
    }

    override fun onClick(view: View) {
        when (view) {
            // Logout does not happen on this click. Only the dialog's positive button carries a
            // callback, and the negative button is given none.
            binding.loggedInProfileItems.clLogout -> {
                AlertDialogHorizontalButton()
                    .setTitle(getString(R.string.g2m_profile_are_you_leaving))
                    .setMessage(getString(R.string.g2m_profile_your_cart_neighborhoods_guest))
                    .setNegativeButton(getString(R.string.g2m_cancel))
                    .setPositiveButton(
                        getString(R.string.g2m_ok),
                        callback = ScreenActionFunction(5) as () -> Unit
                    )
                    .show(baseActivity)
            }

            binding.loggedInProfileItems.clMyProfileInformation -> {
                baseActivity.showNestedFragment(AccountInformationFragment2::class.java)
            }

            binding.loggedInProfileItems.clMyAddresses -> {
                G2MDeliveryAddressFragment()
                baseActivity.showNestedFragment(
                    G2MDeliveryAddressFragment::class.java,
                )
            }

            binding.loggedInProfileItems.clMyWishList -> showNestedFragment(
                WishListFragment::class.java
            )

            // Orders open through MyOrdersFragment2's companion with a null argument, not as a
            // nested fragment of this activity.
            binding.loggedInProfileItems.clMyOrders -> MyOrdersFragment2.WebNavigationCompanion.show(baseActivity, null)

            binding.loggedInProfileItems.clMyPaymentOptions -> {
                G2mPaymentOptionsFragment()
                baseActivity.showNestedFragment(
                    G2mPaymentOptionsFragment::class.java,
                )
            }

            // The comma-separated condition lets one branch serve the same row from both layouts.
            binding.loggedInProfileItems.clHelpAndSupport, binding.guestProfileItems.clHelpAndSupport -> {
                HelpAndSupportFragment2()
                baseActivity.showNestedFragment(HelpAndSupportFragment2::class.java)
            }

            binding.loggedInProfileItems.clCorporate, binding.guestProfileItems.clCorporate -> {
                baseActivity.showNestedFragment(CorporateContentListFragment::class.java, null)
            }

            // When the flow calls the lambda back, refreshUI swaps the guest items for the
            // logged-in menu.
            binding.guestProfileItems.btnLogin -> G2mLoginFlow.getInstance().requireLogin(
                baseActivity,
                { refreshUI() }
            )

            // Starts the same flow as login, with openRegister set so it begins at registration.
            binding.guestProfileItems.btnRegister -> G2mLoginFlow.getInstance().requireLogin(
                baseActivity,
                { refreshUI() },
                openRegister = true
            )

            else -> Unit
        }
    }
}
