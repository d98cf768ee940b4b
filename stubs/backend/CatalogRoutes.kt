/*
 * STAND-IN, not product code: the catalogue and home-page paths of the backend stand-in
 * (categories, product lists and search, product detail, banners, stories, campaigns, CMS lists),
 * answered from seed.json "market" (Market.kt).
 */
package backend

import backend.BackendStandIn.Auth
import com.google.gson.JsonObject
import java.math.BigDecimal

fun BackendStandIn.catalogRoutes(m: Market) {
    fun banner(b: JsonObject, order: Int) = obj("id" to b["id"].asInt, "title" to b.str("title"), "url" to b.str("url"),
        "images" to m.images(b.str("img")), "order" to order, "serviceType" to "MARKET", "channels" to listOf("ANDROID"),
        "status" to true, "startDate" to 0L, "endDate" to System.currentTimeMillis() + 365 * DAY,
        "textColor" to "#FFFFFF", "backgroundColor" to "#E30613", "borderColor" to "#E30613")
    fun banners(kind: String, filter: (JsonObject) -> Boolean = { true }) =
        list(m.m.objs("banners").filter { it.str("kind") == kind && filter(it) }.mapIndexed { i, b -> banner(b, i + 1) })
    route("GET", "api/v1/banners", Auth.ANY_TOKEN) { ok(banners("HOME")) }
    route("GET", "api/v1/top-line-banner", Auth.ANY_TOKEN) { ok(banners("TOP_LINE")) }
    route("GET", "api/v1/insert-banners", Auth.ANY_TOKEN) { ok(banners("INSERT")) }
    route("GET", "api/v1/brand-banners", Auth.ANY_TOKEN) { ok(banners("BRAND")) }
    route("GET", "api/v1/extra-banner", Auth.ANY_TOKEN) { ok(banners("EXTRA")) }
    route("GET", "api/v1/category-page-banners", Auth.ANY_TOKEN) { call ->
        ok(banners("CATEGORY") { it["categoryId"]?.asString == call.p("categoryId") })
    }
    fun tile(title: String?, url: String, img: String?, order: Int) = obj("title" to title, "url" to url, "images" to m.images(img),
        "order" to order, "serviceType" to "MARKET", "channels" to listOf("ANDROID"), "status" to true, "contentType" to "IMAGE")
    route("GET", "api/v1/stories", Auth.ANY_TOKEN) {
        ok(list(m.m.objs("stories").mapIndexed { i, s -> tile(s.str("title"), s.str("url")!!, s.str("img"), i + 1) }))
    }
    // the extra service's category paths carry the "ekstra" first segment that the app reads its service from;
    // its tree holds only [extra]: the categories of its products
    fun extraCategories() = m.products.filter { it.has("externalSkuId") }.flatMap { m.categoryIds(it) }.toSet()
    route("GET", "api/v1/categories", Auth.ANY_TOKEN) { call ->
        // the extra service (X-Service-Type DROPSHIPPING) has the L1 categories of its own tree
        val extra = if (call.header("X-Service-Type") == "DROPSHIPPING") extraCategories() else null
        ok(list(m.categories.filter { !it.has("parentId") && (extra == null || it["id"].asInt in extra) }
            .mapIndexed { i, c -> tile(c.str("label"), (if (extra != null) "/ekstra" else "") + m.categoryPath(c), c.str("img"), i + 1) }))
    }
    fun tree(c: JsonObject, extra: Set<Int>? = null): JsonObject = obj("data" to m.categoryData(c).apply { if (extra != null) addProperty("path", "/ekstra" + m.categoryPath(c)) },
        "children" to m.categories.filter { it["parentId"]?.asInt == c["id"].asInt && (extra == null || it["id"].asInt in extra) }.map { tree(it, extra) })
    route("GET", "api/v1/sku-categories-trees", Auth.ANY_TOKEN) { call ->
        val code = call.p("code")
        val roots = m.categories.filter { if (code.isNullOrBlank()) !it.has("parentId") else it["id"].asString == code }
        // a service code (e.g. "dropshipping") names the service's tree: one root over the L1 categories that hold its products
        // (those with an external SKU; an L1 is kept for the categories under it)
        val extra = extraCategories()
        val service = if (roots.isEmpty() && !code.isNullOrBlank()) listOf(obj("data" to obj("id" to 0, "code" to code, "label" to code, "level" to 0),
            "children" to m.categories.filter { !it.has("parentId") && it["id"].asInt in extra }.map { tree(it, extra) })) else null
        ok(obj("categoryTrees" to (service ?: roots.map { tree(it) })))
    }

    /** Whether [p] belongs to the service the request names: the extra (dropshipping) service has the products with an external SKU. */
    fun inService(call: BackendStandIn.Call, p: JsonObject) = call.header("X-Service-Type") != "DROPSHIPPING" || p.has("externalSkuId")
    /** Filters, sorts and pages products the way the product-list paths ask. */
    fun productList(call: BackendStandIn.Call, base: List<JsonObject>): JsonObject {
        val cat = call.p("cat")?.substringAfterLast("-c-")?.toIntOrNull()
        val q = call.p("q")?.trim()?.lowercase()
        val brands = call.p("br")?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }
        val campaign = (call.p("prm") ?: call.p("pgrp"))?.let { id -> m.m.objs("campaigns").firstOrNull { it.str("campaignId") == id } }
        // what the request asks for but the brands: the brand facet offers the brands of these
        val matching = base.filter { p ->
            inService(call, p) &&
            (cat == null || cat in m.categoryIds(p)) &&
                (q.isNullOrEmpty() || q.split(' ').all { w -> p.str("name")!!.lowercase().contains(w) || p.str("brand")!!.lowercase().contains(w) }) &&
                (campaign == null || m.skuOfferId(p) in campaign.getAsJsonArray("skuOfferIds").map { it.asString }) &&
                (call.p("sgrp") == null || p.str("variantGroup") == call.p("sgrp"))
        }
        var found = matching.filter { p -> brands == null || p.str("brand")!!.lowercase() in brands }
        found = when (call.p("sort")) {
            "PRICE_ASC" -> found.sortedBy { m.unitPrice(it) }
            "PRICE_DESC" -> found.sortedByDescending { m.unitPrice(it) }
            else -> found.sortedByDescending { (if (it.has("discount")) 1 else 0) + (if (m.inStock(it)) 2 else 0) }
        }
        val (page, info) = call.paged(found)
        val cart = call.session?.userId?.let { m.carts[it]?.lines }
        fun facet(c: JsonObject): JsonObject = obj("data" to m.categoryData(c),
            "children" to m.categories.filter { ch -> ch["parentId"]?.asInt == c["id"].asInt && found.any { ch["id"].asInt in m.categoryIds(it) } }.map { facet(it) })
        val roots = m.categories.filter { c -> !c.has("parentId") && found.any { c["id"].asInt in m.categoryIds(it) } }
        val allBrands = matching.map { it.str("brand")!! }.distinct().sorted()
        return obj("results" to page.map { m.skuOffer(it, cart?.get(m.skuOfferId(it))) }, "page" to info,
            "content" to (campaign?.let { obj("label" to it.str("title"), "path" to "/kampanya-prm-" + it.str("campaignId")) }
                ?: cat?.let { m.category(it) }?.let { obj("label" to it.str("label"), "path" to m.categoryPath(it)) }),
            "skuGroup" to call.p("sgrp")?.let { g -> obj("title" to found.firstOrNull()?.str("name"), "description" to "Secenekler", "image" to m.image("/p/$g.png")) },
            "facets" to obj("categoryFacets" to listOf(obj("data" to obj("id" to 0, "label" to "Tum Kategoriler", "code" to "0"), "children" to roots.map { facet(it) })),
                "filterFacets" to listOf(obj("label" to "Marka", "code" to "br", "urlParam" to "br", "value" to call.p("br"), "facetType" to "MULTI_SELECT",
                    "isQuickFilter" to false, "content" to allBrands.map { obj("id" to it, "code" to it, "name" to it) })),
                "toggleFacets" to emptyList<Any>(), "attributeFacets" to emptyList<Any>()))
    }
    route("GET", "api/v1/product-list", Auth.ANY_TOKEN) { call -> ok(productList(call, m.products)) }
    route("GET", "api/v1/cms-product-list", Auth.ANY_TOKEN) { call ->
        val cms = m.m.objs("cmsLists").firstOrNull { it.str("id") == call.p("col") }
            ?: return@route error(404, "CMS_NOT_FOUND", "Liste bulunamadi")
        val ids = cms.getAsJsonArray("skuOfferIds")?.map { it.asString }
        ok(productList(call, m.products.filter { if (ids != null) m.skuOfferId(it) in ids else it.has("discount") }))
    }
    route("GET", "api/v1/search-suggestion", Auth.ANY_TOKEN) { call ->
        val q = call.p("q").orEmpty().lowercase()
        val names = (m.products.map { it.str("name")!! } + m.products.map { it.str("brand")!! } + m.categories.map { it.str("label")!! })
            .distinct().filter { q.isNotEmpty() && it.lowercase().contains(q) }.take(10)
        ok(obj("searchableNameSuggestions" to names))
    }

    // ---- product detail ----
    fun productOf(id: String?) = m.product(id) ?: m.product("P-$id") ?: m.bySkuOffer(id)
    route("GET", "api/v1/sku-offer-detail/{productId}", Auth.ANY_TOKEN) { call ->
        var p = productOf(call.p("productId")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        call.p("vo")?.let { vo ->
            m.products.firstOrNull { it.str("variantGroup") != null && it.str("variantGroup") == p.str("variantGroup") &&
                (it.str("variant") == vo || it.str("id") == vo || m.skuOfferId(it) == vo || m.variantOrder(it).toString() == vo) }?.let { p = it }
        }
        ok(m.skuOffer(p, call.session?.userId?.let { m.carts[it]?.lines?.get(m.skuOfferId(p)) }))
    }
    route("GET", "api/v1/sku-offer-detail-personalized/{skuOfferId}", Auth.USER) { call ->
        val so = productOf(call.p("skuOfferId"))?.let { m.skuOfferId(it) }
        ok(obj("isFavouriteProduct" to (so in m.favourites[call.user()].orEmpty()), "hasStockRefillNotification" to (so in m.stockAlerts[call.user()].orEmpty())))
    }
    route("GET", "api/v1/sku-offer-detail-addon-assembler/{skuOfferId}", Auth.ANY_TOKEN) { call ->
        val p = productOf(call.p("skuOfferId")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        val price = m.unitPrice(p)
        val plans = if (price >= BigDecimal(100)) listOf(3, 6).map { n ->
            obj("id" to "$n", "optionId" to "1", "count" to n, "totalAmount" to money(price), "installmentAmount" to money(price.divide(BigDecimal(n), 2, java.math.RoundingMode.HALF_UP)),
                "cardType" to "CREDIT", "cardFamily" to "Bonus", "provisionStatus" to "ACTIVE")
        } else emptyList()
        val promos = m.skuOffer(p)["badgePromotions"]
        ok(obj("installments" to if (plans.isEmpty()) emptyList() else listOf(obj("title" to "Bonus", "images" to m.images("/bank/bonus.png"), "plans" to plans)),
            "installmentDetails" to plans.lastOrNull()?.let { obj("productCode" to p.str("id"), "installmentBadge" to "${it["count"]} Taksit",
                "installmentInfo" to "Vade farksiz ${it["count"]} taksit", "installmentCount" to it["count"], "installmentAmount" to it["installmentAmount"]) },
            "badgePromotions" to promos, "promotions" to promos))
    }
    route("GET", "api/v1/sku-offer-detail-similar-products/{productId}", Auth.ANY_TOKEN) { call ->
        val p = productOf(call.p("productId")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        ok(list(m.products.filter { it !== p && it["cat"].asInt == p["cat"].asInt && inService(call, it) }.map { m.skuOffer(it) }))
    }
    route("GET", "api/v1/sku-offer-detail-same-brands/{productId}", Auth.ANY_TOKEN) { call ->
        val p = productOf(call.p("productId")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        ok(list(m.products.filter { it !== p && it.str("brand") == p.str("brand") && inService(call, it) }.map { m.skuOffer(it) }))
    }
    route("GET", "api/v1/sku-offer-detail-estimated-delivery/{externalSkuId}", Auth.ANY_TOKEN) { call ->
        m.products.firstOrNull { it.str("externalSkuId") == call.p("externalSkuId") } ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        val date = dateText(System.currentTimeMillis() + 3 * DAY)
        ok(obj("text" to "Tahmini teslimat: $date", "boldText" to date))
    }
    route("GET", "api/v1/variant-specs/{productId}", Auth.ANY_TOKEN) { call ->
        val p = productOf(call.p("productId")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        // the one varying attribute (size) of the product's variant group, and an offer per variant
        val group = m.products.filter { p.str("variantGroup") != null && it.str("variantGroup") == p.str("variantGroup") }
        ok(obj("varyingAttributeOrders" to listOf(obj("code" to "size", "label" to "Boyut", "order" to 1)),
            "varyingAttributes" to listOf(obj("key" to "size", "data" to group.map { obj("code" to it.str("variant"), "label" to it.str("variant")) })),
            "variantOffers" to group.map { v -> obj("key" to v.str("variant"), "hasStock" to m.inStock(v), "value" to obj("id" to m.skuOfferId(v),
                "variantOrder" to m.variantOrder(v), "path" to m.productPath(v), "prices" to m.skuOffer(v)["prices"])) }))
    }
    route("POST", "api/v1/stock-refill-sku-offers", Auth.USER) { call ->
        val p = productOf(call.p("skuOfferId") ?: call.p("productId")) ?: return@route error(404, "PRODUCT_NOT_FOUND", "Urun bulunamadi")
        m.stockAlerts.getOrPut(call.user()) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(m.skuOfferId(p)); ok()
    }

    // ---- CMS sections ----
    fun section(label: String, path: String, items: List<JsonObject>) = obj("label" to label, "path" to path, "description" to label,
        "labelColor" to "#000000", "button" to obj("label" to "Tumu", "labelColor" to "#FFFFFF", "backgroundColor" to "#E30613"), "skuOffers" to items)
    route("GET", "api/v1/sales", Auth.ANY_TOKEN) { call ->
        val cms = m.m.objs("cmsLists").first { it.bool("sales") == true }
        ok(list(listOf(section(cms.str("label")!!, "/indirimler-cms-" + cms.str("id"), m.products.filter { it.has("discount") && inService(call, it) }.map { m.skuOffer(it) }))))
    }
    route("GET", "api/v1/product-cart-recommendations", Auth.ANY_TOKEN) { call ->
        val inCart = call.session?.userId?.let { m.carts[it]?.lines?.keys }.orEmpty()
        ok(list(listOf(section("Bunlari da begenebilirsiniz", "/oneriler",
            m.products.filter { m.inStock(it) && m.skuOfferId(it) !in inCart && inService(call, it) }.take(6).map { m.skuOffer(it) }))))
    }
    route("GET", "api/v1/promotions-chain", Auth.ANY_TOKEN) { call ->
        val chain = m.m.getAsJsonObject("promotionsChain")
        val done = call.session?.userId?.let { u -> m.orders.count { it.str("userId") == u && it.str("state") == "DELIVERED" } } ?: 0
        val steps = chain.objs("steps")
        ok(obj("title" to chain.str("title"), "description" to chain.str("description"), "detail" to chain.str("detail"), "active" to true,
            "steps" to steps, "activeIndex" to steps.indexOfLast { it["orderCount"].asInt <= done }.coerceAtLeast(0)))
    }
    route("GET", "api/v1/special-landing-page/{id}", Auth.ANY_TOKEN) { call ->
        val page = m.m.objs("specialLandingPages").firstOrNull { it.str("id") == call.p("id") }
            ?: return@route error(404, "PAGE_NOT_FOUND", "Sayfa bulunamadi")
        ok(list(listOf(obj("id" to page.str("id"), "path" to page.str("url"), "pageTitle" to page.str("pageTitle"),
            "title" to obj("label" to page.str("title"), "description" to page.str("pageTitle"), "labelColor" to "#000000"),
            "button" to obj("label" to "Incele", "url" to page.str("url"), "labelColor" to "#FFFFFF", "backgroundColor" to "#E30613"),
            "images" to m.images(page.str("img")), "topImage" to m.images(page.str("img"))))))
    }

    // ---- campaigns ----
    fun campaign(c: JsonObject) = obj("campaignId" to c.str("campaignId"), "campaignUrl" to "/kampanya-prm-" + c.str("campaignId"),
        "title" to c.str("title"), "description" to c.str("description"), "images" to m.images(c.str("img")))
    route("GET", "api/v1/campaign-group-names", Auth.ANY_TOKEN) { ok(list(m.m.objs("campaignGroups"))) }
    route("GET", "api/v1/campaigns", Auth.ANY_TOKEN) { call ->
        val g = call.p("groupId")
        val (page, info) = call.paged(m.m.objs("campaigns").filter { c -> g.isNullOrBlank() || c.getAsJsonArray("groupIds").any { it.asString == g } })
        ok(obj("content" to page.map { campaign(it) }, "page" to info))
    }
    route("GET", "api/v1/campaign-detail/{campaignId}", Auth.ANY_TOKEN) { call ->
        val c = m.m.objs("campaigns").firstOrNull { it.str("campaignId") == call.p("campaignId") }
            ?: return@route error(404, "CAMPAIGN_NOT_FOUND", "Kampanya bulunamadi")
        ok(campaign(c).apply {
            addProperty("id", c.str("campaignId")); addProperty("path", "/kampanya-prm-" + c.str("campaignId")); addProperty("content", "<p>${c.str("description")}</p>")
            add("couponCodes", arr(listOfNotNull(c.str("couponCode")?.let { obj("id" to it, "type" to "PROMOTION_CODE", "code" to it) })))
            add("skuOffers", arr(c.getAsJsonArray("skuOfferIds").mapNotNull { m.bySkuOffer(it.asString)?.let { p -> m.skuOffer(p) } }))
        })
    }
}
