/*
 * STAND-IN, not product code: the account paths of the backend stand-in: personal info, e-mail and
 * phone changes by OTP (the code is in Market.lastOtp), consents, agreements, delivery and invoice
 * addresses, address lookups, tickets, corporate contents, pesticide reports and broadband.
 */
package backend

import backend.BackendStandIn.Auth
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.UUID

fun BackendStandIn.accountRoutes(m: Market) {
    route("GET", "api/v1/personal-info", Auth.USER) { call -> ok(m.people[call.user()]) }
    route("PUT", "api/v1/update-personal-info", Auth.USER) { call ->
        val p = m.people[call.user()]!!
        call.json.getAsJsonObject("individualBuyer")?.entrySet()?.forEach { (k, v) -> if (k in setOf("name", "surname", "gender", "birthdate")) p.add(k, v) }
        ok()
    }
    fun sendOtp(user: String, value: String?): JsonObject {
        val id = UUID.randomUUID().toString()
        val code = (1000..9999).random().toString()   // the OTP pages take 4 digits
        m.otps[id] = Triple(user, code, value); m.lastOtp = code
        return obj("verificationId" to id, "expiresIn" to 180L)
    }
    fun checkOtp(call: BackendStandIn.Call): Triple<String, String, String?>? =
        m.otps[call.p("verificationId")]?.takeIf { it.first == call.user() && it.second == call.p("otpCode") }?.also { m.otps.remove(call.p("verificationId")) }
    route("POST", "api/v1/generate-email-otp", Auth.USER) { call -> ok(sendOtp(call.user(), m.people[call.user()]!!.str("email"))) }
    route("POST", "api/v1/generate-update-email-otp", Auth.USER) { call ->
        val email = call.p("email")?.trim()
        if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) error(400, "INVALID_EMAIL", "Gecersiz e-posta") else ok(sendOtp(call.user(), email))
    }
    route("POST", "api/v1/verify-email-otp", Auth.USER) { call ->
        val otp = checkOtp(call) ?: return@route error(400, "INVALID_OTP", "Dogrulama kodu hatali")
        m.people[call.user()]!!.apply { otp.third?.let { addProperty("email", it) }; addProperty("emailVerified", true) }; ok()
    }
    route("PUT", "api/v1/update-email", Auth.USER) { call ->
        val otp = checkOtp(call)?.takeIf { it.third == call.p("email") } ?: return@route error(400, "INVALID_OTP", "Dogrulama kodu hatali")
        m.people[call.user()]!!.apply { addProperty("email", otp.third); addProperty("emailVerified", true) }; ok()
    }
    route("POST", "api/v1/change-phone-number-generate-otp", Auth.USER) { call ->
        val phone = call.p("phoneNumber")?.filter { it.isDigit() }?.takeLast(10)
        if (phone == null || phone.length != 10 || !phone.startsWith("5")) error(400, "INVALID_PHONE", "Gecersiz telefon numarasi")
        else ok(obj("verificationId" to sendOtp(call.user(), phone).str("verificationId")))
    }
    route("PUT", "api/v1/update-phone", Auth.USER) { call ->
        val otp = checkOtp(call) ?: return@route error(400, "INVALID_OTP", "Dogrulama kodu hatali")
        m.people[call.user()]!!.addProperty("phoneNumber", otp.third); users[call.user()]!!.addProperty("phoneNumber", otp.third); ok()
    }
    route("DELETE", "api/v1/delete-account", Auth.USER) { call ->
        val user = call.user()
        sessions.values.removeIf { it.userId == user }; refreshTokens.values.removeIf { it == user }
        users[user]!!.addProperty("password", UUID.randomUUID().toString()); ok()
    }

    // ---- consents and agreements ----
    val consentTypes = listOf("CALL", "EMAIL", "SMS", "WHATSAPP")   // the types the app's consent list names; one not given yet is REJECTED
    route("GET", "api/v1/communication-consents", Auth.USER) { call ->
        val p = m.people[call.user()]!!
        val c = m.consents[call.user()]!!
        ok(list(listOf(obj("id" to "CL-" + call.user(), "buyerId" to call.user(), "phoneNumber" to p.str("phoneNumber"), "email" to p.str("email"),
            "consents" to consentTypes.map { k -> obj("consentType" to k, "status" to (c.str(k) ?: "REJECTED"), "source" to "MOBILE", "sourcePlatform" to "ANDROID") }))))
    }
    route("PUT", "api/v1/update-communication-consents", Auth.USER) { call ->
        val c = m.consents[call.user()]!!
        val asked = call.json.objs("consents")
        if (asked.any { it.str("consentType") !in consentTypes || it.str("status") !in setOf("APPROVED", "REJECTED") }) return@route error(400, "INVALID_CONSENT", "Gecersiz izin")
        asked.forEach { c.addProperty(it.str("consentType")!!, it.str("status")) }; ok()
    }
    val texts = m.m.getAsJsonObject("agreements")
    fun agreement(type: String?, user: String?) = texts.str(type ?: "")?.let { obj("id" to type, "type" to type, "content" to it,
        "status" to if (user != null && type in m.acceptedAgreements[user].orEmpty()) "APPROVED" else "ACTIVE", "isForced" to (type == "USER_ACCEPTANCE_TEXT")) }
    route("GET", "api/v1/latest-agreement/{agreementType}", Auth.ANY_TOKEN) { call ->
        agreement(call.p("agreementType"), call.session?.userId)?.let { ok(obj("agreement" to it)) } ?: error(404, "AGREEMENT_NOT_FOUND", "Sozlesme bulunamadi")
    }
    route("GET", "api/v1/approved-latest-agreement/{agreementType}", Auth.USER) { call ->
        agreement(call.p("agreementType"), call.user())?.takeIf { it.str("status") == "APPROVED" }?.let { ok(obj("agreement" to it)) }
            ?: error(404, "AGREEMENT_NOT_APPROVED", "Onaylanmis sozlesme yok")
    }
    route("GET", "api/v1/last-buyer-agreement", Auth.USER) { call ->
        ok(obj("agreements" to listOf("KVKK", "USER_ACCEPTANCE_TEXT").filter { it !in m.acceptedAgreements[call.user()].orEmpty() }.mapNotNull { agreement(it, call.user()) }))
    }
    route("POST", "api/v1/accept-agreement/{agreementType}", Auth.USER) { call ->
        val t = call.p("agreementType")
        if (texts.str(t ?: "") == null) return@route error(404, "AGREEMENT_NOT_FOUND", "Sozlesme bulunamadi")
        m.acceptedAgreements.getOrPut(call.user()) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(t!!); ok()
    }
    route("POST", "api/v1/increase-agreement-shown-count/{agreementType}", Auth.USER) { call ->
        m.agreementShown.merge(call.user() + "/" + call.p("agreementType"), 1, Int::plus); ok()
    }

    // ---- addresses ----
    val geo = m.m.getAsJsonObject("geo")
    fun pairs(key: String, parent: String?) = (if (parent == null) geo.getAsJsonArray(key) else geo.getAsJsonObject(key).getAsJsonArray(parent))
        ?.map { obj("id" to it.asJsonArray[0].asInt, "name" to it.asJsonArray[1].asString) } ?: emptyList()
    route("GET", "api/v1/cities-query/{countryId}", Auth.ANY_TOKEN) { ok(list(pairs("cities", null))) }
    route("GET", "api/v1/districts-query/{cityId}", Auth.ANY_TOKEN) { call -> ok(list(pairs("districts", call.p("cityId")?.trimStart('0')))) }
    route("GET", "api/v1/neighborhood-query/{districtId}", Auth.ANY_TOKEN) { call -> ok(list(pairs("neighborhoods", call.p("districtId")))) }
    route("GET", "api/v1/street-query/{neighborhoodId}", Auth.ANY_TOKEN) { call -> ok(list(pairs("streets", call.p("neighborhoodId")))) }
    fun allPlaces() = pairs("cities", null).flatMap { c -> pairs("districts", c.str("id")).flatMap { d -> pairs("neighborhoods", d.str("id")).map { n -> Triple(c, d, n) } } }
    /** The seed's streets with their place; each street lies at the point the seed gives it (index 2 and 3). */
    fun streets() = allPlaces().flatMap { p -> geo.getAsJsonObject("streets").getAsJsonArray(p.third.str("id")).map { p to it.asJsonArray } }
    route("GET", "api/v1/map-reverse-geocoding/{lat}/{lon}", Auth.ANY_TOKEN) { call ->
        val lat = call.p("lat")?.toDoubleOrNull() ?: return@route error(400, "INVALID_LOCATION", "Gecersiz konum")
        val lon = call.p("lon")!!.toDouble()
        // The street nearest to the point tells the place.
        val (place, street) = streets().minBy { (_, s) -> Math.pow(s[2].asDouble - lat, 2.0) + Math.pow(s[3].asDouble - lon, 2.0) }
        val (c, d, n) = place
        // The street's type is the last word of its name; its numbers run from its point, a building every 10 m.
        val type = mapOf("Cd." to "CADDE", "Sk." to "SOKAK", "Blv." to "BULVAR")[street[1].asString.substringAfterLast(' ')]
        val metres = Math.hypot(street[2].asDouble - lat, (street[3].asDouble - lon) * Math.cos(Math.toRadians(lat))) * 111_000
        ok(obj("cityId" to c["id"].asInt, "cityName" to c.str("name"), "districtId" to d["id"].asInt, "districtName" to d.str("name"),
            "neighborhoodId" to n["id"].asInt, "neighborhoodName" to n.str("name"), "streetId" to street[0].asInt, "streetName" to street[1].asString,
            "streetType" to type, "buildingNumber" to (1 + (metres / 10).toInt()).toString(), "countryName" to "Turkiye"))
    }
    route("POST", "api/v1/post-map-search-address", Auth.ANY_TOKEN) { call ->
        val q = call.p("keywords").orEmpty().lowercase()
        // A neighbourhood is found at its first street.
        ok(list(streets().distinctBy { it.first }.filter { (p, _) -> q.isNotBlank() && p.toList().any { it.str("name")!!.lowercase().contains(q) } }.map { (p, s) ->
            val (c, d, n) = p
            obj("address" to "${n.str("name")}, ${d.str("name")}/${c.str("name")}", "city" to c.str("name"), "district" to d.str("name"), "neighborhood" to n.str("name"),
                "lat" to s[2].asDouble, "lon" to s[3].asDouble)
        }))
    }
    route("GET", "api/v1/invoice-addresses", Auth.USER) { call -> ok(list(addresses[call.user()].orEmpty().filter { it.str("addressType") == "INVOICE" })) }
    val fields = listOf("addressName", "name", "surname", "invoiceType", "companyName", "taxOffice", "taxNumber", "phoneNumber", "email", "description",
        "city", "cityCode", "district", "districtCode", "neighborhood", "neighborhoodCode", "street", "streetCode", "buildingNumber", "floorNumber",
        "flatNumber", "postCode", "country", "countryCode", "lat", "lon")
    /** Copies the request's address fields and rebuilds the derived ones; a message when something is missing. */
    fun fill(a: JsonObject, body: JsonObject): String? {
        fields.forEach { f -> body.get(f)?.takeIf { !it.isJsonNull }?.let { a.add(f, it) } }
        val invoice = a.str("addressType") == "INVOICE"
        val need = if (!invoice) listOf("addressName", "city", "district", "neighborhood", "street", "buildingNumber")
        else if (a.str("invoiceType") == "CORPORATE") listOf("companyName", "taxOffice", "taxNumber", "city", "district")
        else listOf("name", "surname", "city", "district")
        need.firstOrNull { a.str(it).isNullOrBlank() }?.let { return "$it gerekli" }
        if (a.str("invoiceType") == "CORPORATE" && a.str("taxNumber")!!.length !in 10..11) return "Vergi numarasi 10 haneli olmali"
        // An invoice address's street line is its typed address detail.
        a.addProperty("fullAddress", listOfNotNull(a.str(if (invoice) "description" else "street"), a.str("buildingNumber")?.let { "No:$it" }, a.str("flatNumber")?.let { "D:$it" },
            "${a.str("district")}/${a.str("city")}").joinToString(" "))
        a.addProperty("isValid", true); a.addProperty("isDisable", false)
        return null
    }
    fun saved(a: JsonObject) = a.deepCopy().apply { addProperty("type", a.str("addressType")); addProperty("status", "ACTIVE"); addProperty("updatedDate", System.currentTimeMillis()) }
    route("POST", "api/v1/add-address", Auth.USER) { call ->
        val a = obj("id" to "A-" + m.ids.incrementAndGet(), "addressType" to (call.p("addressType") ?: "DELIVERY"), "createdDate" to System.currentTimeMillis())
        fill(a, call.json)?.let { return@route error(400, "INVALID_ADDRESS", it) }
        addresses.getOrPut(call.user()) { java.util.Collections.synchronizedList(mutableListOf()) }.add(a)
        ok(saved(a))
    }
    route("PUT", "api/v1/update-address/{id}", Auth.USER) { call ->
        val a = addresses[call.user()]?.firstOrNull { it.str("id") == call.p("id") } ?: return@route error(404, "ADDRESS_NOT_FOUND", "Adres bulunamadi")
        val copy = a.deepCopy()
        fill(copy, call.json)?.let { return@route error(400, "INVALID_ADDRESS", it) }
        copy.entrySet().forEach { (k, v) -> a.add(k, v) }
        ok(saved(a))
    }
    route("DELETE", "api/v1/delete-address/{id}", Auth.USER) { call ->
        val list = addresses[call.user()] ?: return@route error(404, "ADDRESS_NOT_FOUND", "Adres bulunamadi")
        if (m.orders.any { o -> o.str("userId") == call.user() && m.isActive(o) && o.getAsJsonObject("deliveryAddress")?.str("id") == call.p("id") })
            return@route error(400, "ADDRESS_IN_USE", "Aktif siparisi olan adres silinemez")
        if (list.removeIf { it.str("id") == call.p("id") }) ok() else error(404, "ADDRESS_NOT_FOUND", "Adres bulunamadi")
    }

    // ---- help, contents, tickets ----
    route("GET", "api/v1/ticket-properties", Auth.USER) { ok(obj("channels" to m.m.objs("ticketChannels"))) }
    route("GET", "api/v1/ticket-latest-orders", Auth.USER) { call ->
        ok(list(m.orders.filter { it.str("userId") == call.user() }.sortedByDescending { it["createdAt"].asLong }.take(5).map {
            obj("id" to it["orderId"].asLong, "finalTotalPrice" to it.getAsJsonObject("summary")["priceToPay"], "createdAt" to it["createdAt"].asLong) }))
    }
    route("POST", "api/v1/tickets", Auth.USER) { call ->
        when {
            call.p("subject").isNullOrBlank() || call.p("message").isNullOrBlank() -> error(400, "TICKET_INCOMPLETE", "Konu ve mesaj gerekli")
            call.p("orderNumber") != null && m.order(call.p("orderNumber"), call.user()) == null -> error(400, "ORDER_NOT_FOUND", "Siparis bulunamadi")
            else -> { m.tickets.add(call.json.deepCopy().apply { addProperty("userId", call.user()) }); ok() }
        }
    }
    fun content(c: JsonObject, i: Int) = obj("title" to c.str("title"), "url" to c.str("url"), "description" to c.str("description"),
        "corporateContentType" to c.str("type"), "channels" to listOf("ANDROID"), "serviceType" to "MARKET", "order" to i + 1)
    route("GET", "api/v1/corporate-contents", Auth.ANY_TOKEN) { call ->
        ok(list(m.m.objs("corporateContents").filter { call.p("corporateContentType") == null || it.str("type") == call.p("corporateContentType") }.mapIndexed { i, c -> content(c, i) }))
    }
    route("GET", "api/v1/corporate-content-detail/{urlName}", Auth.ANY_TOKEN) { call ->
        val all = m.m.objs("corporateContents")
        val i = all.indexOfFirst { it.str("url") == call.p("urlName") }
        if (i < 0) error(404, "CONTENT_NOT_FOUND", "Icerik bulunamadi") else ok(list(listOf(content(all[i], i))))
    }
    route("GET", "api/v1/pesticides", Auth.USER) {
        ok(obj("pesticides" to m.m.objs("pesticides").map { obj("name" to it.str("name"), "image" to m.image(it.str("img")), "documentsByPublishDate" to it["documents"]) }))
    }

    // ---- broadband ----
    fun product(code: String?) = m.m.objs("broadbandProducts").firstOrNull { it.str("productBarcode") == code }
    fun total(p: JsonObject) = p.num("price")!! + (p.num("setupPrice") ?: BigDecimal.ZERO)
    fun balance(user: String) = wallets[user]?.getAsJsonObject("balance")?.num("value") ?: BigDecimal.ZERO
    /** Whose subscription a number is: the user holding that phone number, else the number itself (the signed-in user when none is given). */
    fun holder(call: BackendStandIn.Call, phone: String?) = phone?.let { n -> users.entries.firstOrNull { it.value.str("phoneNumber") == n }?.key ?: n } ?: call.user()
    route("POST", "api/v1/broad-bands-available-products", Auth.USER) { call ->
        val b = m.broadband[holder(call, call.p("phoneNumber"))] ?: obj("subscriptionStatus" to "NOT_REGISTERED")
        val p = product(b.str("productBarcode")) ?: m.m.objs("broadbandProducts").first()
        ok(obj("subscriptionStatus" to b.str("subscriptionStatus"), "product" to obj("productBarcode" to p.str("productBarcode"), "desc" to p.str("desc"),
            "price" to money(p.num("price")), "setupPrice" to money(p.num("setupPrice")), "totalPrice" to money(total(p)), "expireDate" to b.str("expireDate"))))
    }
    route("POST", "api/v1/register-broad-bands", Auth.USER) { call ->
        if (call.p("agreementId") != "SOKNET_KVKK") return@route error(400, "AGREEMENT_REQUIRED", "SokNet KVKK onayi gerekli")
        m.broadband.getOrPut(call.user()) { JsonObject() }.addProperty("subscriptionStatus", "WAITING_FOR_PAYMENT"); ok()
    }
    route("GET", "api/v1/broad-bands-payment-preview", Auth.USER) { call ->
        val p = product(call.p("productBarcode")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Paket bulunamadi")
        val fromWallet = balance(call.user()).min(total(p))
        ok(obj("walletAmount" to fromWallet, "cardAmount" to total(p) - fromWallet))
    }
    route("POST", "api/v1/broad-bands-start-provision", Auth.USER) { call ->
        val p = product(call.p("productBarcode")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Paket bulunamadi")
        val choice = call.json.getAsJsonObject("paymentChoice")
        val wallet = if (choice?.str("method") == "WALLET") balance(call.user()).min(total(p)) else BigDecimal.ZERO
        val card = total(p) - wallet
        val id = "BB-" + m.ids.incrementAndGet()
        m.topups[id.hashCode().toLong()] = obj("kind" to "BROADBAND", "id" to id, "user" to call.user(), "product" to p.str("productBarcode"),
            "phoneNumber" to call.p("phoneNumber"), "wallet" to wallet, "card" to card)
        fun cents(v: BigDecimal) = v.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()
        ok(obj("id" to id, "state" to "INITIAL", "masterpassAuthenticationMethod" to "_3D", "totalPriceWithNoDecimal" to cents(total(p)),
            "walletAmountWithNoDecimal" to cents(wallet), "cardAmountWithNoDecimal" to cents(card),
            "masterpassDetail" to if (card.signum() > 0) obj("productId" to p.str("productBarcode"), "productName" to p.str("desc"), "orderIdPrefix" to "BB",
                "orderId" to id, "returnUrl" to baseUrl + "mp/3ds-return", "defaultAuthenticationMethod" to "_3D") else null))
    }
    route("POST", "api/v1/broad-bands-complete-provision", Auth.USER) { call ->
        val t = m.topups.values.firstOrNull { it.str("id") == call.p("broadbandOrderId") && it.str("user") == call.user() && it.bool("done") != true }
            ?: return@route error(404, "PROVISION_NOT_FOUND", "Islem bulunamadi")
        if (t.num("card")!!.signum() > 0 && m.mp.paid.remove(call.p("masterpassToken")) == null) return@route error(400, "PAYMENT_NOT_CONFIRMED", "Kart odemesi dogrulanamadi")
        val wallet = t.num("wallet")!!
        if (wallet > balance(call.user())) return@route error(400, "INSUFFICIENT_BALANCE", "Cuzdan bakiyesi yetersiz")
        wallets[call.user()]?.add("balance", money(balance(call.user()) - wallet))
        t.addProperty("done", true)
        val p = product(t.str("product"))!!
        val expire = dateText(System.currentTimeMillis() + 30 * DAY)
        m.broadband.getOrPut(holder(call, t.str("phoneNumber"))) { JsonObject() }.apply { addProperty("subscriptionStatus", "ACTIVE"); addProperty("productBarcode", p.str("productBarcode")); addProperty("expireDate", expire) }
        ok(obj("productName" to p.str("desc"), "message" to "Odemeniz alindi, " + p.str("desc") + " paketiniz aktif.", "state" to "COMPLETED", "status" to true, "expireDate" to expire, "totalPrice" to money(total(p))))
    }
}
