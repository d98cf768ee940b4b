/*
 * STAND-IN, not product code: the G2M partner API of the backend stand-in (BackendStandIn), i.e.
 * the G2M_* / GET_G2M_* paths of app.api2.ApiEndpoint under /partner/. Its state lives here, in
 * memory: which users have a G2M (partner) account, their company addresses, contact forms sent.
 * The partner's token endpoints (oauth/token, oauth/introspect) are BackendStandIn's own.
 */
package backend

import backend.BackendStandIn.Auth
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers the partner (G2M) API routes and keeps partner accounts, company addresses and contact
 * forms in memory in a G2mState. Login runs in order. register-otp ties a new login reference to
 * the logged-in user. Then otp-login, which needs a reference younger than loginRefSeconds and a
 * registered buyer, or register, which needs only a known reference, returns an authorization code
 * bound to the redirect URI for oauth/token. create-address files delivery addresses under company
 * addresses, and address-lookup and create-order search those addresses later. Catalogue, cart,
 * payment-completion and order-detail calls go over loopback HTTP to the market's own paths.
 * Shipment options, slots and create-order read and change the shared Market directly.
 */
class G2mState {
    /** Login reference handed to the app's G2M login -> the main user it stands for. */
    val loginRefs = ConcurrentHashMap<String, String>()
    /** When each login reference was issued; a reference older than [loginRefSeconds] is no longer valid. */
    val loginRefIssuedAt = ConcurrentHashMap<String, Long>()
    @Volatile var loginRefSeconds: Long = 180
    /** Main user id -> G2M buyer registration (name, e-mail, agreements, consents). */
    val buyers = ConcurrentHashMap<String, JsonObject>()
    /** Buyer id -> company (invoice) addresses, each with its delivery addresses in childAddressList. */
    val addresses = ConcurrentHashMap<String, MutableList<JsonObject>>()
    val contactForms = CopyOnWriteArrayList<JsonObject>()
    val ids = AtomicInteger(1)

    fun refValid(ref: String) = (loginRefIssuedAt[ref] ?: 0L) + loginRefSeconds * 1000 > System.currentTimeMillis()
}

private val gson = Gson()

/** Cities, districts and neighbourhoods the address form can choose from. */
private val cities = listOf(
    Triple(34, "Istanbul", "34"), Triple(6, "Ankara", "06")
)
private val districts = mapOf(
    "34" to listOf("3401" to "Kadikoy", "3402" to "Besiktas"),
    "06" to listOf("0601" to "Cankaya")
)
private val neighborhoods = mapOf(
    "3401" to listOf("Moda", "Caferaga"), "3402" to listOf("Levent"), "0601" to listOf("Kizilay")
)
/** Tax offices by city id. */
private val taxOffices = mapOf(
    34 to listOf(1 to "Kadikoy Vergi Dairesi", 2 to "Besiktas Vergi Dairesi"), 6 to listOf(3 to "Cankaya Vergi Dairesi")
)
/** Customer (sector) types as a tree: id to (level, name, parent id). */
private val customerTypes = mapOf(
    1 to Triple(1, "Yiyecek Icecek", null), 2 to Triple(1, "Konaklama", null),
    11 to Triple(2, "Restoran", 1), 12 to Triple(2, "Kafe", 1), 21 to Triple(2, "Otel", 2),
    111 to Triple(3, "Kebap", 11), 112 to Triple(3, "Balik", 11), 121 to Triple(3, "Pastane", 12), 211 to Triple(3, "Butik Otel", 21),
    1111 to Triple(4, "Ocakbasi", 111), 1121 to Triple(4, "Meyhane", 112), 1211 to Triple(4, "Firin", 121), 2111 to Triple(4, "Pansiyon", 211)
)

