/*
 * STAND-IN, not product code: the checkout paths of the backend stand-in: shipment options, slots,
 * the checkout summary (promotion codes, gift cards, wallet use), payment options, order creation
 * from the cart, card payment completion against the card-wallet stand-in (CardWallet.kt).
 */
package backend

import backend.BackendStandIn.Auth
import java.math.BigDecimal

fun BackendStandIn.checkoutRoutes(m: Market) {
    fun balance(user: String) = wallets[user]?.getAsJsonObject("balance")?.num("value") ?: BigDecimal.ZERO
    fun choices(call: BackendStandIn.Call, key: String = "paymentChoices") = call.json.objs(key)

    route("GET", "api/v1/shipment-options", Auth.USER) { call ->
        val store = m.store(call.p("zoneId"))
        val amount = call.p("cartAmount")?.toBigDecimalOrNull() ?: m.summary(call.user(), m.cart(call.user()).lines, null, null).getAsJsonObject("_").num("discounted")!!
        val first = m.slots(call.p("zoneId")).firstOrNull { it.bool("available") == true }
        val fastOk = amount >= m.m.num("minimumCartAmount")!!
        ok(obj("shipmentTypes" to listOf(
            obj("type" to "SLOT", "name" to m.shipmentTypeName("SLOT"), "isAvailable" to (first != null), "firstSlot" to first, "subInfo" to first?.let { "${it.str("dateHeader")} ${it.str("slotTime")}" }),
            obj("type" to "FAST", "name" to m.shipmentTypeName("FAST"), "isAvailable" to fastOk, "fastDeliveryDuration" to m.m["fastDeliveryMinutes"].asInt,
                "subInfo" to if (fastOk) "${m.m["fastDeliveryMinutes"].asInt} dakikada kapinizda" else "Sepet tutari yetersiz"),
            obj("type" to "IN_STORE", "name" to m.shipmentTypeName("IN_STORE"), "isAvailable" to true, "subInfo" to store.str("name"))),
            "storeInfo" to obj("id" to store["storeId"].asInt, "name" to store.str("name"), "address" to store.str("address"),
                "latitude" to store["latitude"], "longitude" to store["longitude"])))
    }
    route("GET", "api/v1/slots/{zoneId}", Auth.USER) { call ->
        ok(list(m.slots(call.p("zoneId")).groupBy { it.str("dateHeader") }.map { (header, slots) ->
            obj("day" to dateText(slots[0]["date"].asLong, "EEEE"), "date" to slots[0]["date"].asLong, "dateHeader" to header,
                "selectableSlotCount" to slots.count { it.bool("available") == true }, "slots" to slots)
        }))
    }
    fun paymentOptions(shipmentType: String?) = m.m.objs("paymentOptions")
        .filter { shipmentType != "CARGO" || it.bool("slotOnly") != true }
        .map { o -> o.deepCopy().apply { remove("slotOnly"); addProperty("status", "ACTIVE"); add("logo", m.image("/pay/${o.str("method")!!.lowercase()}.png")) } }
    route("GET", "api/v1/payment-options", Auth.USER) { call -> ok(list(paymentOptions(call.p("shipmentType")))) }
    route("GET", "api/v1/additional-order-payment-options", Auth.USER) { call ->
        val main = m.order(call.p("mainOrderId"), call.user()) ?: return@route error(404, "ORDER_NOT_FOUND", "Siparis bulunamadi")
        val used = main.objs("payments").map { it.str("method") }
        ok(list(paymentOptions(main.str("shipmentType")).filter { it.str("method") == "CARD" || it.str("method") in used ||
            it.objs("subOptions").any { s -> s.str("method") in used } }))
    }

    /** The lines a checkout is about: the cart, or the additional-order cart of orderId. */
    fun lines(call: BackendStandIn.Call): Map<String, BigDecimal>? {
        val cart = m.cart(call.user())
        val orderId = call.p("orderId")?.toLongOrNull()
        return if (orderId != null && cart.additionalTo != orderId) null else cart.lines
    }
    /** A 400 answer as the app reads it: the error's type and code also at the top of the body. */
    fun badRequest(code: String, message: String): BackendStandIn.Reply {
        val e = error(400, code, message)
        val body = com.google.gson.JsonParser.parseString(e.body).asJsonObject.apply { addProperty("type", "BadRequestException"); addProperty("code", code) }
        return BackendStandIn.Reply(400, body.toString())
    }
    fun couponError(code: String?, amount: BigDecimal): BackendStandIn.Reply? {
        if (code.isNullOrBlank()) return null
        val d = m.promotion(code, amount) ?: return badRequest("PROMOTION_CODE_NOT_FOUND", "Gecersiz kampanya kodu")
        return if (d.signum() == 0) badRequest("PROMOTION_CODE_MIN_CART", "Kampanya kodu icin sepet tutari yetersiz") else null
    }
    route("POST", "api/v1/checkout-summary", Auth.USER) { call ->
        val user = call.user()
        val cart = m.cart(user)
        val lines = lines(call) ?: return@route error(400, "CART_NOT_FOUND", "Ek siparis sepeti bulunamadi")
        val coupon = call.p("couponCode")?.takeIf { it.isNotBlank() }
        val plain = m.summary(user, lines, null, null).getAsJsonObject("_").num("discounted")!!
        couponError(coupon, plain)?.let { return@route it }
        if (call.json.has("couponCode")) cart.couponCode = coupon
        val gift = call.json.getAsJsonObject("giftCardDetail")?.str("code")
        if (gift != null && !m.giftCards.containsKey(gift)) return@route error(400, "GIFT_CARD_NOT_FOUND", "Hediye karti bulunamadi")
        val ch = choices(call)
        if (ch.any { it.str("method") == "CARD" }) cart.cardBin = call.p("binNumber")
        val walletUse = ch.firstOrNull { it.str("method") == "WALLET" }?.let { (it.num("amount") ?: balance(user)).min(balance(user)) }
        val s = m.summary(user, lines, cart.couponCode, call.p("bagType"), call.p("shipmentType"), gift, walletUse, call.p("orderId") != null)
        val n = s.getAsJsonObject("_")
        val toPay = n.num("toPay")!!
        val payments = listOfNotNull(
            n.num("wallet")!!.takeIf { it.signum() > 0 }?.let { obj("method" to "WALLET", "amount" to money(it), "title" to m.paymentTitle("WALLET"), "methodText" to m.paymentTitle("WALLET")) },
            ch.firstOrNull { it.str("method") != "WALLET" }?.let { obj("method" to it.str("method"), "amount" to money(toPay), "title" to m.paymentTitle(it.str("method")!!), "methodText" to m.paymentTitle(it.str("method")!!),
                "installmentCount" to it["installmentCount"], "cardNumber" to it.str("cardNumber")) })
        val plans = if (toPay >= BigDecimal(100) && call.p("binNumber") != null) listOf(1, 3, 6).map { k ->
            obj("number" to k, "label" to if (k == 1) "Tek cekim" else "$k taksit", "usableWithWallet" to true,
                "installmentAmount" to money(toPay.divide(BigDecimal(k), 2, java.math.RoundingMode.HALF_UP)), "totalAmount" to money(toPay))
        } else emptyList()
        ok(obj("cart" to s.deepCopy().apply { remove("_") }, "code" to "OK", "type" to (call.p("shipmentType") ?: "SLOT"),
            "validationCode" to if (lines.isEmpty()) "CART_DETAIL_STOCK_ERROR" else null,
            "paymentSummary" to obj("walletBalance" to money(balance(user)), "payments" to payments, "installmentPlans" to plans,
                "giftCardDetail" to gift?.let { obj("code" to it, "amount" to money(n.num("gift"))) }),
            "checkoutSummaryAgreements" to listOf(obj("id" to "SALE_INFORMATION", "type" to "SALE_INFORMATION"), obj("id" to "DISTANCE_SALES", "type" to "DISTANCE_SALES")),
            "noteOptions" to obj("dontRingTheBell" to obj("show" to true, "defaultValue" to false), "contactlessDelivery" to obj("show" to true, "defaultValue" to false))))
    }
    route("POST", "api/v1/order-agreements-render", Auth.USER) { call ->
        val type = call.p("agreementType") ?: "DISTANCE_SALES"
        val text = m.m.getAsJsonObject("agreements").str(type) ?: return@route error(404, "AGREEMENT_NOT_FOUND", "Sozlesme bulunamadi")
        val lines = m.order(call.p("orderId"), call.user())?.let { o -> o.objs("items").associate { it.str("skuOfferId")!! to it.num("quantity")!! } }
            ?: m.cart(call.user()).lines
        val s = m.summary(call.user(), lines, m.cart(call.user()).couponCode, call.p("bagType"), call.p("shipmentType"))
        ok(obj("id" to type, "type" to type, "mandatory" to true, "status" to "ACTIVE",
            "content" to text.replace("{items}", m.cartItems(lines).joinToString { "${it.str("name")} x ${it["quantity"]}" })
                .replace("{total}", s.getAsJsonObject("priceToPay").str("text")!!)))
    }
    route("POST", "api/v1/check-gift-card-amount", Auth.USER) { call ->
        // The gift card form shows a failure's errorMessage.
        val bal = m.giftCards[call.p("code")] ?: return@route error(404, "GIFT_CARD_NOT_FOUND", "Hediye karti bulunamadi").let { e ->
            BackendStandIn.Reply(404, com.google.gson.JsonParser.parseString(e.body).asJsonObject.apply { addProperty("errorMessage", "Hediye karti bulunamadi") }.toString()) }
        val toPay = call.json.getAsJsonObject("cartSummary")?.num("priceToPay") ?: bal
        ok(obj("balance" to money(bal), "usableAmount" to money(bal.min(toPay))))
    }

    /** Makes an order of the cart (or of the additional-order cart) and empties it. */
    fun create(call: BackendStandIn.Call, additionalTo: Long?): BackendStandIn.Reply {
        val user = call.user()
        val cart = m.cart(user)
        if (additionalTo != null && cart.additionalTo != additionalTo) return error(400, "CART_NOT_FOUND", "Ek siparis sepeti bulunamadi")
        if (cart.lines.isEmpty()) return error(400, "CART_EMPTY", "Sepetiniz bos")
        val main = additionalTo?.let { m.order(it, user) ?: return error(404, "ORDER_NOT_FOUND", "Siparis bulunamadi") }
        val coupon = call.p("couponCode")?.takeIf { it.isNotBlank() } ?: cart.couponCode
        val plain = m.summary(user, cart.lines, null, null).getAsJsonObject("_").num("discounted")!!
        couponError(coupon, plain)?.let { return it }
        if (main == null && plain < m.m.num("minimumCartAmount")!!) return error(400, "MIN_CART_NOT_REACHED", "Sepet tutari yetersiz")
        val shipment = call.p("shipmentType") ?: main?.str("shipmentType") ?: "SLOT"
        val slot = call.p("slotId")?.let { id -> m.slots(call.p("zoneId")).firstOrNull { it.str("code") == id } }
        if (shipment == "SLOT" && main == null && slot?.bool("available") != true) return error(400, "SLOT_NOT_AVAILABLE", "Secilen teslimat zamani dolu")
        val all = addresses[user].orEmpty()
        val address = main?.getAsJsonObject("deliveryAddress") ?: all.firstOrNull { it.str("id") == call.p("deliveryAddressId") && it.str("addressType") != "INVOICE" }
            ?: return error(400, "ADDRESS_NOT_FOUND", "Teslimat adresi bulunamadi")
        val invoice = all.firstOrNull { it.str("id") == call.p("invoiceAddressId") } ?: main?.getAsJsonObject("invoiceAddress")
        val ch = choices(call)
        if (ch.isEmpty()) return error(400, "PAYMENT_REQUIRED", "Odeme yontemi secin")
        val gift = call.json.getAsJsonObject("giftCard")?.str("code")
        val id = m.ids.incrementAndGet()
        val order = m.newOrder(user, id, LinkedHashMap(cart.lines), coupon, call.json.getAsJsonObject("bagDetail")?.str("type"), shipment, slot ?: main?.getAsJsonObject("slot"),
            address, invoice, ch, gift, additionalTo = additionalTo)
        order.addProperty("note", call.p("note"))
        order.addProperty("alternativeProductPreference", cart.alternativeProductPreference)
        if (main != null) order.addProperty("state", main.str("state"))
        m.orders.add(order)
        order.objs("payments").forEach { pay ->
            val amount = pay.getAsJsonObject("amount").num("value")!!
            when (pay.str("method")) {
                "WALLET" -> wallets[user]?.let { w -> w.add("balance", money(balance(user) - amount)); m.walletTransactions[user]?.add(0, obj("amount" to amount.negate(), "type" to "SPEND", "text" to "Siparis $id", "date" to System.currentTimeMillis())) }
                "GIFT_CARD" -> m.giftCards.computeIfPresent(gift!!) { _, b -> b - amount }
            }
        }
        cart.lines.clear(); cart.couponCode = null; cart.additionalTo = null
        val card = order.objs("payments").firstOrNull { it.str("method") in Market.CARD_METHODS }
        return ok(obj("id" to id, "code" to "OK", "type" to shipment, "orderAddressId" to address.str("id"), "payments" to order["payments"],
            "additionalOrderTransactionId" to additionalTo?.let { "AOT-$id" },
            "masterpassDetail" to card?.let { obj("productId" to "ORDER", "productName" to "Siparis $id", "orderIdPrefix" to "CS", "orderId" to "CS$id",
                "returnUrl" to baseUrl + "mp/3ds-return", "defaultAuthenticationMethod" to "_3D") }))
    }
    route("POST", "api/v1/create-order", Auth.USER) { call -> create(call, null) }
    route("POST", "api/v1/create-additional-order/{id}", Auth.USER) { call -> create(call, call.p("id")?.toLongOrNull() ?: -1) }

    /** Marks an order's card payment paid when the card wallet confirmed the token. */
    fun complete(call: BackendStandIn.Call, paymentId: String?): BackendStandIn.Reply {
        val order = m.orders.firstOrNull { o -> o.str("userId") == call.user() && o.objs("payments").any { it.str("id") == paymentId } }
            ?: return error(404, "PAYMENT_NOT_FOUND", "Odeme bulunamadi")
        val pay = order.objs("payments").first { it.str("id") == paymentId }
        val paid = m.mp.paid.remove(call.p("masterpassToken")) ?: return error(400, "PAYMENT_NOT_CONFIRMED", "Kart odemesi dogrulanamadi")
        pay.addProperty("state", "PAID"); pay.addProperty("cardNumber", paid.str("maskedCardNumber")); pay.addProperty("bankProvisionNumber", paid.str("token"))
        order.addProperty("paid", true)
        return ok()
    }
    route("POST", "api/v1/complete-masterpass-payment/{orderPaymentId}", Auth.USER) { call -> complete(call, call.p("orderPaymentId")) }
    route("POST", "api/v1/complete-masterpass-payment-additional-order/{additionalOrderPaymentId}", Auth.USER) { call -> complete(call, call.p("additionalOrderPaymentId")) }
    /** An unpaid order is dropped and its items go back to the cart. */
    fun abandon(call: BackendStandIn.Call): BackendStandIn.Reply {
        val order = m.order(call.p("id"), call.user())?.takeIf { it.bool("paid") != true } ?: return error(404, "ORDER_NOT_FOUND", "Odenmemis siparis bulunamadi")
        val cart = m.cart(call.user())
        order.objs("items").forEach { cart.lines[it.str("skuOfferId")!!] = it.num("quantity")!! }
        cart.additionalTo = order["additionalTo"]?.takeIf { !it.isJsonNull }?.asLong
        order.objs("payments").filter { it.str("method") == "WALLET" }.forEach { p ->
            wallets[call.user()]?.add("balance", money(balance(call.user()) + p.getAsJsonObject("amount").num("value")!!))
        }
        // Removed last: a test that waits for the order to go finds the cart and the wallet already restored.
        m.orders.remove(order)
        return ok()
    }
    route("POST", "api/v1/order-abandon/{id}", Auth.USER) { call -> abandon(call) }
    route("POST", "api/v1/additional-order-abandon/{id}", Auth.USER) { call -> abandon(call) }
    route("POST", "api/v1/masterpass-token", Auth.USER) { call ->
        val user = users[call.user()]!!
        val token = m.mp.issue(call.user())
        ok(obj("token" to token, "sdkBaseUrl" to baseUrl + "mp", "masterpassUserId" to "MP-" + call.user(), "merchantId" to 100200300L,
            "terminalGroupId" to "TG-1", "defaultCurrencyCode" to "TRY",
            "defaultMsisdnValidated" to (call.p("phoneNumber")?.endsWith(user.str("phoneNumber")!!) ?: true)))
    }
}
