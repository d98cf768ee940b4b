/*
 * STAND-IN, not product code: the card-wallet service the app's payment SDK talks to
 * (app.api.ApiEndpoint paths under <baseUrl>/mp, the sdkBaseUrl GET_MASTERPASS_TOKEN hands out).
 * Saved cards per user; payments, card adds and merchant links wait for an OTP (VERIFY), card
 * payments may then need 3-D Secure: a page at /mp/3ds/{id} that redirects to the success or fail
 * URL. Answers are {"correlationId", "result": {responseCode, description, token, url3d, ...}}.
 * Tests read lastOtp, set threeDSecure / threeDsApproves, and read cards and paid.
 */
package backend

import backend.BackendStandIn.Auth
import backend.BackendStandIn.Reply
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CardWallet(private val market: Market) {
    /** SDK token (from GET_MASTERPASS_TOKEN) -> user id. */
    val tokens = ConcurrentHashMap<String, String>()
    /** User id -> saved cards (cardAlias, maskedCardNumber, cardBin, cardNumber). */
    val cards = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** Users whose wallet account is linked to the merchant. */
    val linked: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Operations waiting for an OTP or a 3-D Secure answer: id -> (kind, user, otp, card, ...). */
    val pending = ConcurrentHashMap<String, JsonObject>()
    /** Payment token handed to the app -> the payment (user, amount, card); the app's complete calls check it. */
    val paid = ConcurrentHashMap<String, JsonObject>()
    @Volatile var lastOtp: String? = null
    /** When set, card payments go through 3-D Secure after the OTP. */
    @Volatile var threeDSecure = false
    /** What the 3-D Secure page answers. */
    @Volatile var threeDsApproves = true

    fun issue(user: String): String = ("mpt-" + UUID.randomUUID()).also { tokens[it] = user }

    fun otp(): String = (100000..999999).random().toString().also { lastOtp = it; market.lastOtp = it }
}

/** Every string value in a JSON tree, with its key. */
private fun leaves(e: JsonElement?, key: String = "", out: MutableList<Pair<String, String>> = mutableListOf()): List<Pair<String, String>> {
    when {
        e == null || e.isJsonNull -> {}
        e.isJsonObject -> e.asJsonObject.entrySet().forEach { (k, v) -> leaves(v, k, out) }
        e.isJsonArray -> e.asJsonArray.forEach { leaves(it, key, out) }
        else -> out.add(key.lowercase() to e.asString)
    }
    return out
}

/** The value of the first of keys (in the order given) that the JSON tree holds. */
private fun JsonElement.find(vararg keys: String) = leaves(this).let { all -> keys.firstNotNullOfOrNull { key -> all.firstOrNull { it.first == key.lowercase() }?.second } }

