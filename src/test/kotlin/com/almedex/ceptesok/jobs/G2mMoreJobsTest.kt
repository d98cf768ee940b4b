/*
 * Robolectric tests for the rest of the G2M mode, as signed-in buyer 1001 with a company address.
 * They cover delivery addresses and the company address form, link routing, catalogs, paging,
 * campaigns, cart, orders, invoices, cancelling and rating, the contact form, checkout with OTP
 * and 3-D Secure, and saved cards. Every test starts from openG2mAsBuyer, which seeds the buyer
 * and address only if absent, so a test can put its own in first. It then waits until the G2M main
 * screen exists and a delivery address is stored. setUp clears the session singleton and the
 * stored delivery address, since both would otherwise carry over from an earlier test.
 */
package com.almedex.ceptesok.jobs

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartManager
import app.cart.DeeplinkHandler
import app.cart.G2MSession
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import g2m.controller.activity.G2MMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The rest of the G2M mode, as a signed-in buyer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class G2mMoreJobsTest : JobTest() {

    @Before
    fun setUp() {
        // A leftover instance would carry another test's G2M login into this one.
        G2MSession.instance = null
        PreferencesStore.Provider.getInstance(JobSupport.context).putString("SELECTED_DELIVERY_ADDRESS", null)   // kept by the store between tests
    }

    /** Runs the main looper until [done], leaving started activities (e.g. a browser) queued for the test to read. */
    private fun idleUntil(done: () -> Boolean) {
        // The loop is bounded by 3 s of wall-clock time. Each round idles 100 ms of looper time
        // and sleeps 50 ms, so work on other threads, such as HTTP calls, can finish between
        // rounds.
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        // One more idle lets the last round's result be taken in. Started activities are left
        // queued for nextStartedActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /**
     * Read from the store on every call, so tests see what the app saved, or null before one is
     * picked.
     */
    private fun deliveryAddress() = PreferencesStore.Provider.getInstance(JobSupport.context).getDeliveryAddress()

    /** A registered G2M buyer behind the seeded user (with a company address at the stand-in), logged in through the landing card. */
    private fun openG2mAsBuyer(): G2MMainActivity {
        JobSupport.signIn(backend)
        // putIfAbsent keeps whatever a test put in place before calling, such as the external
        // buyer or the company with two addresses.
        backend.g2m.buyers.putIfAbsent("1001", JsonObject().apply { addProperty("name", "Ayse") })
        backend.g2m.addresses.putIfAbsent("1001", mutableListOf(companyWithDeliveryAddress()))
        val first = JobSupport.chooseService(R.id.cvG2M)
        // The app picks and stores an address only after login, so the wait needs both the G2M
        // screen and the stored address.
        advance(4000) { started is G2MMainActivity && deliveryAddress() != null }
        // started holds the latest launched activity, and the card's own result is the fallback.
        return (started ?: first) as G2MMainActivity
    }

    @Test
    fun companyDeliveryAddressIsChangedFromTheSheet() {
        // Replaces the default list with one company whose second delivery address, G2MD-2 in
        // Kadikoy, follows the first.
        backend.g2m.addresses["1001"] = mutableListOf(companyWithDeliveryAddress().apply {
            getAsJsonArray("childAddressList").add(JsonObject().apply {
                addProperty("id", "G2MD-2"); addProperty("city", "Istanbul"); addProperty("district", "Kadikoy")
                addProperty("neighborhood", "Caferaga"); addProperty("addressDetail", "Cad. 9")
            })
        })
        val main = openG2mAsBuyer()
        // none was stored: the app takes the company's first delivery address through its lookup
        assertEquals("G2MD-1", deliveryAddress()!!.id)
        assertTrue(paths().toString(), paths().contains("api/v1/g2m/address-lookup/G2MD-1"))
        assertEquals("11", PreferencesStore.Provider.getInstance(main).getStoreId())   // the store serving Kadikoy
        tap(main.findViewById(R.id.clAddress))
        // Two child rows mean both delivery addresses are laid out; childCount counts bound views,
        // not adapter items.
        advance(2000) { (dialog(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) == 2 }
        val sheet = dialog(main) as app.addressdetail.AddressSelectionSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 is G2MD-2, the address added second above.
        tap(rows.getChildAt(1).findViewById(R.id.cardView), 300)
        // Choosing an address triggers another lookup, then stores the new choice, which the wait
        // watches for.
        advance(3000) { deliveryAddress()?.id == "G2MD-2" }
        assertTrue(paths().toString(), paths().contains("api/v1/g2m/address-lookup/G2MD-2"))
        assertEquals("G2MD-2", deliveryAddress()!!.id)
        // The sheet must have removed itself after the choice.
        assertTrue(!sheet.isAdded)
        advance(300)
        assertEquals("Ayse Lokanta", main.findViewById<TextView>(R.id.tvAddressTitle).text.toString())
        // The address line is built as the neighbourhood with Mah., then the detail, then
        // district/ city.
        assertEquals("Caferaga Mah. Cad. 9 Kadikoy/ Istanbul", main.findViewById<TextView>(R.id.tvAddress).text.toString())
    }

    /** Opens [field]'s picker and taps [item] in it. */
    private fun pick(main: G2MMainActivity, form: View, field: Int, item: String) {
        // The field's tap opens a picker dialog, and the item is then tapped by its text inside
        // that dialog's view.
        tap(form.findViewById(field), 500)
        tap(dialog(main)!!.requireView(), item, 1000)
    }

    /** An external buyer's new company address form, opened from the address sheet. */
    private fun openCompanyAddressForm(): Pair<G2MMainActivity, View> {
        // Written with a plain assignment rather than putIfAbsent, so openG2mAsBuyer keeps this
        // external buyer.
        backend.g2m.buyers["1001"] = JsonObject().apply { addProperty("name", "Ayse"); addProperty("external", true) }
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.clAddress))
        tap(dialog(main)!!.requireView().findViewById(R.id.btn_addAddress))
        // current(main) is now the form opened from the sheet, and its root view is returned for
        // field lookups.
        return main to current(main)!!.requireView()
    }

    @Test
    fun externalBuyerAddsACompanyAddress() {   // add: tax offices, sector levels and neighbourhoods arrive for the form
        val (main, form) = openCompanyAddressForm()
        // Picks run in order: city before district before neighbourhood, and sector levels 1 to 4
        // in turn. The city-change test shows that a lower pick depends on the one above it.
        listOf(R.id.spinner_city to "Istanbul", R.id.spinner_district to "Kadikoy", R.id.spinner_neighborhood to "Moda",
            R.id.spinner_invoice_city to "Istanbul", R.id.spinner_tax_office to "Kadikoy Vergi Dairesi", R.id.spinner_invoice_district to "Kadikoy",
            R.id.spinner_invoice_neighborhood to "Caferaga", R.id.spinner_sector_1 to "Yiyecek Icecek", R.id.spinner_sector_2 to "Restoran",
            R.id.spinner_sector_3 to "Kebap", R.id.spinner_sector_4 to "Ocakbasi").forEach { (field, item) -> pick(main, form, field, item) }
        listOf(R.id.et_address_detail to "Sok. 7", R.id.et_postal_code to "34710", R.id.et_company_name to "Deniz Gida", R.id.et_tax_number to "1234567890",
            R.id.et_invoice_address_detail to "Cad. 3", R.id.et_invoice_postal_code to "34710", R.id.et_first_name to "Ayse", R.id.et_last_name to "Yilmaz",
            R.id.et_phone_number to "5321234567").forEach { (field, text) -> form.findViewById<EditText>(field).setText(text) }
        tap(form.findViewById(R.id.btn_save_address))
        val added = backend.g2m.addresses["1001"]!!.last()
        // The saved company keeps its name, tax office and invoice neighbourhood at the top level,
        // with the deepest sector level as customerType4.
        assertEquals(listOf("Deniz Gida", "Kadikoy Vergi Dairesi", "Caferaga", "Ocakbasi"), listOf("companyName", "taxOffice", "neighborhood", "customerType4").map { added[it].asString })
        // The delivery neighbourhood Moda sits in the first child address, apart from the
        // invoice's Caferaga.
        assertEquals("Moda", added.getAsJsonArray("childAddressList")[0].asJsonObject["neighborhood"].asString)
    }

    @Test
    fun companyAddressCityChangeAsksForDistrictAndNeighbourhoodAgain() {   // add: the new city's districts open, the old picks are gone
        val (main, form) = openCompanyAddressForm()
        listOf(R.id.spinner_city to "Istanbul", R.id.spinner_district to "Kadikoy", R.id.spinner_neighborhood to "Moda",
            R.id.spinner_city to "Ankara").forEach { (field, item) -> pick(main, form, field, item) }
        assertTrue(form.findViewById<View>(R.id.spinner_district).isEnabled)   // Ankara's districts can be picked
        tap(form.findViewById(R.id.btn_save_address))
        // The form marks an empty required field with a single-space error, so both fields must
        // show exactly that after saving.
        assertEquals(" ", form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_district).error?.toString())
        assertEquals(" ", form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_neighborhood).error?.toString())
    }

    @Test
    fun bannerLinkOpensSpecialLandingPage() {
        val main = openG2mAsBuyer()
        DeeplinkHandler.getInstance().handleLink("/bahar-cmslp-SLP-1")   // as a G2M banner tap does
        advance(3000) { current(main) is app.account.SpecialLandingPageFragment2 && paths().contains("api/v1/special-landing-page/SLP-1") }
        val page = current(main)!!
        assertTrue("$page", page is app.account.SpecialLandingPageFragment2)
        advance(300)
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Bahar Firsatlari", "Incele")))
    }

    @Test
    fun dashboardOpensProductCatalogs() {
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.tvCatalogs))
        advance(2000) { current(main) is app.account.CatalogsFragment && paths().contains("api/v1/insert-banners") }
        val page = current(main)!!
        assertTrue("$page", page is app.account.CatalogsFragment)
        advance(300)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvCatalogs)
        // One catalog row is expected per seed banner of kind INSERT.
        val inserts = backend.seed.getAsJsonObject("market").getAsJsonArray("banners").count { it.asJsonObject["kind"].asString == "INSERT" }
        assertEquals(inserts, list.adapter!!.itemCount)
        advance(300)
        tap(list.getChildAt(1).findViewById(R.id.btnViewCatalog), 0)   // the weekly catalog's document
        // nextStartedActivity takes the intent the document button started, whose data is the
        // catalog's document link.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("https://www.shop.example/katalog/haftalik.pdf", opened?.dataString)
        tap(list.getChildAt(0).findViewById(R.id.btnViewCatalog))   // a catalog that links to a category (/temizlik-c-3)
        assertTrue("${current(main)}", current(main) is productlist.ProductListFragment2)
    }

    @Test
    fun listEndReachedAgainBeforeTheNextPageArrivesAsksForItOnce() {   // paging
        // The range 14..32 gives 19 new ids, all in category 31, which brings the category to the
        // 21 that need two pages.
        val seed = backend.seed.deepCopy()   // 19 more cleaning products: the category's 21 fill two pages of 20
        (14..32).forEach { n -> seed.getAsJsonObject("market").getAsJsonArray("products").add(JsonObject().apply {
            addProperty("id", "P-$n"); addProperty("cat", 31); addProperty("name", "Sunger $n"); addProperty("brand", "Parlak"); addProperty("price", 9.9); addProperty("max", 6) }) }
        // The running backend is stopped and a new one is started from a temp file holding the
        // enlarged seed.
        backend.stop()
        // pointAppHere directs the app at the new backend, and reassigning the field makes later
        // checks read its calls.
        backend = BackendStandIn.start(java.io.File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }).pointAppHere()
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.tvCatalogs))
        advance(2000) { current(main) is app.account.CatalogsFragment && paths().contains("api/v1/insert-banners") }
        advance(300)
        tap(current(main)!!.requireView().findViewById<RecyclerView>(R.id.rvCatalogs).getChildAt(0).findViewById(R.id.btnViewCatalog))   // /temizlik-c-3
        val rows = current(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_products)
        advance(3000) { rows.adapter!!.itemCount == 21 }   // page 0's 20 products and the loading row
        // Position 20 is the loading row, so scrolling there reaches the list end once.
        rows.scrollToPosition(20)
        advance(500)
        repeat(2) {   // at the end the user slowly pulls the list up and lets go (no fling), twice, before the next page's answer is taken in
            // Each gesture sends down at 0 ms, move at 2000 ms and up at 4000 ms, all at
            // mid-width. Down is at 80% of the height and the later events 40 px higher, for
            // example 640 then 600 on an 800 px list, so the drag is short and slow.
            listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_MOVE to 2000L, MotionEvent.ACTION_UP to 4000L).forEach { (action, t) ->
                rows.dispatchTouchEvent(MotionEvent.obtain(0, t, action, rows.width / 2f, rows.height * 0.8f - if (t == 0L) 0f else 40f, 0))
            }
        }
        advance(2000)
        // trimStart('/') makes paths with and without a leading slash compare equal; the page
        // numbers come from each request's page query.
        val pages = backend.calls.filter { it.path.trimStart('/') == "api/v1/g2m/get-product-list" }.map { it.query["page"] }
        // Exactly one request for page 1 shows that the second end-reached asked nothing more.
        assertEquals(listOf("0", "1"), pages)
        assertEquals(21, rows.adapter!!.itemCount)   // page 0's 20 products and page 1's one, no loading row
    }

    @Test
    fun campaignsTabListsGroupsAndLinkOpensDetail() {
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.btnCampaigns))
        advance(3000) { current(main) is app.account.G2mCampaignsFragment && paths().contains("api/v1/campaigns") }
        val page = current(main)!!
        assertTrue("$page", page is app.account.G2mCampaignsFragment)
        advance(500)
        val campaigns = page.requireView().findViewById<RecyclerView>(R.id.rvCampaigns)
        // Two campaign groups must appear as tabs.
        assertEquals(2, page.requireView().findViewById<RecyclerView>(R.id.rvCampaignTabs).adapter!!.itemCount)
        assertEquals(2, campaigns.adapter!!.itemCount)   // both seeded campaigns are in the first group
        tap(campaigns.getChildAt(0).findViewById(R.id.btn_campaignDetail), 0)   // its row routes its link in the G2M mode
        advance(3000) { current(main) is app.account.CampaignDetailFragment2 && paths().contains("api/v1/campaign-detail/C-1") }
        assertTrue("${current(main)}", current(main) is app.account.CampaignDetailFragment2)
        advance(300)
        assertTrue(texts(current(main)!!.requireView()).toString(), texts(current(main)!!.requireView()).contains("Peynirde %15"))
    }

    /** Puts [lines] (sku offer id to quantity) in the buyer's cart at the stand-in and opens the cart tab. */
    private fun openCart(main: G2MMainActivity, vararg lines: Pair<String, Int>): app.account.G2MCartFragment {
        // Lines are written straight into the backend cart for 1001, so the app only learns of
        // them when the cart tab loads.
        lines.forEach { (so, q) -> backend.market.cart("1001").lines[so] = BigDecimal(q) }
        tap(main.findViewById(R.id.btnCart))
        // CartManager's cartDetail is awaited as well, because the fragment can be shown before
        // the detail answer arrives.
        advance(3000) { current(main) is app.account.G2MCartFragment && CartManager.getInstance().cartDetail != null }
        advance(300)
        return current(main) as app.account.G2MCartFragment
    }

    @Test
    fun cartListsItemsAndRemovesOne() {
        val main = openG2mAsBuyer()
        val cart = openCart(main, "SO-5" to 2, "SO-7" to 1)
        val root = cart.requireView()
        assertTrue(paths().toString(), paths().contains("api/v1/g2m/cart-detail-v2"))
        val detail = CartManager.getInstance().cartDetail!!
        assertEquals(2, detail.cartItems!!.size)
        // The shown total must equal priceToPay's text from the cart detail exactly.
        assertEquals(detail.cartSummary!!.priceToPay!!.priceText, root.findViewById<TextView>(R.id.tvCartPrice).text.toString())
        val shown = texts(root)
        detail.cartItems!!.forEach { assertTrue("${it.product?.name} in $shown", shown.contains(it.product?.name)) }
        // Whichever of decrease or trash the first visible line shows is tapped; only the
        // update-cart request that follows is checked.
        tap(allViews(root).first { (it.id == R.id.ivDecrease || it.id == R.id.ivThrash) && it.isShown }, 300)
        advance(3000) { paths().contains("api/v1/update-cart") }
        assertTrue(paths().toString(), paths().contains("api/v1/update-cart"))
        tap(root.findViewById(R.id.ivClear))   // clearing asks first, then empties the cart
        // The confirmation is answered by the app's yes string inside the dialog.
        tap(dialog(main)!!.requireView(), main.getString(R.string.yes))
        advance(3000) { cartOf().isEmpty() }
        assertTrue(cartOf().toString(), cartOf().isEmpty())
    }

    @Test
    fun twoQuickTapsOnPlusSendOneUpdate() {   // both within the debounce time
        val main = openG2mAsBuyer()
        val root = openCart(main, "SO-5" to 2).requireView()
        val plus = allViews(root).first { it.id == R.id.ivIncrease && it.isShown }
        // tap and then performClick at once give two clicks with no looper time between them, both
        // inside the debounce window.
        tap(plus, 0)
        plus.performClick()
        advance(3000) { paths().contains("api/v1/update-cart") }
        advance(1500)
        assertEquals(paths().toString(), 1, paths().count { it == "api/v1/update-cart" })
        // Two taps from 2 give 4 in one update, so the debounce sends the summed quantity rather
        // than dropping a tap.
        assertEquals(0, cartOf()["SO-5"]?.compareTo(BigDecimal(4)))
    }

    /** From the account tab: my orders, then the row of the buyer's open order (7003) into its detail. */
    private fun openOrderDetail(main: G2MMainActivity): app.account.OrderDetailFragment2 {
        tap(main.findViewById(R.id.btnAccount))
        tap(main.findViewById<View>(R.id.loggedInProfileItems).findViewById(R.id.cl_my_orders))
        advance(3000) { current(main) is app.orders.MyOrdersFragment2 && paths().contains("api/v1/active-orders") }
        advance(300)
        val list = current(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first row is the buyer's only open order, 7003, and its rlMain opens the detail.
        tap(list.getChildAt(0).findViewById(R.id.rlMain))
        advance(3000) { current(main) is app.account.OrderDetailFragment2 && paths().contains("api/v1/g2m/order-detail-v2/7003") }
        return current(main) as app.account.OrderDetailFragment2
    }

    @Test
    fun orderDetailShowsTheOrderAndDownloadsItsInvoice() {
        val main = openG2mAsBuyer()
        val detail = openOrderDetail(main)
        assertTrue(detail.requireView().findViewById<View>(R.id.btnCancelOrder).isShown)
        backend.market.setOrderState(7003, "DELIVERED")   // delivered meanwhile: its invoice is issued
        tap(detail.requireView().findViewById(R.id.clShowInvoice))
        advance(2000) { current(main) is app.account.InvoiceListFragment }
        val invoices = current(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, invoices.adapter!!.itemCount)
        tap(invoices.getChildAt(0), 0)
        // idleUntil is used instead of advance so the started browser intent stays queued for
        // nextStartedActivity.
        idleUntil { paths().contains("api/v1/g2m/external-invoice-url/EXT-7003") }
        val opened = shadowOf(main).nextStartedActivity
        // Only the end of the URL is checked, because its start is the backend's own address.
        assertTrue("$opened", opened?.dataString?.endsWith("partner/invoices/EXT-7003.pdf") == true)
    }

    @Test
    fun cancellingAnOrderNeedsAReason() {
        val main = openG2mAsBuyer()
        val detail = openOrderDetail(main)
        tap(detail.requireView().findViewById(R.id.btnCancelOrder))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<com.almedex.ceptesok.controller.dialog.CancelOrderDialog>().single()
        val root = dialog.requireView()
        tap(root.findViewById(R.id.btnCancel))   // no reason chosen: the dialog's own answer
        assertTrue(root.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilReason).error != null)
        assertTrue(paths().none { it.startsWith("api/v1/cancel-order/") })
        // setText with filter false sets the reason without opening the drop-down's suggestions.
        root.findViewById<android.widget.AutoCompleteTextView>(R.id.spinnerReason).setText("Vazgectim", false)
        tap(root.findViewById(R.id.btnCancel))
        advance(2000) { backend.market.order(7003)!!["state"].asString == "CANCELLED" }
        assertEquals("CANCELLED", backend.market.order(7003)!!["state"].asString)
        assertTrue(paths().count { it == "api/v1/g2m/order-detail-v2/7003" } >= 2)   // the detail is reloaded
        // the order cart is reset: its bag goes back to plastic and the cart is asked for again
        val cartAgain = { backend.calls.takeLastWhile { !it.path.trimStart('/').startsWith("api/v1/cancel-order/") }
            .any { it.path.trimStart('/') == "api/v1/g2m/cart-detail-v2" && it.json["bagType"]?.asString == "PLASTIC" } }
        // cartAgain looks only at calls after the last cancel-order request, via takeLastWhile, so
        // a cart request from before the cancel cannot satisfy it. It needs a cart-detail request
        // whose body has bagType PLASTIC.
        advance(2000, cartAgain)
        assertTrue(cartAgain())
    }

    /** Account tab -> help and support -> customer services -> contact form. */
    private fun openContactForm(main: G2MMainActivity): app.account.G2mContactFormFragment {
        tap(main.findViewById(R.id.btnAccount))
        tap(main.findViewById<View>(R.id.loggedInProfileItems).findViewById(R.id.cl_help_and_support))
        tap(current(main)!!.requireView().findViewById(R.id.llCustomerServices))
        tap(current(main)!!.requireView().findViewById(R.id.llContactForm))
        // The form counts as ready once its KVKK agreement has been fetched; the kvkkId sent later
        // is checked as G2M-KVKK.
        advance(2000) { current(main) is app.account.G2mContactFormFragment && paths().contains("api/v1/g2m/agreements/KVKK") }
        return current(main) as app.account.G2mContactFormFragment
    }

    @Test
    fun contactFormNeedsFieldsAndConsentThenIsSent() {
        val main = openG2mAsBuyer()
        val form = openContactForm(main)
        val root = form.requireView()
        tap(root.findViewById(R.id.btnSubmit))   // empty form: every required field is marked, nothing is sent
        assertTrue(root.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilName).error != null)
        assertTrue(backend.g2m.contactForms.isEmpty())
        root.findViewById<android.widget.EditText>(R.id.etName).setText("Ayse Kaya")
        root.findViewById<android.widget.EditText>(R.id.etEmail).setText("ayse@example.com")
        root.findViewById<android.widget.EditText>(R.id.etPhone).setText("5321234567")
        root.findViewById<android.widget.EditText>(R.id.etMessage).setText("Fatura adresi degisikligi")
        val reasons = root.findViewById<android.widget.AutoCompleteTextView>(R.id.spinnerFeedbackReason)
        // Position 1 is picked by calling the drop-down's listener directly; the issueType REQUEST
        // checked below is what that choice is sent as.
        reasons.onItemClickListener!!.onItemClick(null, null, 1, 1L)   // "TALEP" picked from the drop-down
        tap(root.findViewById(R.id.btnSubmit))   // consent not ticked yet
        // With every field filled but consent unticked, still no form may reach the backend.
        assertTrue(backend.g2m.contactForms.isEmpty())
        tap(root.findViewById(R.id.cbKvkk))
        tap(root.findViewById(R.id.btnSubmit))
        advance(2000) { backend.g2m.contactForms.isNotEmpty() }
        val sent = backend.g2m.contactForms.single()
        assertEquals("REQUEST", sent["issueType"].asString)
        assertEquals("G2M-KVKK", sent["kvkkId"].asString)
        assertEquals("ayse@example.com", sent["customerEmail"].asString)
    }

    @Test
    fun deliveredOrderIsRatedFromItsDetail() {
        val main = openG2mAsBuyer()
        DeeplinkHandler.getInstance().handleLink("/hesabim/siparislerim/7001")   // as a notification link does
        advance(6000) { current(main) is app.account.OrderDetailFragment2 && paths().contains("api/v1/g2m/order-detail-v2/7001") }
        advance(300)
        // The rate button is found and tapped by its visible text.
        tap(current(main)!!.requireView(), "Degerlendir")
        val rate = current(main) as review.RateOrderFragment2
        val page = rate.requireView()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows are awaited, one per review question, both bound before rating starts.
        advance(3000) { rows.childCount == 2 }
        assertTrue(paths().toString(), paths().containsAll(listOf("api/v1/review-questions", "api/v1/shipment-reviews/7001")))
        tap(page.findViewById(R.id.btnCompleteReview))   // nothing rated yet: nothing is sent
        assertTrue(paths().none { it == "api/v1/order-shipment-reviews" })
        for (i in 0 until rows.childCount) {
            val bar = views<com.willy.ratingbar.BaseRatingBar>(rows.getChildAt(i)).single()
            // An ACTION_UP at 75% of the bar's width rates from the touch position, which gives
            // the four stars whose criterion text is checked next.
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, bar.width * 0.75f, 1f, 0))
            assertTrue(viewWithText(rows.getChildAt(i), listOf("Paketleme", "Zamaninda teslim")[i]) != null)   // the criterion four stars ask about
            // The answer option Iyi is then chosen in the same row, completing that question.
            tap(rows.getChildAt(i), "Iyi", 0)
        }
        tap(page.findViewById(R.id.btnCompleteReview))
        advance(3000) { current(main) is review.RateOrderSuccessFragment2 }
        assertTrue("${current(main)}", current(main) is review.RateOrderSuccessFragment2)
        val sent = backend.market.reviews.single()
        // The review is tied to shipment 7001-1 and carries one answer per question.
        assertEquals("7001-1", sent["orderShipmentId"].asString)
        assertEquals(2, sent.getAsJsonArray("reviewAnswers").size())
    }

    /** Cart -> checkout: the delivery page with its options listed. */
    private fun openG2mCheckout(options: Int = 2): g2m.controller.activity.G2MCheckoutActivity {
        // options is the number of delivery choices to wait for: 2 by default, 3 when the backend
        // adds a type.
        val main = openG2mAsBuyer()
        val cart = openCart(main, "SO-5" to 2, "SO-7" to 1)
        tap(cart.requireView().findViewById(R.id.btnContinue))
        // The wait needs the checkout activity and a count of delivery option views equal to
        // options, so the delivery page is fully listed.
        advance(4000) { started is g2m.controller.activity.G2MCheckoutActivity &&
            views<app.orders.ui.DeliveryOptionItemView>(started!!.window.decorView).size == options }
        return started as g2m.controller.activity.G2MCheckoutActivity
    }

    /**
     * The continue button of the current page's footer, used to move from delivery to payment and
     * to place the order.
     */
    private fun footerContinue(checkout: g2m.controller.activity.G2MCheckoutActivity): View =
        current(checkout)!!.requireView().findViewById<View>(R.id.footer).findViewById(R.id.btnContinue)

    /**
     * Page 0 of this pager is delivery and page 1 is payment.
     */
    private fun pager(checkout: g2m.controller.activity.G2MCheckoutActivity) =
        current(checkout)!!.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)

    /** Picks the slot delivery option and continues to the payment page. */
    private fun continueWithSlot(checkout: g2m.controller.activity.G2MCheckoutActivity) {
        // The SLOT option is found by its type name, and its first clickable child selects it.
        val slot = views<app.orders.ui.DeliveryOptionItemView>(checkout.window.decorView).first { it.deliveryOption?.type?.name == "SLOT" }
        tap(allViews(slot).first { it.hasOnClickListeners() })
        tap(footerContinue(checkout))
        advance(4000) { pager(checkout).currentItem == 1 }
    }

    /** Lets the 3-D Secure page answer as the bank does (redirect to the success or fail URL) and hands the landing URL to the page. */
    private fun answer3ds(checkout: g2m.controller.activity.G2MCheckoutActivity) {
        advance(3000) { current(checkout) is app.account.CheckoutMasterpass3dFragment2 }
        val web = views<com.mirovia.turkiye.view.MPWebView>(current(checkout)!!.requireView()).single()
        // The web view's last loaded URL is fetched over real HTTP with redirects turned off, so
        // the redirect's Location header can be read.
        val page = java.net.URL(shadowOf(web).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        val landed = page.getHeaderField("Location")
        page.disconnect()
        // Passing the redirect target to onPageFinished reports the 3-D Secure result to the page
        // as a real page load would.
        shadowOf(web).webViewClient.onPageFinished(web, landed)
    }

    @Test
    fun checkoutPlacesAnOrderPaidWithSavedCardThroughOtpAnd3dSecure() {
        // With 3-D Secure switched on, the payment needs the extra web page after the OTP step.
        backend.market.mp.threeDSecure = true
        val checkout = openG2mCheckout()
        // The shipment options are requested for 501, and both they and the checkout summary must
        // have been fetched.
        assertTrue(paths().toString(), paths().containsAll(listOf("api/v1/checkout-summary", "api/v1/g2m/get-shipment-options/501")))
        val options = views<app.orders.ui.DeliveryOptionItemView>(checkout.window.decorView)
        assertEquals(listOf("SLOT", "FAST"), options.map { it.deliveryOption?.type?.name })
        tap(footerContinue(checkout))   // no delivery option yet: the page refuses
        assertTrue(paths().none { it == "api/v1/payment-options" })
        continueWithSlot(checkout)
        assertEquals("SLOT", app.cart.CheckoutManager.getInstance().deliveryOption?.type?.name)
        assertTrue(app.cart.CheckoutManager.getInstance().getSlotId() != null)
        assertEquals(null, options.first { it.deliveryOption?.type?.name == "FAST" }.slot)   // a fast delivery is planned into no slot
        assertEquals(1, pager(checkout).currentItem)   // the payment page
        // White title text marks payment as the current step in the step bar.
        assertEquals(android.graphics.Color.WHITE, current(checkout)!!.requireView().findViewById<TextView>(R.id.tv_payment_state_title).currentTextColor)   // the step bar marks it
        // The latest checkout summary request carries the picked shipment type.
        assertEquals("SLOT", backend.calls.last { it.path.trimStart('/') == "api/v1/checkout-summary" }.json["shipmentType"]?.asString)
        advance(2000) { app.cart.CheckoutManager.getInstance().paymentMethod != null }
        assertEquals("SAVED_CARD", app.cart.CheckoutManager.getInstance().paymentMethod?.name)   // the wallet's card is offered first
        tap(current(checkout)!!.requireView().findViewById(R.id.btnPaymentMethodChange))   // the payment types offer paying at the door too
        assertTrue(texts(current(checkout)!!.requireView()).toString(), viewWithText(current(checkout)!!.requireView(), "Kapida Odeme") != null)
        // Back closes what the change button opened and leaves the payment page showing.
        checkout.onBackPressed()
        advance(1000)
        tap(footerContinue(checkout))   // agreement not ticked: nothing is ordered
        assertTrue(paths().none { it == "api/v1/g2m/create-order" })
        tap(views<g2m.view.layout.G2MCheckoutOrderSummaryLayout>(checkout.window.decorView).first().findViewById(R.id.cb_agreement))
        tap(footerContinue(checkout))
        advance(4000) { current(checkout) is app.account.G2MOtpFragment }
        assertTrue("${current(checkout)} ${paths()}", current(checkout) is app.account.G2MOtpFragment)
        val otp = current(checkout)!!.requireView()
        // The OTP the wallet issued last is read from the backend and typed in.
        otp.findViewById<com.almedex.ceptesok.view.widget.otp.OtpEditText>(R.id.otpEditText).setOTP(backend.market.mp.lastOtp!!)
        tap(otp.findViewById(R.id.btnApprove))
        answer3ds(checkout)
        advance(5000) { current(checkout) is app.account.CheckoutSuccessFragment2 }
        assertTrue("${current(checkout)} ${paths()}", current(checkout) is app.account.CheckoutSuccessFragment2)
        assertTrue(paths().any { it.startsWith("mp/3ds/") })
        assertTrue(texts(current(checkout)!!.requireView()).containsAll(listOf("Ayse Lokanta", "Moda Mah. Sok. 5 Kadikoy/ Istanbul")))   // where it goes
        val order = backend.market.orders.last()
        assertEquals("MARKET", order["serviceType"].asString)   // as the app sends it for G2M
        val pay = order.getAsJsonArray("payments").map { it.asJsonObject }.single()
        // There must be exactly one payment, by saved card and in state PAID.
        assertEquals(listOf("SAVED_CARD", "PAID"), listOf(pay["method"].asString, pay["state"].asString))
        // The completion call must name that payment's id.
        assertTrue(paths().contains("api/v1/g2m/complete-masterpass-payment/${pay["id"].asString}"))
        // Placing the order empties the buyer's cart at the backend.
        assertTrue(backend.market.cart("1001").lines.isEmpty())
    }

    @Test
    fun deliveryTypeTheAppDoesNotKnowIsListedAndSlotStillLeadsToPayment() {   // a newer server's type
        // Adds a delivery type name that the app's enum does not define.
        backend.market.newShipmentTypes += "DRONE"
        val checkout = openG2mCheckout(options = 3)
        val options = views<app.orders.ui.DeliveryOptionItemView>(checkout.window.decorView)
        // The unknown type has no enum value, so its name reads null, yet it is still listed
        // third.
        assertEquals(listOf("SLOT", "FAST", null), options.map { it.deliveryOption?.type?.name })
        continueWithSlot(checkout)
        assertEquals("SLOT", app.cart.CheckoutManager.getInstance().deliveryOption?.type?.name)
    }

    @Test
    fun savedCardsListedAndOneRemoved() {
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.btnAccount))
        tap(main.findViewById<View>(R.id.loggedInProfileItems).findViewById(R.id.cl_my_payment_options))
        advance(4000) { current(main) is app.account.G2mPaymentOptionsFragment && viewWithText(current(main)!!.requireView(), "Maas Karti") != null }
        val page = current(main)!!.requireView()
        // Counted before removal, so the assert below needs exactly one card fewer.
        val before = backend.market.mp.cards["1001"].orEmpty().size
        assertTrue(texts(page).toString(), viewWithText(page, "Maas Karti") != null)
        tap(allViews(page).first { it.id == R.id.ibRemove && it.isShown })
        val confirm = dialog(main) as app.addressdetail.RemoveCardDialog
        // Removal happens only after the confirm dialog's positive button.
        tap(confirm.requireView().findViewById(R.id.btnPositive))
        advance(4000) { backend.market.mp.cards["1001"].orEmpty().size < before }
        assertEquals(before - 1, backend.market.mp.cards["1001"].orEmpty().size)
        assertTrue(backend.market.mp.cards["1001"].orEmpty().none { it["cardAlias"]?.asString == "Maas Karti" })
        assertTrue(texts(page).toString(), viewWithText(page, "Maas Karti") == null)   // the list no longer shows it
    }

    @Test
    fun newCardTakesMonthYearExpiryAndNamesAWrongNumber() {   // adding a card
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.btnAccount))
        tap(main.findViewById<View>(R.id.loggedInProfileItems).findViewById(R.id.cl_my_payment_options))
        advance(4000) { current(main) is app.account.G2mPaymentOptionsFragment && viewWithText(current(main)!!.requireView(), "Maas Karti") != null }
        val page = current(main)!!.requireView()
        tap(page.findViewById(R.id.btnAddNewCard_2))
        val number = page.findViewById<EditText>(R.id.etCardNumber)
        number.requestFocus(); number.setText("1234")
        // Typing the digits one by one lets the date field insert its slash, which gives 12/30.
        page.findViewById<EditText>(R.id.etDate).apply { requestFocus(); "1230".forEach { append("$it") } }   // typed as a person does
        // The four-digit number 1234 must already be flagged as invalid once focus has moved to
        // the date.
        assertEquals(main.getString(R.string.invalid_credit_card), page.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilCardNumber).error)
        assertEquals("12/30", page.findViewById<EditText>(R.id.etDate).text.toString())
        // A valid card number replaces it before saving.
        number.setText("5400010000000004")
        page.findViewById<EditText>(R.id.etCvv).setText("123")
        tap(page.findViewById(R.id.cbSaveCard), 0)
        page.findViewById<EditText>(R.id.etCardName).setText("Is Karti")
        tap(page.findViewById(R.id.btnSaveCard))   // the expiry reaches the card wallet as month and year
        advance(3000) { current(main) is app.account.G2MOtpFragment }
        assertTrue("${current(main)}", current(main) is app.account.G2MOtpFragment)
    }
}