fun BackendStandIn.g2mRoutes(state: G2mState = G2mState()) {
    fun userOf(call: BackendStandIn.Call) = call.session?.userId

    // Step 1 of the G2M login: the logged-in app user gets a login reference for the partner.
    route("GET", "api/v1/g2m/register-otp", Auth.USER) { call ->
        val ref = "g2m-ref-" + state.ids.getAndIncrement()
        state.loginRefs[ref] = userOf(call)!!
        state.loginRefIssuedAt[ref] = System.currentTimeMillis()
        ok(JsonObject().apply { addProperty("g2mLoginRef", ref) })
    }
    route("GET", "api/v1/g2m/init-config", Auth.ANY_TOKEN) {
        ok(seed.getAsJsonObject("initConfig"))
    }
    // OTP login: a registered buyer gets an authorization code for oauth/token.
    route("POST", "api/v1/g2m/otp-login", Auth.ANY_TOKEN) { call ->
        val body = call.json
        val userId = body["g2mLoginRef"]?.asString?.takeIf { state.refValid(it) }?.let { state.loginRefs[it] }
        when {
            userId == null -> ok(JsonObject().apply { addProperty("status", "INVALID_OTP") })
            !state.buyers.containsKey(userId) -> ok(JsonObject().apply { addProperty("status", "USER_NOT_REGISTERED") })
            else -> ok(JsonObject().apply {
                addProperty("status", "OK")
                addProperty("token", issueCode(userId, body["redirectUri"]?.asString))
            })
        }
    }
    route("POST", "api/v1/g2m/register", Auth.ANY_TOKEN) { call ->
        val body = call.json
        val userId = body["g2mLoginRef"]?.asString?.let { state.loginRefs[it] }
        if (userId == null) {
            ok(JsonObject().apply { addProperty("status", "INVALID_LOGIN_REF"); addProperty("message", "Gecersiz giris referansi") })
        } else {
            state.buyers[userId] = body
            ok(JsonObject().apply {
                addProperty("status", "OK")
                addProperty("token", issueCode(userId, body["redirectUri"]?.asString))
            })
        }
    }
    route("GET", "api/v1/g2m/is-external/{buyerId}", Auth.USER) { call ->
        ok(JsonObject().apply { addProperty("isExternal", state.buyers[call.pathParams["buyerId"]]?.get("external")?.asBoolean ?: false) })
    }
    route("GET", "api/v1/g2m/agreements/{agreementType}", Auth.ANY_TOKEN) { call ->
        val type = call.pathParams["agreementType"]
        ok(JsonObject().apply {
            add("agreement", JsonObject().apply {
                addProperty("id", "G2M-$type")
                addProperty("type", type)
                addProperty("content", "<p>$type metni</p>")
                addProperty("status", "ACTIVE")
                addProperty("isForced", false)
            })
        })
    }

    // ---- addresses ----
    route("GET", "api/v1/g2m/get-addresses/{buyerId}", Auth.USER) { call ->
        ok(JsonObject().apply { add("addressList", gson.toJsonTree(state.addresses[call.pathParams["buyerId"]].orEmpty())) })
    }
    route("POST", "api/v1/g2m/create-address", Auth.USER) { call ->
        val body = call.json
        val buyerId = body["buyerId"]?.asString ?: userOf(call)!!
        val invoice = body.getAsJsonObject("invoiceAddressCreateDto")
        val delivery = body.getAsJsonObject("deliveryAddressCreateDto")
        if (delivery == null) return@route error(400, "INVALID_ADDRESS", "Teslimat adresi eksik")
        val list = state.addresses.getOrPut(buyerId) { CopyOnWriteArrayList() }
        // A new invoice address starts a new company; otherwise the delivery address joins the first one.
        val parent = if (invoice != null || list.isEmpty()) {
            (invoice ?: JsonObject()).deepCopy().apply {
                addProperty("id", "G2MA-" + state.ids.getAndIncrement())
                add("childAddressList", JsonArray())
            }.also { list.add(it) }
        } else list.first()
        parent.getAsJsonArray("childAddressList").add(delivery.deepCopy().apply {
            addProperty("id", "G2MD-" + state.ids.getAndIncrement())
        })
        ok(JsonObject().apply {
            add("deliveryAddressCreateDto", delivery)
            invoice?.let { add("invoiceAddressCreateDto", it) }
        })
    }
    route("POST", "api/v1/g2m/address-lookup/{id}", Auth.USER) { call ->
        val child = state.addresses.values.flatten()
            .flatMap { it.getAsJsonArray("childAddressList").map { c -> c.asJsonObject } }
            .firstOrNull { it["id"].asString == call.pathParams["id"] }
        val store = child?.let { c ->
            seed.getAsJsonArray("stores").map { it.asJsonObject }.firstOrNull { s ->
                s.getAsJsonArray("districtCodes").any { d -> districts.values.flatten().any { it.first == d.asString && it.second == c["district"]?.asString } }
            }
        }
        when {
            child == null -> error(404, "ADDRESS_NOT_FOUND", "Adres bulunamadi")
            store == null -> error(400, "STORE_NOT_AVAILABLE", "Bu adrese hizmet veren magaza yok")
            else -> ok(JsonObject().apply {
                addProperty("storeId", store["storeId"].asInt)
                addProperty("storeCode", store["storeCode"].asString)
                addProperty("name", store["name"].asString)
                addProperty("zoneId", store["zoneId"].asInt)
                addProperty("validPin", true)
            })
        }
    }
    route("GET", "api/v1/g2m/get-cities", Auth.ANY_TOKEN) {
        ok(JsonObject().apply {
            add("cityResponseDto", JsonArray().apply {
                cities.forEach { (id, name, code) -> add(JsonObject().apply { addProperty("id", id); addProperty("name", name); addProperty("plateNumber", code); addProperty("code", code) }) }
            })
        })
    }
    route("GET", "api/v1/g2m/get-districts", Auth.ANY_TOKEN) { call ->
        val cityCode = call.query["cityCode"]
        ok(JsonObject().apply {
            add("districtResponseDto", JsonArray().apply {
                districts[cityCode].orEmpty().forEachIndexed { i, (code, name) ->
                    add(JsonObject().apply { addProperty("id", i + 1); addProperty("country", "TR"); addProperty("code", code); addProperty("name", name); addProperty("cityCode", cityCode) })
                }
            })
        })
    }
    route("GET", "api/v1/g2m/get-neighborhoods", Auth.ANY_TOKEN) { call ->
        val districtCode = call.query["districtCode"]
        ok(JsonObject().apply {
            add("neighborhoodResponseDto", JsonArray().apply {
                neighborhoods[districtCode].orEmpty().forEachIndexed { i, name ->
                    add(JsonObject().apply { addProperty("id", i + 1); addProperty("country", "TR"); addProperty("code", "$districtCode-${i + 1}"); addProperty("name", name); addProperty("districtCode", districtCode) })
                }
            })
        })
    }
    route("GET", "api/v1/g2m/get-customer-types", Auth.ANY_TOKEN) { call ->
        val level = call.query["level"]?.toIntOrNull() ?: 1
        val parentId = call.query["parentId"]?.toIntOrNull()
        ok(JsonObject().apply {
            add("customerTypeResponseDto", JsonArray().apply {
                customerTypes.filter { (_, t) -> t.first == level && (parentId == null || t.third == parentId) }.forEach { (id, t) ->
                    add(JsonObject().apply {
                        addProperty("id", id); addProperty("level", level); addProperty("name", t.second)
                        t.third?.let { addProperty("parentId", it) }; addProperty("sapCustomerTypeCode", "C$id"); addProperty("companyCode", call.query["companyCode"] ?: "G2M")
                    })
                }
            })
        })
    }
    route("GET", "api/v1/g2m/get-tax-offices/{cityId}", Auth.ANY_TOKEN) { call ->
        val cityId = call.pathParams["cityId"]?.toIntOrNull()
        ok(JsonObject().apply {
            add("taxOfficeResponseDto", JsonArray().apply {
                taxOffices[cityId].orEmpty().forEach { (id, name) ->
                    add(JsonObject().apply { addProperty("id", id); addProperty("name", name); addProperty("cityId", cityId) })
                }
            })
        })
    }

    // ---- contact form and invoices ----
    route("POST", "api/v1/g2m/contact-form", Auth.ANY_TOKEN) { call ->
        val form = call.json
        if (form["customerEmail"]?.asString.isNullOrBlank() || form["issueDescription"]?.asString.isNullOrBlank()) {
            error(400, "INVALID_FORM", "Zorunlu alanlar eksik")
        } else {
            state.contactForms.add(form)
            ok()
        }
    }
    route("GET", "api/v1/g2m/distinct-external-invoices/{orderId}", Auth.USER) { call ->
        val orderId = call.pathParams["orderId"]
        val order = market.order(orderId, userOf(call)) ?: return@route error(404, "ORDER_NOT_FOUND", "Siparis bulunamadi")
        ok(JsonObject().apply {
            add("invoices", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "INV-$orderId"); addProperty("referenceNo", "G2M$orderId"); addProperty("externalInvoiceId", "EXT-$orderId")
                    // The invoice is issued once the order is delivered (InvoiceState: IN_PROGRESS until then, SUCCESS after).
                    addProperty("state", if (order.str("state") == "DELIVERED") "SUCCESS" else "IN_PROGRESS"); addProperty("createdAt", System.currentTimeMillis())
                })
            })
        })
    }
    route("GET", "api/v1/g2m/external-invoice-url/{externalInvoiceId}", Auth.USER) { call ->
        val id = call.pathParams["externalInvoiceId"]
        ok(JsonObject().apply { addProperty("fileName", "$id.pdf"); addProperty("fileUrl", "${baseUrl}partner/invoices/$id.pdf") })
    }

    // ---- catalogue, cart, delivery, orders: the market's state and paths, seen through the partner API ----
    // The G2M session stands for the main user (issueCode), so carts and orders are the Market's own.
    route("GET", "api/v1/g2m/get-product-list", Auth.ANY_TOKEN) { call -> forward(call, "GET", "api/v1/product-list") }
    route("POST", "api/v1/g2m/cart-detail-v2", Auth.USER) { call -> forward(call, "POST", "api/v1/cart-detail") }
    route("GET", "api/v1/g2m/get-shipment-options/{virtualWarehouseId}", Auth.USER) { call ->
        val amount = call.p("cartAmount")?.toBigDecimalOrNull()
            ?: market.summary(call.user(), market.cart(call.user()).lines, null, null).getAsJsonObject("_").num("discounted")!!
        val types = listOfNotNull("SLOT", "FAST".takeIf { amount >= market.m.num("minimumCartAmount")!! }) + market.newShipmentTypes
        ok(obj("items" to types.mapIndexed { i, t -> obj("id" to i + 1, "code" to t, "name" to market.shipmentTypeName(t)) }))
    }
    route("GET", "api/v1/g2m/get-available-slots/{virtualWarehouseId}", Auth.USER) { call ->
        val vw = call.p("virtualWarehouseId")
        ok(obj("items" to g2mSlots(vw).map { g2mSlot(it, vw, "SLOT") }))
    }
    route("GET", "api/v1/g2m/get-slot-by-shipment-type/{id}/{shipmentType}", Auth.USER) { call ->
        // Only a SLOT delivery is planned into a slot; another type (FAST) is answered without one.
        if (call.p("shipmentType") != "SLOT") return@route ok(obj())
        val first = g2mSlots(call.p("id")).firstOrNull() ?: return@route error(404, "SLOT_NOT_FOUND", "Uygun teslimat zamani yok")
        ok(obj("id" to first["id"].asLong, "code" to first.str("code"), "available" to true, "active" to true,
            "virtualWarehouseId" to first["zoneId"].asInt, "day" to dateText(first["date"].asLong, "EEEE"), "date" to dateText(first["date"].asLong, SLOT_DATE),
            "slotTime" to first.str("slotTime"), "startTime" to first.str("startTime"), "endTime" to first.str("endTime"),
            "cutOffTime" to first.str("cutOffTime"), "capacity" to first["capacity"].asInt, "currentOrderCount" to first["currentOrderCount"].asInt,
            "occupancy" to first.str("occupancy")))
    }
    route("GET", "api/v1/g2m/get-estimated-delivery-date", Auth.ANY_TOKEN) { call ->
        // The warehouse asked for, else the one of the store the request names (X-Store-Id).
        val vw = call.p("virtualWarehouseId") ?: seed.getAsJsonArray("stores").map { it.asJsonObject }
            .firstOrNull { it.str("storeId") == call.header("X-Store-Id") }?.str("zoneId")
        val first = g2mSlots(vw).firstOrNull() ?: return@route error(404, "SLOT_NOT_FOUND", "Uygun teslimat zamani yok")
        ok(obj("estimatedDeliveryDate" to dateText(first["date"].asLong, SLOT_DATE)))
    }
    route("POST", "api/v1/g2m/create-order", Auth.USER) { call ->
        val user = call.user()
        val cart = market.cart(user)
        if (cart.additionalTo != null) return@route error(400, "CART_NOT_FOUND", "Sepet bir ek siparise ait")
        if (cart.lines.isEmpty()) return@route error(400, "CART_EMPTY", "Sepetiniz bos")
        val amount = market.summary(user, cart.lines, null, null).getAsJsonObject("_").num("discounted")!!
        if (amount < market.m.num("minimumCartAmount")!!) return@route error(400, "MIN_CART_NOT_REACHED", "Sepet tutari yetersiz")
        val shipment = call.p("shipmentType") ?: "SLOT"
        val slot = call.p("slotId")?.let { id -> g2mSlots(call.p("virtualWarehouseId") ?: call.p("zoneId")).firstOrNull { it.str("code") == id } }
        if (shipment == "SLOT" && slot == null) return@route error(400, "SLOT_NOT_AVAILABLE", "Secilen teslimat zamani dolu")
        val companies = state.addresses[user].orEmpty()
        val company = companies.firstOrNull { c -> c.objs("childAddressList").any { it.str("id") == call.p("deliveryAddressId") } }
            ?: return@route error(400, "ADDRESS_NOT_FOUND", "Teslimat adresi bulunamadi")
        val delivery = company.objs("childAddressList").first { it.str("id") == call.p("deliveryAddressId") }
        val invoice = companies.firstOrNull { it.str("id") == call.p("invoiceAddressId") } ?: company
        // The partner API takes card and pay-at-door choices; wallet and gift cards are market-only.
        val choices = call.json.objs("paymentChoices").filter { it.str("method") != "WALLET" }
        if (choices.isEmpty()) return@route error(400, "PAYMENT_REQUIRED", "Odeme yontemi secin")
        val id = market.ids.incrementAndGet()
        val order = market.newOrder(user, id, LinkedHashMap(cart.lines), null, call.json.getAsJsonObject("bagDetail")?.str("type"), shipment,
            slot, orderAddress(delivery, company), orderAddress(invoice, invoice), choices, null)
        order.addProperty("note", call.p("note"))
        order.addProperty("serviceType", call.p("serviceType"))
        order.addProperty("alternativeProductPreference", cart.alternativeProductPreference)
        market.orders.add(order)
        cart.lines.clear(); cart.couponCode = null
        val card = order.objs("payments").firstOrNull { it.str("method") in Market.CARD_METHODS }
        ok(obj("id" to id, "code" to "OK", "type" to shipment, "orderAddressId" to delivery.str("id"), "payments" to order["payments"],
            "masterpassDetail" to card?.let { obj("productId" to "ORDER", "productName" to "Siparis $id", "orderIdPrefix" to "G2M", "orderId" to "G2M$id",
                "returnUrl" to baseUrl + "mp/3ds-return", "defaultAuthenticationMethod" to "_3D") }))
    }
    // Additional orders, card completion and order detail are the market's, against the same orders.
    route("POST", "api/v1/g2m/create-additional-order/{id}", Auth.USER) { call -> forward(call, "POST", "api/v1/create-additional-order/${call.p("id")}") }
    route("POST", "api/v1/g2m/complete-masterpass-payment/{orderPaymentId}", Auth.USER) { call ->
        forward(call, "POST", "api/v1/complete-masterpass-payment/${call.p("orderPaymentId")}")
    }
    route("POST", "api/v1/g2m/complete-masterpass-payment-additional-order/{additionalOrderPaymentId}", Auth.USER) { call ->
        forward(call, "POST", "api/v1/complete-masterpass-payment-additional-order/${call.p("additionalOrderPaymentId")}")
    }
    route("GET", "api/v1/g2m/get-order-cart-details-v2", Auth.USER) { call ->
        call.p("id")?.let { forward(call, "GET", "api/v1/order-cart-details/$it") } ?: error(400, "ORDER_ID_REQUIRED", "Siparis numarasi gerekli")
    }
    route("GET", "api/v1/g2m/order-detail-v2/{id}", Auth.USER) { call -> forward(call, "GET", "api/v1/order-detail/${call.p("id")}") }
}

