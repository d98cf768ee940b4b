/*
 * Further Robolectric market tests that cover delivery addresses and the store they pick, the
 * Extra service's categories and product detail, the product image slider and cart-to-favourites.
 * They also cover barcode, voice and landing search, and sorting and filtering a product list.
 * Tests change the shared `backend` seed (addresses, cart lines, favourites) before or while the
 * app runs. They then act through taps or direct framework calls, wait with `advance` on a
 * condition, and assert on `backend.calls` and on the views. For screens started for a result,
 * `started` is cleared after capture, and `returnResult` hands the finished screen's result back
 * to `MainActivity`.
 */
package com.almedex.ceptesok.jobs

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import com.almedex.ceptesok.controller.dialog.ProductListFilterBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductListSortBottomSheet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.almedex.ceptesok.controller.activity.BarcodeSearchActivity
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.VoiceSearchActivity
import com.almedex.ceptesok.controller.fragment.SearchFragment
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchFragment
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchProductListFragment
import com.google.zxing.BarcodeFormat
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.robolectric.shadows.ShadowSpeechRecognizer
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.checkout.DeeplinkRouter
import com.almedex.ceptesok.controller.activity.ImageSliderActivity
import com.almedex.ceptesok.controller.fragment.OtherInfoTabFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailSokExtraFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailSokExtraTabsFragment
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.LocationInformationDialog
import org.robolectric.Shadows.shadowOf
import app.cart2.CartListItemView
import app.checkout.AddressManager
import app.dialog.AlertDialogFragment
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.enum_.AppType
import app.orders.ui.UiActionRunnable
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.categorylisting.CategoryListingFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Address/store, categories, filters, scanner/voice/global search, extra detail, images, cart-to-favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MarketMoreJobsTest : JobTest() {

    /**
     * Returns the query value `key` from the most recent call to `path`, comparing without the
     * leading slash. `last` throws if no such call was recorded, and the result is null if the key
     * is absent.
     */
    private fun lastQuery(path: String, key: String) = backend.calls.last { it.path.trimStart('/') == path }.query[key]

    /** The signed-in user's market with the first delivery address applied through the app's own lookup. */
    private fun marketWithAddress(): MainActivity {
        // When no delivery address is saved yet, the first address of the fetched list is applied
        // through `AddressManager`. The wait then lasts until it is saved and looked up. Either
        // way, the method returns after the sales request has been made.
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        val prefs = PreferencesStore.getInstance(main)
        if (prefs.deliveryAddress == null) {
            AddressManager.getInstance().requestDeliveryAddresses(true)
            Screenshots.settle { AddressManager.getInstance().deliveryAddresses != null }
            AddressManager.getInstance().applyDeliveryAddress(AddressManager.getInstance().deliveryAddresses!!.content!!.first())
            Screenshots.settle { prefs.deliveryAddress != null && paths().contains("api/v1/address-lookup") }
        }
        advance(2000) { paths().contains("api/v1/sales") }
        return main
    }

    /**
     * Entering the Extra service, the home's category row must list only the Extra tree's L1
     * categories. Opening an L1 and then an L2 must reach a product list with Extra products only,
     * under the `dropshipping` tree code.
     */
    @Test
    fun extraCategoryTreeGoesFromL1ToL2ToProducts() {
        val main = JobSupport.chooseService(R.id.cvExtraProducts) as MainActivity
        val row = { main.findViewById<View>(R.id.categoriesLayout) }
        advance(8000) { viewWithText(row(), "Temizlik") != null && viewWithText(main.window.decorView, "Keci Peyniri 250 g") != null }
        // the home's lower row has the extra tree's L1s; its discounted list and recommendations only extra products
        assertEquals(listOf("Sut Kahvaltilik", "Temizlik"), texts(row()))
        val home = texts(main.window.decorView)
        assertTrue(home.toString(), "Camasir Deterjani 4 kg" in home && listOf("Muz Yerli", "Beyaz Peynir 500 g", "Domates").none { it in home })
        tap(row(), "Temizlik", 0)
        val l2 = { main.findViewById<View>(R.id.rvLevel2Categories) }
        advance(5000) { main.currentFragment is CategoryListingFragment && l2()?.let { viewWithText(it, "Deterjan") } != null }
        assertEquals("dropshipping", lastQuery("api/v1/sku-categories-trees", "code"))
        val screen = (main.currentFragment as CategoryListingFragment).requireView()
        // only the categories that hold an extra product, Sut Kahvaltilik for its L3 Keci Peyniri
        assertEquals(listOf("Sut Kahvaltilik", "Temizlik"), texts(screen.findViewById(R.id.rvLevel1Categories)))
        // The first L2 entry is the generic "all products" label, followed by the single Extra L2.
        assertEquals(listOf(main.getString(R.string.all_products), "Deterjan"), texts(l2()))
        tap(l2(), "Deterjan", 0)
        advance(6000) { (main.currentFragment as? ProductListFragment)?.view?.let { viewWithText(it, "Camasir Deterjani 4 kg") } != null }
        // The L2 tap lists category 31, and the Extra service stays selected through the category
        // links.
        assertEquals("31", lastQuery("api/v1/product-list", "cat"))
        assertEquals(AppType.DROPSHIPPING, App.getInstance().appType)   // the tree's links keep the extra service
        assertTrue(viewWithText(main.currentFragment!!.requireView(), "Bulasik Deterjani 750 ml") == null)   // a market-only product
    }

    /**
     * The cart item's move-to-favourites action must take SO-2 out of the backend cart and into
     * user 1001's favourites, leaving SO-3 as the only shown row. That row then opens its product
     * detail.
     */
    @Test
    fun cartItemMovesToFavourites() {
        val main = marketWithAddress()
        // Cart lines are seeded after the address is applied, so the cart screen loads both rows
        // on its first fetch.
        backend.market.cart("1001").lines.apply { put("SO-2", BigDecimal(2)); put("SO-3", BigDecimal.ONE) }
        tap(main.findViewById(R.id.btnCart), 0)
        advance(6000) { main.currentFragment is CartFragment && views<CartListItemView>(main.window.decorView).size == 2 }
        val item = views<CartListItemView>(main.window.decorView).first { it.offer?.skuOfferId == "SO-2" }
        UiActionRunnable(7, item).invoke()   // the cart item's "move to favourites" action
        advance(6000) { paths().contains("api/v1/remove-and-add-favorite") && views<CartListItemView>(main.window.decorView).size == 1 }
        assertEquals(setOf("SO-3"), backend.market.cart("1001").lines.keys)
        assertTrue(backend.market.favourites["1001"].orEmpty().contains("SO-2"))
        // Only shown rows are compared, so a detached or hidden row view does not count.
        assertEquals(listOf("SO-3"), views<CartListItemView>(main.window.decorView).filter { it.isShown }.map { it.offer?.skuOfferId })
        tap(views<CartListItemView>(main.window.decorView).first { it.isShown }.findViewById(R.id.rlRoot), 0)   // the row opens its product
        advance(6000) { main.currentFragment is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail/3") }
        assertTrue("${main.currentFragment}", main.currentFragment is ProductDetailFragment)
    }

    /** A second delivery address of the seeded user, in [districtCode] at [lat],[lon]. */
    private fun addAddress(id: String, name: String, district: String, districtCode: String, lat: Double, lon: Double) {
        backend.addresses["1001"]!!.add(backend.addresses["1001"]!!.first { it["id"].asString == "A-1" }.deepCopy().apply {
            addProperty("id", id); addProperty("addressName", name); addProperty("district", district); addProperty("districtCode", districtCode)
            addProperty("fullAddress", "$name Sk. No:1 $district/Istanbul"); addProperty("lat", lat); addProperty("lon", lon)
        })
    }

    /**
     * Picking the second address in the address sheet must save it, switch the store from 11 to 12
     * with its name, and retitle the address bar.
     */
    @Test
    fun switchingDeliveryAddressSetsItsStore() {
        val main = marketWithAddress()
        addAddress("A-2", "Is", "Besiktas", "3402", 41.0431, 29.0061)
        val prefs = PreferencesStore.getInstance(main)
        assertEquals("11", prefs.getStoreId())
        tap(main.findViewById(R.id.clAddress), 0)
        advance(4000) { (dialog(main) as? AddressSelectionBottomSheet)?.view?.let { viewWithText(it, "Is") } != null }
        val sheet = dialog(main) as AddressSelectionBottomSheet
        tap(sheet.requireView(), "Is", 0)
        // The wait needs both the lookup of A-2 and the sheet closing, so that the store values
        // read next are final.
        advance(5000) { paths().contains("api/v1/address-lookup/A-2") && dialog(main) !is AddressSelectionBottomSheet }
        assertEquals("A-2", prefs.deliveryAddress?.id)
        assertEquals("12", prefs.getStoreId())
        assertEquals("Besiktas Carsi", prefs.getStoreName())
        advance(2000) { main.findViewById<android.widget.TextView>(R.id.tvAddressTitle)?.text?.toString() == "Is" }
        assertEquals("Is", main.findViewById<android.widget.TextView>(R.id.tvAddressTitle).text.toString())
    }

    /**
     * Picking an address that no store serves must leave A-1 and store 11 in place.
     */
    @Test
    fun addressWithoutStoreKeepsTheCurrentOne() {   // no store serves the address
        val main = marketWithAddress()
        addAddress("A-3", "Yazlik", "Bodrum", "4801", 37.03, 27.43)
        tap(main.findViewById(R.id.clAddress), 0)
        advance(4000) { (dialog(main) as? AddressSelectionBottomSheet)?.view?.let { viewWithText(it, "Yazlik") } != null }
        tap(dialog(main)!!.requireView(), "Yazlik", 0)
        // Three lookups are expected: A-1 while setting up, A-3 when picked, and A-1 again when
        // the app restores it.
        advance(4000) { paths().count { it.startsWith("api/v1/address-lookup/") } == 3 }
        val prefs = PreferencesStore.getInstance(main)
        assertEquals("A-1", prefs.deliveryAddress?.id)
        assertEquals("11", prefs.getStoreId())
        // the app confirms the address it had before, so the store stays
        assertEquals(listOf("api/v1/address-lookup/A-1", "api/v1/address-lookup/A-3", "api/v1/address-lookup/A-1"), paths().filter { it.startsWith("api/v1/address-lookup/") })
    }

    /**
     * A saved address near the device's reported position is offered in a dialog, and accepting it
     * switches to that address's store.
     */
    @Test
    fun nearbySavedAddressIsOfferedAndTaken() {   // the device position through Robolectric's location manager
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A-2 is added before the market opens, so the address list fetched during set-up already
        // contains it, while A-1 stays first and is the one applied.
        addAddress("A-2", "Is", "Besiktas", "3402", 41.0431, 29.0061)
        val main = marketWithAddress()
        // about 100 m from the saved address: inside the configured range, which the app compares in metres
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0440; longitude = 29.0061; time = System.currentTimeMillis() })
        advance(3000) { dialog(main) is LocationInformationDialog }
        val offer = dialog(main) as LocationInformationDialog
        assertTrue(texts(offer.requireDialog().window!!.decorView).toString(), viewWithText(offer.requireDialog().window!!.decorView, "Is") != null)
        tap(offer.requireDialog().window!!.decorView.findViewById(R.id.btn_use_closer_address), 0)
        advance(5000) { paths().contains("api/v1/address-lookup/A-2") && PreferencesStore.getInstance(main).deliveryAddress?.id == "A-2" }
        assertEquals("12", PreferencesStore.getInstance(main).getStoreId())
    }

    private fun productPath(id: String) = backend.market.productPath(backend.market.product(id)!!)

    /**
     * An Extra product opened by deeplink must show its estimated delivery date. Its "see all"
     * must open tabs including description, other info and refund. The other-info tab must show
     * the offer id and an attribute value only once.
     */
    @Test
    fun extraProductShowsEstimatedDeliveryAndItsTabs() {
        val first = JobSupport.chooseService(R.id.cvExtraProducts) as MainActivity
        advance(5000) { paths().contains("api/v1/sku-categories-trees") }
        DeeplinkRouter.getInstance().handleUri(productPath("P-9"))   // as an extra list tile does
        // A lambda rather than a value, so each call picks up a `MainActivity` started after the
        // deeplink.
        val main = { (started as? MainActivity) ?: first }   // the extra home may restart the main screen
        advance(6000) { main().currentFragment is ProductDetailSokExtraFragment && paths().contains("api/v1/sku-offer-detail-estimated-delivery/EXT-9") }
        advance(1000)
        assertTrue("${main().currentFragment} $started ${paths()}", main().currentFragment is ProductDetailSokExtraFragment)
        val detail = (main().currentFragment as ProductDetailSokExtraFragment).requireView()
        assertTrue(detail.findViewById<View>(R.id.clEstimatedDelivery).isShown)
        // The delivery text must contain a date shaped dd.mm.yyyy.
        assertTrue(texts(detail).toString(), texts(detail).any { it.startsWith("Tahmini teslimat") && it.contains(Regex("\\d\\d\\.\\d\\d\\.\\d{4}")) })
        tap(detail.findViewById(R.id.tvSeeAll), 0)
        advance(3000) { main().currentFragment is ProductDetailSokExtraTabsFragment }
        val tabs = (main().currentFragment as ProductDetailSokExtraTabsFragment).requireView().findViewById<TabLayout>(R.id.tabLayout)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertTrue(titles.toString(), titles.containsAll(listOf(main().getString(R.string.productDescription), main().getString(R.string.otherInfo), main().getString(R.string.refund_title))))
        tabs.getTabAt(titles.indexOf(main().getString(R.string.otherInfo)))!!.select()
        // Tab fragments are children of the tabs fragment, so the wait searches each fragment's
        // child manager until the other-info view exists.
        advance(1500) { main().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is OtherInfoTabFragment && it.view != null } }
        val info = main().currentFragment!!.childFragmentManager.fragments.filterIsInstance<OtherInfoTabFragment>().single().requireView()
        assertTrue(texts(info).toString(), texts(info).any { it.endsWith("EXT-9") } && texts(info).count { it.endsWith("Parlak") } == 1)
    }

    /**
     * Banana has three photos. Tapping the shown one opens the slider with all three, and moving
     * to index 2 titles the toolbar with position 3 of 3.
     */
    @Test
    fun productImagesOpenInTheSlider() {
        val main = JobSupport.openMarket()
        DeeplinkRouter.getInstance().handleUri(productPath("P-2"))   // as a list tile does
        advance(6000) { main.currentFragment is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail-same-brands/2") }
        advance(500)
        val photos = main.currentFragment!!.requireView().findViewById<ViewPager2>(R.id.vpPhotos)
        assertEquals(3, photos.adapter!!.itemCount)
        tap(views<ImageView>(photos).first { it.id == R.id.ivImageItem && it.isShown }, 0)
        advance(3000) { started is ImageSliderActivity }
        val slider = started as ImageSliderActivity
        val pager = slider.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.itemCount)
        // Index 2 is the third photo, so both format arguments of the expected title are 3.
        pager.currentItem = 2   // the user swipes to the last photo
        advance(500)
        assertEquals(slider.getString(R.string.image_count, 3, 3), (slider.findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar).title.toString())
    }

    /**
     * Grants `permission` before opening the market so the scanner or microphone screen can start
     * without a permission prompt. It then opens search from the home search bar.
     */
    private fun searchScreen(permission: String): Pair<MainActivity, SearchFragment> {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(permission)
        val main = JobSupport.openMarket()
        advance(3000) { paths().contains("api/v1/sales") }
        tap(main.findViewById(R.id.lytSearch), 0)
        advance(3000) { main.currentFragment is SearchFragment }
        return main to main.currentFragment as SearchFragment
    }

    /** Hands what the device screen [a] finished with back to the activity that started it for a result. */
    private fun returnResult(main: MainActivity, a: android.app.Activity) {
        // The screen must already be finishing. `receiveResult` then delivers its result code and
        // data to `main` as the result of the request that started that activity class.
        assertTrue(a.isFinishing)
        shadowOf(main).receiveResult(Intent(main, a.javaClass), shadowOf(a).resultCode, shadowOf(a).resultIntent)
    }

    /**
     * Opens the barcode screen, feeds `text` as a scanned QR code and hands the result back.
     * `started` is cleared so a later wait on it cannot match this scanner.
     */
    private fun scan(main: MainActivity, search: SearchFragment, text: String) {
        tap(search.requireView().findViewById(R.id.ivBarcode), 0)
        advance(3000) { started is BarcodeSearchActivity }
        val scanner = started as BarcodeSearchActivity
        started = null
        scanner.findViewById<ZXingScannerView>(R.id.scannerView).deliverScan(text, BarcodeFormat.QR_CODE)   // the camera reads a code
        returnResult(main, scanner)
    }

    /**
     * A scanned word is searched as `q`. A scanned product link opens that product's detail
     * instead of a search.
     */
    @Test
    fun scannedTextIsSearchedAndScannedLinkOpened() {
        val (main, search) = searchScreen(Manifest.permission.CAMERA)
        scan(main, search, "muz")
        advance(6000) { main.currentFragment is ProductListFragment && paths().contains("api/v1/product-list") }
        assertEquals("muz", lastQuery("api/v1/product-list", "q"))
        SearchFragment.show(main)   // as the list's search bar does
        advance(2000) { main.currentFragment is SearchFragment }
        scan(main, main.currentFragment as SearchFragment, "https://www.shop.example" + productPath("P-2"))
        advance(6000) { main.currentFragment is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail/2") }
        assertTrue(main.currentFragment is ProductDetailFragment)
    }

    /**
     * Opens the voice screen from the mic icon and lets `answer` drive the latest speech
     * recognizer. `started` is cleared, and the voice activity is returned so the caller can check
     * or hand back its result.
     */
    private fun speak(main: MainActivity, search: SearchFragment, answer: (ShadowSpeechRecognizer) -> Unit): VoiceSearchActivity {
        tap(search.requireView().findViewById(R.id.ivMic), 0)
        advance(3000) { started is VoiceSearchActivity }
        val voice = started as VoiceSearchActivity
        started = null
        answer(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()))
        advance(300)
        return voice
    }

    /**
     * Of the two recognition candidates, the first one fills the search field and is sent as the
     * suggestion query.
     */
    @Test
    fun spokenWordsAreSearched() {
        val (main, search) = searchScreen(Manifest.permission.RECORD_AUDIO)
        val voice = speak(main, search) { it.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("elma", "alma")) }) }
        returnResult(main, voice)
        advance(4000) { paths().contains("api/v1/search-suggestion") }
        assertEquals("elma", search.requireView().findViewById<EditText>(R.id.etSearch).text.toString())
        assertEquals("elma", lastQuery("api/v1/search-suggestion", "q"))
    }

    /**
     * A no-match error ends the voice screen as cancelled with the no-match extra set. The search
     * field stays blank and no suggestion request is made.
     */
    @Test
    fun unrecognisedSpeechLeavesTheSearchAsItWas() {   // no match
        val (main, search) = searchScreen(Manifest.permission.RECORD_AUDIO)
        val voice = speak(main, search) { it.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH) }
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(voice).resultCode)
        assertTrue(shadowOf(voice).resultIntent.getBooleanExtra(VoiceSearchActivity.EXTRA_NO_MATCH_ERROR, false))
        returnResult(main, voice)
        advance(1000)
        assertEquals("", search.requireView().findViewById<EditText>(R.id.etSearch).text.toString())
        assertTrue(paths().none { it == "api/v1/search-suggestion" })
    }

    /**
     * A speech timeout shows a single alert asking to speak again, and its OK button finishes the
     * voice screen.
     */
    @Test
    fun speechTimeOutAsksToSpeakAgain() {   // the recognizer hears nothing
        val (main, search) = searchScreen(Manifest.permission.RECORD_AUDIO)
        val voice = speak(main, search) { it.triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT) }
        val alert = voice.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().requireDialog().window!!.decorView
        assertTrue(texts(alert).toString(), texts(alert).contains(voice.getString(R.string.app_voiceRecognizeErrorSpeakAgain)))
        tap(alert, voice.getString(R.string.app_ok), 0)
        assertTrue(voice.isFinishing)
    }

    /**
     * Landing search lists market results under the first tab. Selecting the second tab repeats
     * the product-list request for the Extra service, told apart by the `X-Service-Type` header.
     */
    @Test
    fun landingSearchListsBothServices() {
        val landing = JobSupport.startApp() as LandingActivity
        advance(2000)
        tap(landing.findViewById(R.id.flSearch), 0)
        advance(3000) { current(landing) is GlobalSearchFragment }
        val field = current(landing)!!.requireView().findViewById<EditText>(R.id.etSearch)
        field.setText("muz")
        advance(3000) { paths().contains("api/v1/search-suggestion") }
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advance(6000) { current(landing) is GlobalSearchProductListFragment && paths().contains("api/v1/product-list") }
        advance(1000)
        // Reads `X-Service-Type` from the newest product-list call, matching the header name
        // case-insensitively. It throws if the header is absent.
        fun service() = backend.calls.last { it.path.trimStart('/') == "api/v1/product-list" }.headers.entries.first { it.key.equals("X-Service-Type", true) }.value
        assertEquals("muz", lastQuery("api/v1/product-list", "q"))
        assertEquals("MARKET", service())
        val list = current(landing)!!.requireView()
        assertTrue(texts(list).toString(), texts(list).contains("Muz Yerli"))
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Two product-list calls mean the tab switch made its own request, so `service` then reads
        // that second call.
        advance(4000) { paths().count { it == "api/v1/product-list" } == 2 }
        assertEquals("DROPSHIPPING", service())
    }

    /** Product names shown in the list screen, top to bottom. */
    private fun shownProducts(list: ProductListFragment) = listItems(list).mapNotNull { it.product?.name }

    /** The products the list screen holds, top to bottom (the rows that the user scrolls through). */
    private fun listItems(list: ProductListFragment) = (list.requireView().findViewById<RecyclerView>(R.id.rvProducts).adapter as ListAdapter<*, *>)
        .currentList.filterIsInstance<ProductListingItemViewState.SkuItem>().map { it.skuOffer }


    /**
     * Sorting the dairy list by ascending price must match the seed order by unit price. Adding a
     * brand filter for "Koy" must keep the sort and narrow the list to two products.
     */
    @Test
    fun productListSortedByPriceThenFilteredByBrand() {
        val main = JobSupport.openMarket()
        advance(3000) { paths().contains("api/v1/sales") }
        tap(main.window.decorView, "Sut Kahvaltilik", 0)
        // Seven products are expected once the list is loaded.
        advance(6000) { (main.currentFragment as? ProductListFragment)?.let { shownProducts(it).size == 7 } == true }   // with Keci Peyniri of its L3
        val list = main.currentFragment as ProductListFragment
        tap(list.requireView().findViewById(R.id.flSort), 0)
        advance(2000) { dialog(main) is ProductListSortBottomSheet }
        tap(dialog(main)!!.requireView(), main.getString(R.string.sort_price_ascending), 0)
        advance(6000) { lastQuery("api/v1/product-list", "sort") == "PRICE_ASC" && shownProducts(list).firstOrNull() == "Tam Yagli Sut 500 ml" }
        // The expected order is built from the backend's seeded products in categories 21, 22, 23
        // and 221, ordered by the backend's own unit price.
        val byPrice = backend.market.products.filter { it["cat"].asInt in listOf(21, 22, 23, 221) }.sortedBy { backend.market.unitPrice(it) }.map { it["name"].asString }
        assertEquals(byPrice, shownProducts(list))
        tap(list.requireView().findViewById(R.id.flFilter), 0)
        advance(2000) { (dialog(main) as? ProductListFilterBottomSheet)?.view?.let { viewWithText(it, "Marka") } != null }
        val sheet = dialog(main) as ProductListFilterBottomSheet
        tap(sheet.requireView(), "Marka", 0)
        val options = { sheet.requireView().findViewById<View>(R.id.rv_sub_option_list) }
        advance(3000) { options()?.let { viewWithText(it, "Koy") } != null }
        tap(options(), "Koy", 0)
        tap(sheet.requireView().findViewById(R.id.btn_apply), 0)
        // `btn_apply` only confirms the brand choice in the sheet. The filters reach the list when
        // `btn_apply_filters`, shown afterwards, is tapped.
        advance(2000) { sheet.requireView().findViewById<View>(R.id.btn_apply_filters)?.isShown == true }
        tap(sheet.requireView().findViewById(R.id.btn_apply_filters), 0)
        // The wait needs the brand in the newest request and exactly two rows shown.
        advance(6000) { lastQuery("api/v1/product-list", "br") == "Koy" && shownProducts(list).size == 2 }
        assertEquals("PRICE_ASC", lastQuery("api/v1/product-list", "sort"))   // the sort is kept
        assertEquals(listOf("Yumurta 10'lu", "Siyah Zeytin 500 g"), shownProducts(list))
    }
}
