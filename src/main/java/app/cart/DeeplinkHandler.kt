/*
 * Turns link strings into screen navigation inside the G2M main activity, and hands http and https
 * links to the system as view intents. handleLink parses an app link into CepteSokDeeplinkData and
 * sets its type and value. It then routes the link at once if the current activity's layout is
 * ready; otherwise it stores the link in pendingDeeplink. For several types routeDeeplink also
 * stores the link and opens a parent screen first. The fragment-resume and activity-start hooks
 * later take the stored link, clear the field, and post a DeeplinkThunk after 500 ms, so one link
 * can pass through routeDeeplink several times, each pass moving one screen deeper.
 */
package app.cart

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.DeeplinkThunk
import app.actions.SimpleBaseFragment
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.LoginActivity
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisLandingFragment
import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData
import app.checkout.ActionLambda
import app.checkout.DeeplinkRouter.DeeplinkType
import app.checkout.LoginManager
import g2m.controller.activity.G2MMainActivity
import app.permission.BaseManager
import app.orders.ActiveOrdersFragment2
import app.orders.MyOrdersFragment2
import productlist.ProductListFragment2
import review.RateOrderFragment2
import app.account.AccountInformationFragment2
import app.account.AccountProfileFragment
import app.account.CampaignDetailFragment2
import app.account.CatalogsFragment
import app.account.G2MCartFragment
import app.account.G2mCampaignsFragment
import app.account.OrderDetailFragment2
import app.account.PersonalInformationFragment
import app.account.ProductDetailFragment2
import app.account.SpecialLandingPageFragment2

/**
 * Reacts to BaseManager lifecycle and event callbacks; pendingDeeplink is its only state of its
 * own, and one shared instance is reached through the companion.
 */
class DeeplinkHandler : BaseManager() {
    // Deeplink kept until the layout is ready or the parent screen has been opened
    var pendingDeeplink: CepteSokDeeplinkData? = null

    object Holder {
        /**
         * Creates the handler on the first call and returns that same object until onDestroyed
         * sets instance back to null.
         */
        fun getInstance(): DeeplinkHandler {
            if (instance == null) {
                instance = DeeplinkHandler()
            }
            return instance!!
        }
    }

    override fun onFragmentResumed(fragment: SimpleBaseFragment<*>) {
        // The field is cleared before the post, so a second resume inside the 500 ms window finds
        // nothing and does not post the same link twice. If the layout is not ready, the link
        // stays stored for a later callback.
        if (pendingDeeplink != null && getCurrentActivity()!!.isLayoutReady()) {
            val deeplink = pendingDeeplink
            pendingDeeplink = null
            postDelayed(DeeplinkThunk(this, deeplink, false) as () -> Unit, 500L)
        }
    }

    override fun onActivityStarted(activity: BaseActivity<*>) {
        // LoginActivity is skipped, so a link stored while the login screen starts stays pending
        // until a non-login activity starts with its layout ready. This path passes true as the
        // thunk's third argument, while the fragment-resume path passes false.
        if (activity !is LoginActivity && pendingDeeplink != null && getCurrentActivity()!!.isLayoutReady()) {
            val deeplink = pendingDeeplink
            pendingDeeplink = null
            postDelayed(DeeplinkThunk(this, deeplink, true) as () -> Unit, 500L)
        }
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        // The base handling runs first. Then a login error event drops any stored link, so it is
        // not replayed after a failed login.
        super.onEventReceive(eventCode, *args)
        if (eventCode == LoginManager.errorEventCode) {
            pendingDeeplink = null
        }
    }

    override fun onDestroyed() {
        instance = null
    }

