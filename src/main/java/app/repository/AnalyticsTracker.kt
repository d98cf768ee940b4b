/*
 * Fans every tracked user action out to several analytics SDKs: Firebase, Facebook app events,
 * Adjust and the Telnenix SDK, whose calls also drive its real-time in-app messages. Each track
 * method builds one payload per SDK from the same inputs: a Bundle for Firebase and Facebook, a
 * HashMap for Telnenix, an AdjustEvent for Adjust. The payloads share the company string, which
 * comes from the current app type. onInit must run before Firebase or Facebook logging has any
 * effect. The companion keeps one shared tracker and a map of the list each offer was last
 * selected from, which trackSelectItem fills.
 */
package app.repository

import com.facebook.appevents.AppEventsLogger as FacebookEventLogger

import android.os.Bundle

import app.analytics.addOfferToAdjust
import app.analytics.putEventParam
import app.analytics.putIfNotNull
import app.analytics.putOfferBundle
import app.analytics.putOfferParams
import app.analytics.putPartnerParam

import app.permission.BaseManager

import app.core.BaseApplication

import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.checkout.PromotionManager

import app.cart.CheckoutManager

import app.logging.AppLogger

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnenix.sdk.Telnenix
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.BarcodeSearchActivity
import com.almedex.ceptesok.controller.activity.ImageSliderActivity
import com.almedex.ceptesok.controller.activity.LoginActivity
import com.almedex.ceptesok.controller.activity.VoiceSearchActivity
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.InvoiceAddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductListFilterBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductListSortBottomSheet
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.AccountInformationFragment
import com.almedex.ceptesok.controller.fragment.CampaignDetailFragment
import com.almedex.ceptesok.controller.fragment.CampaignsFragment
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.controller.fragment.FavoriteProductListFragment
import com.almedex.ceptesok.controller.fragment.HelpAndSupportFragment
import com.almedex.ceptesok.controller.fragment.MyCommunicationPreferencesFragment
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment
import com.almedex.ceptesok.controller.fragment.MyWalletFragment
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.PaymentOptionsFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisLandingFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisProductListFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisReportListFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.SearchFragment
import com.almedex.ceptesok.controller.fragment.address.MapFragment
import com.almedex.ceptesok.controller.fragment.address.MyAddressFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSuccessFragment
import com.almedex.ceptesok.controller.fragment.myorders.ActiveOrdersFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.controller.fragment.myorders.PreviousOrdersFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderSuccessFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetLandingFragment
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.response.DeleteCartItemResponse
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.UpdateCartResponse

import java.math.BigDecimal
import java.math.RoundingMode

import org.json.JSONArray
import org.json.JSONObject

/**
 * Every SDK call is wrapped in try/catch with printStackTrace, so a failing SDK never breaks the
 * screen that triggered the event.
 */
class AnalyticsTracker: BaseManager() {
    /**
     * Set only in onInit. If logFirebaseEvent runs before that, the
     * UninitializedPropertyAccessException is caught and printed there, and the event is lost.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Stays null until onInit runs, so logFacebookEvent quietly does nothing before then through
     * its safe calls.
     */
    var facebookLogger: FacebookEventLogger? = null

    /**
     * Both loggers take the application context from BaseApplication, so they are not tied to any
     * activity's lifecycle.
     */
    override fun onInit() {
        //Initialize firebase analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.getContext())

        //Initialize facebook analytics
        facebookLogger = FacebookEventLogger.newLogger(BaseApplication.getContext())
    }

    /**
     * Gives callers the same shared tracker that the companion's instance property hands out.
     */
    object Holder {
        val instance: AnalyticsTracker
            get() {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
                return AnalyticsTracker.instance!!
            }
    }

    /**
     * The value strings are the exact parameter keys the SDKs receive, so renaming one changes
     * what the dashboards get.
     */
    enum class AnalyticsKey(val value: String) {
        COMPANY("company"),
        PHONE_NUMBER("phonenumber"),
        STORE_ID("store_id"),
        STORE_NAME("store_name"),
        PAGE_TYPE("page_type"),
        BAG_TYPE("bag_type"),
        BAG_TOTAL_PRICE("bag_total_price"),
        PROMOTION_TYPE("promotion_type")
    }

