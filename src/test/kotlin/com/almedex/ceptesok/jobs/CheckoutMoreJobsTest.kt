/*
 * Covers checkout details beyond the basic cart: the out-of-stock substitute choice, the bag
 * choice and the agreements opened from the order summary. It also covers invoice addresses,
 * added, validated, edited and picked at checkout, and delivery addresses edited or added through
 * the map screen. Assertions compare the UI with the backend's recorded calls, read through the
 * arg extension, and with its stored addresses for customer "1001". The invoice helpers run in a
 * fixed order: open the invoice tab, open the form, fill the fields, then pick city before
 * district, since the district list is requested only after the city is chosen. MapActivity is
 * started from the account screen, and the test hands its result back to MainActivity itself.
 */
package com.almedex.ceptesok.jobs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.content.pm.PackageInfo
import com.almedex.ceptesok.controller.activity.MapActivity
import com.almedex.ceptesok.controller.dialog.UseAddressInformationDialog
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateAddressFragment
import com.almedex.ceptesok.controller.fragment.address.MapFragment
import com.almedex.ceptesok.view.layout.map.CepteSokMapLayout
import com.almedex.ceptesok.view.layout.map.MapAddressSearchLayout
import org.robolectric.Shadows.shadowOf
import android.widget.AutoCompleteTextView
import android.widget.EditText
import app.cart2.AddressItemHolder
import com.almedex.ceptesok.controller.dialog.AddressFieldPickerBottomSheet
import com.almedex.ceptesok.controller.dialog.InvoiceAddressSelectionBottomSheet
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateInvoiceAddressFragment
import com.almedex.ceptesok.controller.fragment.address.InvoiceAddressFragment
import com.almedex.ceptesok.controller.fragment.address.MyAddressFragment
import com.almedex.ceptesok.view.layout.CheckoutInvoiceAddressLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart2.CheckoutDeliveryOptionItem
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.dialog.AlternativeProductChoicesBottomSheet
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout
import backend.BackendStandIn
import backend.p
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Substitute preference, additional order, bag, invoice address, agreements, addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CheckoutMoreJobsTest : JobTest() {

    /** A request field, from the query or the JSON body. */
    private fun BackendStandIn.Call.arg(name: String) = p(name) ?: json[name]?.takeUnless { it.isJsonNull }?.asString

    /**
     * The cart's substitute row opens a sheet with three choices. Choosing the last stores CALL_ME
     * in the backend, closes the sheet and shows the choice's title in the row.
     */
    @Test
    fun outOfStockPreferenceChosenInCart() {
        val main = signedInMarket()
        val cart = openCart(main, 1).requireView()
        val row = cart.findViewById<View>(R.id.alternativeProductChoicesLayout)
        // The row appears only after the cart detail has loaded.
        advance(1000) { row.isShown }
        assertTrue(texts(row).toString(), texts(row).isNotEmpty())
        // The first view under the row with a click listener opens the sheet.
        tap(allViews(row).first { it.hasOnClickListeners() })
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<AlternativeProductChoicesBottomSheet>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly three choices must be bound before the last one is taken as the call-me option.
        advance(1000) { list.childCount == 3 }
        val callMe = (0 until list.childCount).map { list.getChildAt(it) }.last()
        // The choice's title is the first non-blank text in its row, kept for the check at the
        // end.
        val title = views<TextView>(callMe).first { it.text.isNotBlank() }.text.toString()
        tap(allViews(callMe).first { it.hasOnClickListeners() })
        tap(sheet.requireView().findViewById(R.id.btnContinue))
        // Needs both the backend's stored preference and the sheet gone, so the row is checked
        // only after the sheet closes.
        advance(2000) { backend.market.carts["1001"]!!.alternativeProductPreference == "CALL_ME" && !sheet.isAdded }
        // arg reads the field from either the query or the JSON body, so the check does not depend
        // on how the preference is sent.
        assertEquals("CALL_ME", backend.calls.last { it.path.endsWith("alternative-product-preference") }.arg("alternativeProductPreference"))
        assertTrue(texts(row).toString(), texts(row).contains(title))
    }

    /**
     * Choosing the cloth bag sends a cart-detail request with bagType CLOTH. The summary's bag
     * then becomes CLOTH, and only the bag box is checked.
     */
    @Test
    fun clothBagChosenInCartCountsInTheTotal() {
        val main = signedInMarket()
        val cart = openCart(main, 1).requireView()
        val layout = cart.findViewById<View>(R.id.packageChooseLayout)
        tap(layout.findViewById(R.id.clBag))
        // Both sides must agree: a request carrying CLOTH was sent, and the answer's summary holds
        // a CLOTH bag.
        advance(3000) { backend.calls.any { it.path.endsWith("cart-detail") && it.arg("bagType") == "CLOTH" } && CartManager.getInstance().cartDetail?.cartSummary?.bag?.type == "CLOTH" }
        assertEquals(BagType.CLOTH, CartManager.getInstance().bagType)
        // The 500 ms lets the check boxes redraw from the new state before they are read.
        advance(500)
        assertTrue(layout.findViewById<android.widget.CompoundButton>(R.id.deliveryWithBagCB).isChecked)
        // The pochette box must stay unchecked alongside the bag box.
        assertTrue(!layout.findViewById<android.widget.CompoundButton>(R.id.deliveryWithPochetteCB).isChecked)
        assertEquals("CLOTH", CartManager.getInstance().cartDetail!!.cartSummary!!.bag?.type)
    }

    /**
     * The agreement text holds two links. Each opens a web sheet with its title, and both are
     * requested with delivery address A-1.
     */
    @Test
    fun agreementsOpenFromTheOrderSummary() {
        val checkout = openCheckout()
        val summary = views<CheckoutOrderSummaryLayout>(checkout.window.decorView).first()
        val text = summary.findViewById<TextView>(R.id.tv_agreement)
        // Collects every ClickableSpan in the text, sorted by where it starts, so the order
        // follows the text.
        val spans = (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        assertEquals(2, spans.size)
        // Calls each span's onClick directly instead of touching the text.
        spans.forEach { it.onClick(text) }
        // Waits until two web sheets are open at once, one per link.
        advance(3000) { checkout.supportFragmentManager.fragments.count { it is WebViewBottomSheet } == 2 }
        val shown = checkout.supportFragmentManager.fragments.filterIsInstance<WebViewBottomSheet>().map { texts(it.requireView()) }
        assertTrue(shown.toString(), shown.any { it.contains(checkout.getString(R.string.saleDetails)) })
        assertTrue(shown.toString(), shown.any { it.contains(checkout.getString(R.string.contractTitle)) })
        val asked = backend.calls.filter { it.path.endsWith("order-agreements-render") }
        // Compared as a set, so the order in which the two requests arrive does not matter.
        assertEquals(setOf("SALE_INFORMATION", "DISTANCE_SALES"), asked.map { it.arg("agreementType") }.toSet())
        // The first agreement request carries delivery address A-1.
        assertEquals("A-1", asked[0].arg("addressId"))
    }

    /** The invoice tab of the account's address screen, with its rows loaded. */
    private fun invoiceAddresses(main: MainActivity): View {
        // Goes through the account tab to the addresses screen; the invoice list is its second
        // tab.
        tap(main.findViewById(R.id.btnAccount))
        tap(main.findViewById(R.id.cl_my_addresses))
        advance(3000) { main.currentFragment is MyAddressFragment }
        val my = main.currentFragment as MyAddressFragment
        // Tab index 1 is the invoice tab.
        my.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Needs the child fragment to be the invoice list and at least one row shown, so callers
        // find rows and the add button.
        advance(3000) { my.childFragmentManager.fragments.singleOrNull() is InvoiceAddressFragment && views<AddressItemHolder>(my.requireView()).any { it.isShown } }
        return my.requireView()
    }

    /** Opens the new invoice address form from the invoice tab and fills in what every type needs. */
    private fun newInvoiceAddressForm(main: MainActivity): View {
        // The form is ready once it is the current fragment and the city list has been requested.
        tap(invoiceAddresses(main).findViewById(R.id.btnAddAddress))
        advance(3000) { main.currentFragment is AddOrUpdateInvoiceAddressFragment && paths().any { it.startsWith("api/v1/cities-query") } }
        val form = main.currentFragment!!.requireView()
        // Fills the text fields every invoice type needs, before any picker runs.
        mapOf(R.id.etName to "Ayse", R.id.etSurname to "Yilmaz", R.id.etPhoneNumber to "05321234567",
            R.id.etAddressDetail to "Caferaga Mh. Moda Cd. No:12", R.id.etAddressTitle to "Is").forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        pick(main, form.findViewById(R.id.spinnerCity), "Istanbul")
        // The district list is requested only after a city is picked, so the district pick waits
        // for it.
        advance(2000) { paths().any { it.startsWith("api/v1/districts-query/34") } }
        pick(main, form.findViewById(R.id.spinnerDistrict), "Kadikoy")
        return form
    }

    /** Taps a form's picker field and the row showing [text] in the sheet it opens. */
    private fun pick(main: MainActivity, field: View, text: String) {
        tap(field)
        // last() takes the newest picker sheet, since an earlier one may still be held by the
        // fragment manager.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<AddressFieldPickerBottomSheet>().last()
        // Waits for the row to be bound before tapping it by its text.
        advance(1000) { viewWithText(sheet.requireView(), text) != null }
        tap(sheet.requireView(), text)
    }

    private fun chooseInvoiceType(form: View, title: String) {
        // The type field is an AutoCompleteTextView. Its choice is made in code rather than
        // through the dropdown.
        val type = form.findViewById<AutoCompleteTextView>(R.id.spinnerInvoiceAddressType)
        // The index of title in the adapter; first throws if no item has that title.
        val at = (0 until type.adapter.count).first { type.adapter.getItem(it) == title }
        // filter = false sets the text without filtering the adapter.
        type.setText(title, false)
        // setText does not trigger the item click, so the listener is called by hand with that
        // index. Its parent argument is null.
        type.onItemClickListener.onItemClick(null, type, at, at.toLong())
    }

    /**
     * A corporate invoice address is saved with its company, tax and address fields. The list then
     * shows three rows, one labelled "Is / Kurumsal".
     */
    @Test
    fun corporateInvoiceAddressAdded() {
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        val form = newInvoiceAddressForm(main)
        chooseInvoiceType(form, main.getString(R.string.corporate))
        // Choosing corporate must reveal the company field.
        assertTrue(form.findViewById<View>(R.id.tilCompanyName).isShown)
        mapOf(R.id.etCompanyName to "Yilmaz Gida Ltd.", R.id.etTaxAdministration to "Kadikoy", R.id.etTaxNumber to "1234567890")
            .forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        tap(form.findViewById(R.id.btnAddAddress))
        // Back on the address list with three visible rows: the new one and two already there.
        advance(3000) { main.currentFragment is MyAddressFragment && views<AddressItemHolder>(main.window.decorView).count { it.isShown } == 3 }
        val added = backend.addresses["1001"]!!.last()
        // Worked values: the phone 05321234567 is stored as 5321234567. The full address is the
        // detail plus a space plus district/city, giving "Caferaga Mh. Moda Cd. No:12
        // Kadikoy/Istanbul".
        assertEquals(listOf("INVOICE", "CORPORATE", "Yilmaz Gida Ltd.", "1234567890", "Kadikoy", "Istanbul", "5321234567", "Caferaga Mh. Moda Cd. No:12 Kadikoy/Istanbul"),
            listOf("addressType", "invoiceType", "companyName", "taxNumber", "district", "city", "phoneNumber", "fullAddress").map { added[it].asString })
        // The row reads the title, then the type's label.
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).contains("Is / Kurumsal"))
    }

    /**
     * A nine-digit tax number is refused with no request. Switching to individual hides the
     * company fields and sends neither company nor tax number.
     */
    @Test
    fun invoiceFormRefusesShortTaxNumberAndSendsNoCompanyForIndividual() {   // the form's rules
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        val form = newInvoiceAddressForm(main)
        chooseInvoiceType(form, main.getString(R.string.corporate))
        mapOf(R.id.etCompanyName to "Yilmaz Gida Ltd.", R.id.etTaxAdministration to "Kadikoy", R.id.etTaxNumber to "123456789")
            .forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        tap(form.findViewById(R.id.btnAddAddress))
        // The error shows on the tax field, and the next check proves nothing was sent.
        assertTrue(form.findViewById<TextInputLayout>(R.id.tilTaxNumber).isErrorEnabled)
        assertTrue(paths().none { it == "api/v1/add-address" })
        chooseInvoiceType(form, main.getString(R.string.individual))
        assertTrue(!form.findViewById<View>(R.id.tilCompanyName).isShown)
        // The tax field still holds the nine digits, yet the individual save goes through.
        tap(form.findViewById(R.id.btnAddAddress))
        advance(3000) { main.currentFragment is MyAddressFragment }
        // single() also proves that only one add request was made, so the refused attempt sent
        // nothing.
        val sent = backend.calls.single { it.path.trimStart('/') == "api/v1/add-address" }.json
        assertEquals("INDIVIDUAL", sent["invoiceType"].asString)
        // Each field may be absent or a JSON null; either counts as not sent.
        assertTrue(sent.toString(), sent["companyName"].let { it == null || it.isJsonNull } && sent["taxNumber"].let { it == null || it.isJsonNull })
        assertEquals("INDIVIDUAL", backend.addresses["1001"]!!.last()["invoiceType"].asString)
    }

    /**
     * Editing a saved individual row loads its city's districts, enables the district picker and
     * shows the stored phone, and a new district can be picked.
     */
    @Test
    fun savedInvoiceAddressGetsAnotherDistrict() {   // editing a saved row
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        // Finds the shown row whose text starts with "Bireysel".
        val row = views<AddressItemHolder>(invoiceAddresses(main)).first { it.isShown && texts(it).any { t -> t.startsWith("Bireysel") } }
        tap(row.findViewById(R.id.tvEdit))
        // The form is ready once the district list for the saved city has been requested.
        advance(3000) { main.currentFragment is AddOrUpdateInvoiceAddressFragment && paths().any { it.startsWith("api/v1/districts-query/34") } }
        val form = main.currentFragment!!.requireView()
        assertTrue(form.findViewById<View>(R.id.spinnerDistrict).isEnabled)
        // The phone is shown in the form's own spaced format.
        assertEquals("0555 111 22 33", form.findViewById<EditText>(R.id.etPhoneNumber).text.toString())
        pick(main, form.findViewById(R.id.spinnerDistrict), "Besiktas")
        // Read back as text, which proves the pick wrote into the field.
        assertEquals("Besiktas", form.findViewById<EditText>(R.id.spinnerDistrict).text.toString())
    }

    /**
     * Unticking same-as-delivery shows the change link. Picking "Sirket / Kurumsal" in the sheet
     * stores I-2 and shows its title.
     */
    @Test
    fun otherInvoiceAddressPickedAtCheckout() {
        val checkout = openCheckout()
        val layout = views<CheckoutInvoiceAddressLayout>(checkout.window.decorView).first()
        // The tap toggles the box from its ticked start.
        tap(layout.findViewById(R.id.cb_same_with_delivery_address))
        // Waits for a second invoice-addresses request and the change link; the request count at
        // that point is at least two.
        advance(2000) { paths().count { it == "api/v1/invoice-addresses" } >= 2 && layout.findViewById<View>(R.id.tv_change_address).isShown }
        assertEquals(false, CheckoutPayment.getInstance().invoiceSameAsDelivery)
        tap(layout.findViewById(R.id.tv_change_address))
        val sheet = checkout.supportFragmentManager.fragments.filterIsInstance<InvoiceAddressSelectionBottomSheet>().single()
        // Waits for a shown list in the sheet with both invoice addresses bound.
        advance(2000) { views<RecyclerView>(sheet.requireView()).any { it.isShown && it.childCount == 2 } }
        tap(sheet.requireView(), "Sirket / Kurumsal")
        advance(1000) { !sheet.isAdded }
        // The choice is stored in PreferencesStore, so checkout reads I-2 from there.
        assertEquals("I-2", PreferencesStore.Provider.getInstance(checkout).invoiceAddress?.id)
        assertTrue(layout.findViewById<TextView>(R.id.tv_address_title).text.startsWith("Sirket"))
    }

    /** The account's delivery address rows. */
    private fun deliveryAddresses(main: MainActivity): List<AddressItemHolder> {
        // Goes through the account tab to the address list.
        tap(main.findViewById(R.id.btnAccount))
        tap(main.findViewById(R.id.cl_my_addresses))
        advance(3000) { views<AddressItemHolder>(main.window.decorView).any { it.isShown } }
        // Only rows that are shown, so rows out of sight are left out.
        return views<AddressItemHolder>(main.window.decorView).filter { it.isShown }
    }

    /** From the map screen: confirms the pinned place and lets the address form open. */
    private fun useAddress(map: MapActivity): View {
        // The button is tapped only once it is enabled, after the map has placed an address.
        advance(2000) { map.currentFragment is MapFragment && map.currentFragment!!.requireView().findViewById<View>(R.id.btnUseAddress).isEnabled }
        tap(map.currentFragment!!.requireView().findViewById(R.id.btnUseAddress))
        val confirm = map.supportFragmentManager.fragments.filterIsInstance<UseAddressInformationDialog>().single()
        // The confirm dialog's closer-address button leads on to the form.
        tap(confirm.requireView().findViewById(R.id.btn_use_closer_address))
        advance(2000) { map.currentFragment is AddOrUpdateAddressFragment }
        // The form is the map activity's new current fragment.
        return map.currentFragment!!.requireView()
    }

    /**
     * Editing the first delivery address goes through the map to the form. Saving a new flat sends
     * update-address/A-1 and rebuilds the stored full address.
     */
    @Test
    fun deliveryAddressEditedThroughTheMap() {
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(deliveryAddresses(main).first().findViewById(R.id.tvEdit))
        advance(2000) { started is MapActivity }
        val map = started as MapActivity
        val form = useAddress(map)
        // The form starts from the saved address's building number.
        assertEquals("12", form.findViewById<EditText>(R.id.etBuildingNumber).text.toString())
        form.findViewById<EditText>(R.id.etFlatNumber).setText("9")
        tap(form.findViewById(R.id.btnSaveAdress))
        // The map screen finishing is the sign that the save completed.
        advance(3000) { map.isFinishing }
        assertTrue(paths().contains("api/v1/update-address/A-1"))
        val saved = backend.addresses["1001"]!!.first { it["id"].asString == "A-1" }
        assertEquals("9", saved["flatNumber"].asString)
        // Worked value: street, "No:" with the building 12, "D:" with the flat 9, then
        // district/city.
        assertEquals("Moda Cd. No:12 D:9 Kadikoy/Istanbul", saved["fullAddress"].asString)
    }

    /**
     * Searching "Moda" places the pin, and a drag moves it to Sair Nefi Sk. The request follows
     * the camera, and the form saved from there adds a second delivery row.
     */
    @Test
    fun deliveryAddressAddedByMapSearch() {
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        // Opens the address list, so the current fragment holds the add button; the returned rows
        // are not used.
        deliveryAddresses(main)
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })   // a device with a map service
        tap(main.currentFragment!!.requireView().findViewById(R.id.btnAddAddress))
        advance(2000) { started is MapActivity }
        val map = started as MapActivity
        advance(2000) { map.currentFragment is MapFragment }
        val search = views<MapAddressSearchLayout>(map.window.decorView).single()
        search.findViewById<EditText>(R.id.etSearch).setText("Moda")
        // Waits both for the search request and for its result row to be drawn.
        advance(3000) { paths().contains("api/v1/post-map-search-address") && viewWithText(search, "Moda, Kadikoy/Istanbul") != null }
        tap(search, "Moda, Kadikoy/Istanbul")
        val label = map.currentFragment!!.requireView().findViewById<TextView>(R.id.tvAddress)
        // The map's label must show the searched place before the drag.
        advance(2000) { label.text.toString() == "Moda, Moda Cd., 1" }
        // The user drags the map up and to the left: the camera goes south-east, and the idle after it asks the address again.
        (0..4).map { MotionEvent.obtain(0, 50L * it, if (it == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, 620f - 116f * it, 1000f - 124f * it, 0) }
            .plus(MotionEvent.obtain(0, 250, MotionEvent.ACTION_UP, 156f, 504f, 0)).forEach { map.dispatchTouchEvent(it) }
        // The drag's points step by (-116, -124) px every 50 ms from (620, 1000) to (156, 504),
        // where the up event lands. The wait then needs the label from the new geocoding answer.
        advance(3000) { label.text.toString().startsWith("Moda, Sair Nefi Sk.") }
        assertEquals("Moda, Sair Nefi Sk., 17", label.text.toString())
        val camera = views<CepteSokMapLayout>(map.window.decorView).single().cameraPosition!!
        val asked = backend.calls.last { it.path.contains("map-reverse-geocoding") }
        // Exact Double equality: the request's lat and lon must match the camera position to the
        // last bit.
        assertEquals(listOf(camera.latitude, camera.longitude), listOf(asked.p("lat")!!.toDouble(), asked.p("lon")!!.toDouble()))   // asked for where the drag left the camera
        val form = useAddress(map)
        assertEquals("17", form.findViewById<EditText>(R.id.etBuildingNumber).text.toString())   // the form starts at the dragged-to place: 17 buildings along Sair Nefi Sk.
        // Overwrites the building number and adds floor, flat and title before saving.
        mapOf(R.id.etBuildingNumber to "5", R.id.etFloorNumber to "2", R.id.etFlatNumber to "4", R.id.etAddressTitle to "Yazlik").forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        tap(form.findViewById(R.id.btnSaveAdress))
        advance(3000) { map.isFinishing }
        shadowOf(main).receiveResult(map.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)   // the map hands back the saved address
        // Waits for two shown rows, the one already there and the new one.
        advance(3000) { views<AddressItemHolder>(main.window.decorView).count { it.isShown } == 2 }
        val added = backend.addresses["1001"]!!.last()
        // Worked value: "Sair Nefi Sk." then "No:" with building 5, "D:" with flat 4, then
        // district/city; the floor 2 does not appear in it.
        assertEquals(listOf("Yazlik", "DELIVERY", "Moda", "Sair Nefi Sk. No:5 D:4 Kadikoy/Istanbul"),
            listOf("addressName", "addressType", "neighborhood", "fullAddress").map { added[it].asString })
        assertTrue(texts(main.window.decorView).contains(added["fullAddress"].asString))   // the list was asked again
    }
}
