/*
 * STAND-IN, not product code: the loyalty-wallet paths of the backend stand-in beyond the balance
 * and QR code (BackendStandIn): transactions, earnings, top-up options and top-ups paid by card
 * through the card-wallet stand-in, which move the balance.
 */
package backend

import backend.BackendStandIn.Auth
import java.math.BigDecimal
import java.math.RoundingMode

fun BackendStandIn.walletMarketRoutes(m: Market) {
    fun balance(user: String) = wallets[user]?.getAsJsonObject("balance")?.num("value") ?: BigDecimal.ZERO
    val ranges = mapOf("LAST_1_MONTH" to 30, "LAST_3_MONTHS" to 90, "LAST_6_MONTHS" to 180, "LAST_1_YEAR" to 365)
    route("GET", "api/v1/my-wallet-transactions", Auth.USER) { call ->
        val since = System.currentTimeMillis() - (ranges[call.p("rangeOption")] ?: 90) * DAY
        val wallet = wallets[call.user()]
        val (page, info) = call.paged(m.walletTransactions[call.user()].orEmpty().filter { it["date"].asLong >= since })
        ok(obj("page" to info, "content" to page.map { t ->
            obj("walletId" to wallet?.str("walletId"), "amount" to money(t.num("amount")), "transactionDate" to t["date"].asLong,
                "transactionType" to t.str("type"), "transactionTypeText" to t.str("text"), "relatedCampaign" to t.str("campaign"),
                "logo" to m.image("/win/${t.str("type")!!.lowercase()}.png"))
        }))
    }
    route("GET", "api/v1/earnings-summary", Auth.USER) { call ->
        val earned = { days: Int -> m.walletTransactions[call.user()].orEmpty()
            .filter { it.str("type") == "EARN" && it["date"].asLong >= System.currentTimeMillis() - days * DAY }.sumOf { it.num("amount")!! } }
        ok(obj("currentMonthEarnings" to money(earned(30)), "last12MonthsEarnings" to money(earned(365))))
    }
    route("GET", "api/v1/topups-payment-options", Auth.USER) {
        ok(obj("paymentOptions" to m.m.getAsJsonArray("topupAmounts").map { a ->
            val v = a.asBigDecimal
            obj("amount" to money(v), "benefitTopText" to "${money(v)!!.str("text")} yukle", "benefitBottomText" to "%2 Win kazanc")
        }, "otherOption" to obj("show" to true, "text" to "Baska tutar", "benefitBottomText" to "En az 10 TL")))
    }
    route("POST", "api/v1/create-topups-order", Auth.USER) { call ->
        val amount = call.json.getAsJsonObject("paymentChoice")?.num("amount")
        if (amount == null || amount < BigDecimal.TEN) return@route error(400, "INVALID_AMOUNT", "En az 10 TL yukleyebilirsiniz")
        val id = m.ids.incrementAndGet()
        m.topups[id] = obj("kind" to "TOPUP", "id" to id, "user" to call.user(), "amount" to amount, "cardNumber" to call.json.getAsJsonObject("paymentChoice")?.str("cardNumber"))
        ok(obj("id" to id, "amountWithNoDecimal" to amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString(), "masterpassAuthenticationMethod" to "_3D",
            "masterpassDetail" to obj("productId" to "TOPUP", "productName" to "Win yukleme", "orderIdPrefix" to "TU", "orderId" to "TU$id",
                "returnUrl" to baseUrl + "mp/3ds-return", "defaultAuthenticationMethod" to "_3D")))
    }
    route("POST", "api/v1/complete-topups-payment/{topupId}", Auth.USER) { call ->
        val t = call.p("topupId")?.toLongOrNull()?.let { m.topups[it] }?.takeIf { it.str("user") == call.user() && it.bool("done") != true }
            ?: return@route error(404, "TOPUP_NOT_FOUND", "Yukleme bulunamadi")
        m.mp.paid.remove(call.p("masterpassToken")) ?: return@route error(400, "PAYMENT_NOT_CONFIRMED", "Kart odemesi dogrulanamadi")
        val amount = t.num("amount")!!
        val cashback = (amount * BigDecimal("0.02")).r2()
        t.addProperty("done", true)
        wallets[call.user()]?.add("balance", money(balance(call.user()) + amount + cashback))
        m.walletTransactions.getOrPut(call.user()) { mutableListOf() }.apply {
            add(0, obj("amount" to amount, "type" to "TOPUP", "text" to "Yukleme", "date" to System.currentTimeMillis()))
            add(0, obj("amount" to cashback, "type" to "EARN", "text" to "Yukleme kazanci", "date" to System.currentTimeMillis()))
        }
        ok(obj("cashbackAmount" to cashback.toDouble()))
    }
}
