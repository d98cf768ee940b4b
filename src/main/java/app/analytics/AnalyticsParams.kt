/*
 * Top-level and extension functions that only reorder their arguments and forward to
 * AnalyticsUtils. Several extension forms compile to the same JVM signature as a top-level form
 * with the receiver as first parameter. For those pairs, @JvmName gives one of them a separate
 * name so both can live in the AnalyticsParams class.
 */
@file:JvmName("AnalyticsParams")

package app.analytics

import android.os.Bundle
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.model.entity.BagAnalytics
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

// The analytics helpers of AnalyticsUtils in the top-level and extension forms their callers use.

fun putEventParam(key: String, bundle: Bundle, value: Any?) = AnalyticsUtils.putEventParam(key, bundle, value)

/**
 * Java sees this as putEventParamInto(Bundle, String, Object).
 */
@JvmName("putEventParamInto")
fun Bundle.putEventParam(name: String, content: Any?) = AnalyticsUtils.putEventParam(name, this, content)

/**
 * Another name for putEventParam with the same argument order.
 */
fun putInto(key: String, bundle: Bundle, value: Any?) = AnalyticsUtils.putEventParam(key, bundle, value)

/**
 * This extension compiles to putIfNotNull(HashMap, String, Object), which is why the top-level
 * form below is renamed.
 */
fun HashMap<String, Any>.putIfNotNull(key: String, value: Any?) = AnalyticsUtils.putIfNotNull(this, key, value)

fun HashMap<String, Any>.putOfferParams(item: SkuOffer?) = AnalyticsUtils.putOfferParams(this, item)

fun putOfferBundle(out: Bundle, item: SkuOffer?, price: BigDecimal?) = AnalyticsUtils.putOfferBundle(out, item, price)

/**
 * This extension and the top-level putOfferBundle would both compile to (Bundle, SkuOffer,
 * BigDecimal), so this one is renamed.
 */
@JvmName("putOfferBundleInto")
fun Bundle.putOfferBundle(item: SkuOffer?, price: BigDecimal?) = AnalyticsUtils.putOfferBundle(this, item, price)

fun addBagItem(items: ArrayList<Bundle>, item: BagAnalytics?) = AnalyticsUtils.addBagItem(items, item)

/**
 * This extension would clash with the top-level addBagItem(ArrayList, BagAnalytics), so it is
 * renamed.
 */
@JvmName("addBagItemTo")
fun ArrayList<Bundle>.addBagItem(item: BagAnalytics?) = AnalyticsUtils.addBagItem(this, item)

fun AdjustEvent.addOfferToAdjust(item: SkuOffer?) = AnalyticsUtils.addOfferToAdjust(this, item)

fun AdjustEvent.putPartnerParam(key: String, value: Any?) = AnalyticsUtils.putPartnerParam(this, key, value)

/**
 * Renamed to avoid a clash with the putIfNotNull extension above.
 */
@JvmName("putIfNotNullTo")
fun putIfNotNull(params: HashMap<String, Any>, key: String, value: Any?) = AnalyticsUtils.putIfNotNull(params, key, value)

/**
 * Renamed because the putPartnerParam extension has the same JVM signature.
 */
@JvmName("putPartnerParamTo")
fun putPartnerParam(event: AdjustEvent, key: String, value: Any?) = AnalyticsUtils.putPartnerParam(event, key, value)
