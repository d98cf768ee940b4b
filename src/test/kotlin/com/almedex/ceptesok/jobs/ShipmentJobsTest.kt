/*
 * Drives one full job under Robolectric: a signed-in user opens a past order split into two
 * shipments, opens the second shipment's invoice, then goes back and rates that same shipment.
 * Each step taps a view and then waits with advance until the next fragment or list is filled, so
 * the flow follows the app's own navigation from the account menu to the order detail. Assertions
 * check both what is shown and the backend's record of calls and reviews, which ties each choice
 * on screen to the shipment id the app sent.
 */
package com.almedex.ceptesok.jobs

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart2.MyOrderItem
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.OrderInvoicesFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderSuccessFragment
import com.almedex.ceptesok.controller.fragment.rateorder.ShipmentListFragment
import com.google.android.material.tabs.TabLayout
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Invoices and rating for an order delivered in several shipments: a list to pick the invoice or the shipment to rate from. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShipmentJobsTest : JobTest() {

    /**
     * Signs in against the backend before each test; the account and order screens reached below
     * belong to the signed-in user.
     */
    @Before
    fun setUp() = JobSupport.signIn(backend)

    /**
     * Looks for the current fragment's list under either id, since the screens visited use
     * R.id.recyclerView or R.id.recycler_view; it is null while no fragment or view is up, which
     * lets advance keep polling.
     */
    private fun rows(main: MainActivity): RecyclerView? = current(main)?.view?.findViewById(R.id.recyclerView) ?: current(main)?.view?.findViewById(R.id.recycler_view)

    @Test
    fun anOrderInTwoShipmentsListsTheirInvoicesAndRatesThePickedOne() {
        // The seeded order 7001 is given its shipment count before the market opens, so the
        // detail, invoice and rating screens below see two shipments from their first load.
        backend.market.order(7001)!!.addProperty("shipmentCount", 2)   // its three lines: 1st and 3rd in 7001-1, 2nd in 7001-2
        // Account, my orders, past orders, then the order's row.
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount), 0)
        advance { current(main) is AccountFragment }
        tap(current(main)!!.requireView().findViewById(R.id.cl_my_orders), 0)
        advance { current(main)?.view?.findViewById<TabLayout>(R.id.tabLayout) != null }
        current(main)!!.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // A lambda rather than a value: each call searches the rows shown at that moment for the
        // MyOrderItem of order 7001, and it stays null until that row is laid out.
        val order = { rows(main)?.let { r -> (0 until r.childCount).mapNotNull { r.getChildAt(it) as? MyOrderItem }.firstOrNull { it.order?.orderId == 7001L } } }
        advance(5000) { order() != null }
        tap(order()!!.findViewById(R.id.rlMain), 0)
        // Waits until the order number is filled, not only until the fragment is current, because
        // the detail shows its data after the fragment appears.
        advance(5000) { (current(main) as? OrderDetailFragment)?.view?.findViewById<TextView>(R.id.tvOrderNumber)?.text?.isNotEmpty() == true }
        val detail = current(main) as OrderDetailFragment

        // Invoices: a list of both shipments; a row asks for its own shipment's invoice and opens it.
        tap(detail.requireView().findViewById(R.id.clShowInvoice), 0)
        // Needs both the invoice screen and its bound list with one row per shipment; the fragment
        // being current is not enough.
        advance { (current(main) as? OrderInvoicesFragment)?.let { rows(main)?.childCount == 2 } == true }
        val invoices = rows(main)!!
        // The expected titles are built from the app's own format string, so the check holds if
        // the wording changes, and rows must follow shipment order.
        assertEquals(listOf(main.getString(R.string.text_invoice_list_item_title, "1", "2"), main.getString(R.string.text_invoice_list_item_title, "2", "1")),
            (0 until invoices.childCount).map { invoices.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        // While the list is only shown, no invoice URL has been requested; the request comes only
        // from the tap.
        assertTrue(paths().none { it.startsWith("api/v1/invoice-url/") })
        tap(invoices.getChildAt(1), 0)
        advance { shadowOf(main).peekNextStartedActivity() != null }
        // Exactly one invoice-url call, carrying the tapped row's shipment id 7001-2, shows the
        // row asked for its own shipment and not for the whole order.
        assertEquals(listOf("api/v1/invoice-url/7001-2"), paths().filter { it.startsWith("api/v1/invoice-url/") })
        // nextStartedActivity takes the intent that was peeked at above; it must be an ACTION_VIEW
        // of that shipment's invoice document.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals("https://docs.shop.example/invoices/7001-2.pdf", browser?.dataString)

        // Rating: back on the detail, the shipment list first; the second shipment picked opens its own rating.
        @Suppress("DEPRECATION") main.onBackPressed()
        // Waits for a view with the text Degerlendir on the detail, which is reachable only once
        // the back step has restored the fragment.
        advance { (current(main) as? OrderDetailFragment)?.view?.let { viewWithText(it, "Degerlendir") } != null }
        tap(current(main)!!.requireView(), "Degerlendir", 0)
        advance { current(main) is ShipmentListFragment && rows(main)?.childCount == 2 }
        assertTrue("shipment list expected, got ${current(main)}", current(main) is ShipmentListFragment)
        val shipments = rows(main)!!
        assertEquals(listOf("1. Teslimat", "2. Teslimat"), (0 until 2).map { shipments.getChildAt(it).findViewById<TextView>(R.id.tv_order_count).text.toString() })
        tap(shipments.getChildAt(1).findViewById(R.id.rl_main), 0)
        // The rating page is ready once its question list has two rows and its order number is
        // filled.
        advance { (current(main) as? RateOrderFragment)?.let { rows(main)?.childCount == 2 && it.requireView().findViewById<TextView>(R.id.tvOrderNumber).text.isNotEmpty() } == true }
        val page = (current(main) as RateOrderFragment).requireView()
        assertTrue(page.findViewById<View>(R.id.cvFirstImageContainer).isShown)   // the second shipment carries one line
        // With a single line in this shipment, the second image slot and the total price stay
        // hidden.
        assertTrue(!page.findViewById<View>(R.id.cvSecondImageContainer).isShown && !page.findViewById<View>(R.id.llTotalPrice).isShown)
        val questions = rows(main)!!
        for (i in 0 until questions.childCount) {
            val bar = views<BaseRatingBar>(questions.getChildAt(i)).single()
            // An ACTION_UP at three quarters of the bar's width sets a rating on each question,
            // and the view with text Iyi in the same row is tapped, so every question is answered
            // before completing.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.width * 0.75f, 1f, 0))
            tap(questions.getChildAt(i), "Iyi", 0)
        }
        tap(page.findViewById(R.id.btnCompleteReview), 0)
        advance { current(main) is RateOrderSuccessFragment }
        assertTrue("success expected, got ${current(main)}", current(main) is RateOrderSuccessFragment)
        // The single stored review carries 7001-2, the shipment picked from the list, and not the
        // order id.
        assertEquals("7001-2", backend.market.reviews.single()["orderShipmentId"].asString)
    }
}
