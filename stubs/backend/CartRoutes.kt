/*
 * STAND-IN, not product code: the cart and favourites paths of the backend stand-in. Carts and
 * favourites live in Market (per user, in memory); totals come from Market.summary.
 */
package backend

import backend.BackendStandIn.Auth
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

fun BackendStandIn.cartRoutes(m: Market) {
    route("PUT", "api/v1/update-cart", Auth.USER) { call ->
        val p = m.bySkuOffer(call.p("skuOfferId")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        val q = call.p("quantity")?.toBigDecimalOrNull() ?: return@route error(400, "QUANTITY_REQUIRED", "Miktar gerekli")
        val step = p.num("step") ?: BigDecimal.ONE
        val cart = m.cart(call.user())
        call.p("orderId")?.toLongOrNull()?.let { id ->
            val o = m.order(id, call.user())
            if (o == null || !m.isActive(o)) return@route error(400, "ADDITIONAL_ORDER_NOT_AVAILABLE", "Bu siparise urun eklenemez")
            if (cart.additionalTo != id) { cart.lines.clear(); cart.additionalTo = id }
        }
        when {
            q.signum() < 0 || q.remainder(step).signum() != 0 -> return@route error(400, "INVALID_QUANTITY", "Gecersiz miktar")
            q.signum() > 0 && !m.inStock(p) -> return@route error(400, "OUT_OF_STOCK", "Urun stokta yok")
            q > (p.num("max") ?: q) -> return@route error(400, "MAX_QUANTITY", "En fazla ${p.num("max")!!.toPlainString()} adet eklenebilir")
        }
        val so = m.skuOfferId(p)
        val before = cart.lines[so] ?: BigDecimal.ZERO
        if (q.signum() == 0) cart.lines.remove(so) else cart.lines[so] = q
        if (cart.lines.isEmpty()) cart.additionalTo = null
        ok(obj("code" to "OK", "skuOfferId" to so, "quantity" to q,
            "analytics" to obj("quantity" to (q - before).abs().toLong(), "price" to money(m.unitPrice(p)), "total" to money(m.unitPrice(p) * (q - before).abs()))))
    }
    route("POST", "api/v1/cart-summary", Auth.USER) { call ->
        val cart = m.cart(call.user())
        val s = m.summary(call.user(), cart.lines, cart.couponCode, call.p("bagType"), additional = cart.additionalTo != null)
        ok(obj("cartItems" to m.cartItems(cart.lines), "priceToPay" to s["priceToPay"], "cartTotalDiscountedPrice" to s["cartTotalDiscountedPrice"],
            "deliveryPrice" to s["deliveryPrice"], "code" to "OK", "serviceType" to (call.header("X-Service-Type") ?: "MARKET")))
    }
    route("POST", "api/v1/cart-detail", Auth.USER) { call ->
        val cart = m.cart(call.user())
        // Items that ran out of stock since they were added leave the cart and are reported.
        val gone = cart.lines.filterKeys { m.bySkuOffer(it)?.let { p -> m.inStock(p) } != true }
        gone.keys.forEach { cart.lines.remove(it) }
        val s = m.summary(call.user(), cart.lines, cart.couponCode, call.p("bagType"), additional = cart.additionalTo != null)
        val n = s.getAsJsonObject("_")
        val fees = m.deliveryFeeDetails(s, cart.additionalTo != null)
        val reached = n.num("discounted")!! >= fees.getAsJsonObject("minimumCartAmount").num("value")!!
        val messages = listOfNotNull(
            if (!reached && cart.lines.isNotEmpty()) obj("type" to "WARNING", "code" to "MIN_CART", "text" to "Siparis icin en az ${money(m.m.num("minimumCartAmount"))!!.str("text")} tutarinda urun ekleyin") else null,
            if (n.bool("free") != true) obj("type" to "INFO", "code" to "FREE_DELIVERY", "text" to "${fees.getAsJsonObject("amountToNextTier").str("text")} daha ekleyin, teslimat ucretsiz olsun") else null)
        ok(obj("cartItems" to m.cartItems(cart.lines), "cartSummary" to s.deepCopy().apply { remove("_") }, "messages" to messages,
            "promotionMessages" to listOfNotNull(cart.couponCode?.let { obj("type" to "SUCCESS", "code" to "PROMOTION", "text" to "$it uygulandi") }),
            "code" to "OK", "alternativeProductPreference" to cart.alternativeProductPreference, "alternativeProductAvailable" to true,
            "productPriceToPay" to s["cartTotalDiscountedPrice"], "deliveryFeeDetails" to fees, "reachedMinCartTotal" to reached,
            "updatedCartItemsDetail" to if (gone.isEmpty()) null else obj("updatedCartItems" to gone.mapNotNull { (so, q) ->
                m.bySkuOffer(so)?.let { obj("cartItem" to m.skuOffer(it, q), "removed" to true, "removedQuantity" to q, "message" to obj("text" to "Stokta kalmadi", "type" to "WARNING")) }
            }, "removedQuantity" to gone.values.sumOf { it.toDouble() })))
    }
    route("DELETE", "api/v1/delete-cart", Auth.USER) { call ->
        val cart = m.cart(call.user())
        val items = m.cartItems(cart.lines)
        val total = m.summary(call.user(), cart.lines, null, null).getAsJsonObject("_").num("discounted")
        cart.lines.clear(); cart.couponCode = null; cart.additionalTo = null
        ok(obj("cartItems" to items, "code" to "OK", "analytics" to obj("quantity" to items.size, "total" to money(total))))
    }
    route("DELETE", "api/v1/delete-cart-item/{skuOfferId}", Auth.USER) { call ->
        val cart = m.cart(call.user())
        val q = cart.lines.remove(call.p("skuOfferId")) ?: return@route error(404, "CART_ITEM_NOT_FOUND", "Urun sepette degil")
        val p = m.bySkuOffer(call.p("skuOfferId"))!!
        ok(obj("code" to "OK", "analytics" to obj("quantity" to q.toLong(), "price" to money(m.unitPrice(p)), "total" to money(m.unitPrice(p) * q))))
    }
    /** The cart an additional order starts from: the placed order's store, delivery choices and addresses. */
    route("GET", "api/v1/order-cart-details/{id}", Auth.USER) { call ->
        val o = m.order(call.p("id"), call.user())?.takeIf { m.isActive(it) } ?: return@route error(404, "ORDER_NOT_FOUND", "Siparis bulunamadi")
        val delivery = o["deliveryAddress"] as? com.google.gson.JsonObject
        val store = seed.getAsJsonArray("stores").map { it.asJsonObject }
            .firstOrNull { s -> s.getAsJsonArray("districtCodes").any { it.asString == delivery?.str("districtCode") } } ?: m.store()
        fun place(a: com.google.gson.JsonObject?) = a?.let { obj("addressId" to it.str("id"), "name" to it.str("addressName"), "fullAddress" to it.str("fullAddress"),
            "latitude" to it["lat"], "longitude" to it["lon"]) }
        ok(obj("id" to o["orderId"].asLong, "storeId" to store["storeId"].asLong, "zoneId" to store["zoneId"].asLong, "storeName" to store.str("name"),
            "bagType" to o.str("bagType"), "shipmentType" to o.str("shipmentType"), "shipmentTypeName" to m.shipmentTypeName(o.str("shipmentType")),
            "slotText" to m.deliveryText(o), "deliveryAddress" to place(delivery), "invoiceAddress" to place(o["invoiceAddress"] as? com.google.gson.JsonObject ?: delivery),
            "items" to o.objs("items").map { obj("skuOfferId" to it.str("skuOfferId"), "requestedQuantity" to it["quantity"]) },
            "note" to o.str("note"), "alternativeProductPreference" to (o.str("alternativeProductPreference") ?: m.cart(call.user()).alternativeProductPreference)))
    }
    route("POST", "api/v1/alternative-product-preference", Auth.USER) { call ->
        val v = call.p("alternativeProductPreference")
        if (v !in setOf("DONT_SEND_SIMILAR_PRODUCT", "SEND_SIMILAR_PRODUCT", "CALL_ME")) return@route error(400, "INVALID_PREFERENCE", "Gecersiz tercih")
        m.cart(call.user()).alternativeProductPreference = v!!; ok()
    }

    // ---- favourites ----
    fun favs(user: String) = m.favourites.getOrPut(user) { ConcurrentHashMap.newKeySet() }
    fun target(call: BackendStandIn.Call) = (call.p("skuOfferId") ?: call.p("skuId") ?: call.p("productId"))
        ?.let { m.bySkuOffer(it) ?: m.product(it) ?: m.product("P-$it") }
    route("POST", "api/v1/add-to-favourite", Auth.USER) { call ->
        val p = target(call) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        favs(call.user()).add(m.skuOfferId(p)); ok()
    }
    route("DELETE", "api/v1/delete-from-favourite/{skuId}", Auth.USER) { call ->
        val p = target(call) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        favs(call.user()).remove(m.skuOfferId(p)); ok()
    }
    route("DELETE", "api/v1/delete-favorite-product-item/{skuOfferId}", Auth.USER) { call ->
        // the app names the item by its offer or by its SKU id ("SK-7")
        val so = m.bySkuOffer(call.p("skuOfferId"))?.let { m.skuOfferId(it) }
        if (so != null && favs(call.user()).remove(so)) ok() else error(404, "FAVORITE_NOT_FOUND", "Urun favorilerde degil")
    }
    route("DELETE", "api/v1/delete-favorite-products", Auth.USER) { call -> favs(call.user()).clear(); ok() }
    route("GET", "api/v1/favorite-products", Auth.USER) { call ->
        val cart = m.carts[call.user()]?.lines
        ok(list(favs(call.user()).mapNotNull { so -> m.bySkuOffer(so)?.let { m.skuOffer(it, cart?.get(so)) } }))
    }
    route("POST", "api/v1/remove-and-add-favorite", Auth.USER) { call ->
        val p = target(call) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        val q = m.cart(call.user()).lines.remove(m.skuOfferId(p)) ?: BigDecimal.ZERO
        favs(call.user()).add(m.skuOfferId(p))
        ok(obj("code" to "OK", "analytics" to obj("quantity" to q.toLong(), "price" to money(m.unitPrice(p)), "total" to money(m.unitPrice(p) * q))))
    }
}