private const val SLOT_DATE = "yyyy-MM-dd HH:mm:ss"

/** A company address as an order keeps it: named by its company, with the full address written as the app writes it. */
private fun orderAddress(a: JsonObject, company: JsonObject) = a.deepCopy().apply {
    remove("childAddressList")
    addProperty("name", company.str("companyName"))
    addProperty("fullAddress", listOfNotNull(a.str("neighborhood")?.let { "$it Mah." }, a.str("addressDetail"),
        listOfNotNull(a.str("district"), a.str("city")).joinToString("/ ")).filter { it.isNotEmpty() }.joinToString(" "))
}

/** The open delivery slots of a virtual warehouse (the market's slots of that zone). */
private fun BackendStandIn.g2mSlots(virtualWarehouseId: String?) = market.slots(virtualWarehouseId).filter { it.bool("available") == true }

/** A market slot in the partner API's G2MSlot shape, with its delivery fee tiers. */
private fun BackendStandIn.g2mSlot(s: JsonObject, virtualWarehouseId: String?, shipmentType: String): JsonObject {
    val vw = virtualWarehouseId?.toLongOrNull() ?: s["zoneId"].asLong
    val date = dateText(s["date"].asLong, SLOT_DATE)
    return obj("id" to s["id"].asLong, "date" to date, "estimatedDeliveryDate" to date, "deliveryMessage" to "${s.str("dateHeader")} ${s.str("slotTime")}",
        "cutOffTime" to s.str("cutOffTime"), "startTime" to s.str("startTime"), "endTime" to s.str("endTime"), "slotTime" to s.str("slotTime"),
        "type" to shipmentType, "slotType" to shipmentType, "shipmentType" to shipmentType, "capacity" to s["capacity"].asInt,
        "currentOrderCount" to s["currentOrderCount"].asInt, "virtualWarehouseId" to vw,
        "virtualWarehouseDeliveryFeeDto" to listOf(
            obj("id" to 1, "virtualWarehouseId" to vw, "minCartAmount" to java.math.BigDecimal.ZERO, "maxCartAmount" to market.threshold(),
                "deliveryFee" to market.store(vw.toString()).num("deliveryFee")),
            obj("id" to 2, "virtualWarehouseId" to vw, "minCartAmount" to market.threshold(), "deliveryFee" to java.math.BigDecimal.ZERO)))
}

