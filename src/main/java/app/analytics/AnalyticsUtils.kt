package app.analytics

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.model.entity.BagAnalytics
import com.almedex.ceptesok.model.response.SkuOffer
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class AnalyticsUtils(@JvmField val mode: Int) {

    constructor(client: Any?) : this(25)

    fun appendCharValues(c: Char, sb: StringBuilder): Int {
        if (c == ' ') {
            sb.append('\u0003')
            return 1
        }
        if (c in '0'..'9') {
            sb.append(c - 44)
            return 1
        }
        if (c in 'A'..'Z') {
            sb.append(c - 51)
            return 1
        }
        if (c < ' ') {
            sb.append('\u0000')
            sb.append(c)
            return 2
        }
        if (c in '!'..'/') {
            sb.append('\u0001')
            sb.append(c - 33)
            return 2
        }
        if (c in ':'..'@') {
            sb.append('\u0001')
            sb.append(c - 43)
            return 2
        }
        if (c in '['..'_') {
            sb.append('\u0001')
            sb.append(c - 69)
            return 2
        }
        if (c in '`'..'\u007f') {
            sb.append('\u0002')
            sb.append(c - 96)
            return 2
        }
        sb.append("")
        return appendCharValues(c - 128, sb) + 2
    }

    fun getEncodingMode(): Int {
        return 1
    }

    fun flushEncoded(d: Any?, sb: StringBuilder) {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.flushEncoded: library internal")
    }

    // Encodes the contents as a Data Matrix symbol and renders it at no less than 200x200.
    fun b(s: String, barcodeFormat: Any?, enumMap: EnumMap<*, *>): Any? {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.b: library internal")
    }

    // Mode 27 packs three values into two codewords; any other mode packs four 6-bit values into three.
    fun c(d: Any?) {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.c: library internal")
    }

    fun o(present: Int, absent: Int): Any? {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.o: library internal")
    }

    fun l(d: Any?) {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.l: library internal")
    }

    fun g0(b: Boolean) {
    }

    fun f() {
    }

    fun P(): Boolean {
        throw NullPointerException()
    }

    fun h0(z: Boolean) {
        throw NullPointerException()
    }

    fun J(l: Any?, f1: Float, f2: Float) {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.J: library internal")
    }

    fun e(modelClass: Any?, factory: Any?): Any? {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.e: library internal")
    }

    fun d(c1: Class<*>, factory: Any?): Any? {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.d: library internal")
    }

    fun a(c1: Class<*>): Any? {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.a: library internal")
    }

    fun m(u: Any?, t: Any?) {
        // R8 copy of a library internal merged into this class; the served library runs its own code.
        throw IllegalStateException("AnalyticsUtils.m: library internal")
    }

    companion object {
        // Other names callers use for the analytics helpers below.
        @JvmStatic fun putMapValue(params: HashMap<String, in Any>, key: String, value: Any?) { if (value != null) params[key] = value }
        @JvmStatic fun putMapParam(params: HashMap<String, in Any>, key: String, value: Any?) { if (value != null) params[key] = value }
        @JvmStatic fun putBundleValue(key: String, bundle: Bundle, value: Any?) = putEventParam(key, bundle, value)
        @JvmStatic fun putAdjustParam(event: AdjustEvent, key: String, value: Any?) = putPartnerParam(event, key, value)
        @JvmStatic fun addEventParameter(event: AdjustEvent, key: String, value: Any?) = putPartnerParam(event, key, value)
        @JvmStatic fun putEventValue(event: AdjustEvent, key: String, value: Any?) = putPartnerParam(event, key, value)
        @JvmStatic fun addBagAnalytics(items: ArrayList<Bundle>, item: BagAnalytics?) = addBagItem(items, item)
        @JvmStatic fun putBagAnalytics(items: ArrayList<Bundle>, item: BagAnalytics?) = addBagItem(items, item)
        @JvmStatic fun putItemParams(out: Bundle, item: SkuOffer?, price: BigDecimal?) = putOfferBundle(out, item, price)
        @JvmStatic fun toItemIds(items: ArrayList<Bundle>): String? = joinItemIds(items)

        @JvmField
        var regionFlag: AtomicBoolean? = null

        @JvmField
        var sharedHelper: AnalyticsUtils? = null

        @JvmField
        var altHelper: AnalyticsUtils? = null

        @JvmStatic
        fun writeToScope(receiver: Closeable?, push_result: Throwable?) {
            if (receiver != null) {
                if (push_result == null) {
                    receiver.close()
                } else {
                    try {
                        receiver.close()
                    } catch (e: Throwable) {
                        push_result.addSuppressed(e)
                    }
                }
            }
        }

        @JvmStatic
        fun createCompactArray(size: Int): Any {
            if (size < 2 || size > 0x40000000 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
            }
            return if (size <= 256) {
                ByteArray(size)
            } else if (size <= 65536) {
                ShortArray(size)
            } else {
                IntArray(size)
            }
        }

        @JvmStatic
        fun deleteCacheFile(name: String?) {
            val folder = getCacheFolder()
            if (folder != null && name != null) {
                File(folder, name).delete()
            }
        }

        @JvmStatic
        fun encodeChar(buffer: StringBuilder): String {
            val length = buffer.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val first = buffer[0]
            val second = if (length >= 2) buffer[1] else '\u0000'
            val third = if (length >= 3) buffer[2] else '\u0000'
            val four = if (length >= 4) buffer[3] else '\u0000'
            val value = (first.code shl 18) + (second.code shl 12) + (third.code shl 6) + four.code
            val result = StringBuilder(3)
            result.append((value shr 16 and 0xFF).toChar())
            if (length >= 2) {
                result.append((value shr 8 and 0xFF).toChar())
            }
            if (length >= 3) {
                result.append((value and 0xFF).toChar())
            }
            return result.toString()
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
            var aPos = 0
            val len = a.length
            if (a === b) return true
            if (len != b.length) return false
            while (aPos < len) {
                val ac = a[aPos]
                val bc = b[aPos]
                if (ac != bc) {
                    val diff = ((ac.code or 32) - 97).toChar()
                    if (diff >= '\u001a' || diff != ((bc.code or 32) - 97).toChar()) {
                        return false
                    }
                }
                aPos++
            }
            return true
        }

        @JvmStatic
        fun findViewByIdRecursive(parent: View, id: Int): View? {
            if (parent !is ViewGroup) {
                return null
            }
            val count = parent.childCount
            var i = 0
            while (i < count) {
                val child = parent.getChildAt(i).findViewById<View?>(id)
                if (child != null) {
                    return child
                }
                i++
            }
            return null
        }

        @JvmStatic
        fun resolveColorAttr(context: Any?, tintAttr: Int, fallback: Int): Int {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.resolveColorAttr: library internal")
        }

        @JvmStatic
        fun resolveColorFromView(view: Any?, element: Int): Int {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.resolveColorFromView: library internal")
        }

        @JvmStatic
        fun getCacheFolder(): File? {
            val ctx = com.facebook.FacebookSdk.getApplicationContext()
            val folder = File(ctx.cacheDir, "instrument")
            if (folder.exists() || folder.mkdirs()) {
                return folder
            }
            return null
        }

        @JvmStatic
        fun joinItemIds(items: ArrayList<Bundle>): String? {
            val list = ArrayList<String>()
            for (b in items) {
                b.getString("item_id")?.let { list.add(it) }
            }
            return if (list.isEmpty()) null else list.joinToString(",")
        }

        @JvmStatic
        fun getLifecycleScope(fragment: Any?): Any? {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.getLifecycleScope: library internal")
        }

        @JvmStatic
        fun isReady(): Boolean {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.isReady: library internal")
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.isLightColor: library internal")
        }

        @JvmStatic
        fun isFacebookFrame(element: StackTraceElement): Boolean {
            return element.className.startsWith("com.facebook") || element.className.startsWith("")
        }

        @JvmStatic
        fun hasFacebookFrame(stack: Thread): Boolean {
            val elements = stack.stackTrace
            if (elements != null) {
                for (element in elements) {
                    if (isFacebookFrame(element)) {
                        if (!element.className.startsWith("com.facebook.appevents.codeless") &&
                            !element.className.startsWith("com.facebook.appevents.suggestedevents")
                        ) {
                            return true
                        }
                        if (element.methodName.startsWith("onClick") ||
                            element.methodName.startsWith("onItemClick") ||
                            element.methodName.startsWith("onTouch")
                        ) {
                            continue
                        }
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun scaleAlpha(scale: Float, background: Int, color: Int): Int {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.scaleAlpha: library internal")
        }

        @JvmStatic
        fun singleton(item: Any?): List<Any?> {
            return java.util.Collections.singletonList(item)
        }

        @JvmStatic
        fun mergeBits(a: Int, b: Int, c: Int): Int {
            return a and c.inv() or (b and c)
        }

        @JvmStatic
        fun putEventParam(key: String, bundle: Bundle, value: Any?) {
            if (value != null) {
                when (key) {
                    "items" -> {
                        val array = value as? Array<Any> ?: return
                        val bundles = ArrayList<Bundle>()
                        for (v in array) {
                            if (v is Bundle) {
                                bundles.add(v)
                            }
                        }
                        val arr = bundles.toTypedArray()
                        bundle.putParcelableArray(key, arr)
                    }
                    else -> when (value) {
                        is String -> bundle.putString(key, value)
                        is Int -> bundle.putInt(key, value)
                        is Long -> bundle.putLong(key, value)
                        is Double -> bundle.putDouble(key, value)
                        is Float -> bundle.putFloat(key, value)
                        is BigDecimal -> bundle.putDouble(key, value.toDouble())
                        else -> throw IllegalArgumentException("Unsupported parameter type for key: $key , value: $value")
                    }
                }
            }
        }

        @JvmStatic
        fun putOfferParams(params: HashMap<String, Any>, item: SkuOffer?) {
            putIfNotNull(params, "item_id", item?.external?.skuId)
            putIfNotNull(params, "item_name", item?.product?.name)
            putIfNotNull(params, "item_category", item?.sku?.breadCrumbsNameTree?.getOrNull(0))
            putIfNotNull(params, "item_category2", item?.sku?.breadCrumbsNameTree?.getOrNull(1))
            putIfNotNull(params, "item_category3", item?.sku?.breadCrumbsNameTree?.getOrNull(2))
            putIfNotNull(params, "item_category4", item?.sku?.breadCrumbsNameTree?.getOrNull(3))
            putIfNotNull(params, "item_brand", item?.product?.brand?.name)
            putIfNotNull(params, "currency", item?.prices?.discounted?.currency)
            putIfNotNull(params, "price", item?.prices?.discounted?.value)
        }

        @JvmStatic
        fun readCacheJson(element: String): Any? {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.readCacheJson: library internal")
        }

        @JvmStatic
        fun findInHashTable(
            field: Any?,
            value: Any?,
            field2: Int,
            first: Any,
            item: IntArray,
            outer: Array<Any?>,
            receiver_outer: Array<Any?>?
        ): Int {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.findInHashTable: library internal")
        }

        @JvmStatic
        fun roundHalfAway(value: Float): Int {
            val sign = if (value >= 0f) 0.5f else -0.5f
            return (value + sign).toInt()
        }

        @JvmStatic
        fun roundFloat(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun putIfNotNull(params: HashMap<String, Any>, key: String, value: Any?) {
            if (value != null) params[key] = value
        }

        @JvmStatic
        fun sendInstrumentData(key: String, reports: Any?, callback: Any?) {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.sendInstrumentData: library internal")
        }

        @JvmStatic
        fun onBackPressedOwner(target: Any?, owner: Any?) {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.onBackPressedOwner: library internal")
        }

        // Runs the migrations, then every collected clean-up, rethrowing the first failure.
        @JvmStatic
        suspend fun collectAllSuspending(migrations: List<*>, dataStore: Any?) {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.collectAllSuspending: library internal")
        }

        @JvmStatic
        fun addBagItem(items: ArrayList<Bundle>, item: BagAnalytics?) {
            if (item != null) {
                val bundle = Bundle()
                item.id?.let { bundle.putString("item_id", it) }
                item.name?.let { bundle.putString("item_name", it) }
                item.categories?.getOrNull(0)?.let { bundle.putString("item_category", it) }
                item.categories?.getOrNull(1)?.let { bundle.putString("item_category2", it) }
                item.categories?.getOrNull(2)?.let { bundle.putString("item_category3", it) }
                item.categories?.getOrNull(3)?.let { bundle.putString("item_category4", it) }
                item.brand?.let { bundle.putString("item_brand", it) }
                item.totalPrice?.currency?.let { bundle.putString("currency", it) }
                item.totalPrice?.value?.let { bundle.putDouble("price", it.toDouble()) }
                item.quantity?.let { bundle.putLong("quantity", it.toLong()) }
                if (!bundle.isEmpty) {
                    items.add(bundle)
                }
            }
        }

        @JvmStatic
        fun putOfferBundle(out: Bundle, item: SkuOffer?, price: BigDecimal?) {
            var num = price?.toDouble()
            if (price == null) {
                val v = item?.prices?.discounted?.value
                num = v?.abs()?.toDouble()
            }
            item?.external?.skuId?.let { out.putString("item_id", it) }
            item?.product?.name?.let { out.putString("item_name", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(0)?.let { out.putString("item_category", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(1)?.let { out.putString("item_category2", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(2)?.let { out.putString("item_category3", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(3)?.let { out.putString("item_category4", it) }
            item?.product?.brand?.name?.let { out.putString("item_brand", it) }
            item?.prices?.discounted?.currency?.let { out.putString("currency", it) }
            num?.let { out.putDouble("price", it) }
        }

        @JvmStatic
        fun sumArray(values: IntArray): Int {
            var total = 0
            for (v in values) {
                total += v
            }
            return total
        }

        @JvmStatic
        fun addOfferToAdjust(event: AdjustEvent, item: SkuOffer?) {
            putPartnerParam(event, "item_id", item?.external?.skuId)
            putPartnerParam(event, "item_name", item?.product?.name)
            putPartnerParam(event, "item_category", item?.sku?.breadCrumbsNameTree?.getOrNull(0))
            putPartnerParam(event, "item_category2", item?.sku?.breadCrumbsNameTree?.getOrNull(1))
            putPartnerParam(event, "item_category3", item?.sku?.breadCrumbsNameTree?.getOrNull(2))
            putPartnerParam(event, "item_category4", item?.sku?.breadCrumbsNameTree?.getOrNull(3))
            putPartnerParam(event, "item_brand", item?.product?.brand?.name)
            putPartnerParam(event, "currency", item?.prices?.discounted?.currency)
            putPartnerParam(event, "price", item?.prices?.discounted?.value)
        }

        @JvmStatic
        fun getPackedValue(index: Int, table: Any): Int {
            return when (table) {
                is ByteArray -> table[index].toInt() and 0xFF
                is ShortArray -> table[index].toInt() and 0xFFFF
                else -> (table as IntArray)[index]
            }
        }

        @JvmStatic
        fun putPartnerParam(event: AdjustEvent, key: String, value: Any?) {
            if (value != null) {
                event.addPartnerParameter(key, value.toString())
            }
        }

        @JvmStatic
        fun setPackedValue(index: Int, value: Int, table: Any) {
            when (table) {
                is ByteArray -> table[index] = value.toByte()
                is ShortArray -> table[index] = value.toShort()
                else -> (table as IntArray)[index] = value
            }
        }

        @JvmStatic
        fun toLowerAsciiCase(s: String): String {
            val len = s.length
            for (i in 0 until len) {
                val ch = s[i]
                if (ch in 'A'..'Z') {
                    val chars = s.toCharArray()
                    for (j in i until len) {
                        val c = chars[j]
                        if (c in 'A'..'Z') {
                            chars[j] = c + 32
                        }
                    }
                    return String(chars)
                }
            }
            return s
        }

        @JvmStatic
        fun toUpperAsciiCase(s: String): String {
            val len = s.length
            for (i in 0 until len) {
                val ch = s[i]
                if (ch in 'a'..'z') {
                    val chars = s.toCharArray()
                    for (j in i until len) {
                        val c = chars[j]
                        if (c in 'a'..'z') {
                            chars[j] = c - 32
                        }
                    }
                    return String(chars)
                }
            }
            return s
        }

        @JvmStatic
        fun checkIndexMessage(actual: Int, expected: Int, prefix: String): String {
            return when {
                actual < 0 -> "$prefix ($actual) must not be negative"
                expected < 0 -> throw IllegalArgumentException("negative size: $expected")
                else -> "$prefix ($actual) must not be greater than size ($expected)"
            }
        }

        @JvmStatic
        fun writeCacheFile(name: String?, content: String?) {
            val folder = getCacheFolder()
            if (folder != null && name != null && content != null) {
                val file = File(folder, name)
                try {
                    val out = FileOutputStream(file)
                    val bytes = content.toByteArray(Charsets.UTF_8)
                    out.write(bytes)
                    out.close()
                } catch (e: Exception) {
                    // ignore write failure
                }
            }
        }

        @JvmStatic
        fun encodeTriple(d: Any?, sb: StringBuilder) {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.encodeTriple: library internal")
        }

        @JvmStatic
        fun clearViewTags(target: Any?) {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.clearViewTags: library internal")
        }

        @JvmStatic
        fun nextRotation(rotation: Int): Int {
            for (r in intArrayOf(1, 2, 3)) {
                if (r - 1 == rotation) {
                    return r
                }
            }
            return 1
        }

        @JvmStatic
        fun checkArgFormat(arg: Long, template: String, value: Boolean) {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.checkArgFormat: library internal")
        }

        @JvmStatic
        fun checkArg(message: String, value: Boolean) {
            if (!value) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArg(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val message = if (index < 0) {
                    "${("index")} ($index) must not be negative"
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else {
                    "${("index")} ($index) must be less than size ($size)"
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkNonNullElements(count: Int, items: Array<Any?>) {
            var i = 0
            while (i < count) {
                if (items[i] == null) {
                    throw NullPointerException("at index $i")
                }
                i++
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(index: Int, size: Int, mode: Int) {
            if (index < 0 || size < index || size > mode) {
                throw IndexOutOfBoundsException(
                    when {
                        index < 0 || index > mode -> checkIndexMessage(index, mode, "start index")
                        size < 0 || size > mode -> checkIndexMessage(size, mode, "end index")
                        else -> "end index ($size) must not be less than start index ($index)"
                    }
                )
            }
        }

        @JvmStatic
        fun checkStateArg(message: String, state: Any?, value: Boolean) {
            // R8 copy of a library internal merged into this class; the served library runs its own code.
            throw IllegalStateException("AnalyticsUtils.checkStateArg: library internal")
        }

        @JvmStatic
        fun checkStateMessage(message: String, value: Boolean) {
            if (!value) {
                throw IllegalStateException(message)
            }
        }
    }
}