    /**
     * Does nothing unless the current activity is a G2MMainActivity; in any other activity the
     * link is dropped and not stored. With autoLaunch true, each multi-step type skips the
     * current-screen checks, stores the link and opens its parent screen.
     */
    fun routeDeeplink(deeplink: CepteSokDeeplinkData, autoLaunch: Boolean) {
        if (getCurrentActivity() is G2MMainActivity) {
            when (deeplink.type) {
                DeeplinkType.PRODUCT_DETAIL -> {
                    val activity = getCurrentActivity()!!
                    val value = deeplink.value
                    // A missing or non-numeric vo such as "abc" gives null, and the vo argument is
                    // then left out of the bundle; "3" is stored as the Int 3.
                    val voParam = deeplink.queryParams.get("vo")?.toIntOrNull()
                    val bundle = Bundle()
                    bundle.putString(ProductDetailFragment2.productIdArg, value)
                    if (voParam != null) {
                        bundle.putInt(ProductDetailFragment2.voArg, voParam)
                    }
                    activity.showNestedFragment(ProductDetailFragment2::class.java, bundle)
                    return
                }

                DeeplinkType.CART -> {
                    // The cart opens as an activity-level fragment with flags that finish stacked
                    // fragments and clear the nested stack. No link is stored, so this is a
                    // one-step route.
                    getCurrentActivity()!!.showActivityFragment(
                        G2MCartFragment::class.java,
                        flags = BaseFragmentActivity.FLAG_FRAGMENT_FINISH_STACKED or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                    )
                    return
                }

                DeeplinkType.C -> {
                    // A "br" query value wins over "marka"; with neither present, catGroup is
                    // null. The same lookup is used for CMS, SKU_GROUP and PROMOTION_GROUP.
                    val catGroup = deeplink.queryParams.get("br")
                        ?: deeplink.queryParams.get("marka")
                    val activity = getCurrentActivity()!!
                    // The launcher takes positional slots after the activity. The link value goes
                    // in the first slot for C, second for SEARCH, third for CMS, fourth for
                    // SKU_GROUP, sixth for PROMOTION_GROUP and seventh for BRAND. catGroup always
                    // goes in the fifth slot.
                    ProductListFragment2.ProductListLauncher.launch(
                        activity, deeplink.value, null, null, null, catGroup, null, null, null
                    )
                    return
                }

                DeeplinkType.CMS -> {
                    val catGroup = deeplink.queryParams.get("br")
                        ?: deeplink.queryParams.get("marka")
                    val activity = getCurrentActivity()!!
                    ProductListFragment2.ProductListLauncher.launch(
                        activity, null, null, deeplink.value, null, catGroup, null, null, null
                    )
                    return
                }

                DeeplinkType.CMSLP -> {
                    val activity = getCurrentActivity()!!
                    val value = deeplink.value
                    val bundle = Bundle()
                    bundle.putString(SpecialLandingPageFragment2.pageIdArgKey, value)
                    activity.showNestedFragment(SpecialLandingPageFragment2::class.java, bundle)
                    return
                }

                DeeplinkType.SKU_GROUP -> {
                    val catGroup = deeplink.queryParams.get("br")
                        ?: deeplink.queryParams.get("marka")
                    val activity = getCurrentActivity()!!
                    ProductListFragment2.ProductListLauncher.launch(
                        activity, null, null, null, deeplink.value, catGroup, null, null, null
                    )
                    return
                }

                // Both types open the campaigns list in one step, passing the link value straight
                // through.
                DeeplinkType.CAMPAIGNS, DeeplinkType.CAMPAIGN_GROUP -> {
                    val activity = getCurrentActivity()!!
                    G2mCampaignsFragment.CampaignsLauncher.open(activity, deeplink.value)
                    return
                }

                // Two passes. First the link is stored and the campaigns list opens. On a later
                // pass, with autoLaunch false and the campaigns screen current, the detail opens
                // as a nested fragment with the value as the campaign id.
                DeeplinkType.CAMPAIGN_DETAIL -> {
                    if (autoLaunch) {
                        pendingDeeplink = deeplink
                        val activity = getCurrentActivity()!!
                        G2mCampaignsFragment.CampaignsLauncher.open(activity, null)
                        return
                    }
                    // The rootFragment check also counts a screen nested under the campaigns list
                    // as being on that list. Without it, the list would reopen instead of showing
                    // the detail.
                    if (getCurrentActivity()!!.currentFragment !is G2mCampaignsFragment
                        && getCurrentActivity()!!.currentFragment?.rootFragment !is G2mCampaignsFragment
                    ) {
                        pendingDeeplink = deeplink
                        val activity = getCurrentActivity()!!
                        // Opened with null here, as on the autoLaunch path above.
                        G2mCampaignsFragment.CampaignsLauncher.open(activity, null)
                        return
                    }
                    val activity = getCurrentActivity()!!
                    val value = deeplink.value
                    val bundle = Bundle()
                    bundle.putString(CampaignDetailFragment2.campaignIdArg, value)
                    activity.showNestedFragment(CampaignDetailFragment2::class.java, bundle)
                    return
                }

                // The active and previous order routes differ only in the Boolean passed to
                // WebNavigationCompanion.show: false here, true for previous orders. Both first
                // make sure the account profile is current or is the root.
                DeeplinkType.MY_ACTIVE_ORDERS -> {
                    if (autoLaunch) {
                        pendingDeeplink = deeplink
                        // REORDER_TO_FRONT together with CLEAR_NESTED_STACK brings an existing
                        // profile screen forward instead of stacking a new one. The stored link is
                        // then picked up when it resumes.
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    if (getCurrentActivity()!!.currentFragment !is AccountProfileFragment
                        && getCurrentActivity()!!.currentFragment?.rootFragment !is AccountProfileFragment
                    ) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    val activity = getCurrentActivity()!!
                    MyOrdersFragment2.WebNavigationCompanion.show(activity, false)
                    return
                }

                DeeplinkType.MY_PREVIOUS_ORDERS -> {
                    if (autoLaunch) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    if (getCurrentActivity()!!.currentFragment !is AccountProfileFragment
                        && getCurrentActivity()!!.currentFragment?.rootFragment !is AccountProfileFragment
                    ) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    val activity = getCurrentActivity()!!
                    MyOrdersFragment2.WebNavigationCompanion.show(activity, true)
                    return
                }

                // Three passes: account profile, then the orders screen, then the detail. Each
                // missing level stores the link again and opens that level, so the link keeps
                // moving until all the checks pass.
                DeeplinkType.ORDER_DETAIL -> {
                    if (autoLaunch) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    if (getCurrentActivity()!!.currentFragment !is AccountProfileFragment
                        && getCurrentActivity()!!.currentFragment?.rootFragment !is AccountProfileFragment
                    ) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    // Unlike the profile check above, this looks only at the current fragment
                    // itself, not at its root.
                    if (getCurrentActivity()!!.currentFragment !is MyOrdersFragment2
                        && getCurrentActivity()!!.currentFragment !is ActiveOrdersFragment2
                        && getCurrentActivity()!!.currentFragment !is ActiveOrdersFragment2
                    ) {
                        pendingDeeplink = deeplink
                        val activity = getCurrentActivity()!!
                        // The orders screen opens with null here, whereas the order-list types
                        // above pass an explicit true or false.
                        MyOrdersFragment2.WebNavigationCompanion.show(activity, null)
                        return
                    }
                    val activity = getCurrentActivity()!!
                    // "1024" gives 1024L; a non-numeric or null value gives null, which is still
                    // passed to the launcher.
                    val orderId = deeplink.value?.toLongOrNull()
                    OrderDetailFragment2.OrderDetailLauncher.launch(activity, orderId)
                    return
                }

                // Same two-level path as the order lists: profile first, then the rating screen
                // with the parsed order id and null as the last argument.
                DeeplinkType.ORDER_RATE -> {
                    if (autoLaunch) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    if (getCurrentActivity()!!.currentFragment !is AccountProfileFragment
                        && getCurrentActivity()!!.currentFragment?.rootFragment !is AccountProfileFragment
                    ) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    val activity = getCurrentActivity()!!
                    val value = deeplink.value
                    RateOrderFragment2.RateOrderLauncher.launch(activity, value?.toLongOrNull(), null)
                    return
                }

                // Opens only the profile screen. No link is stored, so nothing follows it.
                DeeplinkType.ACCOUNT -> {
                    getCurrentActivity()!!.showActivityFragment(
                        AccountProfileFragment::class.java,
                        flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                    )
                    return
                }

                DeeplinkType.PROMOTION_GROUP -> {
                    val catGroup = deeplink.queryParams.get("br")
                        ?: deeplink.queryParams.get("marka")
                    val activity = getCurrentActivity()!!
                    ProductListFragment2.ProductListLauncher.launch(
                        activity, null, null, null, null, catGroup, deeplink.value, null, null
                    )
                    return
                }

                DeeplinkType.BRAND -> {
                    val activity = getCurrentActivity()!!
                    // BRAND does not read any query parameter; its value is the only non-null
                    // slot.
                    ProductListFragment2.ProductListLauncher.launch(
                        activity, null, null, null, null, null, null, deeplink.value, null
                    )
                    return
                }

                // Three passes: account profile, then AccountInformationFragment2 as a nested
                // screen, then PersonalInformationFragment on top of it once the information
                // screen is current.
                DeeplinkType.PERSONAL_INFO -> {
                    if (autoLaunch) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    if (getCurrentActivity()!!.currentFragment !is AccountProfileFragment
                        && getCurrentActivity()!!.currentFragment?.rootFragment !is AccountProfileFragment
                    ) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showActivityFragment(
                            AccountProfileFragment::class.java,
                            flags = BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                        )
                        return
                    }
                    // Checks only the current fragment, so the personal information screen opens
                    // only when the information screen is the exact current fragment.
                    if (getCurrentActivity()!!.currentFragment !is AccountInformationFragment2) {
                        pendingDeeplink = deeplink
                        getCurrentActivity()!!.showNestedFragment(AccountInformationFragment2::class.java)
                        return
                    }
                    getCurrentActivity()!!.showNestedFragment(PersonalInformationFragment::class.java)
                    return
                }

                DeeplinkType.SEARCH -> {
                    val activity = getCurrentActivity()!!
                    ProductListFragment2.ProductListLauncher.launch(
                        activity, null, deeplink.value, null, null, null, null, null, null
                    )
                    return
                }

                DeeplinkType.PESTICIDE_ANALYSIS -> {
                    val activity = getCurrentActivity()!!
                    // One step; the link value is not used for this type.
                    PesticideAnalysisLandingFragment.Companion.show(activity)
                    return
                }

                DeeplinkType.CATALOGS -> {
                    getCurrentActivity()!!.showActivityFragment(CatalogsFragment::class.java)
                    return
                }

                DeeplinkType.SOK_NET -> {
                    // Nothing is opened here directly. The work goes to LoginManager with an
                    // ActionLambda built from 4 and this handler, and false as the second
                    // argument.
                    LoginManager.getInstance().requireLogin(ActionLambda(4, this), false)
                    return
                }

                else -> {
                }
            }
        }
    }

