/*
 * STAND-IN, not product code: the market state of the backend stand-in (BackendStandIn) and the
 * helpers the market route files share: the catalogue read from seed.json "market", per-user carts,
 * favourites, orders, OTPs and saved cards, and the JSON shapes (SkuOffer, Balance, cart summary,
 * orders) the app's response classes read. Tests may read and change everything public here.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

private val mgson = Gson()
const val DAY = 24L * 3600 * 1000

/** A JSON object from pairs; null values are left out, other values go through Gson. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> if (v != null) add(k, if (v is JsonElement) v else mgson.toJsonTree(v)) }
}

fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { if (it != null) add(if (it is JsonElement) it else mgson.toJsonTree(it)) } }

fun list(items: Iterable<Any?>, key: String = "content") = obj(key to arr(items))

fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.num(k: String): BigDecimal? = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toBigDecimalOrNull()
fun JsonObject.bool(k: String): Boolean? = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean
fun JsonObject.objs(k: String): List<JsonObject> = get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

/** A request value, from the path, then the query, then a JSON body, then a form body. */
fun BackendStandIn.Call.p(name: String): String? = pathParams[name] ?: query[name]
    ?: json.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: form[name]

fun BackendStandIn.Call.user(): String = session!!.userId!!

fun money(v: BigDecimal?): JsonObject? = v?.let {
    val s = it.setScale(2, RoundingMode.HALF_UP)
    obj("value" to s, "text" to s.toPlainString().replace('.', ','), "currency" to "TRY", "symbol" to "TL")
}

fun BigDecimal.r2(): BigDecimal = setScale(2, RoundingMode.HALF_UP)

/** One page of a list; the request's page is zero-based. */
fun <T> BackendStandIn.Call.paged(items: List<T>, defaultSize: Int = 20): Pair<List<T>, JsonObject> {
    val size = (p("size")?.toIntOrNull() ?: defaultSize).coerceAtLeast(1)
    val page = p("page")?.toIntOrNull() ?: 0
    val pages = maxOf(1, (items.size + size - 1) / size)
    return items.drop(page * size).take(size) to
        obj("size" to size, "number" to page, "totalElements" to items.size, "totalPages" to pages)
}

fun dateText(millis: Long, pattern: String = "dd.MM.yyyy"): String = SimpleDateFormat(pattern, Locale("tr")).format(millis)

class Market(private val stand: BackendStandIn) {
    val m: JsonObject = stand.seed.getAsJsonObject("market")
    private val host = m.str("imageHost")!!
    val categories = m.objs("categories")
    val products = m.objs("products")
    val ids = AtomicLong(8000)

    class Cart {
        /** skuOfferId -> quantity, in the order the items were added. */
        val lines = LinkedHashMap<String, BigDecimal>()
        var couponCode: String? = null
        var alternativeProductPreference = "SEND_SIMILAR_PRODUCT"
        /** Set while the cart collects items for an additional order to this order id. */
        var additionalTo: Long? = null
        /** The first digits of the new card the checkout was last summed up for (its binNumber). */
        var cardBin: String? = null
    }

    val carts = ConcurrentHashMap<String, Cart>()
    val favourites = ConcurrentHashMap<String, MutableSet<String>>()
    val stockAlerts = ConcurrentHashMap<String, MutableSet<String>>()
    val orders = CopyOnWriteArrayList<JsonObject>()
    /** User id -> personal info (name, surname, email, phoneNumber, birthdate, gender, emailVerified). */
    val people = ConcurrentHashMap<String, JsonObject>()
    val consents = ConcurrentHashMap<String, JsonObject>()
    val acceptedAgreements = ConcurrentHashMap<String, MutableSet<String>>()
    val agreementShown = ConcurrentHashMap<String, Int>()
    val walletTransactions = ConcurrentHashMap<String, MutableList<JsonObject>>()
    val broadband = ConcurrentHashMap<String, JsonObject>()
    val giftCards = ConcurrentHashMap<String, BigDecimal>()
    val tickets = CopyOnWriteArrayList<JsonObject>()
    val reviews = CopyOnWriteArrayList<JsonObject>()
    val returnDemands = CopyOnWriteArrayList<JsonObject>()
    /** Delivery types the G2M server offers beyond SLOT and FAST (a newer server's), for tests. */
    val newShipmentTypes = CopyOnWriteArrayList<String>()
    /** verificationId -> (user id, code, new value) of e-mail and phone changes. */
    val otps = ConcurrentHashMap<String, Triple<String, String, String?>>()
    /** The last OTP the stand-in "sent" (e-mail, SMS or card wallet), for tests. */
    @Volatile var lastOtp: String? = null
    /** Pending wallet top-ups: topup id -> (user id, amount, paid). */
    val topups = ConcurrentHashMap<Long, JsonObject>()
    val mp = CardWallet(this)