/**
 * Answers a partner call with the stand-in's own market path: the same call (token, headers,
 * query, body) sent over loopback to [path].
 */
private fun BackendStandIn.forward(call: BackendStandIn.Call, method: String, path: String): BackendStandIn.Reply {
    val query = call.query.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
    val conn = URL(baseUrl + path + if (query.isEmpty()) "" else "?$query").openConnection() as HttpURLConnection
    conn.requestMethod = method
    call.headers.forEach { (k, v) -> if (!k.equals("Content-Length", true) && !k.equals("Host", true)) conn.setRequestProperty(k, v) }
    if (call.body.isNotEmpty()) {
        conn.doOutput = true
        conn.outputStream.use { it.write(call.body.toByteArray(Charsets.UTF_8)) }
    }
    val status = conn.responseCode
    val text = (if (status >= 400) conn.errorStream else conn.inputStream)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
    return BackendStandIn.Reply(status, text, conn.contentType ?: "application/json; charset=utf-8")
}

/** An authorization code for oauth/token (grant_type authorization_code), bound to the redirect URI. */
private fun BackendStandIn.issueCode(userId: String, redirectUri: String?): String {
    val code = "g2m-code-" + java.util.UUID.randomUUID().toString().take(12)
    authorizationCodes[code] = userId to (redirectUri ?: "")
    return code
}
