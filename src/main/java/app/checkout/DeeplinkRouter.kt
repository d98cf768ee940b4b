/*
 * Turns an incoming deeplink string into a typed link and opens the matching screen, parking the
 * link whenever the app is not ready to show it. handleUri parses the string, classifies it with
 * DeeplinkType.resolveType and pulls its id with extractValue, then either calls routeDeeplink at
 * once or stores the link in pendingData. The BaseManager lifecycle callbacks for an activity
 * start and a fragment resume call dispatchPending, which posts the parked link again. A target
 * behind several screens is therefore reached one hop at a time: each hop shows an intermediate
 * screen and parks the link once more. pendingMain marks that the main screen is being opened, and
 * it holds back fragment-resume dispatches until a non-login activity starts.
 */
package app.checkout

import app.permission.BaseManager
import app.actions.BaseActivity
import app.actions.SimpleBaseFragment
import app.account.SwitchingFunction
import app.actions.BaseFragmentActivity
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.LoginActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.AccountInformationFragment
import com.almedex.ceptesok.controller.fragment.CampaignDetailFragment
import com.almedex.ceptesok.controller.fragment.CampaignsFragment
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment
import com.almedex.ceptesok.controller.fragment.MyWalletFragment
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisLandingFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailSokExtraFragment
import com.almedex.ceptesok.controller.fragment.SpecialLandingPageFragment
import com.almedex.ceptesok.controller.fragment.myorders.ActiveOrdersFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.ProductType
import java.util.regex.Pattern

class DeeplinkRouter : BaseManager() {

    /**
     * The one parked link. Each routing pass that cannot finish stores the link here, and
     * dispatchPending takes it and clears it. A newer link overwrites an older one that is still
     * waiting.
     */
    var pendingData: CepteSokDeeplinkData? = null
    /**
     * True while the main screen is being opened (set by openMainScreen, the splash branch and the
     * landing branch). While it is true, onFragmentResumed does not dispatch, so the parked link
     * waits for the main activity's start instead of firing on a fragment of the screen being
     * left.
     */
    var pendingMain: Boolean = false

    companion object {
        /**
         * Backing field for the lazily created singleton. onDestroyed resets it to null, so the
         * next getInstance call builds a fresh router with empty pending state.
         */
        @JvmField var sInstance: DeeplinkRouter? = null
        /**
         * The JvmName is needed because the default getter of a property named instance would
         * compile to getInstance(), which would clash with the function below on the JVM.
         */
        @get:JvmName("requireInstance")
        val instance: DeeplinkRouter get() = getInstance()

        /**
         * Creates the router on first use and returns the same object until onDestroyed clears it.
         * The check and the creation are two separate steps with no locking.
         */
        fun getInstance(): DeeplinkRouter {
            if (sInstance == null) {
                sInstance = DeeplinkRouter()
            }
            return sInstance!!
        }
    }

    /**
     * Holder and InstanceHolder both delegate to DeeplinkRouter.getInstance, so every access path
     * returns the same object.
     */
    object Holder {
        fun getInstance(): DeeplinkRouter = DeeplinkRouter.getInstance()
        @get:JvmName("instanceValue")
        val instance: DeeplinkRouter get() = DeeplinkRouter.getInstance()
    }

    object InstanceHolder {
        fun getInstance(): DeeplinkRouter = DeeplinkRouter.getInstance()
        @get:JvmName("instanceValue")
        val instance: DeeplinkRouter get() = DeeplinkRouter.getInstance()
    }


    /**
     * A resumed fragment is the cue for the next hop of a multi-screen route. It runs with
     * isLoginSuccess false, which lets the routing branches test the now-current fragment.
     */
    override fun onFragmentResumed(fragment: SimpleBaseFragment<*>) {
        if (!pendingMain) {
            dispatchPending(false)
        }
    }

    /**
     * A started activity other than LoginActivity ends the wait for the main screen. Dispatching
     * with true makes the account- and campaign-based branches first show their root screen and
     * park the link again.
     */
    override fun onActivityStarted(activity: BaseActivity<*>) {
        if (activity !is LoginActivity) {
            pendingMain = false
            dispatchPending(true)
        }
    }