    init {
        stand.users.forEach { (id, u) ->
            people[id] = obj("buyerId" to id, "name" to u["name"], "surname" to u["surname"], "email" to u["email"],
                "phoneNumber" to u["phoneNumber"], "birthdate" to u["birthdate"], "gender" to u["gender"],
                "emailVerified" to (u["emailVerified"] ?: JsonPrimitive(false)))
            consents[id] = u.getAsJsonObject("consents")?.deepCopy() ?: JsonObject()
            walletTransactions[id] = u.objs("walletTransactions").map {
                obj("amount" to it.num("amount"), "type" to it.str("type"), "text" to it.str("text"), "campaign" to it.str("campaign"),
                    "date" to System.currentTimeMillis() - (it.num("daysAgo")?.toLong() ?: 0) * DAY)
            }.toMutableList()
            u.getAsJsonObject("broadband")?.let { broadband[id] = it.deepCopy() }
            u.objs("cards").forEach { mp.cards.getOrPut(id) { CopyOnWriteArrayList() }.add(it.deepCopy()) }
            u.objs("orders").forEach { o -> orders.add(seedOrder(id, o)) }
        }
        m.objs("giftCards").forEach { giftCards[it.str("code")!!] = it.num("balance")!! }
    }

    fun image(path: String?) = path?.let { obj("host" to host, "path" to it, "imageUrl" to host + it) }
    fun images(path: String?) = arr(listOfNotNull(image(path)))

    // ---- catalogue ----
    fun product(id: String?) = products.firstOrNull { it.str("id") == id }
    fun bySkuOffer(skuOfferId: String?) = products.firstOrNull { skuOfferId(it) == skuOfferId || skuId(it) == skuOfferId }
    fun skuOfferId(p: JsonObject) = "SO-" + p.str("id")!!.removePrefix("P-")
    fun skuId(p: JsonObject) = "SK-" + p.str("id")!!.removePrefix("P-")
    fun category(id: Int?) = categories.firstOrNull { it["id"].asInt == id }
    fun categoryPath(c: JsonObject) = "/" + slug(c.str("label")!!) + "-c-" + c["id"].asInt
    fun slug(s: String) = s.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
    fun price(p: JsonObject): BigDecimal = p.num("price")!!
    fun unitPrice(p: JsonObject): BigDecimal = p.num("discount")?.let { d ->
        (price(p) * (BigDecimal(100) - d)).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
    } ?: price(p)
    fun inStock(p: JsonObject) = p.bool("stock") != false
    /** Category ids a product is under: its category and every ancestor of it, up to its L1. */
    fun categoryIds(p: JsonObject): List<Int> = generateSequence(p["cat"].asInt) { category(it)?.get("parentId")?.asInt }.toList()

    fun categoryData(c: JsonObject) = obj("id" to c["id"].asInt, "parentId" to c["parentId"], "rootId" to (c["parentId"] ?: c["id"]),
        "code" to c["id"].asString, "label" to c.str("label"), "path" to categoryPath(c), "level" to if (c.has("parentId")) 2 else 1,
        "imageUrl" to image(c.str("img") ?: "/c/${c["id"].asInt}.png"))

