/*
 * Tests market-side rules in Robolectric, most of them straight against their classes and two
 * through the running app and the fake backend that JobTest provides. The link checks build
 * CepteSokDeeplinkData from a path and query, then read back the type and value that DeeplinkType
 * resolves. The input-filter checks type into bare EditTexts. Search history, paging and filter
 * state are driven through PreferencesStore, GetProductListResponse.getList and
 * ProductListFilterManager. The weight-sheet and suggestion tests launch the market, step the main
 * looper with advance or idleFor, and check the calls the backend recorded.
 */
package com.almedex.ceptesok.rules

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.checkout.AddressManager
import app.checkout.CartManager
import app.checkout.DeeplinkRouter
import app.checkout.DeeplinkRouter.DeeplinkType
import app.checkout.LoginManager
import app.repository.PreferencesStore
import app.ui.util.ThreeDecimalInputFilter
import app.ui.util.TwoDecimalInputFilter
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.controller.dialog.GrammageProductBottomSheet
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.SearchFragment
import com.almedex.ceptesok.jobs.JobTest
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData
import com.almedex.ceptesok.model.entity.Facets
import com.almedex.ceptesok.model.entity.FilterFacet
import com.almedex.ceptesok.model.entity.FilterSubOption
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import com.almedex.ceptesok.model.response.GetProductListResponse
import com.google.gson.Gson
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules under the market and web-link jobs: link markers, weight input, search history, paging and filters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MarketRulesTest : JobTest() {

    /** A link as DeeplinkActivity parses it: path segments and query, then type and value. */
    private fun link(path: String, vararg query: Pair<String, String>) =
        CepteSokDeeplinkData(ArrayList(path.split("/").filter { it.isNotEmpty() }), hashMapOf(*query)).apply {
            // The type is resolved first and the value second, both from the same parsed segments
            // and query, so each assertion sees the pair the router would act on.
            type = DeeplinkType.resolveType(this)
            value = DeeplinkType.extractValue(this)
        }

    @Test
    fun linkMarkersResolveInOrderAndByTheirKindOfMatch() {
        // Only the resolved type is returned; any query pairs go into the link's map.
        fun type(path: String, vararg query: Pair<String, String>) = link(path, *query).type
        // the first marker of the list wins, and a marker must be whole: "-cms-" and "-cmslp-" are not "-c-"
        assertEquals(DeeplinkType.C, type("elma-c-1-p-2"))
        assertEquals(DeeplinkType.CMS, type("firsat-cms-5"))
        assertEquals(DeeplinkType.CMSLP, type("bahar-cmslp-7"))
        assertEquals(DeeplinkType.PROMOTION_GROUP, type("yaz-pgrp-3"))
        // "-pg-" is not found inside "-pgrp-", because the trailing dash is part of the marker.
        assertEquals(DeeplinkType.CAMPAIGN_GROUP, type("yaz-pg-3"))
        assertEquals(DeeplinkType.CAMPAIGN_DETAIL, type("yaz-prm-4"))
        assertEquals(DeeplinkType.SKU_GROUP, type("sut-sgrp-8"))
        assertEquals(DeeplinkType.BRAND, type("bahce-br-9"))
        // some markers must be the whole path, others may sit anywhere in it
        assertEquals(DeeplinkType.CART, type("sepet"))
        // The same marker followed by another segment is UNKNOWN, so CART matches the whole path
        // only.
        assertEquals(DeeplinkType.UNKNOWN, type("sepet/eski"))
        assertEquals(DeeplinkType.ACCOUNT, type("hesabim"))
        assertEquals(DeeplinkType.WIN_ACCOUNT, type("hesabim/win-hesabim"))
        assertEquals(DeeplinkType.SOK_NET, type("hesabim/sok-net"))
        // "adreslerim" has no marker of its own, and ACCOUNT needs the path to be exactly
        // "hesabim", so nothing matches.
        assertEquals(DeeplinkType.UNKNOWN, type("hesabim/adreslerim"))
        // Matches with a trailing segment after it, so this marker may sit anywhere in the path.
        assertEquals(DeeplinkType.PERSONAL_INFO, type("hesabim/kisisel-bilgilerim/duzenle"))
        assertEquals(DeeplinkType.PESTICIDE_ANALYSIS, type("analiz-sonuclari"))
        assertEquals(DeeplinkType.CATALOGS, type("urun-katalogu/haftalik"))
        // orders: a trailing number is one order, else the tab that activeTab names
        assertEquals(DeeplinkType.ORDER_RATE, type("siparis-degerlendir/42"))
        assertEquals(DeeplinkType.ORDER_DETAIL, type("hesabim/siparislerim/42"))
        // Only the activeTab value "pastOrder" selects the previous orders; any other value falls
        // back to the active tab.
        assertEquals(DeeplinkType.MY_PREVIOUS_ORDERS, type("hesabim/siparislerim", "activeTab" to "pastOrder"))
        assertEquals(DeeplinkType.MY_ACTIVE_ORDERS, type("hesabim/siparislerim", "activeTab" to "x"))
        // Here the number is followed by another segment, so it is not trailing, and with no
        // activeTab the active orders are shown.
        assertEquals(DeeplinkType.MY_ACTIVE_ORDERS, type("hesabim/siparislerim/42/detay"))
        // a search needs its "q"
        assertEquals(DeeplinkType.SEARCH, type("arama", "q" to "muz"))
        // Without a "q" query the search marker alone resolves to UNKNOWN.
        assertEquals(DeeplinkType.UNKNOWN, type("arama"))
        // the service: "ekstra" in the first segment only
        assertEquals(AppType.DROPSHIPPING, link("ekstra/kulaklik-p-9").appType)
        assertEquals(AppType.MARKET, link("kulaklik-p-9/ekstra").appType)
        // An empty path yields no segments because the helper drops empty parts, so it falls back
        // to MARKET.
        assertEquals(AppType.MARKET, link("").appType)
        assertEquals(DeeplinkType.UNKNOWN, link("").type)
    }

    @Test
    fun linkValueIsTheTextAfterTheMarkerOrTheNextSegment() {
        assertEquals("123", link("ekstra/elma-p-123").value)   // the segment that holds the marker, not the first
        // A marker at the very end gives an empty string, not null.
        assertEquals("", link("elma-p-").value)
        assertEquals("1", link("a-p-1-p-2").value)   // only up to a second marker
        assertEquals("SLP-1", link("bahar-cmslp-SLP-1").value)
        assertEquals("5", link("meyve-c-5").value)
        assertEquals("3", link("yaz-pgrp-3").value)
        assertEquals("42", link("siparis-degerlendir/42").value)
        assertEquals("7001", link("hesabim/siparislerim/7001").value)
        // Extra query pairs are ignored; the value comes from "q" alone.
        assertEquals("muz", link("arama", "q" to "muz", "x" to "y").value)
        // Links whose type carries no value yield null.
        assertEquals(null, link("sepet").value)
        assertEquals(null, link("hesabim/siparislerim").value)
    }

    /**
     * The field carries only the given filter, so each assertion sees that filter's rule and
     * nothing else.
     */
    private fun field(filter: android.text.InputFilter) =
        EditText(ApplicationProvider.getApplicationContext()).apply { filters = arrayOf(filter) }

    /** Types [keys] one at a time at the end, as a keyboard does. */
    private fun EditText.type(keys: String) = keys.forEach { text.append(it.toString()) }

    @Test
    fun weightInputTakesSevenDigitsOneSeparatorAndThreeDecimals() {   // the grammage sheet's field
        val weight = field(ThreeDecimalInputFilter())
        // The eighth digit is refused: the integer part stops at seven digits.
        weight.type("12345678")
        assertEquals("1234567", weight.text.toString())
        // The comma is taken as the separator and the later "." is refused, because only one
        // separator is allowed.
        weight.type(",.")
        assertEquals("1234567,", weight.text.toString())
        // The fourth decimal is refused.
        weight.type("1234")
        assertEquals("1234567,123", weight.text.toString())
        weight.text.delete(weight.text.length - 1, weight.text.length)   // a decimal may be typed again after a delete
        weight.type("9")
        assertEquals("1234567,129", weight.text.toString())
        val short = field(ThreeDecimalInputFilter())
        // A point counts as the separator too, so both the "," and the "." that follow it are
        // refused.
        short.type("1.5,.")
        assertEquals("1.5", short.text.toString())
    }

    @Test
    fun amountInputTakesAnyIntegerPartAndTwoDecimals() {
        val amount = field(TwoDecimalInputFilter())
        amount.type("123456789")
        assertEquals("123456789", amount.text.toString())
        // "." becomes the separator, "," is refused, "5" and "6" are taken and "7" is refused,
        // giving "123456789.56".
        amount.type(".,567")
        assertEquals("123456789.56", amount.text.toString())
        amount.text.insert(0, "9")   // the integer part stays open
        assertEquals("9123456789.56", amount.text.toString())
    }

    @Test
    fun searchHistoryKeepsTenNewestUniqueTermsPerServiceForSignedInUsers() {
        // The app's current type selects which service's history list is read and written.
        val app = App.getInstance()
        val prefs = PreferencesStore.getInstance(app)
        app.setAppType(AppType.MARKET)
        prefs.addSearchTerm("muz")
        assertEquals(emptyList<String>(), prefs.getSearchHistory())   // guests keep none
        // The sign-in flag is set directly on the singleton; no login request is made.
        LoginManager.getInstance().isLoggedIn = true
        prefs.addSearchTerm("milk")
        prefs.addSearchTerm("Bread")
        prefs.addSearchTerm("bread")
        assertEquals(listOf("bread", "milk"), prefs.getSearchHistory())   // case-insensitive match moves to the front in its new spelling
        (1..10).forEach { prefs.addSearchTerm("t$it") }
        assertEquals((10 downTo 1).map { "t$it" }, prefs.getSearchHistory())
        // The extra service keeps its own list, which starts empty.
        app.setAppType(AppType.DROPSHIPPING)
        assertEquals(emptyList<String>(), prefs.getSearchHistory())
        prefs.addSearchTerm("kulaklik")
        app.setAppType(AppType.G2M)
        prefs.addSearchTerm("su")
        prefs.clearSearchHistory(true)   // as sign-out does: market and extra only
        // The G2M history survives the sign-out clear.
        assertEquals(listOf("su"), prefs.getSearchHistory())
        // With false the G2M list is cleared too.
        prefs.clearSearchHistory(false)
        assertEquals(emptyList<String>(), prefs.getSearchHistory())
        // The earlier clear also emptied the extra and market lists.
        app.setAppType(AppType.DROPSHIPPING)
        assertEquals(emptyList<String>(), prefs.getSearchHistory())
        app.setAppType(AppType.MARKET)
        assertEquals(emptyList<String>(), prefs.getSearchHistory())
    }

    @Test
    fun productListPagesAppendUntilTheLastPage() {
        // Builds a response from JSON holding the result ids and the page's number and totalPages.
        fun page(number: Int, totalPages: Int, vararg ids: String) = Gson().fromJson(
            """{"results":[${ids.joinToString(",") { "{\"id\":\"$it\"}" }}],"page":{"number":$number,"totalPages":$totalPages}}""",
            GetProductListResponse::class.java)
        // SkuItems show as their offer id and other rows as their class name, for example
        // "Loading".
        fun shown(list: List<ProductListingItemViewState>) = list.map { (it as? ProductListingItemViewState.SkuItem)?.skuOffer?.id ?: it.javaClass.simpleName }
        val stale = arrayListOf<ProductListingItemViewState>(ProductListingItemViewState.SkuItem(page(0, 1, "OLD").results!![0]), ProductListingItemViewState.Loading)
        val first = page(0, 3, "A", "B").getList(0, stale)   // page 0 drops what an earlier list held
        assertEquals(listOf("A", "B", "Loading"), shown(first))
        // Page 1 of 3 appends after the earlier items, and the Loading row stays last because more
        // pages remain.
        val second = page(1, 3, "C").getList(1, first)
        assertEquals(listOf("A", "B", "C", "Loading"), shown(second))
        // Page 2 of 3 is the last page (number equals totalPages minus one), so no Loading row is
        // added.
        val last = page(2, 3, "D").getList(2, second)
        assertEquals(listOf("A", "B", "C", "D"), shown(last))
        // An earlier list holding only the Loading row loses that row before the new items are
        // appended.
        assertEquals(listOf("E", "Loading"), shown(page(1, 3, "E").getList(1, arrayListOf(ProductListingItemViewState.Loading))))
        assertEquals(listOf("A"), shown(page(0, 1, "A").getList(0, null)))   // a single page has no more to load
    }

    @Test
    fun filterChoicesReachTheQueryOnlyWhenApplied() {
        // Positional arguments: label, facet key, then query key (here "br"), then the
        // sub-options, each carrying the id that goes into the query.
        val brand = FilterFacet("Marka", "brand", null, "br", listOf(FilterSubOption("Koy", null, "Koy"), FilterSubOption("Bahce", null, "Bahce")), null, null, null)
        val fresh = FilterFacet("Taze", "fresh", null, "fresh", null, true, true, null)
        // The colour facet has no query key, yet the applied query later shows it inside "attr" as
        // "color:1,2".
        val color = FilterFacet("Renk", "color", null, null, listOf(FilterSubOption("1", null, "Kirmizi"), FilterSubOption("2", null, "Mavi")), null, null, null)
        val size = FilterFacet("Boyut", "size", null, "attr", listOf(FilterSubOption("5", null, "L")), null, null, null)
        // Brand goes in the second slot, colour and size in the third and the fresh toggle in the
        // fourth of Facets.
        val filters = ProductListFilterManager().apply { facets = Facets(null, listOf(brand), listOf(color, size), listOf(fresh)) }
        var applied = 0
        filters.onFilterApplied = { applied++ }
        filters.updateSubOption(brand, brand.content!![0], true)
        filters.updateSubOption(brand, brand.content!![1], true)
        filters.updateFacetValue(fresh, true)
        filters.updateFacetValue(fresh, true)   // a toggle is stored once
        filters.updateSubOption(color, color.content!![0], true)
        filters.updateSubOption(color, color.content!![1], true)
        filters.updateSubOption(size, size.content!![0], true)
        assertEquals(emptyMap<String, String>(), filters.toQueryMap())   // chosen, not yet applied
        assertFalse(filters.hasAppliedFilters())
        // Selections can be read back before they are applied.
        assertTrue(filters.isSelected(fresh) && filters.isSelected(color) && filters.isSubOptionSelected(color.content!![1], color))
        // Applying copies the pending choices into the applied state and calls onFilterApplied
        // once.
        filters.applyFilter()
        assertEquals(1, applied)
        // Brand ids are joined by commas in the order chosen; attribute groups are written as
        // "key:ids" and joined by ";".
        assertEquals(mapOf("br" to "Koy,Bahce", "fresh" to "true", "attr" to "color:1,2;size:5"), filters.toQueryMap())
        // unapplied edits are dropped by a reset and never reach the applied state
        filters.updateSubOption(brand, brand.content!![0], false)
        filters.updateFacetValue(fresh, false)
        assertFalse(filters.isSelected(fresh))
        assertEquals("Koy,Bahce", filters.toQueryMap()["br"])
        // resetTemp restores the pending choices from the applied state, undoing both edits.
        filters.resetTemp()
        assertTrue(filters.isSelected(fresh) && filters.isSubOptionSelected(brand.content!![0], brand))
        // emptied groups leave the query, so nothing counts as applied
        brand.content!!.forEach { filters.updateSubOption(brand, it, false) }
        color.content!!.forEach { filters.updateSubOption(color, it, false) }
        filters.updateSubOption(size, size.content!![0], false)
        filters.updateFacetValue(fresh, false)
        filters.applyFilter()
        assertEquals(emptyMap<String, String>(), filters.toQueryMap())
        assertFalse(filters.hasAppliedFilters())
    }


    @Test
    fun weightSheetStepsByTheIncrementAndSendsOnlyTheChange() {   // a product sold by weight (step 0.5 kg)
        // The backend cart holds 1.5 of this offer before the app starts, so the sheet opens on
        // that amount.
        backend.market.cart("1001").lines["SO-2"] = BigDecimal("1.5")
        val main = launchMarket()
        takeSession(main)
        // A delivery address is fetched and applied first; the test waits for the stored address
        // before going on.
        AddressManager.getInstance().requestDeliveryAddresses(true)
        advance(3000) { AddressManager.getInstance().deliveryAddresses != null }
        AddressManager.getInstance().applyDeliveryAddress(AddressManager.getInstance().deliveryAddresses!!.content!!.first())
        advance(3000) { PreferencesStore.getInstance(main).deliveryAddress != null }
        val cart = CartManager.getInstance()
        cart.refreshCart()
        DeeplinkRouter.getInstance().handleUri(backend.market.productPath(backend.market.product("P-2")!!))
        // compareTo is used because BigDecimal.equals also compares scale, and "1.5" and "1.50"
        // would differ.
        advance(10000) { main.currentFragment is ProductDetailFragment && cart.getTotalForSku("SO-2").compareTo(BigDecimal("1.5")) == 0 }
        tap(main.currentFragment!!.requireView().findViewById(R.id.flQty), 0)
        // The field is looked up again on each call, so it yields null until the sheet is shown.
        val weightField = { (dialog(main) as? GrammageProductBottomSheet)?.view?.findViewById<EditText>(R.id.etGrammage) }
        advance(6000) { weightField()?.text?.isNotEmpty() == true }
        val weight = weightField()!!
        val sheet = dialog(main)!!.requireView()
        assertEquals("1.5", weight.text.toString())   // what the cart holds
        val steps = mutableListOf<String>()
        // Records the field's text after each tap.
        fun press(id: Int) { tap(sheet.findViewById(id), 0); steps += weight.text.toString() }
        // 1.5 plus one step of 0.5 gives "2.0".
        press(R.id.flPlus)
        weight.setText("")
        press(R.id.flMinus)   // nothing below an empty field
        press(R.id.flPlus)   // empty counts as 0
        press(R.id.flMinus)
        press(R.id.flMinus)   // nor below zero
        assertEquals(listOf("2.0", "", "0.5", "0.0", "0.0"), steps)
        // Confirming with the Done action sends the typed weight to the cart.
        weight.setText("1.0")
        weight.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Waits for the update-cart call and for the backend line to equal 1.0.
        advance(4000) { paths().contains("api/v1/update-cart") && backend.market.cart("1001").lines["SO-2"]?.compareTo(BigDecimal.ONE) == 0 }
        assertEquals(0, backend.market.cart("1001").lines["SO-2"]!!.compareTo(BigDecimal.ONE))
        // The sheet closes after a successful update.
        assertTrue(dialog(main) !is GrammageProductBottomSheet)
        advance(2000) { cart.getTotalForSku("SO-2").compareTo(BigDecimal.ONE) == 0 }
        tap(main.currentFragment!!.requireView().findViewById(R.id.flQty), 0)   // up again: the change is added
        advance(3000) { weightField()?.text?.toString() == "1.0" }
        // From 1.0 to 2.5, the backend line must end at 2.5.
        weightField()!!.setText("2.5")
        weightField()!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        advance(4000) { backend.market.cart("1001").lines["SO-2"]?.compareTo(BigDecimal("2.5")) == 0 }
        assertEquals(0, backend.market.cart("1001").lines["SO-2"]!!.compareTo(BigDecimal("2.5")))
    }

    @Test
    fun suggestionsWaitForAPauseInTyping() {   // quick typing asks once, for the last text
        val main = launchMarket()
        tap(main.findViewById(R.id.lytSearch), 0)
        advance(3000) { main.currentFragment is SearchFragment }
        val field = main.currentFragment!!.requireView().findViewById<EditText>(R.id.etSearch)
        // Four texts are set 300 ms apart, so the pause never passes between them.
        listOf("mu", "muz", "muz ", "muz y").forEach {
            field.setText(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))   // under the 500 ms pause
        }
        // Waits until a suggestion request is recorded.
        advance(2000) { paths().contains("api/v1/search-suggestion") }
        // Extra time so any later request would also be recorded before the check.
        advance(700)
        // Exactly one request is made, for the last text.
        assertEquals(listOf("muz y"), backend.calls.filter { it.path.trimStart('/') == "api/v1/search-suggestion" }.map { it.query["q"] })
    }
}