fun BackendStandIn.cardWalletRoutes(w: CardWallet) {
    fun answer(result: JsonObject, status: Int = 200, location: String? = null) =
        Reply(status, obj("correlationId" to UUID.randomUUID().toString(), "result" to result).toString(), location = location)
    fun code(c: String, d: String, vararg more: Pair<String, Any?>) = obj("responseCode" to c, "description" to d, *more)
    fun failure(status: Int, code: String, message: String) =
        Reply(status, obj("exception" to obj("level" to "ERROR", "code" to code, "message" to message)).toString())
    /** An operation that waits for the OTP: 202 with code 5008 and the verify path in Location. */
    fun awaitOtp(user: String, kind: String, data: JsonObject): Reply {
        val id = "op-" + UUID.randomUUID()
        w.pending[id] = data.apply { addProperty("kind", kind); addProperty("user", user); addProperty("otp", w.otp()); addProperty("id", id) }
        // Adding a card asks for the wallet's own OTP (5008); links and payments for the bank's (5001), the only code their answers take.
        return answer(code(if (kind == "ADD_CARD") "5008" else "5001", "OTP gerekli", "token" to id), 202, "/otp/verify")
    }
    fun mpRoute(method: String, path: String, handler: (BackendStandIn.Call, String) -> Reply) = route(method, "mp$path", Auth.NONE) { call ->
        val user = call.header("Authorization")?.removePrefix("Bearer ")?.let { w.tokens[it] }
        if (user == null) failure(401, "UNAUTHORIZED", "Gecersiz token") else handler(call, user)
    }
    // The app's wallet payment puts the card alias in the SDK's customerName field.
    fun cardOf(user: String, body: JsonObject) = body.find("cardAlias", "alias", "cardName", "customerName")?.let { a -> w.cards[user]?.firstOrNull { it.str("cardAlias") == a } }
        ?: w.cards[user]?.firstOrNull()
    /** A card number sent as plain digits; the SDK sends it RSA-encrypted (upper-case hex), which only the
     *  wallet's private key opens, so then the number the app gave the shop with the top-up being paid
     *  (its order id TU<id> is in the body), else, paying for [user]'s order, the first digits the app gave
     *  the shop's checkout summary with the new card (the rest unknown, '*'), and a test number when there is none. */
    fun cardNumber(body: JsonObject, user: String?): String {
        val raw = body.find("cardNumber", "cardNo", "pan", "encryptedCardNumber") ?: ""
        val topup = leaves(body).firstNotNullOfOrNull { (_, v) -> v.takeIf { it.startsWith("TU") }?.drop(2)?.toLongOrNull()?.let { market.topups[it] } }
        return listOfNotNull(raw, topup?.str("cardNumber")).firstOrNull { it.length in 12..19 && it.all { c -> c.isDigit() } }
            ?: user?.let { market.carts[it] }?.cardBin?.takeIf { it.length >= 6 }?.padEnd(16, '*') ?: "5400010000009999"
    }
    fun newCard(body: JsonObject, alias: String?, user: String? = null): JsonObject {
        val n = cardNumber(body, user)
        return obj("cardAlias" to (alias ?: "Kart " + n.takeLast(4)), "maskedCardNumber" to n.take(6).chunked(4).joinToString(" ") + "** **** " + n.takeLast(4),
            "cardBin" to n.take(6), "cardNumber" to n)
    }
    fun payment(kind: String) = { call: BackendStandIn.Call, user: String ->
        val body = call.json
        // The app's register-and-purchase puts the alias to save the card under in the card holder field.
        val card = if (kind == "PAYMENT") cardOf(user, body) else newCard(body, body.find("cardAlias", "accountAliasName", if (kind == "REGISTER") "cardHolderName" else "cardAlias"), user)
        if (card == null) failure(400, "CARD_NOT_FOUND", "Kayitli kart bulunamadi")
        else awaitOtp(user, kind, obj("card" to card, "amount" to body.find("amount", "amountWithNoDecimal"),
            "orderNo" to body.find("orderNo", "customerPhone", "payerPhone", "orderId"), "returnUrl" to body.find("returnUrl", "callbackUrl")))
    }
    mpRoute("GET", "/account/access") { _, user ->
        val cards = if (user in w.linked || w.cards[user].orEmpty().isNotEmpty()) w.cards[user].orEmpty() else emptyList()
        answer(code("0000", "Basarili", "accountStatus" to if (cards.isEmpty()) "NOT_LINKED" else "LINKED",
            "cards" to cards.map { it.deepCopy().apply { remove("cardNumber") } }))
    }
    mpRoute("POST", "/account/card") { call, user -> awaitOtp(user, "ADD_CARD", obj("card" to newCard(call.json, call.json.find("cardAlias", "accountAliasName")))) }
    mpRoute("POST", "/account/card/remove") { call, user ->
        // The app passes the card alias as the SDK's eurekaIdentifier.
        val alias = call.json.find("eurekaIdentifier", "cardAlias", "alias", "accountAliasName")
        if (w.cards[user]?.removeIf { it.str("cardAlias") == alias } == true) answer(code("0000", "Kart silindi"))
        else answer(code("1404", "Kart bulunamadi"))
    }
    mpRoute("POST", "/account/link-to-merchant") { _, user -> awaitOtp(user, "LINK", JsonObject()) }
    mpRoute("POST", "/payment") { call, user -> payment("PAYMENT")(call, user) }
    mpRoute("POST", "/payment/direct") { call, user -> payment("DIRECT")(call, user) }
    mpRoute("POST", "/payment/register-and-purchase") { call, user -> payment("REGISTER")(call, user) }
    mpRoute("POST", "/otp/resend") { call, user ->
        val op = leaves(call.json).firstNotNullOfOrNull { w.pending[it.second] }?.takeIf { it.str("user") == user }
            ?: w.pending.values.lastOrNull { it.str("user") == user }
        if (op == null) answer(code("1410", "Bekleyen islem yok")) else { op.addProperty("otp", w.otp()); answer(code("0000", "Sifre gonderildi")) }
    }
    mpRoute("POST", "/otp/verify") { call, user ->
        val values = leaves(call.json).map { it.second }
        val op = values.firstNotNullOfOrNull { w.pending[it] }?.takeIf { it.str("user") == user }
            ?: return@mpRoute answer(code("1410", "Bekleyen islem yok"))
        if (op.str("otp") !in values) return@mpRoute answer(code("1411", "Dogrulama kodu hatali"))
        val card = op.getAsJsonObject("card")
        when (op.str("kind")) {
            "ADD_CARD" -> { w.pending.remove(op.str("id")); w.cards.getOrPut(user) { CopyOnWriteArrayList() }.add(card); w.linked.add(user); answer(code("0000", "Kart eklendi")) }
            "LINK" -> { w.pending.remove(op.str("id")); w.linked.add(user); answer(code("0000", "Hesap baglandi")) }
            else -> if (w.threeDSecure) {
                val ret = op.str("returnUrl") ?: (baseUrl + "mp/3ds-return")
                val sep = if ('?' in ret) "&" else "?"
                op.addProperty("success", "${ret}${sep}result=success&op=${op.str("id")}")
                op.addProperty("fail", "${ret}${sep}result=fail&op=${op.str("id")}")
                op.remove("otp")
                // The SDK appends its own parameters with '&', so the page URL already has a query.
                answer(code("5010", "3D dogrulama gerekli", "url3d" to baseUrl + "mp/3ds/" + op.str("id") + "?step=acs",
                    "url3dSuccess" to op.str("success"), "url3dFail" to op.str("fail")))
            } else answer(code("0000", "Odeme basarili", "token" to settle(w, op)))
        }
    }
    // The bank's 3-D Secure page: it answers at once by redirecting to the success or fail URL.
    route("GET", "mp/3ds/{id}", Auth.NONE) { call ->
        val op = w.pending[call.p("id")]?.takeIf { it.has("success") } ?: return@route Reply(404, "<html><body>Islem bulunamadi</body></html>", "text/html")
        if (w.threeDsApproves) Reply(302, "", "text/html", "${op.str("success")}&responseCode=0000&token=${settle(w, op)}")
        else { w.pending.remove(op.str("id")); Reply(302, "", "text/html", "${op.str("fail")}&responseCode=5011&mdStatus=0&mdErrorMsg=Reddedildi") }
    }
    route("GET", "mp/3ds-return", Auth.NONE) { Reply(200, "<html><body>Tamamlandi</body></html>", "text/html; charset=utf-8") }
    // Account upkeep calls the app sends but whose answers it only checks for success.
    listOf("/account/user-id", "/account/complete-registration", "/account/user-id/update", "/account/msisdn/update", "/recurring-order/delete",
        "/recurring-order/register", "/recurring-order/update", "/follow-up/action", "/follow-up/step").forEach { path ->
        mpRoute("POST", path) { _, _ -> answer(code("0000", "Basarili")) }
    }
    mpRoute("POST", "/loan/url") { _, _ -> answer(code("0000", "Basarili", "url" to baseUrl + "mp/3ds-return?result=loan")) }
}

/** Ends a card payment: the card is saved when asked, and the token the app completes with is returned. */
private fun settle(w: CardWallet, op: JsonObject): String {
    w.pending.remove(op.str("id"))
    val card = op.getAsJsonObject("card")
    val user = op.str("user")!!
    if (op.str("kind") == "REGISTER") { w.cards.getOrPut(user) { CopyOnWriteArrayList() }.add(card); w.linked.add(user) }
    val token = "pay-" + UUID.randomUUID()
    w.paid[token] = obj("user" to user, "amount" to op.str("amount"), "orderNo" to op.str("orderNo"), "maskedCardNumber" to card.str("maskedCardNumber"), "token" to token)
    return token
}