    /** A product as the app's SkuOffer, with the user's cart quantity when one is given. */
    fun skuOffer(p: JsonObject, quantity: BigDecimal? = null): JsonObject {
        val kg = p.str("unit") == "KG"
        val step = p.num("step") ?: BigDecimal.ONE
        val unit = unitPrice(p)
        val badges = arr(listOfNotNull(p.str("badge")?.let {
            obj("type" to "CASHBACK", "text" to it, "order" to 1, "backgroundHexadecimalColorCode" to "#E30613", "textHexadecimalColorCode" to "#FFFFFF")
        }))
        val promos = arr(listOfNotNull(p.num("discount")?.let {
            obj("id" to "PR-" + p.str("id"), "title" to "%${it.toPlainString()} indirim", "text" to "%${it.toPlainString()} indirim",
                "displayType" to "PRODUCT", "textParts" to listOf("%${it.toPlainString()}", "indirim"), "path" to "/kampanyalar",
                "backgroundHexadecimalColorCode" to "#FFD200", "textHexadecimalColorCode" to "#1A1A1A")
        }))
        val cat = category(p["cat"].asInt)!!
        val crumbs = listOfNotNull(cat["parentId"]?.asInt?.let { category(it) }, cat).map { categoryData(it) }
        // every product is a variant (the rows open its path); only a variant group's varies, so only it offers a choice
        val g = p.str("variantGroup")
        val variant = obj("id" to (g ?: p.str("id")), "path" to productPath(p), "images" to images("/p/${p.str("id")}.png"), "order" to variantOrder(p),
            "attributeOrders" to g?.let { listOf(obj("id" to 1, "code" to "size", "label" to "Boyut", "order" to 1)) },
            "attributes" to g?.let { listOf(obj("code" to "size", "value" to obj("code" to p.str("variant"), "label" to p.str("variant")))) },
            "varyingAttributes" to g?.let { listOf(obj("id" to "size", "label" to "Boyut", "value" to obj("code" to p.str("variant"), "label" to p.str("variant")))) })
        val nutrition = p.getAsJsonObject("nutrition")?.entrySet()?.map { (k, v) -> obj("code" to slug(k), "label" to k, "value" to v.asString) }
        val prices = { q: BigDecimal -> obj("original" to money(price(p) * q), "discounted" to money(unit * q)) }
        val q = quantity ?: BigDecimal.ZERO
        // seed "imageCount": the product's photos, the first one named by its id alone
        val offerImages = arr((1..(p["imageCount"]?.asInt ?: 1)).map { n -> image("/p/${p.str("id")}" + (if (n == 1) "" else "-$n") + ".png") })
        return obj(
            "id" to skuOfferId(p), "skuOfferId" to skuOfferId(p), "skuId" to skuId(p), "name" to p.str("name"),
            "sku" to obj("id" to skuId(p), "cartQuantity" to obj("unit" to (if (kg) "KG" else "EACH"), "initial" to step, "minimum" to step,
                "maximum" to p.num("max"), "increment" to step), "breadCrumbs" to crumbs, "refundEnabled" to true,
                "installmentEnabled" to (unit >= BigDecimal(100)), "vatRate" to 10),
            "images" to offerImages, "prices" to prices(BigDecimal.ONE),
            "totalPrices" to if (quantity != null) prices(q) else null,
            "product" to obj("id" to p.str("id"), "name" to p.str("name"), "description" to p.str("name") + " - " + p.str("brand"),
                "images" to offerImages, "variant" to variant, "brand" to obj("name" to p.str("brand")),
                "path" to productPath(p), "productDisplayBadges" to badges, "htmlContent" to "<p>${p.str("name")}</p>",
                "attributeMap" to obj("nutritionFacts" to nutrition, "coreInformation" to listOf(obj("code" to "category", "label" to "Kategori", "value" to cat.str("label")))),
                "varyingAttributesAsStringForSelectedVariants" to p.str("variant")),
            "hasStock" to inStock(p), "productDisplayBadges" to badges, "badgePromotions" to promos,
            "external" to p.str("externalSkuId")?.let { obj("skuId" to it) },
            "quantity" to quantity,
            "analytics" to obj("quantity" to q.toLong(), "price" to money(unit), "total" to money(unit * q))
        )
    }

    /** A product's place (1-based) among the products of its variant group; 1 for a product of no group. */
    fun variantOrder(p: JsonObject) = if (p.has("variantGroup")) products.filter { it.str("variantGroup") == p.str("variantGroup") }.indexOf(p) + 1 else 1

