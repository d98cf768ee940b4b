/*
 * Robolectric tests that drive the market screens through the real activities and fragments
 * against an in-process backend, then check both the requests it recorded and the text on screen.
 * Most tests start from `home`, which opens the market and waits for the dashboard and its sales
 * request. They then build on the chained helpers `productList` and `productDetail`, or on
 * `searchScreen`. Each step waits on a condition rather than a fixed delay. A short extra
 * `advance` follows so that views bound after the last response are present before assertions read
 * them.
 */
package com.almedex.ceptesok.jobs

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.checkout.DeeplinkRouter
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.SearchFragment
import backend.BackendStandIn
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.controller.dialog.FavoriteProductBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductInformationBottomSheet
import com.almedex.ceptesok.controller.fragment.FavoriteProductListFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Market home, categories, product lists, search, product detail and favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MarketCatalogJobsTest : JobTest() {

    /**
     * Guest home: every home block must have been requested and the dashboard must render seeded
     * labels. The layout checks are in pixels at xhdpi, so 100 px is 50 dp from the window top.
     */
    @Test
    fun marketHomeShowsItsBlocks() {   // guest
        val main = home()
        assertTrue("dashboard expected, got ${main.currentFragment}", main.currentFragment is DashboardFragment)
        // The extra 1500 ms covers home blocks whose requests go out after the sales request that
        // `home` waited for.
        advance(1500)
        val p = paths()
        assertTrue(p.toString(), p.containsAll(listOf("api/v1/banners", "api/v1/stories", "api/v1/sales", "api/v1/categories",
            "api/v1/top-line-banner", "api/v1/insert-banners", "api/v1/brand-banners", "api/v1/extra-banner",
            "api/v1/promotions-chain", "api/v1/product-cart-recommendations")))
        val shown = texts(main.window.decorView)
        // stories, on-sale list, L1 category tiles, promotion chain and an insert banner, from the stand-in's seed
        assertTrue(shown.toString(), shown.containsAll(listOf("Yeni Gelenler", "Indirimdekiler", "Meyve Sebze", "Siparis Zinciri")))
        // the toolbar stands at the top of the screen, and a strip shows its tiles side by side
        val toolbarY = IntArray(2).also { main.findViewById<View>(R.id.layoutToolbarMarket).getLocationInWindow(it) }[1]
        assertTrue("toolbar at $toolbarY px", toolbarY < 100)
        val stories = main.findViewById<ViewGroup>(R.id.recycler_view)
        // A first child narrower than half the strip means at least two tiles fit in one row, so
        // the strip is laid out horizontally.
        assertTrue(stories.getChildAt(0).width < stories.width / 2)
    }

    /**
     * Each banner tap must add exactly one `select_promotion` event whose `promotion_type` names
     * the block and its position.
     */
    @Test
    fun homeBannerTapsAreRecordedAsClicks() {   // an insert banner and a brand banner, tapped
        val main = home()
        advance(1500)
        val events = com.telnenix.sdk.Telnenix.deviceEvents
        // Events recorded while the home loaded are dropped so that the list compares only taps.
        // The same lock guards the reads in `selected`.
        synchronized(events) { events.clear() }
        val selected = { synchronized(events) { events.filter { it.first == "select_promotion" }.map { it.second["promotion_type"] } } }
        tap(main.findViewById<View>(R.id.firstInsertBanner).findViewById(R.id.cvInsertBanner), 500)
        assertEquals(listOf("mainPageDualBanners-1"), selected())
        tap(main.findViewById<View>(R.id.brandBannersLayout).findViewById(R.id.ivFirst), 500)
        assertEquals(listOf("mainPageDualBanners-1", "mainPageBrandBanners-1"), selected())
    }

    /**
     * A second launch with a saved address must go straight to store 11's dashboard with the
     * server-side cart total. From there, a deeplink, back navigation and the landing page's Extra
     * card must keep that store.
     */
    @Test
    fun returningUserWithSavedAddressOpensItsStoresHome() {   // a later launch with a saved address
        PreferencesStore.Provider.getInstance(JobSupport.context).putBoolean("REMOVED_LOCALE_ADDRESS", true)   // the install's first launch is behind
        signedInMarket().finish()   // the user chose an address (its lookup answers store 11) and left
        // The cart line is seeded after the first session ends, so only the relaunch can show it:
        // 2 × 44,91 = 89,82, which is the expected total.
        backend.market.cart("1001").lines["SO-2"] = BigDecimal(2)
        val main = JobSupport.openMarket()   // opened again from the launcher
        val total = { main.findViewById<TextView>(R.id.tvCartTotal) }
        // The wait includes the cart total being shown, because its text is read right after.
        advance(6000) { main.currentFragment is DashboardFragment && total().isShown && paths().contains("api/v1/sales") }
        assertTrue("dashboard expected, got ${main.currentFragment}", main.currentFragment is DashboardFragment)
        assertEquals("11", PreferencesStore.getInstance(main).getStoreId())
        assertEquals("89,82TL", total().text.toString())
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/muz-yerli-p-2")   // as a banner or story tap does
        advance(6000) { main.currentFragment is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail/2") }
        assertTrue("product detail expected, got ${main.currentFragment}", main.currentFragment is ProductDetailFragment)
        @Suppress("DEPRECATION") main.onBackPressed()
        advance(3000) { main.currentFragment is DashboardFragment }
        tap(main.findViewById(R.id.ivLanding), 0)   // and the Extra home, from the landing page
        advance(5000) { started is LandingActivity }
        tap(started!!.findViewById(R.id.cvExtraProducts), 0)
        advance(8000) { (started as? MainActivity)?.currentFragment is DashboardFragment }
        // The Extra home is a second `MainActivity` instance, so `main` no longer holds it.
        // `started` is the activity to check.
        assertTrue("extra home expected, got $started ${current(started)}", started !== main && current(started) is DashboardFragment)
        assertEquals("11", PreferencesStore.getInstance(started!!).getStoreId())
    }

    /**
     * Opens the market and waits up to 5000 ms until the dashboard is current and the sales
     * request has gone out. Callers rely on both being true on return.
     */
    private fun home(): MainActivity {
        val main = JobSupport.openMarket()
        Screenshots.settle(5000) { main.currentFragment is DashboardFragment && paths().contains("api/v1/sales") }
        return main
    }

    /**
     * Taps the category tile whose text is `categoryTile`. It then waits until the list fragment
     * shows text and a product-list request was made. The cast at the end throws if another screen
     * is current.
     */
    private fun productList(main: MainActivity, categoryTile: String = "Meyve Sebze"): ProductListFragment {
        tap(main.window.decorView, categoryTile, 0)
        advance(6000) { (main.currentFragment as? ProductListFragment)?.let { texts(it.requireView()).isNotEmpty() } == true && paths().contains("api/v1/product-list") }
        advance(1000)
        return main.currentFragment as ProductListFragment
    }

    /**
     * The default tile's list must show both seeded products with their prices, and the request
     * must carry the tile's category as `cat=1`.
     */
    @Test
    fun categoryTileOpensItsProductList() {
        val main = home()
        val list = productList(main)
        val shown = texts(list.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Muz Yerli", "Elma Starking")))
        assertTrue(shown.toString(), shown.containsAll(listOf("44,91TL", "24,90TL")))   // a discounted and an undiscounted price
        // `last` takes the most recent matching call and throws if there is none. Paths are
        // compared without their leading slash.
        val call = backend.calls.last { it.path.trimStart('/') == "api/v1/product-list" }
        assertEquals("1", call.query["cat"])
    }

    /**
     * Only the two product cells are kept, because the recycler also holds other rows. Equal `top`
     * values mean the two cells share one grid row.
     */
    @Test
    fun productListShowsTwoProductsARow() {   // the grid
        val main = home()
        val rv = productList(main).requireView().findViewById<ViewGroup>(R.id.rvProducts)
        val cells = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { viewWithText(it, "Muz Yerli") != null || viewWithText(it, "Elma Starking") != null }
        assertEquals(2, cells.size)
        assertEquals(cells[0].top, cells[1].top)
    }

    /**
     * Builds on `productList`, then taps the banana row. The same-brands request is the one waited
     * on, along with the detail fragment.
     */
    private fun productDetail(main: MainActivity): ProductDetailFragment {
        val list = productList(main)
        tap(list.requireView(), "Muz Yerli", 0)
        advance(6000) { paths().contains("api/v1/sku-offer-detail-same-brands/2") && main.currentFragment is ProductDetailFragment }
        advance(1000)
        return main.currentFragment as ProductDetailFragment
    }

    /**
     * The detail opened from the list must have fetched its four blocks. It must show the
     * discounted price with its original and percentage: 49,90 × 0,90 = 44,91. Its information row
     * must open a sheet.
     */
    @Test
    fun productFromListOpensDetail() {
        val main = home()
        val detail = productDetail(main)
        val p = paths()
        assertTrue(p.toString(), p.containsAll(listOf("api/v1/sku-offer-detail/2", "api/v1/sku-offer-detail-similar-products/2",
            "api/v1/sku-offer-detail-addon-assembler/SO-2", "api/v1/sku-offer-detail-same-brands/2")))
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Muz Yerli", "44,91TL", "49,90TL", "%10")))
        assertTrue(shown.toString(), shown.any { it.contains("Bahce") })   // same-brand block
        assertTrue(!detail.requireView().findViewById<View>(R.id.tvLegalNoticeMaxStock).isShown)   // no max-stock warning on an open detail
        tap(detail.requireView().findViewById(R.id.clProductInformation), 0)   // the information row opens its sheet
        advance(2000) { dialog(main) is ProductInformationBottomSheet }
        assertTrue(dialog(main) is ProductInformationBottomSheet)
    }

    /**
     * A signed-in user toggles the heart on the detail. The backend favourites for user 1001 must
     * gain SO-2 and then lose it, and the heart's tag must reflect the marked state.
     */
    @Test
    fun signedInUserMarksAndUnmarksFavourite() {
        JobSupport.signIn(backend)
        val main = home()
        val detail = productDetail(main)
        // The heart is tapped only after the personalised detail request has been made.
        advance(6000) { paths().any { it.startsWith("api/v1/sku-offer-detail-personalized/") } }
        val heart = detail.requireView().findViewById<View>(R.id.ivFavorite)
        tap(heart, 0)
        advance(6000) { paths().contains("api/v1/add-to-favourite") }
        advance(1000)
        assertTrue(backend.market.favourites["1001"].orEmpty().contains("SO-2"))
        assertEquals("favorite", heart.tag)
        tap(heart, 0)
        advance(6000) { paths().any { it.startsWith("api/v1/delete-from-favourite/") } }
        advance(1000)
        assertTrue(backend.market.favourites["1001"].orEmpty().isEmpty())
    }

    /**
     * Opens `SearchFragment` by tapping the home search bar, and returns it once it is current.
     */
    private fun searchScreen(main: MainActivity): SearchFragment {
        main.findViewById<View>(R.id.lytSearch).let {   // the include root is the search bar
            tap(it, 0)
        }
        advance(3000) { main.currentFragment is SearchFragment }
        return main.currentFragment as SearchFragment
    }

    /**
     * Typing asks for suggestions with the typed text as `q`. The search action opens a product
     * list queried with the same `q`. A guest's search history stays empty.
     */
    @Test
    fun textSearchSuggestsAndListsResults() {
        val main = home()
        val search = searchScreen(main)
        val field = search.requireView().findViewById<EditText>(R.id.etSearch)
        field.setText("muz")
        advance(6000) { paths().contains("api/v1/search-suggestion") }
        advance(1000)
        assertEquals("muz", backend.calls.last { it.path.trimStart('/') == "api/v1/search-suggestion" }.query["q"])
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advance(6000) { main.currentFragment is ProductListFragment && paths().contains("api/v1/product-list") }
        advance(1000)
        assertEquals("muz", backend.calls.last { it.path.trimStart('/') == "api/v1/product-list" }.query["q"])
        assertTrue(PreferencesStore.getInstance(main).getSearchHistory().isEmpty())   // guests keep no history
    }

    @Test
    fun emptySearchTextStaysOnSearchWithItsEmptyView() {   // blank input
        val main = home()
        val search = searchScreen(main)
        val field = search.requireView().findViewById<EditText>(R.id.etSearch)
        field.setText("m")
        field.setText("")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advance(1500)
        assertTrue(main.currentFragment is SearchFragment)
        assertTrue(paths().none { it == "api/v1/search-suggestion" || it == "api/v1/product-list" })
        val shown = texts(search.requireView())
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.empty_search_view_title)))
        assertTrue(search.requireView().findViewById<View>(R.id.ivBarcode).isShown)
        // The clear icon is hidden and the barcode icon shown while the field is empty.
        assertTrue(!search.requireView().findViewById<View>(R.id.ivClear).isShown)
    }

    /**
     * Signed-in favourites list: one row is removed through its menu, a second row opens its
     * detail, and the clear-all icon with its confirmation empties the backend set.
     */
    @Test
    fun favouritesListRemovesOneThenClearsAll() {
        JobSupport.signIn(backend)
        // Favourites are seeded for user 1001 before the home opens, creating a concurrent set
        // when none exists.
        backend.market.favourites.getOrPut("1001") { java.util.concurrent.ConcurrentHashMap.newKeySet() }.addAll(listOf("SO-2", "SO-7"))
        val main = home()
        main.showNestedFragment(FavoriteProductListFragment::class.java)   // as AccountFragment's "my wish list" row does
        advance(6000) { paths().contains("api/v1/favorite-products") && main.currentFragment is FavoriteProductListFragment }
        advance(1000)
        val list = main.currentFragment as FavoriteProductListFragment
        assertTrue(texts(list.requireView()).toString(), texts(list.requireView()).containsAll(listOf("Muz Yerli", "Beyaz Peynir 500 g")))
        // one row's menu removes that product; the app names it by its SKU id
        tap(allViews(list.requireView()).first { it.id == R.id.ivThreeDots && viewWithText(it.parent as View, "Muz Yerli") != null }, 0)
        advance(2000) { dialog(main) is FavoriteProductBottomSheet }
        tap(dialog(main)!!.requireView().findViewById(R.id.tv_remove), 0)
        // The wait needs at least three favourites-list fetches and the removed row gone from the
        // view.
        advance(6000) { paths().count { it == "api/v1/favorite-products" } >= 3 && viewWithText(list.requireView(), "Muz Yerli") == null }
        assertTrue(paths().toString(), paths().contains("api/v1/delete-favorite-product-item/SK-2"))
        // The backend set is keyed by offer id, so removing SK-2 leaves only SO-7.
        assertEquals(setOf("SO-7"), backend.market.favourites["1001"])
        assertEquals(null, viewWithText(list.requireView(), "Muz Yerli"))
        // the other row opens its product, a single one with no variant choice
        tap(list.requireView(), "Beyaz Peynir 500 g", 0)
        advance(6000) { main.currentFragment is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail-addon-assembler/SO-7") }
        assertTrue("${main.currentFragment}", main.currentFragment is ProductDetailFragment)
        assertTrue(!main.currentFragment!!.requireView().findViewById<View>(R.id.variantsLayout).isShown)
        @Suppress("DEPRECATION") main.onBackPressed()
        advance(3000) { main.currentFragment === list }
        tap(list.requireView().findViewById(R.id.ivClear), 0)
        advance(1000)
        // The confirmation is taken as the newest `DialogFragment`. Its button is found by the
        // delete label inside the dialog's own window.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        tap(dialog.requireDialog().window!!.decorView, main.getString(R.string.label_delete), 0)
        advance(6000) { paths().contains("api/v1/delete-favorite-products") }
        advance(500)
        assertTrue(backend.market.favourites["1001"].orEmpty().isEmpty())
    }
}