    /**
     * A login error drops the parked link and the main-screen flag. Without this, a later fragment
     * resume could route a link that needed that login.
     */
    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        if (eventCode == LoginManager.errorEventCode) {
            pendingMain = false
            pendingData = null
        }
    }

    /**
     * Clearing the singleton here means a later getInstance starts over with no pending link.
     */
    override fun onDestroyed() {
        sInstance = null
    }

    // Routes a deeplink that was parked until the current screen finished its layout.
    fun dispatchPending(isLoginSuccess: Boolean) {
        // Does nothing when no link is parked or the current screen's layout is not ready. Both
        // the activity-start and the fragment-resume callbacks call this method, so it runs again
        // on the next one.
        if (pendingData != null && currentActivity!!.isLayoutReady()) {
            val deeplinkData = pendingData
            pendingData = null
            // The data is cleared before posting, so a second callback arriving during the 500 ms
            // delay finds nothing to send twice. The DeeplinkAction carries the router, the link
            // and the login flag.
            postDelayed(DeeplinkAction(this, deeplinkData!!, isLoginSuccess), 500L)
        }
    }

    fun handleUri(uri: String?) {
        // Null, empty and whitespace-only strings are ignored without touching any state.
        if (uri == null || uri.isBlank()) return
        try {
            // Any stored launch parameters are cleared before the new link is handled.
            App.getInstance().clearLaunchParameters()
            val deepLinkData = CepteSokDeeplinkData(uri)
            deepLinkData.type = DeeplinkType.resolveType(deepLinkData)
            deepLinkData.value = DeeplinkType.extractValue(deepLinkData)
            // With the layout not ready, the link is only parked; the next activity start or
            // fragment resume sends it through dispatchPending.
            if (currentActivity!!.isLayoutReady()) {
                routeDeeplink(deepLinkData, false)
            } else {
                pendingData = deepLinkData
            }
        } catch (e: Exception) {
            // Any exception from parsing, resolving, extracting or routing falls back to
            // LandingActivity. For example, an order link whose marker is the last path segment
            // has no next segment to read, so extractValue throws and the landing screen opens.
            LandingActivity.start(currentActivity!!)
        }
    }

    /**
     * Works as a state machine over the current activity and fragment. A link either opens its
     * target screen or is parked in pendingData while an intermediate screen opens. When the
     * target screen is shown directly, pendingData is left as it is.
     */
    fun routeDeeplink(deeplinkData: CepteSokDeeplinkData, isLoginSuccess: Boolean) {
        // On the splash screen nothing can be shown yet. The link is parked with pendingMain set,
        // so only the next activity start sends it on.
        if (currentActivity is SplashActivity) {
            pendingMain = true
            pendingData = deeplinkData
            return
        }

        if (currentActivity is LandingActivity) {
            // A null type is dropped silently. An UNKNOWN type still switches to the link's app
            // type and opens the main screen with nothing parked.
            if (deeplinkData.type == null || deeplinkData.type == DeeplinkType.UNKNOWN) {
                pendingMain = false
                pendingData = null
                if (deeplinkData.type == DeeplinkType.UNKNOWN) {
                    App.getInstance().setAppType(deeplinkData.appType!!)
                    MainActivity.start(currentActivity!!)
                }
                return
            } else {
                // A known type switches the app type first, so the main screen opens for the app
                // type the link targets, and the link is routed after that screen starts.
                App.getInstance().setAppType(deeplinkData.appType!!)
                pendingMain = true
                pendingData = deeplinkData
                openMainScreen()
                return
            }
        } else if (!App.getInstance().appType.equals(deeplinkData.appType) &&
            deeplinkData.type != null && deeplinkData.type != DeeplinkType.UNKNOWN) {
            // The link targets the other app type: switch first, route once the main screen is up.
            App.getInstance().setAppType(deeplinkData.appType!!)
            openMainScreen()
            pendingData = deeplinkData
            return
        }

        // Every branch except UNKNOWN and the fallback first requires MainActivity. On any other
        // activity, the branch parks the link and calls openMainScreen.
        when (deeplinkData.type) {
            DeeplinkType.C, DeeplinkType.SKU_GROUP, DeeplinkType.CMS -> {
                if (currentActivity !is MainActivity) {
                    pendingData = deeplinkData
                    openMainScreen()
                } else {
                    // "br" takes precedence, and "marka" is read only when "br" is absent. Both
                    // may be null.
                    var brand = deeplinkData.queryParams?.get("br")
                    if (brand == null) {
                        brand = deeplinkData.queryParams?.get("marka")
                    }
                    if (deeplinkData.type == DeeplinkType.C) {
                        // C, CMS and SKU_GROUP pass the link's value in the first, third and
                        // fourth slots after the activity, and the brand in the fifth slot.
                        ProductListFragment.show(currentActivity!!, deeplinkData.value, null, null, null, brand, null, null, null)
                    } else if (deeplinkData.type == DeeplinkType.CMS) {
                        ProductListFragment.show(currentActivity!!, null, null, deeplinkData.value, null, brand, null, null, null)
                    } else {
                        ProductListFragment.show(currentActivity!!, null, null, null, deeplinkData.value, brand, null, null, null)
                    }
                }
            }
            DeeplinkType.CMSLP -> {
                if (currentActivity is MainActivity) {
                    SpecialLandingPageFragment.show(currentActivity!!, deeplinkData.value)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.PRODUCT_DETAIL -> {
                if (currentActivity is MainActivity) {
                    // Under the DROPSHIPPING app type the product opens in
                    // ProductDetailSokExtraFragment, which gets no product type. Both screens get
                    // "vo" parsed as an Int, and a missing or non-numeric "vo" gives null.
                    if (App.getInstance().appType == AppType.DROPSHIPPING) {
                        ProductDetailSokExtraFragment.show(currentActivity!!, deeplinkData.value, deeplinkData.queryParams?.get("vo")?.toIntOrNull())
                    } else {
                        var productType: ProductType? = null
                        val productTypeStr = deeplinkData.queryParams?.get("productType")
                        if (productTypeStr != null) {
                            try {
                                // valueOf matches the exact enum constant name, so
                                // "productType=foo" throws, is caught below, and the screen opens
                                // with a null product type.
                                productType = ProductType.valueOf(productTypeStr)
                            } catch (e: Exception) {
                                productType = null
                            }
                        }
                        ProductDetailFragment.show(currentActivity!!, deeplinkData.value, deeplinkData.queryParams?.get("vo")?.toIntOrNull(), productType)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.CART -> {
                if (currentActivity is MainActivity) {
                    CartFragment.show(currentActivity!!)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.CAMPAIGNS, DeeplinkType.CAMPAIGN_GROUP -> {
                if (currentActivity is MainActivity) {
                    CampaignsFragment.show(currentActivity!!, deeplinkData.value)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.CAMPAIGN_DETAIL -> {
                if (currentActivity is MainActivity) {
                    // On the pass that follows an activity start, the link is parked and the
                    // campaigns list is shown. When that list's fragment resumes, the check below
                    // finds it and opens the detail.
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        CampaignsFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is CampaignsFragment || a_2.c(this)?.rootFragment is CampaignsFragment) {
                        CampaignDetailFragment.show(currentActivity!!, deeplinkData.value)
                    } else {
                        pendingData = deeplinkData
                        CampaignsFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            // Takes up to three hops. The first shows AccountFragment, the second (on the account
            // screen) shows MyOrdersFragment, and the third opens OrderDetailFragment. Each hop
            // parks the link again, and the next fragment resume sends it.
            DeeplinkType.ORDER_DETAIL -> {
                if (currentActivity is MainActivity) {
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is AccountFragment || a_2.c(this)?.rootFragment is AccountFragment) {
                        if (a_2.c(this) is MyOrdersFragment || a_2.c(this) is ActiveOrdersFragment || a_2.c(this) is ActiveOrdersFragment) {
                            // The order id is parsed as a Long, and a non-numeric value passes
                            // null.
                            OrderDetailFragment.show(currentActivity!!, deeplinkData.value?.toLongOrNull())
                        } else {
                            pendingData = deeplinkData
                            MyOrdersFragment.show(currentActivity!!)
                        }
                    } else {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.MY_ACTIVE_ORDERS -> {
                if (currentActivity is MainActivity) {
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is AccountFragment || a_2.c(this)?.rootFragment is AccountFragment) {
                        // MY_ACTIVE_ORDERS and MY_PREVIOUS_ORDERS share this shape and differ only
                        // in the flag passed to MyOrdersFragment.show: false for active orders,
                        // true for previous orders.
                        MyOrdersFragment.show(currentActivity!!, false)
                    } else {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.MY_PREVIOUS_ORDERS -> {
                if (currentActivity is MainActivity) {
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is AccountFragment || a_2.c(this)?.rootFragment is AccountFragment) {
                        MyOrdersFragment.show(currentActivity!!, true)
                    } else {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.ORDER_RATE -> {
                if (currentActivity is MainActivity) {
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is AccountFragment || a_2.c(this)?.rootFragment is AccountFragment) {
                        // The order to rate is parsed as a Long, and a non-numeric id passes null.
                        RateOrderFragment.show(currentActivity!!, deeplinkData.value?.toLongOrNull())
                    } else {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.WIN_ACCOUNT -> {
                if (currentActivity is MainActivity) {
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is AccountFragment || a_2.c(this)?.rootFragment is AccountFragment) {
                        MyWalletFragment.show(currentActivity!!)
                    } else {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.SOK_NET -> {
                if (currentActivity is MainActivity) {
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is AccountFragment || a_2.c(this)?.rootFragment is AccountFragment) {
                        // Once the account screen is current, the SOK_NET target is gated behind
                        // requireLogin. The callback runs SwitchingFunction with the code 9 and
                        // this router.
                        LoginManager.getInstance().requireLogin({ SwitchingFunction(9, this).invoke() }, false)
                    } else {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            // ACCOUNT needs no second hop, so a login-success pass shows AccountFragment directly,
            // just as a plain pass does.
            DeeplinkType.ACCOUNT -> {
                if (currentActivity is MainActivity) {
                    AccountFragment.show(currentActivity!!)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.PERSONAL_INFO -> {
                if (currentActivity is MainActivity) {
                    if (isLoginSuccess) {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    } else if (a_2.c(this) is AccountFragment || a_2.c(this)?.rootFragment is AccountFragment) {
                        // Personal info is two hops below the account screen. The first hop opens
                        // AccountInformationFragment and parks the link, and the next resume finds
                        // that fragment current and opens MyPersonalInformationFragment.
                        if (a_2.c(this) !is AccountInformationFragment) {
                            pendingData = deeplinkData
                            AccountInformationFragment.show(currentActivity!!)
                        } else {
                            MyPersonalInformationFragment.show(currentActivity!!)
                        }
                    } else {
                        pendingData = deeplinkData
                        AccountFragment.show(currentActivity!!)
                    }
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.BRAND -> {
                if (currentActivity is MainActivity) {
                    // A BRAND link passes its value in the seventh slot after the activity and
                    // passes no brand query parameter.
                    ProductListFragment.show(currentActivity!!, null, null, null, null, null, null, deeplinkData.value, null)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.PROMOTION_GROUP -> {
                if (currentActivity is MainActivity) {
                    val brandId = deeplinkData.queryParams?.get("br") ?: deeplinkData.queryParams?.get("marka")
                    // The brand uses the same "br"-then-"marka" precedence as above and goes in
                    // the fifth slot, with the promotion group value in the sixth.
                    ProductListFragment.show(currentActivity!!, null, null, null, null, brandId, deeplinkData.value, null, null)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.SEARCH -> {
                if (currentActivity is MainActivity) {
                    // The search text (the "q" query parameter read by extractValue) goes in the
                    // second slot.
                    ProductListFragment.show(currentActivity!!, null, deeplinkData.value, null, null, null, null, null, null)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            DeeplinkType.PESTICIDE_ANALYSIS -> {
                if (currentActivity is MainActivity) {
                    PesticideAnalysisLandingFragment.show(currentActivity!!)
                } else {
                    pendingData = deeplinkData
                    openMainScreen()
                }
            }
            // Clears all pending state, switches to the link's app type and starts MainActivity,
            // so an unrecognised link still opens the app's main screen.
            DeeplinkType.UNKNOWN -> {
                pendingMain = false
                pendingData = null
                App.getInstance().setAppType(deeplinkData.appType!!)
                MainActivity.start(currentActivity!!)
            }
            else -> {
                // Reached by a null type outside the landing screen and by CATALOGS, which has no
                // branch of its own.
                LandingActivity.start(currentActivity!!)
            }
        }
    }

    // A SokNet link opened after login: the SokNet screen once a delivery address is chosen.
    fun runWhenAddressSelected() {
        // Nothing happens when no activity is current.
        currentActivity?.let { com.almedex.ceptesok.controller.activity.SokNetActivity.start(it) }
    }

    /**
     * Sets pendingMain before starting the activity, so fragment resumes on the screen being left
     * do not dispatch the parked link.
     */
    fun openMainScreen() {
        pendingMain = true
        MainActivity.start(currentActivity!!)
    }

    /**
     * Each constant's path is either a marker that the joined path must contain or the exact path
     * it must equal; resolveType decides which test applies to which constant.
     */
    enum class DeeplinkType(val path: String) {
        C("-c-"),
        PRODUCT_DETAIL("-p-"),
        CMS("-cms-"),
        CMSLP("-cmslp-"),
        CART("sepet"),
        CAMPAIGNS("kampanyalar"),
        CAMPAIGN_GROUP("-pg-"),
        CAMPAIGN_DETAIL("-prm-"),
        ORDER_DETAIL("siparislerim"),
        ORDER_RATE("siparis-degerlendir"),
        /**
         * The two order-list types have empty paths because resolveType never tests their paths.
         * They are chosen only inside the order-list check, from the activeTab query parameter.
         */
        MY_ACTIVE_ORDERS(""),
        MY_PREVIOUS_ORDERS(""),
        WIN_ACCOUNT("hesabim/win-hesabim"),
        SKU_GROUP("-sgrp-"),
        SOK_NET("hesabim/sok-net"),
        ACCOUNT("hesabim"),
        PROMOTION_GROUP("-pgrp-"),
        BRAND("-br-"),
        PERSONAL_INFO("hesabim/kisisel-bilgilerim"),
        SEARCH("arama"),
        PESTICIDE_ANALYSIS("analiz-sonuclari"),
        CATALOGS("urun-katalogu"),
        UNKNOWN("");

        companion object {
            // Order matters: the first matching path marker wins.
            @JvmStatic
            fun resolveType(deeplinkData: CepteSokDeeplinkData): DeeplinkType {
                // The segments are joined with "/", so multi-segment markers such as the account
                // sub-paths can be compared against the whole path.
                val path = deeplinkData.pathSegments.joinToString("/")
                val queryParams = deeplinkData.queryParams
                // The contains tests are case-sensitive. For a path "a-c-1-p-2", C is tested first
                // and wins, and the "-p-" marker is never looked at.
                if (path.contains(C.path, false)) return C
                if (path.contains(PRODUCT_DETAIL.path, false)) return PRODUCT_DETAIL
                if (path.contains(CMS.path, false)) return CMS
                if (path.contains(CMSLP.path, false)) return CMSLP
                // CART, CAMPAIGNS, WIN_ACCOUNT, SOK_NET, ACCOUNT and PESTICIDE_ANALYSIS need the
                // whole path to be equal, so a path with extra segments falls through to later
                // tests.
                if (path == CART.path) return CART
                if (path == CAMPAIGNS.path) return CAMPAIGNS
                if (path.contains(CAMPAIGN_GROUP.path, false)) return CAMPAIGN_GROUP
                if (path.contains(CAMPAIGN_DETAIL.path, false)) return CAMPAIGN_DETAIL
                if (path.contains(ORDER_RATE.path, false)) return ORDER_RATE
                if (path.contains(ORDER_DETAIL.path, false)) {
                    // A trailing order id means a single order, otherwise an order list tab.
                    val matcher = Pattern.compile("siparislerim/\\d+$").matcher(path)
                    // For "siparislerim/42" the pattern matches at the end of the path and the
                    // type is ORDER_DETAIL. For "siparislerim/42/x" it does not match, and the
                    // query decides the list type.
                    if (matcher.find()) return ORDER_DETAIL
                    // Only activeTab equal to "pastOrder" selects previous orders. A missing or
                    // different value selects active orders.
                    return if (queryParams["activeTab"] == "pastOrder") MY_PREVIOUS_ORDERS else MY_ACTIVE_ORDERS
                }
                if (path == WIN_ACCOUNT.path) return WIN_ACCOUNT
                if (path.contains(SKU_GROUP.path, false)) return SKU_GROUP
                if (path == SOK_NET.path) return SOK_NET
                if (path == ACCOUNT.path) return ACCOUNT
                if (path.contains(PROMOTION_GROUP.path, false)) return PROMOTION_GROUP
                if (path.contains(BRAND.path, false)) return BRAND
                if (path.contains(PERSONAL_INFO.path, false)) return PERSONAL_INFO
                // A search path without a "q" parameter falls through to the later tests and ends
                // as UNKNOWN or CATALOGS.
                if (path.contains(SEARCH.path, false) && queryParams.containsKey("q")) return SEARCH
                if (path == PESTICIDE_ANALYSIS.path) return PESTICIDE_ANALYSIS
                if (path.contains(CATALOGS.path, false)) return CATALOGS
                return UNKNOWN
            }

            // Takes the part after the type's marker in the matching path segment.
            @JvmStatic
            fun extractValue(deeplinkData: CepteSokDeeplinkData): String? {
                // Must run after type is set, because it branches on deeplinkData.type. Types
                // without a case, such as CART or ACCOUNT, return null.
                when (deeplinkData.type) {
                    PRODUCT_DETAIL -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(PRODUCT_DETAIL.path, false) }
                        if (segment != null) {
                            // split cuts at every occurrence of the marker, and [1] keeps only the
                            // text between the first and second markers. For the segment
                            // "apple-p-12" the result is "12", and for "a-p-12-p-3" it is also
                            // "12".
                            return segment.split(PRODUCT_DETAIL.path)[1]
                        }
                    }
                    C -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(C.path, false) }
                        if (segment != null) {
                            return segment.split(C.path)[1]
                        }
                    }
                    CMS -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(CMS.path, false) }
                        if (segment != null) {
                            return segment.split(CMS.path)[1]
                        }
                    }
                    CMSLP -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(CMSLP.path, false) }
                        if (segment != null) {
                            return segment.split(CMSLP.path)[1]
                        }
                    }
                    CAMPAIGN_DETAIL -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(CAMPAIGN_DETAIL.path, false) }
                        if (segment != null) {
                            return segment.split(CAMPAIGN_DETAIL.path)[1]
                        }
                    }
                    CAMPAIGN_GROUP -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(CAMPAIGN_GROUP.path, false) }
                        if (segment != null) {
                            return segment.split(CAMPAIGN_GROUP.path)[1]
                        }
                    }
                    SKU_GROUP -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(SKU_GROUP.path, false) }
                        if (segment != null) {
                            return segment.split(SKU_GROUP.path)[1]
                        }
                    }
                    PROMOTION_GROUP -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(PROMOTION_GROUP.path, false) }
                        if (segment != null) {
                            return segment.split(PROMOTION_GROUP.path)[1]
                        }
                    }
                    BRAND -> {
                        val segment = deeplinkData.pathSegments.find { it.contains(BRAND.path, false) }
                        if (segment != null) {
                            return segment.split(BRAND.path)[1]
                        }
                    }
                    ORDER_RATE -> {
                        // The value is the segment right after the marker segment. For segments
                        // ["siparis-degerlendir", "77"] this gives "77".
                        val index = deeplinkData.pathSegments.indexOf(ORDER_RATE.path)
                        return deeplinkData.pathSegments[index + 1]
                    }
                    ORDER_DETAIL -> {
                        val index = deeplinkData.pathSegments.indexOf(ORDER_DETAIL.path)
                        return deeplinkData.pathSegments[index + 1]
                    }
                    // A search link's value is the raw "q" parameter, and no path segment is used.
                    SEARCH -> return deeplinkData.queryParams?.get("q")
                    else -> {}
                }
                // Also reached when a marker type finds no segment that contains its marker, which
                // can happen if resolveType matched a marker only across the "/" join.
                return null
            }
        }
    }
}

/** The fragment the current activity shows (the shrunk build's a_2.c). */
private object a_2 {
    /**
     * Returns the fragment that the current activity reports as current. It returns null when the
     * current activity is not a BaseFragmentActivity or when that activity reports no fragment,
     * and the routing checks then fall to their "show the root screen" branch.
     */
    fun c(manager: BaseManager): SimpleBaseFragment<*>? = (manager.currentActivity as? BaseFragmentActivity<*>)?.currentFragment
}