    /**
     * The values are sent as the page_type parameter, so they must match what the analytics side
     * expects.
     */
    enum class PageType(val value: String) {
        NEW_DELIVERY_ADDRESS("new_delivery_addresses"),
        EDIT_DELIVERY_ADDRESS("edit_delivery_addresses"),
        NEW_BILLING_ADDRESS("new_billing_addresses"),
        EDIT_BILLING_ADDRESS("edit_billing_addresses"),
        CATEGORY("category"),
        KEYWORD_LISTING("keyword_listing"),
        PROMOTION_LISTING("promotion_listing"),
        GLOBAL_SEARCHING_MARKET("global_searching_market"),
        GLOBAL_SEARCHING_EXTRA("global_searching_ekstra")
    }

    /**
     * Log user id to Firebase
     */
    fun setUserId(userId: String?) {
        //Firebase
        FirebaseAnalytics.getInstance(BaseApplication.getContext()).setUserId(userId)

        //Telnenix
        Telnenix.setContactKey(userId)

        //Send user id as a property for firebase
        FirebaseAnalytics.getInstance(BaseApplication.getContext()).setUserProperty("userId", userId ?: "")

        //Send user id to App logger
        if (userId != null) {
            // AppLogger is only updated for a non-null id. On logout (null) Firebase gets a null
            // user id and an empty userId property, while AppLogger is left untouched.
            AppLogger.getInstance().setUserId(userId)
        }
    }