    fun productPath(p: JsonObject) = (if (p.has("externalSkuId")) "/ekstra/" else "/") + slug(p.str("name")!!) + "-p-" + p.str("id")!!.removePrefix("P-")

    // ---- carts ----
    fun cart(user: String) = carts.getOrPut(user) { Cart() }

    fun store(zoneId: String? = null): JsonObject = stand.seed.getAsJsonArray("stores").map { it.asJsonObject }
        .let { s -> s.firstOrNull { it["zoneId"].asString == zoneId } ?: s.first() }

    /** The totals of a set of lines, as the app's CartSummary plus a few internal numbers under "_"; an additional order rides with its order (no bag, no delivery fee). */
    fun summary(user: String, lines: Map<String, BigDecimal>, couponCode: String?, bagType: String?, shipmentType: String? = null,
                giftCard: String? = null, walletUse: BigDecimal? = null, additional: Boolean = false): JsonObject {
        var total = BigDecimal.ZERO
        var discounted = BigDecimal.ZERO
        var count = 0
        lines.forEach { (so, q) ->
            val p = bySkuOffer(so) ?: return@forEach
            total += price(p) * q; discounted += unitPrice(p) * q
            count += if (p.str("unit") == "KG") 1 else q.toInt()
        }
        total = total.r2(); discounted = discounted.r2()
        val promo = couponCode?.let { promotion(it, discounted) } ?: BigDecimal.ZERO
        val bagPrice = if (additional) null else when (bagType) {
            "PLASTIC" -> stand.seed.getAsJsonObject("initConfig").getAsJsonObject("bagPlasticPrice")?.num("value")
            "CLOTH" -> stand.seed.getAsJsonObject("initConfig").getAsJsonObject("bagClothPrice")?.num("value")
            else -> null
        }
        val bagCount = if (bagPrice == null || count == 0) 0 else (count + m["itemsPerBag"].asInt - 1) / m["itemsPerBag"].asInt
        val bagTotal = (bagPrice ?: BigDecimal.ZERO) * BigDecimal(bagCount)
        val free = additional || discounted >= threshold() || shipmentType == "IN_STORE" || lines.isEmpty()
        val delivery = if (free) BigDecimal.ZERO else store().num("deliveryFee")!!
        var toPay = (discounted - promo + bagTotal + delivery).max(BigDecimal.ZERO)
        val gift = giftCard?.let { giftCards[it] }?.min(toPay) ?: BigDecimal.ZERO
        toPay -= gift
        val wallet = walletUse?.min(toPay) ?: BigDecimal.ZERO
        return obj(
            "cartTotal" to money(total), "discount" to money(total - discounted), "totalVat" to money((discounted * BigDecimal("0.1")).r2()),
            "priceToPay" to money(toPay - wallet), "deliveryPrice" to money(delivery), "cartTotalDiscountedPrice" to money(discounted),
            "bag" to if (bagCount > 0) obj("type" to bagType, "quantity" to bagCount, "unitPrice" to money(bagPrice), "totalPrice" to money(bagTotal)) else null,
            "giftCardUsageAmount" to if (gift.signum() > 0) money(gift) else null,
            "promotionDiscount" to money(promo), "promotionCode" to couponCode?.takeIf { promo.signum() > 0 },
            "couponCode" to couponCode?.takeIf { promo.signum() > 0 },
            "calculatedPromotion" to obj("totalDiscount" to money(total - discounted + promo), "skuDiscount" to money(total - discounted),
                "cartDiscount" to money(promo), "deliveryDiscount" to money(BigDecimal.ZERO), "couponDiscount" to money(promo)),
            "_" to obj("total" to total, "discounted" to discounted, "promo" to promo, "delivery" to delivery, "bag" to bagTotal,
                "gift" to gift, "wallet" to wallet, "toPay" to toPay - wallet, "free" to free)
        )
    }

    fun threshold(): BigDecimal = m.num("freeDeliveryThreshold")!!

