/*
 * STAND-IN, not product code: the order paths of the backend stand-in: lists, detail, result,
 * cancel, delivery confirmation, invoices, reviews and refunds, all read from Market.orders.
 */
package backend

import backend.BackendStandIn.Auth
import com.google.gson.JsonObject
import java.math.BigDecimal

fun BackendStandIn.orderRoutes(m: Market) {
    fun mine(call: BackendStandIn.Call) = m.orders.filter { it.str("userId") == call.user() && it.bool("paid") == true && it["additionalTo"] == null }
        .sortedByDescending { it["createdAt"].asLong }
    fun orderOr404(call: BackendStandIn.Call, key: String = "id", body: (JsonObject) -> BackendStandIn.Reply) =
        m.order(call.p(key), call.user())?.let(body) ?: error(404, "ORDER_NOT_FOUND", "Siparis bulunamadi")
    fun pagedOrders(call: BackendStandIn.Call, list: List<JsonObject>) = call.paged(list).let { (page, info) -> obj("content" to page.map { m.myOrder(it) }, "page" to info) }
    val ranges = listOf("LAST_1_MONTH" to 30, "LAST_3_MONTHS" to 90, "LAST_6_MONTHS" to 180, "LAST_1_YEAR" to 365)
    fun rangeDays(v: String?) = ranges.firstOrNull { it.first == v }?.second ?: 90
    // The app sends an option's name and shows its value.
    fun rangeList() = list(ranges.map { (v, d) -> obj("name" to v, "value" to "Son $d gun") })
    route("GET", "api/v1/my-orders-date-range-options", Auth.USER) { ok(rangeList()) }
    route("GET", "api/v1/my-wallet-date-range-options", Auth.USER) { ok(rangeList()) }
    route("GET", "api/v1/active-orders", Auth.USER) { call -> ok(pagedOrders(call, mine(call).filter { m.isActive(it) })) }
    route("GET", "api/v1/previous-orders", Auth.USER) { call ->
        // by whole days: an order made 30 days ago is within the last month
        val since = (System.currentTimeMillis() - rangeDays(call.p("dateRangeOption")) * DAY).let { it - it % DAY }
        ok(pagedOrders(call, mine(call).filter { !m.isActive(it) && it["createdAt"].asLong >= since }))
    }
    route("GET", "api/v1/active-order-count", Auth.USER) { call ->
        val active = mine(call).filter { m.isActive(it) }
        ok(obj("count" to active.size, "additionalAvailable" to active.any { it.str("state") in Market.CANCELLABLE }))
    }
    route("GET", "api/v1/ticket-latest-orders", Auth.USER) { call ->
        ok(list(mine(call).take(5).map { obj("id" to it["orderId"].asLong, "finalTotalPrice" to it.getAsJsonObject("summary")["priceToPay"], "createdAt" to it["createdAt"].asLong) }))
    }

    fun timeline(o: JsonObject) = listOf("INITIAL", "COLLECTING", "IN_DELIVERY", "DELIVERED").let { steps ->
        val at = steps.indexOf(o.str("state"))
        steps.mapIndexed { i, s -> obj("state" to s, "stateText" to m.stateText(s), "completed" to (at >= 0 && i <= at),
            "dateText" to if (at >= 0 && i <= at) dateText(o["createdAt"].asLong, "dd.MM.yyyy HH:mm") else null) }
    }
    // An order comes in "shipmentCount" shipments (1 unless set), its lines dealt out among them in turn; the first is m.shipmentId(o).
    fun shipmentIds(o: JsonObject) = (1..(o["shipmentCount"]?.asInt ?: 1)).map { "${o.str("orderId")}-$it" }
    fun linesOf(o: JsonObject, n: Int) = m.orderLines(o).filterIndexed { i, _ -> i % shipmentIds(o).size == n }
    fun ofShipment(id: String?) = m.orders.firstOrNull { id in shipmentIds(it) }
    fun reviewed(id: String) = m.reviews.any { it.str("orderShipmentId") == id }
    fun shipment(o: JsonObject, n: Int = 0): JsonObject {
        val lines = linesOf(o, n)
        val delivered = o.str("state") == "DELIVERED"
        return obj("id" to shipmentIds(o)[n], "displayText" to "${n + 1}. Teslimat", "text" to m.shipmentTypeName(o.str("shipmentType")), "state" to o.str("state"),
            "stateText" to m.stateText(o.str("state")), "stateDescText" to m.deliveryText(o),
            "showApprovalButton" to (o.str("state") == "IN_DELIVERY"), "showReturnButton" to (delivered && lines.any { it.third.signum() > 0 }),
            "items" to lines.map { (p, q, _) -> m.orderItem(o, p, q) }, "deliveryDate" to o["deliveredAt"], "statusTimeline" to timeline(o),
            "totalRefundAmount" to money(lines.sumOf { (p, q, left) -> m.unitPrice(p) * (q - left) }))
    }
    fun extras(o: JsonObject) = m.orders.filter { it["additionalTo"]?.takeIf { e -> !e.isJsonNull }?.asLong == o["orderId"].asLong && it.bool("paid") == true }
    route("GET", "api/v1/order-detail/{id}", Auth.USER) { call ->
        orderOr404(call) { o ->
            val lines = m.orderLines(o)
            val extra = extras(o)
            val store = m.store()
            ok(obj("orderId" to o["orderId"].asLong, "cancellable" to (o.str("state") in Market.CANCELLABLE), "orderSummaryState" to o.str("state"),
                "orderSummaryStateText" to m.stateText(o.str("state")), "orderSummaryStateDescText" to m.deliveryText(o),
                "orderSummaryStateLogo" to m.image("/state/${o.str("state")!!.lowercase()}.png"), "deliveryDate" to m.deliveryText(o),
                "shipmentSummaryText" to "${shipmentIds(o).size} teslimat", "storePhoneNumber" to store.str("phoneNumber"), "isStoreCallable" to m.isActive(o),
                "itemCount" to lines.size, "productItemCount" to lines.size, "additionalItemCount" to extra.sumOf { it.objs("items").size },
                "additionalProductItemCount" to extra.sumOf { it.objs("items").size },
                "returnProductItemCount" to lines.count { it.third < it.second }, "showMap" to (o.str("state") == "IN_DELIVERY"),
                "showInvoice" to (o.str("state") == "DELIVERED"), "shipmentType" to o.str("shipmentType"), "shipmentTypeName" to m.shipmentTypeName(o.str("shipmentType")),
                "note" to o.str("note"), "invoiceAddress" to o["invoiceAddress"], "shipments" to shipmentIds(o).indices.map { shipment(o, it) },
                // the detail gives the delivery point as latitude/longitude (the navigation button reads these)
                "deliveryAddress" to (o["deliveryAddress"] as? JsonObject)?.deepCopy()?.apply { add("latitude", get("lat")); add("longitude", get("lon")) },
                "payments" to o["payments"], "cart" to o.getAsJsonObject("summary").deepCopy().apply { remove("_") },
                "additionalOrderItems" to extra.flatMap { e -> m.orderLines(e).map { (p, q, _) -> m.orderItem(e, p, q) } },
                "groupedItems" to listOf(obj("state" to o.str("state"), "items" to lines.map { (p, q, _) -> m.orderItem(o, p, q) })),
                "returns" to m.returnDemands.filter { it.str("orderShipmentId") == m.shipmentId(o) }.map { d ->
                    val back = d.objs("items").mapNotNull { i -> m.bySkuOffer(i.str("skuOfferId"))?.let { it to i.num("quantity")!! } }
                    shipment(o).apply {
                        addProperty("state", "ITEMS_WAITING_RETURN"); addProperty("stateText", m.stateText("ITEMS_WAITING_RETURN"))
                        obj("items" to back.map { (p, q) -> m.orderItem(o, p, q) }, "totalRefundAmount" to money(back.sumOf { (p, q) -> m.unitPrice(p) * q })).entrySet().forEach { (k, v) -> add(k, v) }
                    }
                },
                "button" to if (o.str("state") in Market.CANCELLABLE) obj("type" to "ADDITIONAL_ORDER", "text" to "Urun Ekle") else m.myOrder(o)["button"], "createdAt" to o["createdAt"].asLong, "estimatedDeliveryDate" to m.deliveryText(o)))
        }
    }
    route("GET", "api/v1/order-result/{id}", Auth.USER) { call ->
        orderOr404(call) { o ->
            val s = o.getAsJsonObject("summary")
            val first = m.orders.none { it.str("userId") == call.user() && it !== o && it.bool("paid") == true }
            ok(obj("id" to o["orderId"].asLong, "shipmentType" to o.str("shipmentType"), "shipmentTypeName" to m.shipmentTypeName(o.str("shipmentType")),
                "dateHeader" to m.deliveryText(o), "state" to o.str("state"), "deliveryAddress" to o["deliveryAddress"], "invoiceAddress" to o["invoiceAddress"],
                "cart" to s.deepCopy().apply { remove("_") }, "payments" to o["payments"], "totalVatAmount" to s.getAsJsonObject("totalVat").num("value"),
                "deliveryMessage" to "Siparisiniz ${m.deliveryText(o)} teslim edilecek", "firstOrder" to first, "showMap" to false,
                "additionalAvailable" to (o.str("state") in Market.CANCELLABLE)))
        }
    }
    route("GET", "api/v1/order-cart-details/{id}", Auth.USER) { call ->
        orderOr404(call) { o ->
            val store = m.store()
            ok(obj("id" to o["orderId"].asLong, "storeId" to store["storeId"].asLong, "zoneId" to store["zoneId"].asLong, "storeName" to store.str("name"),
                "bagType" to o.str("bagType"), "shipmentType" to o.str("shipmentType"), "shipmentTypeName" to m.shipmentTypeName(o.str("shipmentType")),
                "slotId" to o.str("slotId")?.toLong(), "slotText" to m.deliveryText(o), "deliveryAddress" to o["deliveryAddress"], "invoiceAddress" to o["invoiceAddress"],
                "cartSummary" to obj("deliveryFee" to o.getAsJsonObject("summary").getAsJsonObject("_").num("delivery")), "note" to o.str("note"),
                "alternativeProductPreference" to o.str("alternativeProductPreference"),
                "items" to m.orderLines(o).map { (p, q, _) -> obj("id" to m.skuOfferId(p), "skuOfferId" to m.skuOfferId(p), "type" to "NORMAL", "requestedQuantity" to q,
                    "originalPrice" to m.price(p), "discountedPrice" to m.unitPrice(p), "finalTotalPrice" to (m.unitPrice(p) * q).r2(), "stockUnit" to (p.str("unit") ?: "EACH")) }))
        }
    }
    route("GET", "api/v1/cancel-order-reasons", Auth.USER) { ok(list(m.m.objs("cancelReasons"))) }
    route("GET", "api/v1/order-return-demands", Auth.USER) { ok(list(m.m.objs("returnReasons"))) }
    route("POST", "api/v1/cancel-order/{id}", Auth.USER) { call ->
        orderOr404(call) { o ->
            when {
                o.str("state") !in Market.CANCELLABLE -> error(400, "ORDER_NOT_CANCELLABLE", "Siparis iptal edilemez")
                m.m.objs("cancelReasons").none { it.str("id") == call.p("reasonId") } -> error(400, "REASON_REQUIRED", "Iptal nedeni secin")
                else -> {
                    (listOf(o) + extras(o)).forEach { x ->
                        x.addProperty("state", "CANCELLED"); x.addProperty("cancelReason", call.p("reasonId")); x.addProperty("cancelDetail", call.p("reasonDetail"))
                        x.objs("payments").filter { it.str("method") == "WALLET" }.forEach { p ->
                            val amount = p.getAsJsonObject("amount").num("value")!!
                            wallets[call.user()]?.let { w -> w.add("balance", money(w.getAsJsonObject("balance").num("value")!! + amount)) }
                            m.walletTransactions[call.user()]?.add(0, obj("amount" to amount, "type" to "REFUND", "text" to "Iptal iadesi", "date" to System.currentTimeMillis()))
                        }
                    }
                    ok()
                }
            }
        }
    }
    route("POST", "api/v1/order-delivered/{orderShipmentId}", Auth.USER) { call ->
        val o = m.orderOfShipment(call.p("orderShipmentId"))?.takeIf { it.str("userId") == call.user() } ?: return@route error(404, "SHIPMENT_NOT_FOUND", "Teslimat bulunamadi")
        if (o.str("state") != "IN_DELIVERY") return@route error(400, "SHIPMENT_NOT_IN_DELIVERY", "Teslimat yolda degil")
        m.setOrderState(o["orderId"].asLong, "DELIVERED"); ok()
    }
    route("GET", "api/v1/courier-subscription/{id}", Auth.USER) { call ->
        orderOr404(call) { o ->
            val to = o["deliveryAddress"] as? JsonObject
            if (o.str("state") !in setOf("IN_DELIVERY", "COURIER_APPROACHING")) error(400, "COURIER_NOT_ASSIGNED", "Kurye henuz yola cikmadi")
            else ok(obj("path" to courier.path(o["orderId"].asLong), "code" to o.str("orderId"), "latitude" to to?.get("lat"), "longitude" to to?.get("lon"), "jwt" to courier.token(o["orderId"].asLong)))
        }
    }
    route("GET", "api/v1/order-agreements/{orderId}", Auth.USER) { call ->
        orderOr404(call, "orderId") { o ->
            val texts = m.m.getAsJsonObject("agreements")
            ok(obj("content" to listOf("DISTANCE_SALES", "SALE_INFORMATION").map { t ->
                obj("id" to "${o.str("orderId")}-$t", "type" to t, "status" to "APPROVED", "content" to texts.str(t)!!
                    .replace("{items}", m.orderLines(o).joinToString { "${it.first.str("name")} x ${it.second}" })
                    .replace("{total}", o.getAsJsonObject("summary").getAsJsonObject("priceToPay").str("text")!!))
            }, "page" to obj("size" to 2, "number" to 0, "totalElements" to 2, "totalPages" to 1)))
        }
    }
    route("GET", "api/v1/order-invoices/{orderId}", Auth.USER) { call ->
        orderOr404(call, "orderId") { o ->
            val ready = o.str("state") == "DELIVERED"
            ok(obj("invoices" to shipmentIds(o).mapIndexed { n, id -> obj("shipmentId" to id, "displayNo" to n + 1, "itemCount" to linesOf(o, n).size,
                "invoiceState" to if (ready) "SUCCESS" else "IN_PROGRESS", "message" to if (ready) null else "Fatura teslimattan sonra hazirlanir") }))
        }
    }
    route("GET", "api/v1/invoice-url/{orderShipmentId}", Auth.USER) { call ->
        val id = call.p("orderShipmentId")
        ofShipment(id)?.takeIf { it.str("userId") == call.user() && it.str("state") == "DELIVERED" } ?: return@route error(404, "INVOICE_NOT_FOUND", "Fatura bulunamadi")
        ok(obj("fileName" to "fatura-$id.pdf", "fileUrl" to "https://docs.shop.example/invoices/$id.pdf"))
    }

    // ---- reviews ----
    route("GET", "api/v1/review-questions", Auth.USER) {
        ok(obj("reviewQuestions" to m.m.objs("reviewQuestions").mapIndexed { i, q ->
            // A question's criteria share the five stars in order: with two, 1-2 stars ask about the first, 3-5 about the second.
            val n = q.getAsJsonArray("criteria").size()
            obj("id" to q.str("id"), "order" to i + 1, "title" to q.str("title"), "rateCriteria" to q.getAsJsonArray("criteria").mapIndexed { j, c ->
                obj("id" to "${q.str("id")}-$j", "reviewQuestionId" to q.str("id"), "title" to c.asString, "order" to j + 1, "minStarCount" to 1 + 5 * j / n, "maxStarCount" to 5 * (j + 1) / n,
                    "answerOptions" to listOf("Iyi", "Kotu").mapIndexed { k, t -> obj("id" to "${q.str("id")}-$j-$k", "order" to k + 1, "text" to t, "reviewRateCriteriaId" to "${q.str("id")}-$j") })
            })
        }, "stars" to (1..5).map { obj("count" to it, "text" to listOf("Çok Kötü", "Kötü", "Orta", "İyi", "Çok İyi")[it - 1]) },
            "freeTextAnswerOption" to obj("available" to true, "maxLength" to 500, "placeholder" to "Yorumunuz", "title" to "Eklemek istedikleriniz")))
    }
    route("GET", "api/v1/shipment-reviews/{orderId}", Auth.USER) { call ->
        orderOr404(call, "orderId") { o ->
            val lines = m.orderLines(o)
            ok(obj("id" to o["orderId"].asLong, "createdAt" to o["createdAt"].asLong, "text" to "Siparis ${o.str("orderId")}", "itemCount" to lines.size,
                "itemCountText" to "${lines.size} urun", "finalTotalPrice" to o.getAsJsonObject("summary")["priceToPay"],
                "orderShipments" to shipmentIds(o).mapIndexed { n, id -> obj("id" to id, "displayNo" to n + 1, "name" to "${n + 1}. Teslimat", "description" to m.shipmentTypeName(o.str("shipmentType")),
                    "productItemCount" to linesOf(o, n).size, "dateInfo" to (o["deliveredAt"]?.asLong ?: o["createdAt"].asLong), "reviewable" to (o.str("state") == "DELIVERED" && !reviewed(id)),
                    "deliveryInfo" to m.deliveryText(o), "productImages" to linesOf(o, n).take(3).map { m.image("/p/${it.first.str("id")}.png") },
                    "reviewState" to if (reviewed(id)) "REVIEWED" else if (o.str("state") == "DELIVERED") "NOT_REVIEWED" else "NOT_ELIGIBLE_FOR_REVIEW") }))
        }
    }
    route("POST", "api/v1/order-shipment-reviews", Auth.USER) { call ->
        val o = ofShipment(call.p("orderShipmentId"))?.takeIf { it.str("userId") == call.user() } ?: return@route error(404, "SHIPMENT_NOT_FOUND", "Teslimat bulunamadi")
        when {
            o.str("state") != "DELIVERED" -> error(400, "NOT_REVIEWABLE", "Teslim edilmemis siparis degerlendirilemez")
            reviewed(call.p("orderShipmentId")!!) -> error(400, "ALREADY_REVIEWED", "Bu teslimat zaten degerlendirildi")
            call.json.objs("reviewAnswers").isEmpty() -> error(400, "ANSWERS_REQUIRED", "Puan verin")
            else -> {
                m.reviews.add(call.json.deepCopy().apply { addProperty("userId", call.user()) })
                ok(obj("button" to obj("type" to if (mine(call).any { it.str("state") == "DELIVERED" && !m.reviewed(it) }) "SHIPMENT_REVIEW_LIST" else "PAST_ORDERS", "text" to "Devam")))
            }
        }
    }

    // ---- refunds ----
    fun shipmentOf(call: BackendStandIn.Call) = m.orderOfShipment(call.p("orderShipmentId"))?.takeIf { it.str("userId") == call.user() && it.str("state") == "DELIVERED" }
    route("GET", "api/v1/refundable-items/{orderShipmentId}", Auth.USER) { call ->
        val o = shipmentOf(call) ?: return@route error(404, "SHIPMENT_NOT_FOUND", "Iade edilebilir teslimat bulunamadi")
        ok(obj("orderId" to o.str("orderId"), "orderShipmentId" to m.shipmentId(o), "shipmentItems" to m.orderLines(o).map { (p, q, left) ->
            val unit = p.str("unit") ?: "EACH"
            val word = if (unit == "KG") "kg" else "adet"
            obj("skuOfferId" to m.skuOfferId(p), "productName" to p.str("name"), "productImage" to m.image("/p/${p.str("id")}.png"),
                "productQuantityPriceInfo" to "${q.stripTrailingZeros().toPlainString()} x ${money(m.unitPrice(p))!!.str("text")}",
                "actualQuantity" to q.toDouble(), "actualQuantityText" to "${q.stripTrailingZeros().toPlainString()} $word",
                "availableReturnQuantity" to left.toDouble(), "availableReturnQuantityText" to "${left.stripTrailingZeros().toPlainString()} $word",
                "refundable" to (left.signum() > 0), "originalPrice" to money(m.price(p)), "finalTotalPrice" to money(m.unitPrice(p) * q), "stockUnit" to unit)
        }))
    }
    /** The refund of the asked items: their paid price, back to the order's payments in order. */
    fun refund(o: JsonObject, items: List<JsonObject>): Pair<BigDecimal, List<JsonObject>>? {
        val lines = m.orderLines(o).associateBy { m.skuOfferId(it.first) }
        var total = BigDecimal.ZERO
        for (i in items) {
            val (p, _, left) = lines[i.str("skuOfferId")] ?: return null
            val q = i.num("quantity") ?: return null
            if (q.signum() <= 0 || q > left) return null
            total += m.unitPrice(p) * q
        }
        total = total.r2()
        var rest = total
        val back = o.objs("payments").mapNotNull { pay ->
            val a = pay.getAsJsonObject("amount").num("value")!!.min(rest).also { rest -= it }
            if (a.signum() == 0) null else obj("paymentMethod" to pay.str("method"), "amount" to money(a), "cardNumber" to pay.str("cardNumber"),
                "title" to m.paymentTitle(pay.str("method")!!), "text" to "${money(a)!!.str("text")} iade edilecek", "summaryTitle" to m.paymentTitle(pay.str("method")!!))
        }
        return total to back
    }
    route("POST", "api/v1/calculate-refund", Auth.USER) { call ->
        val o = shipmentOf(call) ?: return@route error(404, "SHIPMENT_NOT_FOUND", "Iade edilebilir teslimat bulunamadi")
        val (total, back) = refund(o, call.json.objs("items")) ?: return@route error(400, "INVALID_REFUND_ITEMS", "Iade miktari gecersiz")
        ok(obj("orderShipmentId" to m.shipmentId(o), "title" to "Iade ozeti", "paymentInfoText" to "Iadeniz odeme yonteminize yapilir",
            "totalRefundAmount" to money(total), "refundPayments" to back))
    }
    route("POST", "api/v1/order-return-demands", Auth.USER) { call ->
        val o = shipmentOf(call) ?: return@route error(404, "SHIPMENT_NOT_FOUND", "Iade edilebilir teslimat bulunamadi")
        val items = call.json.objs("items")
        if (items.any { i -> m.m.objs("returnReasons").none { it.str("id") == i.str("reasonId") } }) return@route error(400, "REASON_REQUIRED", "Iade nedeni secin")
        val (_, back) = refund(o, items) ?: return@route error(400, "INVALID_REFUND_ITEMS", "Iade miktari gecersiz")
        val returned = o.getAsJsonObject("returned")
        items.forEach { i -> returned.addProperty(i.str("skuOfferId")!!, (returned.num(i.str("skuOfferId")!!) ?: BigDecimal.ZERO) + i.num("quantity")!!) }
        val id = "RD-" + m.ids.incrementAndGet()
        m.returnDemands.add(obj("id" to id, "orderShipmentId" to m.shipmentId(o), "items" to items))
        ok(obj("orderReturnDemandId" to id, "orderShipmentId" to m.shipmentId(o), "state" to "INITIAL", "refundPayments" to back,
            "deliveryAddress" to o["deliveryAddress"], "cargo" to obj("name" to "Kargo", "trackingNo" to id),
            "returnShipmentTypeDetail" to obj("value" to "FROM_ADDRESS_WITHOUT_INTEGRATION", "text" to "Adresten alim", "subText" to "Kurye urunleri adresinizden alir"),
            "items" to items.mapNotNull { i -> m.bySkuOffer(i.str("skuOfferId"))?.let { p -> m.orderItem(o, p, i.num("quantity")!!) } }))
    }
}