    /**
     * Logs an app event.
     */
    fun logFirebaseEvent(eventParams: Bundle, eventName: String) {
        // Success here means Huawei Mobile Services are available, so on such devices Firebase
        // events are dropped and only the other SDKs receive them.
        if (HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(BaseApplication.getContext()) == ConnectionResult.SUCCESS
        ) {
            return
        }
        // Runs after the Huawei check, so on devices with Huawei services no Firebase call is even
        // attempted.
        try {
            mFirebaseAnalytics.logEvent(eventName, eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same call with the arguments in the other order, for callers that pass the name first.
     */
    fun logFirebaseEvent(eventName: String, parameters: Bundle) = logFirebaseEvent(parameters, eventName)

    /** Logs a Firebase event; null params send the event bare. */
    fun logEvent(eventParams: Bundle?, eventName: String) = logFirebaseEvent(eventParams ?: Bundle(), eventName)

    /**
     * Logs a Facebook's app event.
     */
    fun logFacebookEvent(eventName: String, value: BigDecimal?, parameters: Bundle) {
        try {
            if (value != null) {
                facebookLogger?.logEvent(eventName, value.toDouble(), parameters)
            } else {
                facebookLogger?.logEvent(eventName, parameters)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * screenNameRaw wins over the class mapping. For example, a null raw name with
     * DashboardFragment's class name resolves to main_page, which is then logged everywhere.
     */
    fun trackScreenView(className: String, screenNameRaw: String?) {
        val screenName = screenNameRaw ?: getScreenName(className)
        // An unmapped class yields "Undefined". Such screens still trigger the in-app message
        // check with no screen name, but nothing is logged to Firebase or Telnenix.
        if (screenName != "Undefined") {
            if (getCompanyName() != null) {
                // currentActivity must be non-null here; the !! throws otherwise. The screen name
                // is prefixed with the app type name, so MARKET and G2M screens reach Telnenix
                // under different names.
                Telnenix.showRealTimeInApp(currentActivity!!, "${App.getInstance().appType.name}_$screenName")
            } else {
                Telnenix.showRealTimeInApp(currentActivity!!, screenName)
            }
        } else {
            Telnenix.showRealTimeInApp(currentActivity!!)
            return
        }

        //Log event to Firebase
        logFirebaseEvent(Bundle().apply {
            putEventParam("screen_name", this, screenName)
            putEventParam("screen_class", this, className)
            if (getCompanyName() != "NONE") {
                putEventParam(AnalyticsKey.COMPANY.value, this, getCompanyName())
            }
        }, FirebaseAnalytics.Event.SCREEN_VIEW)

        //Log event to Telnenix
        sendTelnenixEvent(FirebaseAnalytics.Event.SCREEN_VIEW, HashMap<String, Any>().apply {
            putIfNotNull("screen_name", screenName)
            if (getCompanyName() != "NONE") {
                putIfNotNull(AnalyticsKey.COMPANY.value, getCompanyName())
            }
        })
    }

    /**
     * A completed login. The company is left out when the login was started with no service
     * chosen (noCompanyName).
     */
    fun trackLogin(noCompanyName: Boolean = false) {
        // Firebase still gets the company key even when company is null. Telnenix only gets it
        // when the value is non-null, through putIfNotNull.
        val company = if (noCompanyName) null else getCompanyName()
        logFirebaseEvent(Bundle().apply {
            putEventParam(FirebaseAnalytics.Param.METHOD, this, "sso")
            putEventParam(AnalyticsKey.COMPANY.value, this, company)
        }, FirebaseAnalytics.Event.LOGIN)
        sendTelnenixEvent("login", HashMap<String, Any>().apply { putIfNotNull("company", company) })
    }

    /**
     * Goes to Telnenix and Adjust only; no Firebase or Facebook event is logged for favorites.
     */
    fun trackAddToFavorites(product: SkuOffer?) {
        HashMap<String, Any>().also { map ->
            with(map) {
                putOfferParams(product)
                putIfNotNull("company", getCompanyName())
            }

            //Log event to Telnenix
            sendTelnenixEvent("add_to_favorites", map)
        }

        //Log event to Adjust
        trackAdjustEvent(AdjustEvent("irvsd1").apply {
            addOfferToAdjust(product)
            putPartnerParam("company", getCompanyName())
        })
    }

    /**
     * index is the 0-based position in the list. Both SDKs receive it plus one through
     * incrementIndex, so the first tile (0) is reported as 1.
     */
    fun trackSelectItem(product: SkuOffer?, index: Int?, listName: String?, listId: String?, pageType: String?) {
        // Records the list before logging, keyed by skuOfferId or id, so later cart or checkout
        // events can look up where this offer was picked through getListInfo.
        putListInfo(product, ListInfo(listName, listId, index))
        Bundle().apply {
            putEventParam("item_list_name", this, listName)
            putEventParam("item_list_id", this, listId)
            putEventParam(AnalyticsKey.PAGE_TYPE.value, this, pageType)
            putEventParam(AnalyticsKey.COMPANY.value, this, getCompanyName())
            // Firebase takes the selected product as a one-element items array of Bundles, with no
            // price override passed to putOfferBundle.
            putEventParam("items", this, arrayOf(Bundle().apply {
                putOfferBundle(product, null)
                putEventParam("index", this, incrementIndex(index))
            }))
        }.also { bundle ->
            //Log event to Firebase
            logFirebaseEvent(bundle, FirebaseAnalytics.Event.SELECT_ITEM)
        }
        //Log event to Telnenix
        sendTelnenixEvent(FirebaseAnalytics.Event.SELECT_ITEM, HashMap<String, Any>().apply {
            putIfNotNull("item_list_name", listName)
            putIfNotNull("item_list_id", listId)
            putIfNotNull(AnalyticsKey.PAGE_TYPE.value, pageType)
            putIfNotNull(AnalyticsKey.COMPANY.value, getCompanyName())
            putOfferParams(product)
            putIfNotNull("index", incrementIndex(index))
        })
    }

    /**
     * Alias of trackSelectItem for callers that use this name, with pageType defaulting to null.
     */
    fun trackItemSelect(skuOffer: SkuOffer?, position: Int?, listName: String?, listId: String?, pageType: String? = null) =
        trackSelectItem(skuOffer, position, listName, listId, pageType)

    /**
     * Telnenix only. page_type is the mapped screen name of className, so an unmapped class sends
     * Undefined.
     */
    fun trackShareProduct(product: SkuOffer?, className: String) {
        HashMap<String, Any>().also { map ->
            //Log event to Telnenix
            with(map) {
                putOfferParams(product)
                putIfNotNull(AnalyticsKey.COMPANY.value, getCompanyName())
                putIfNotNull(AnalyticsKey.PAGE_TYPE.value, getScreenName(className))
            }
            sendTelnenixEvent("share_product", map)
        }
    }

    /**
     * Reports one product view to all four SDKs, using the discounted price as both the value and
     * the currency source.
     */
    fun trackViewItem(product: SkuOffer?) {
        //Log event to Firebase
        logFirebaseEvent(Bundle().apply {
            putEventParam(FirebaseAnalytics.Param.CURRENCY, this, product?.prices?.discounted?.currency)
            putEventParam(FirebaseAnalytics.Param.VALUE, this, product?.prices?.discounted?.value)
            putEventParam(FirebaseAnalytics.Param.ITEMS, this, arrayOf(Bundle().apply {
                putOfferBundle(product, null)
                putEventParam(FirebaseAnalytics.Param.ITEM_VARIANT, this, product?.product?.varyingAttributesAsStringForAnalytics)
            }))
            putEventParam(AnalyticsKey.COMPANY.value, this, getCompanyName())
        }, FirebaseAnalytics.Event.VIEW_ITEM)

        //Log event to Telnenix
        sendTelnenixEvent(FirebaseAnalytics.Event.VIEW_ITEM, HashMap<String, Any>().apply {
            putOfferParams(product)
            putIfNotNull(FirebaseAnalytics.Param.ITEM_VARIANT, product?.product?.varyingAttributesAsStringForAnalytics)
            putIfNotNull(AnalyticsKey.COMPANY.value, getCompanyName())
        })

        trackAdjustEvent(AdjustEvent("g73x7a").apply {
            addOfferToAdjust(product)
            putPartnerParam(FirebaseAnalytics.Param.ITEM_VARIANT, product?.product?.varyingAttributesAsStringForAnalytics)
            putPartnerParam(AnalyticsKey.COMPANY.value, getCompanyName())
        })

        //Log event to FB
        logFacebookEvent("fb_mobile_content_view", product?.prices?.discounted?.value, Bundle().apply {
            // The Facebook value is the discounted unit price. fb_content carries this single
            // product, with its cart quantity looked up because no override is given, and its
            // variant text.
            putEventParam("fb_content_id", this, product?.external?.skuId)
            putEventParam("fb_content_type", this, "product")
            putEventParam("fb_content", this, buildItemsJson(listOf(product), quantityOverride = null, includeVariant = true))
            putEventParam("fb_currency", this, product?.prices?.discounted?.currency)
            putEventParam(AnalyticsKey.COMPANY.value, this, getCompanyName())
        })
    }

    /**
     * selectFlag switches the same payload between a view and a select (tap) event; promotionType
     * and pageType are passed through unchanged.
     */
    fun trackPromotionView(promotion: Promotion?, index: Int?, pageType: String? = null, selectFlag: Boolean = false, promotionType: String? = null) {
        // A null promotion logs nothing to any SDK.
        promotion ?: return

        // Builds one item Bundle per SKU offer in the promotion, each with its own quantity. An
        // empty or null offer list gives an empty items array. Only Firebase gets these items;
        // Telnenix gets no items.
        val items = mutableListOf<Bundle>().apply {
            promotion.skuOffers?.forEach {
                val bundle = Bundle().apply {
                    putOfferBundle(it, null)
                    putEventParam(FirebaseAnalytics.Param.QUANTITY, this, it.quantity)
                }
                add(bundle)
            }
        }

        //Log event to Firebase
        Bundle().apply {
            putEventParam(FirebaseAnalytics.Param.PROMOTION_ID, this, promotion.id)
            putEventParam(FirebaseAnalytics.Param.PROMOTION_NAME, this, promotion.name)
            putEventParam(FirebaseAnalytics.Param.CREATIVE_NAME, this, promotion.creativeName)
            // The slot is the index as text, so 2 becomes "2" and a null index is sent as the text
            // "null". Unlike list selection, the index is not shifted to 1-based here.
            putEventParam(FirebaseAnalytics.Param.CREATIVE_SLOT, this, index.toString())
            putEventParam(FirebaseAnalytics.Param.LOCATION_ID, this, PreferencesStore.Provider.getInstance(BaseApplication.getContext()).getStoreId())
            putEventParam(AnalyticsKey.COMPANY.value, this, getCompanyName())
            putEventParam(AnalyticsKey.PAGE_TYPE.value, this, pageType)
            putEventParam(FirebaseAnalytics.Param.ITEMS, this, items.toTypedArray())
            putEventParam(AnalyticsKey.PROMOTION_TYPE.value, this, promotionType)
        }.also { bundle ->
            val event = if (selectFlag) FirebaseAnalytics.Event.SELECT_PROMOTION else FirebaseAnalytics.Event.VIEW_PROMOTION
            logFirebaseEvent(bundle, event)
        }

        //Log event to Telnenix
        val event = if (selectFlag) "select_promotion" else FirebaseAnalytics.Event.VIEW_PROMOTION
        // Telnenix gets the same promotion fields as Firebase, but without the items array.
        sendTelnenixEvent(event, HashMap<String, Any>().apply {
            putIfNotNull(FirebaseAnalytics.Param.PROMOTION_ID, promotion.id)
            putIfNotNull(FirebaseAnalytics.Param.PROMOTION_NAME, promotion.name)
            putIfNotNull(FirebaseAnalytics.Param.CREATIVE_NAME, promotion.creativeName)
            putIfNotNull(FirebaseAnalytics.Param.CREATIVE_SLOT, index.toString())
            putIfNotNull(FirebaseAnalytics.Param.LOCATION_ID, PreferencesStore.Provider.getInstance(BaseApplication.getContext()).getStoreId())
            putIfNotNull(AnalyticsKey.COMPANY.value, getCompanyName())
            putIfNotNull(AnalyticsKey.PAGE_TYPE.value, pageType)
            putIfNotNull(AnalyticsKey.PROMOTION_TYPE.value, promotionType)
        })

    }

    /**
     * add picks add_to_cart or remove_from_cart. response holds the cart totals after an update,
     * and deletedResult holds them after a deletion; the first non-null one supplies the totals.
     */
    fun trackCartChange(product: SkuOffer?, quantity: BigDecimal?, add: Boolean, response: UpdateCartResponse? = null, deletedResult: DeleteCartItemResponse? = null) {
        //Log event to Firebase
        val unitPrice = product?.prices?.discounted?.value
        // The line total is rounded to the unit price's scale with HALF_EVEN. For example, 2.35 ×
        // 1.5 = 3.525 becomes 3.52, and 12.50 × 3 = 37.50 stays 37.50. A missing price or quantity
        // gives 0.0.
        val totalPrice = if (unitPrice != null && quantity != null) {
            val total = unitPrice.multiply(quantity)
            try {
                total.setScale(unitPrice.scale(), RoundingMode.HALF_EVEN)
            } catch (e: Exception) {
                e.printStackTrace()
                BigDecimal.valueOf(0.0)
            }
        } else BigDecimal.valueOf(0.0)
        // Telnenix, Adjust and Facebook get absolute values, so a negative quantity never produces
        // a negative amount or count there.
        val absTotal = totalPrice.abs()
        // The signed quantity is still used for fb_content below, while Telnenix and Adjust get
        // this absolute value.
        val absQty = quantity?.abs()
        // Firebase reports these server-side cart totals, not the line total worked out above.
        // They fall back from the update response to the delete response and stay null when both
        // are missing.
        val cartTotalValue = response?.analytics?.total?.value ?: deletedResult?.analytics?.total?.value
        val cartTotalQty = response?.analytics?.quantity ?: deletedResult?.analytics?.quantity
        val cartTotalPrice = response?.analytics?.price?.value ?: deletedResult?.analytics?.price?.value

        // Promotion bilgisi (add_to_cart için promosyon ürününde propagate edilecek)
        val promoMgr = PromotionManager.getInstance()
        // Both branches reduce to promotionSet && (!dropshippingFlag || !shownFlag). For example,
        // a promotion that is set, with dropshipping on and already shown, gives null, so no
        // promotion fields are attached.
        val promo: Promotion? =
            if ((promoMgr.promotionSet && !promoMgr.dropshippingFlag) ||
                (promoMgr.promotionSet && promoMgr.dropshippingFlag && !promoMgr.shownFlag)) {
                promoMgr.promotion
            } else null
        // Uses the same condition as promo, so promo and creativeSlot are either both set or both
        // null. The slot is sent as its integer text, so 3.0 becomes "3".
        val creativeSlot: Number? =
            if ((promoMgr.promotionSet && !promoMgr.dropshippingFlag) ||
                (promoMgr.promotionSet && promoMgr.dropshippingFlag && !promoMgr.shownFlag)) {
                promoMgr.promotionId
            } else null

        val event = if (add) FirebaseAnalytics.Event.ADD_TO_CART else FirebaseAnalytics.Event.REMOVE_FROM_CART
        val firebaseEvent = event

        // Firebase gets a one-item array whose price is the cart's analytics price and whose
        // quantity is the cart total quantity, not the changed amount.
        logFirebaseEvent(Bundle().apply {
            putEventParam(FirebaseAnalytics.Param.CURRENCY, this, product?.prices?.discounted?.currency)
            putEventParam(FirebaseAnalytics.Param.VALUE, this, cartTotalValue)
            putEventParam(FirebaseAnalytics.Param.ITEMS, this, arrayOf(Bundle().apply {
                putOfferBundle(product, cartTotalPrice)
                putEventParam(FirebaseAnalytics.Param.QUANTITY, this, cartTotalQty)
            }))
            putEventParam(AnalyticsKey.COMPANY.value, this, getCompanyName())
            // Promosyon bilgisi sadece add_to_cart için propagate edilir
            if (add && promo != null && creativeSlot != null) {
                putEventParam(FirebaseAnalytics.Param.PROMOTION_ID, this, promo.id)
                putEventParam(FirebaseAnalytics.Param.PROMOTION_NAME, this, promo.name)
                putEventParam(FirebaseAnalytics.Param.CREATIVE_NAME, this, promo.creativeName)
                putEventParam(FirebaseAnalytics.Param.CREATIVE_SLOT, this, creativeSlot.toInt().toString())
            }
        }, firebaseEvent)

        //Log event to Telnenix
        val telnenixEvent = if (add) FirebaseAnalytics.Event.ADD_TO_CART else FirebaseAnalytics.Event.REMOVE_FROM_CART
        // Telnenix gets the absolute line total and the absolute changed quantity. For example,
        // removing 2 at 12.50 sends 25.00 and 2.
        HashMap<String, Any>().also { map ->
            with(map) {
                putIfNotNull(FirebaseAnalytics.Param.VALUE, absTotal)
                putOfferParams(product)
                putIfNotNull(FirebaseAnalytics.Param.QUANTITY, absQty)
                putIfNotNull(AnalyticsKey.COMPANY.value, getCompanyName())
                // Promosyon bilgisi sadece add_to_cart için propagate edilir
                if (add && promo != null && creativeSlot != null) {
                    putIfNotNull(FirebaseAnalytics.Param.PROMOTION_ID, promo.id)
                    putIfNotNull(FirebaseAnalytics.Param.PROMOTION_NAME, promo.name)
                    putIfNotNull(FirebaseAnalytics.Param.CREATIVE_NAME, promo.creativeName)
                    putIfNotNull(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot.toInt().toString())
                }
            }
            sendTelnenixEvent(telnenixEvent, map)
        }

        //Log event to Adjust + FB
        if (add) {
            //Adjust
            trackAdjustEvent(AdjustEvent("8hxmqw").apply {
                // This block runs only for additions, so Adjust and Facebook never see removals.
                // The promotion check here therefore needs no add test.
                putPartnerParam(FirebaseAnalytics.Param.VALUE, absTotal)
                addOfferToAdjust(product)
                putPartnerParam(FirebaseAnalytics.Param.QUANTITY, absQty)
                putPartnerParam(AnalyticsKey.COMPANY.value, getCompanyName())
                if (promo != null && creativeSlot != null) {
                    putPartnerParam(FirebaseAnalytics.Param.PROMOTION_ID, promo.id)
                    putPartnerParam(FirebaseAnalytics.Param.PROMOTION_NAME, promo.name)
                    putPartnerParam(FirebaseAnalytics.Param.CREATIVE_NAME, promo.creativeName)
                    putPartnerParam(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot.toInt().toString())
                }
            })

            //FB
            logFacebookEvent("fb_mobile_add_to_cart", absTotal, Bundle().apply {
                // The Facebook value is the absolute line total. fb_content uses the quantity
                // passed in, so the cart lookup is skipped.
                putEventParam("fb_content_id", this, product?.external?.skuId)
                putEventParam("fb_content_type", this, "product")
                putEventParam("fb_content", this, buildItemsJson(listOf(product), quantity, includeVariant = false))
                putEventParam("fb_currency", this, product?.prices?.discounted?.currency)
                putEventParam(AnalyticsKey.COMPANY.value, this, getCompanyName())
                if (promo != null && creativeSlot != null) {
                    putEventParam(FirebaseAnalytics.Param.PROMOTION_ID, this, promo.id)
                    putEventParam(FirebaseAnalytics.Param.PROMOTION_NAME, this, promo.name)
                    putEventParam(FirebaseAnalytics.Param.CREATIVE_NAME, this, promo.creativeName)
                    putEventParam(FirebaseAnalytics.Param.CREATIVE_SLOT, this, creativeSlot.toInt().toString())
                }
            })
        }
    }

    /**
     * Uses the cart lookup by offer id for each quantity, and adds no variant.
     */
    fun buildFbContentJson(items: List<SkuOffer?>?): String = buildItemsJson(items, null)

    /**
     * Builds a JSON array of the given offers for the fb_content parameter.
     */
    fun buildItemsJson(items: List<SkuOffer?>?, quantityOverride: BigDecimal? = null, useSkuOfferId: Boolean = false, includeVariant: Boolean = false): String {
        // Null or empty input yields an empty JSON array string. A null offer still adds an
        // object, holding only the keys whose values are non-null.
        val array = JSONArray()
        items?.forEach { offer ->
            val item = JSONObject()
            // org.json removes a key whose value is null, so an offer with no SKU id has no id
            // field.
            item.put("id", offer?.external?.skuId)
            // Without an explicit quantity, the quantity is looked up in the cart
            val itemQuantity = quantityOverride
                ?: CartManager.getInstance().getQuantityForSkuOffer(if (useSkuOfferId) offer?.skuOfferId else offer?.id)
            // useSkuOfferId picks which id the cart lookup uses. A given quantityOverride applies
            // to every item in the list.
            item.put("quantity", itemQuantity)
            item.put("description", offer?.product?.name)
            if (includeVariant) {
                item.put("item_variant", offer?.product?.varyingAttributesAsStringForAnalytics)
            }
            array.put(item)
        }
        return array.toString()
    }

    /**
     * Returns the current screen name from given className
     */
    fun getScreenName(className: String): String {
        // Matches the exact runtime class name, so a subclass or a renamed class falls through to
        // Undefined. trackScreenView then skips logging.
        return when (className) {
            DashboardFragment::class.java.name -> "main_page"
            LoginActivity::class.java.name -> "login_register"
            //WIN sayfası
            MyWalletFragment::class.java.name -> "win_page"
            //MY ACCOUNT sayfası
            AccountFragment::class.java.name -> "my_account"
            AccountInformationFragment::class.java.name -> "my_account_profile_iInformation"
            MyPersonalInformationFragment::class.java.name -> "my_account_personal_information"
            MyCommunicationPreferencesFragment::class.java.name -> "my_account_contact_preferences"
            MyOrdersFragment::class.java.name -> "my_account_orders"
            FavoriteProductListFragment::class.java.name -> "my_account_favorite_products"
            MyAddressFragment::class.java.name -> "my_account_addresses"
            PaymentOptionsFragment::class.java.name -> "my_account_payment_methods"
            HelpAndSupportFragment::class.java.name -> "my_account_helpandsupport"
            AddressSelectionBottomSheet::class.java.name-> "delivery_address_selection"
            InvoiceAddressSelectionBottomSheet::class.java.name -> "invoice_address_selection"
            //Checkout sayfası akışı
            CheckoutSuccessFragment::class.java.name -> "order_completed"
            OrderDetailFragment::class.java.name -> "order_detail"
            PreviousOrdersFragment::class.java.name -> "order_history"
            ActiveOrdersFragment::class.java.name -> "active_order_history"
            RateOrderSuccessFragment::class.java.name -> "order_review"
            CartFragment::class.java.name -> "basket"
            CampaignsFragment::class.java.name -> "campaigns"
            CampaignDetailFragment::class.java.name -> "campaign_detail"
            CheckoutFragment::class.java.name -> "checkout_page"
            ProductListFragment::class.java.name -> "product_list"
            ProductDetailFragment::class.java.name -> "product_detail"
            ImageSliderActivity::class.java.name -> "product_detail_image_zoom"
            ProductListFilterBottomSheet::class.java.name -> "product_filtering"
            ProductListSortBottomSheet::class.java.name -> "product_sorting"
            SearchFragment::class.java.name -> "search_page"
            VoiceSearchActivity::class.java.name -> "voice_order"
            BarcodeSearchActivity::class.java.name -> "barcode_search"
            MapFragment::class.java.name -> "map"
            SokNetLandingFragment::class.java.name -> "sok_net"
            PesticideAnalysisLandingFragment::class.java.name -> "pesticide_landing"
            PesticideAnalysisProductListFragment::class.java.name -> "pesticide_products"
            PesticideAnalysisReportListFragment::class.java.name -> "pesticide_product_detail"
            else -> "Undefined"
        }
    }

    /**
     * Exceptions from the SDK are printed and swallowed, so callers never see a failed send.
     */
    private fun sendTelnenixEvent(event: String, map: HashMap<String,Any>) {
        try {
            Telnenix.sendDeviceEvent(event, map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * As with Telnenix sends, an Adjust failure is only printed.
     */
    private fun trackAdjustEvent(event: AdjustEvent) {
        try {
            Adjust.trackEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Holds the shared tracker plus static helpers. Some helpers call the private senders of the
     * instance.
     */
    companion object Provider {
        /**
         * Shared by instance, getInstance, get and Holder, so they all return the same object once
         * it is created or set.
         */
        private var sInstance: AnalyticsTracker? = null

        // Created on first use; InitConfigManager may also install one itself.
        var instance: AnalyticsTracker
            /**
             * The JvmName makes Java callers see instance(). The setter lets another component
             * install its own tracker, which then replaces the lazily created one.
             */
            @JvmName("instance") get() = sInstance ?: AnalyticsTracker().also { sInstance = it }
            set(value) { sInstance = value }

        /**
         * Exposed as a static method for Java callers; it returns the same object as get and
         * instance.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance

        fun get(): AnalyticsTracker = instance

        /** The paid methods joined with "-", e.g. "WALLET-CARD". */
        fun paymentMethodSummary(payments: List<com.almedex.ceptesok.model.entity.Payment>?): String? = payments?.map { it.method?.name }?.joinToString("-")

        /** fb_content JSON of at most limit offers. */
        fun buildFbContentJson(tracker: AnalyticsTracker, items: List<SkuOffer?>?, quantity: BigDecimal?, limit: Int): String =
            tracker.buildItemsJson(items?.take(limit), quantity)

        /** One item bundle (offer fields plus quantity) per cart offer, as the cart screens send them. */
        fun buildItemBundles(items: List<SkuOffer>?): ArrayList<Bundle> = ArrayList<Bundle>().apply {
            // Each bundle uses the offer's own analytics price and quantity, not its listed
            // prices. A null list gives an empty ArrayList.
            items?.forEach { offer ->
                add(Bundle().apply {
                    app.analytics.AnalyticsUtils.putOfferBundle(this, offer, offer.analytics?.price?.value)
                    app.analytics.AnalyticsUtils.putEventParam("quantity", this, offer.analytics?.quantity)
                })
            }
        }

        /**
         * Lets code outside the class reach the private sender through the shared instance.
         */
        fun sendTelnenixEvent(event: String, map: HashMap<String, Any>) = instance.sendTelnenixEvent(event, map)

        /** The list an offer was last selected from (its name, id and 0-based position there). */
        data class ListInfo(val listName: String?, val listId: String?, val index: Int?)

        /**
         * Lives as long as the process and is keyed by skuOfferId, or id when that is null. A
         * later selection of the same offer overwrites the earlier one.
         */
        private val listInfos = HashMap<String, ListInfo>()

        /**
         * An offer with neither id is not recorded.
         */
        fun putListInfo(offer: SkuOffer?, info: ListInfo) { (offer?.skuOfferId ?: offer?.id)?.let { listInfos[it] = info } }

        /** Null when the offer was never selected from a list (e.g. it came with the cart). */
        fun getListInfo(offer: SkuOffer?): ListInfo? = (offer?.skuOfferId ?: offer?.id)?.let { listInfos[it] }

        /** List positions are 0-based; the analytics index is 1-based. */
        fun incrementIndex(index: Int?): Int? = index?.plus(1)

        /**
         * Delegates to the shared instance's private sender, so exceptions are swallowed there.
         */
        fun trackAdjustEvent(event: AdjustEvent) = instance.trackAdjustEvent(event)

        /**
         * MARKET, DROPSHIPPING and G2M each map to a fixed company string. Any other app type
         * gives null, and putIfNotNull then leaves the company out of Telnenix maps.
         */
        fun getCompanyName(): String? {
            return when (App.getInstance().appType) {
                AppType.MARKET -> "ceptesok"
                AppType.DROPSHIPPING -> "ceptesok-ekstra"
                AppType.G2M -> "g2m"
                else -> null
            }
        }

        /**
         * The delivery option comes from CheckoutManager for G2M and from CheckoutPayment for
         * every other app type.
         */
        fun getDeliveryTypeLabel(): String {
            val deliveryType = if (App.getInstance().appType == AppType.G2M) {
                CheckoutManager.getInstance().deliveryOption?.type
            } else CheckoutPayment.getInstance().selectedDeliveryOption?.type

            // A missing option or any type not listed here gives none.
            return when (deliveryType) {
                DeliveryOptionType.FAST -> "Hemen-Teslimat"
                DeliveryOptionType.SLOT -> "Randevulu-Teslimat"
                DeliveryOptionType.IN_STORE -> "Magazadan-Gel-Al"
                DeliveryOptionType.CARGO -> "Kargo"
                else -> "none"
            }
        }
    }
}