    /** The discount a promotion code gives on the amount; null when the code is unknown, zero below its minimum. */
    fun promotion(code: String, amount: BigDecimal): BigDecimal? {
        val c = m.objs("promotionCodes").firstOrNull { it.str("code").equals(code, true) } ?: return null
        if (amount < (c.num("minCart") ?: BigDecimal.ZERO)) return BigDecimal.ZERO
        return (c.num("percent")?.let { amount * it / BigDecimal(100) } ?: c.num("amount")!!).min(amount).r2()
    }

    /** The fee tiers and minimum of a cart; an additional order's cart rides with its order: free delivery, no tiers, no minimum. */
    fun deliveryFeeDetails(s: JsonObject, additional: Boolean = false): JsonObject {
        val d = s.getAsJsonObject("_").num("discounted")!!
        val fee = store().num("deliveryFee")!!
        val min = if (additional) BigDecimal.ZERO else m.num("minimumCartAmount")!!
        val free = additional || d >= threshold()
        return obj("freeDeliveryThreshold" to money(threshold()), "isDeliveryFree" to free,
            "amountToNextTier" to money(if (free) BigDecimal.ZERO else threshold() - d), "nextTierDeliveryFee" to money(BigDecimal.ZERO),
            "minimumCartAmount" to money(min), "amountToReachMinimumCart" to money((min - d).max(BigDecimal.ZERO)),
            "deliveryFeeTiers" to if (additional) emptyList() else listOf(obj("minAmount" to money(BigDecimal.ZERO), "deliveryFee" to money(fee)),
                obj("minAmount" to money(threshold()), "deliveryFee" to money(BigDecimal.ZERO))),
            "currentTierIndex" to if (d >= threshold() && !additional) 1 else 0)
    }

    fun cartItems(lines: Map<String, BigDecimal>) = lines.mapNotNull { (so, q) -> bySkuOffer(so)?.let { skuOffer(it, q) } }

    // ---- slots ----
    /** Delivery slots of the next three days: id yyyyMMddHH, two hours each, capacity from the store. */
    fun slots(zoneId: String?): List<JsonObject> {
        val store = store(zoneId)
        val cap = store["slotCapacity"]?.asInt ?: 3
        val cal = Calendar.getInstance().apply { set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val now = System.currentTimeMillis()
        return (0..2).flatMap { day ->
            (10..18 step 2).map { h ->
                val c = (cal.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, day); set(Calendar.HOUR_OF_DAY, h) }
                val id = dateText(c.timeInMillis, "yyyyMMddHH").toLong()
                val used = orders.count { it.str("slotId") == id.toString() && it.str("state") != "CANCELLED" }
                val open = c.timeInMillis - 3600_000 > now && used < cap
                obj("id" to id, "code" to id.toString(), "date" to c.timeInMillis, "dateHeader" to dateText(c.timeInMillis, "dd MMMM EEEE"),
                    "startTime" to "%02d:00".format(h), "endTime" to "%02d:00".format(h + 2), "cutOffTime" to "%02d:00".format(h - 1),
                    "slotTime" to "%02d:00 - %02d:00".format(h, h + 2), "deliveryFee" to money(store.num("deliveryFee")),
                    "slotDeliveryFee" to money(store.num("deliveryFee")), "opportunity" to false, "zoneId" to store["zoneId"].asInt,
                    "capacity" to cap, "currentOrderCount" to used, "available" to open, "active" to open,
                    "occupancy" to if (used * 2 >= cap) "HIGH" else "LOW")
            }
        }
    }

    // ---- orders ----
    fun order(id: Any?, user: String? = null) = orders.firstOrNull { it.str("orderId") == id?.toString() && (user == null || it.str("userId") == user) }

    private fun seedOrder(user: String, o: JsonObject): JsonObject {
        val lines = o.getAsJsonArray("items").associate { it.asJsonArray[0].asString to it.asJsonArray[1].asBigDecimal }
        val created = System.currentTimeMillis() - o["daysAgo"].asLong * DAY
        val address = stand.addresses[user]!!.first { it.str("addressType") != "INVOICE" }
        val invoice = stand.addresses[user]!!.firstOrNull { it.str("addressType") == "INVOICE" }
        return newOrder(user, o["orderId"].asLong, lines, null, "CLOTH", o.str("shipmentType")!!, null, address, invoice,
            listOf(obj("method" to o.str("payment"))), null, created).apply {
            addProperty("state", o.str("state")); addProperty("paid", true)
            if (o.str("state") == "DELIVERED") addProperty("deliveredAt", created + DAY / 2)
        }
    }