    /**
     * A null, empty or whitespace-only link is ignored before anything else runs.
     */
    fun handleLink(link: String?) {
        if (link != null && !link.isBlank()) {
            // Any exception here, including the !! above when no activity is current, is caught
            // and logged, and the link is dropped.
            try {
                val normalized = link.trim().lowercase()
                if (!normalized.startsWith("http://", ignoreCase = false)
                    && !normalized.startsWith("https://", ignoreCase = false)
                ) {
                    // The launch parameters are cleared only for app deeplinks, never for http or https
                    // links.
                    App.getInstance().clearLaunchParameters()
                    val deeplink = CepteSokDeeplinkData(link)
                    // The type is stored on the object before extractValue receives it, and
                    // routeDeeplink switches on that stored type.
                    deeplink.type = DeeplinkType.resolveType(deeplink)
                    deeplink.value = DeeplinkType.extractValue(deeplink)
                    // Routing happens at once only when the layout is ready. Otherwise the link
                    // waits in pendingDeeplink for the lifecycle hooks, which check the same
                    // readiness before replaying it.
                    if (getCurrentActivity()!!.isLayoutReady()) {
                        routeDeeplink(deeplink, false)
                        return
                    }
                    // A later link overwrites an earlier stored one, so only the newest waiting
                    // link is kept.
                    pendingDeeplink = deeplink
                    return
                }
                // Web links are handed to the system
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                // With no current activity the intent is simply not started, and no exception is
                // raised on this path.
                val context: Context? = getCurrentActivity()
                if (context != null) {
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                Log.e("DeeplinkHandler", "Could not handle link", e)
            }
        }
    }

    companion object {
        /**
         * Exposed as a plain field for Java callers. onDestroyed resets it, so the next
         * getInstance builds a fresh handler with no stored link.
         */
        @JvmField
        var instance: DeeplinkHandler? = null

        /**
         * Static accessor for Java callers; it delegates to Holder, so both access paths share one
         * instance.
         */
        @JvmStatic
        fun getInstance(): DeeplinkHandler = Holder.getInstance()
    }
}
