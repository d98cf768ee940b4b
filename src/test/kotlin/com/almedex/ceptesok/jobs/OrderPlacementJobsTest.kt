/*
 * Walks two flows under Robolectric. The first places an order paid at the door: it picks in-store
 * delivery, opens the other payment methods, and chooses the cash sub-type. It is turned back once
 * for the missing agreement tick, then reaches the success page. The checks cover the shared
 * CheckoutPayment singleton, the order backend recorded, the success page and the emptied cart.
 * The second adds a second delivery address to backend before signing in, lists both addresses,
 * deletes the new one through its confirmation dialog, and checks both the screen and backend.
 */
package com.almedex.ceptesok.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.SelectPaymentTypeItem
import app.cart2.AddressItemHolder
import app.callbacks.SubPaymentTypesView
import app.cart2.CheckoutDeliveryOptionItem
import app.checkout.CheckoutPayment
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.controller.fragment.address.DeliveryAddressFragment
import com.almedex.ceptesok.controller.fragment.address.MyAddressFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSelectPaymentTypeFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSuccessFragment
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Placing an order and the delivery addresses, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderPlacementJobsTest : JobTest() {

    /**
     * Returns the first view, in allViews order, under row that has a click listener; first()
     * throws NoSuchElementException if there is none.
     */
    private fun clickable(row: View): View = allViews(row).first { it.hasOnClickListeners() }

    @Test
    fun placeOrderWithCashOnDelivery() {
        val checkout = openCheckout()
        val root = checkout.window.decorView
        // The delivery option is matched by its type name, not by where it sits in the list.
        val store = views<CheckoutDeliveryOptionItem>(root).first { it.deliveryOption?.type?.name == "IN_STORE" }
        tap(clickable(store), 300)
        // The wait ends once the shared CheckoutPayment singleton holds the choice, not when the
        // UI changes.
        advance(2000) { CheckoutPayment.getInstance().selectedDeliveryOption?.type?.name == "IN_STORE" }
        // This footer button is held and tapped again after the payment selection, so the same
        // view must stay in use.
        val footerContinue = checkout.currentFragment!!.requireView().findViewById<View>(R.id.footer).findViewById<View>(R.id.btnContinue)
        tap(footerContinue, 300)
        // The payment options must have been requested, and the other-method entry must be shown,
        // before it can be tapped.
        advance(3000) { paths().contains("api/v1/payment-options") && views<View>(root).any { it.id == R.id.clOtherPaymentMethod && it.isShown } }
        tap(views<View>(root).first { it.id == R.id.clOtherPaymentMethod && it.isShown }, 300)
        // The payment type list is loaded after the page opens, so the test also waits for its
        // rows.
        advance(2000) { checkout.currentFragment is CheckoutSelectPaymentTypeFragment && views<SelectPaymentTypeItem>(root).isNotEmpty() }
        val select = checkout.currentFragment as CheckoutSelectPaymentTypeFragment
        val cash = views<SelectPaymentTypeItem>(select.requireView()).first { it.getParentPaymentOption()?.title == "Kapida Odeme" }
        tap(cash.findViewById(R.id.llMain), 300)
        // Sub-types are filled in only after the option is expanded, so the test waits for their
        // list to have rows.
        advance(2000) { views<SubPaymentTypesView>(cash).any { (it.findViewById<ViewGroup>(R.id.recyclerView)?.childCount ?: 0) > 0 } }
        val subs = views<SubPaymentTypesView>(cash).single().findViewById<ViewGroup>(R.id.recyclerView)
        tap(clickable(subs.getChildAt(0)), 300)
        tap(select.requireView().findViewById(R.id.btnContinue), 300)
        // Continuing closes the selection page; the chosen method is then read from the singleton.
        advance(2000) { checkout.currentFragment !is CheckoutSelectPaymentTypeFragment }
        assertEquals("CASH_ON_DELIVERY", CheckoutPayment.getInstance().selectedMethod?.name)
        tap(footerContinue, 300)   // the agreement is not ticked yet: the app refuses to send the order
        assertTrue(paths().none { it == "api/v1/create-order" })
        assertTrue(texts(root).contains("Lütfen eksik alanları doldurun."))   // the refusal is told in words
        // The agreement box is in the summary that is shown; hidden copies of the layout are
        // skipped.
        tap(views<CheckoutOrderSummaryLayout>(root).first { it.isShown }.findViewById(R.id.cb_agreement), 300)
        tap(footerContinue, 300)
        advance(4000) { checkout.currentFragment is CheckoutSuccessFragment }
        // The last order recorded is the one this checkout just created.
        val order = backend.market.orders.last()
        val success = checkout.currentFragment as CheckoutSuccessFragment
        // The order number shown is the orderId that backend assigned.
        assertEquals(order["orderId"].asString, success.requireView().findViewById<TextView>(R.id.tvOrderNumber).text.toString())
        assertTrue(texts(success.requireView()).contains("Kapida Odeme (Nakit)"))   // the payment's title, not its method code
        assertTrue(paths().containsAll(listOf("api/v1/create-order", "api/v1/order-result/${order["orderId"].asString}")))
        assertEquals("CASH_ON_DELIVERY", order.getAsJsonArray("payments")[0].asJsonObject["method"].asString)
        // A placed order leaves the cart empty.
        assertTrue(cartOf().isEmpty())
    }

    @Test
    fun deliveryAddressesListedAndOneDeleted() {
        // A copy of A-1 with a new id, name and address is added before signIn, so the list load
        // returns two delivery addresses.
        backend.addresses["1001"]!!.add(backend.addresses["1001"]!!.first { it["id"].asString == "A-1" }.deepCopy().apply {
            addProperty("id", "A-9"); addProperty("addressName", "Is"); addProperty("fullAddress", "Bahariye Cd. No:40 Kadikoy/Istanbul") })
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount), 300)
        tap(main.findViewById(R.id.cl_my_addresses), 300)
        // The address page must hold exactly one child fragment, the delivery address list, with
        // both rows shown.
        advance(3000) { main.currentFragment is MyAddressFragment && views<AddressItemHolder>(main.window.decorView).count { it.isShown } == 2 }
        assertTrue(main.currentFragment!!.childFragmentManager.fragments.single() is DeliveryAddressFragment)
        val rows = views<AddressItemHolder>(main.window.decorView).filter { it.isShown }
        assertEquals(listOf("Moda Cd. No:12 D:7 Kadikoy/Istanbul", "Bahariye Cd. No:40 Kadikoy/Istanbul"), rows.map { it.findViewById<TextView>(R.id.tvAddress).text.toString() })
        tap(rows[1].findViewById(R.id.llDelete), 300)
        // Deleting asks for confirmation first; exactly one such dialog must be open.
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<AlertDialogHorizontalButton>().single()
        tap(confirm.requireView().findViewById(R.id.btnPositive), 300)
        advance(3000) { views<AddressItemHolder>(main.window.decorView).count { it.isShown } == 1 }
        assertTrue(paths().contains("api/v1/delete-address/A-9"))
        // Invoice addresses are left out, so only delivery addresses are compared; A-1 is the one
        // left.
        assertEquals(listOf("A-1"), backend.addresses["1001"]!!.filter { it["addressType"].asString != "INVOICE" }.map { it["id"].asString })
        assertEquals("Moda Cd. No:12 D:7 Kadikoy/Istanbul", views<AddressItemHolder>(main.window.decorView).single { it.isShown }.findViewById<TextView>(R.id.tvAddress).text.toString())
    }
}