    /** An order made from cart lines; payments are filled from the choices, the rest going to the first non-wallet method. */
    fun newOrder(user: String, id: Long, lines: Map<String, BigDecimal>, coupon: String?, bagType: String?, shipmentType: String,
                 slot: JsonObject?, address: JsonObject?, invoice: JsonObject?, choices: List<JsonObject>, giftCard: String?,
                 created: Long = System.currentTimeMillis(), additionalTo: Long? = null): JsonObject {
        val walletChoice = choices.firstOrNull { it.str("method") == "WALLET" }
        val balance = stand.wallets[user]?.getAsJsonObject("balance")?.num("value") ?: BigDecimal.ZERO
        val walletUse = walletChoice?.let { (it.num("amount") ?: balance).min(balance) }
        val s = summary(user, lines, coupon, bagType, shipmentType, giftCard, walletUse, additionalTo != null)
        val n = s.getAsJsonObject("_")
        val rest = choices.firstOrNull { it.str("method") != "WALLET" }
        val payments = listOfNotNull(
            n.num("wallet")!!.takeIf { it.signum() > 0 }?.let { payment(id, "W", "WALLET", it, null) },
            n.num("gift")!!.takeIf { it.signum() > 0 }?.let { payment(id, "G", "GIFT_CARD", it, null) },
            // Nothing is left to charge when the wallet or gift card covers the whole order.
            rest?.takeIf { n.num("toPay")!!.signum() > 0 || (n.num("wallet")!! + n.num("gift")!!).signum() == 0 }?.let { payment(id, "C", it.str("method")!!, n.num("toPay")!!, it) })
        return obj("orderId" to id, "userId" to user, "state" to "INITIAL", "createdAt" to created, "items" to lines.map { (k, v) -> obj("skuOfferId" to k, "quantity" to v) },
            "summary" to s, "shipmentType" to shipmentType, "slotId" to slot?.str("code"), "slot" to slot, "bagType" to bagType,
            "deliveryAddress" to address, "invoiceAddress" to invoice, "payments" to payments, "couponCode" to coupon,
            "paid" to payments.none { it.str("method") in CARD_METHODS }, "additionalTo" to additionalTo, "returned" to JsonObject())
    }

    private fun payment(order: Long, suffix: String, method: String, amount: BigDecimal, choice: JsonObject?) = obj(
        "id" to "$order-$suffix", "paymentId" to "$order-$suffix", "paymentGroupId" to order.toString(), "method" to method, "state" to "INITIAL",
        "provision" to (method in CARD_METHODS), "amount" to money(amount), "amountWithNoDecimal" to amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString(),
        "methodText" to paymentTitle(method), "cardNumber" to choice?.str("cardNumber"), "cardName" to choice?.str("cardName"),
        "installmentCount" to choice?.get("installmentCount"), "title" to paymentTitle(method), "masterpassAuthenticationMethod" to if (method in CARD_METHODS) "_3D" else null)

    /** A payment method's readable title: the seeded option of that method (a sub-option under its parent's title); cards are the card option. */
    fun paymentTitle(method: String): String {
        val wanted = if (method in CARD_METHODS) "CARD" else method
        m.objs("paymentOptions").forEach { o ->
            if (o.str("method") == wanted) return o.str("title")!!
            o.objs("subOptions").firstOrNull { it.str("method") == wanted }?.let { return "${o.str("title")} (${it.str("title")})" }
        }
        return if (method == "GIFT_CARD") "Hediye Karti" else method
    }

    fun setOrderState(id: Long, state: String) {
        order(id)?.apply { addProperty("state", state); if (state == "DELIVERED") addProperty("deliveredAt", System.currentTimeMillis()) }
    }

    fun isActive(o: JsonObject) = o.str("state") in ACTIVE_STATES && o.bool("paid") == true

    /** Order lines with prices and the quantity still returnable. */
    fun orderLines(o: JsonObject): List<Triple<JsonObject, BigDecimal, BigDecimal>> = o.objs("items").mapNotNull { i ->
        val p = bySkuOffer(i.str("skuOfferId")) ?: return@mapNotNull null
        val q = i.num("quantity")!!
        Triple(p, q, q - (o.getAsJsonObject("returned").num(i.str("skuOfferId")!!) ?: BigDecimal.ZERO))
    }

    fun orderItem(o: JsonObject, p: JsonObject, q: BigDecimal) = obj(
        "orderItemId" to o.str("orderId") + "-" + skuOfferId(p), "productName" to p.str("name"), "productImage" to image("/p/${p.str("id")}.png"),
        "productImageUrl" to host + "/p/${p.str("id")}.png", "productQuantityPriceInfo" to "${q.stripTrailingZeros().toPlainString()} x ${money(unitPrice(p))!!.str("text")}",
        "requestedQuantity" to q.stripTrailingZeros().toPlainString(), "quantity" to q.stripTrailingZeros().toPlainString(),
        "originalPrice" to money(price(p)), "discountedPrice" to money(unitPrice(p)), "totalOriginalPrice" to money(price(p) * q),
        "finalTotalPrice" to money(unitPrice(p) * q), "state" to o.str("state"), "additional" to (o.get("additionalTo") != null))

    fun stateText(s: String?) = when (s) {
        "INITIAL" -> "Siparis alindi"; "COLLECTING" -> "Hazirlaniyor"; "IN_DELIVERY" -> "Yolda"; "COURIER_APPROACHING" -> "Kurye yaklasiyor"; "DELIVERED" -> "Teslim edildi"
        "CANCELLED" -> "Iptal edildi"; "ITEMS_WAITING_RETURN" -> "Iade bekleniyor"; else -> s?.lowercase()?.replace('_', ' ')
    }

    fun shipmentTypeName(t: String?) = when (t) { "SLOT" -> "Randevulu Teslimat"; "FAST" -> "Hizli Teslimat"; "CARGO" -> "Kargo"; "IN_STORE" -> "Magazadan Teslim"; else -> t }

    fun myOrder(o: JsonObject): JsonObject {
        val lines = orderLines(o)
        val s = o.getAsJsonObject("summary")
        return obj("orderId" to o["orderId"].asLong, "orderSummaryState" to o.str("state"), "orderSummaryStateText" to stateText(o.str("state")),
            "deliveryAddress" to o["deliveryAddress"], "itemSummary" to lines.joinToString(", ") { it.first.str("name")!! },
            "finalTotalPrice" to s["priceToPay"], "initialTotalPrice" to s["cartTotal"], "deliveryDate" to deliveryText(o),
            "shipmentType" to o.str("shipmentType"), "orderShipmentCount" to 1, "createdAt" to o["createdAt"].asLong,
            "button" to when {
                o.str("state") == "DELIVERED" && !reviewed(o) -> obj("type" to "RATE", "text" to "Degerlendir")
                isActive(o) -> obj("type" to "DETAIL", "text" to "Detay")
                else -> null
            })
    }

    fun deliveryText(o: JsonObject) = o.getAsJsonObject("slot")?.let { "${it.str("dateHeader")} ${it.str("slotTime")}" }
        ?: dateText(o["createdAt"].asLong + DAY)

    fun reviewed(o: JsonObject) = reviews.any { it.str("orderShipmentId") == shipmentId(o) }
    fun shipmentId(o: JsonObject) = o.str("orderId") + "-1"
    fun orderOfShipment(id: String?) = orders.firstOrNull { shipmentId(it) == id }

    companion object {
        val CARD_METHODS = setOf("CARD", "SAVED_CARD", "NEW_CARD")
        val ACTIVE_STATES = setOf("INITIAL", "COLLECTING", "WAITING_FOR_DELIVERY", "READY_FOR_DELIVERY", "IN_PROGRESS", "IN_DELIVERY", "COURIER_APPROACHING")
        val CANCELLABLE = setOf("INITIAL", "COLLECTING")
    }
}
