package com.almedex.ceptesok.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.BaseFragmentActivity
import app.cart2.MyOrderItem
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.controller.dialog.CancelOrderDialog
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.google.android.material.textfield.TextInputLayout
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in user's orders, their detail, cancel, delivery, invoices, rating and refunds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrdersJobsTest : JobTest() {

    @Before
    fun setUp() {
        JobSupport.signIn(backend)
    }

    /** Account tab, then "my orders": the active tab of MyOrdersFragment. */
    private fun openMyOrders(): MainActivity {
        // Navigation taps real views, so a change to the account or bottom bar ids breaks every
        // test here.
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        // The cast throws if the account button no longer opens AccountFragment, which shows a
        // navigation change early.
        val account = current(main) as AccountFragment
        tap(account.requireView().findViewById(R.id.cl_my_orders))
        return main
    }

    /**
     * Returns only rows attached to the RecyclerView right now; rows not laid out are missing, and
     * children that are not MyOrderItem are dropped by mapNotNull.
     */
    private fun orderRows(main: MainActivity): List<MyOrderItem> {
        val page = current(main)!!.requireView()
        // Tries both id spellings, since findViewById gives null for an id the page lacks; if
        // neither exists, list.childCount below throws.
        val list = page.findViewById<RecyclerView>(R.id.recycler_view) ?: page.findViewById(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? MyOrderItem }
    }

    @Test
    fun activeOrdersListTheCollectingOrder() {
        val main = openMyOrders()
        assertTrue("my orders expected, got ${current(main)}", current(main) is MyOrdersFragment)
        // The message prints every recorded path when the active-orders request is missing.
        assertTrue(paths().toString(), paths().contains("api/v1/active-orders"))
        val rows = orderRows(main)
        // Exactly one row, and a row with a null order maps to null and fails the comparison.
        assertEquals(listOf(7003L), rows.map { it.order?.orderId })
        assertTrue(rows[0].findViewById<TextView>(R.id.tvOrderNumber).text.contains("7003"))
    }

    @Test
    fun pastOrdersTabListsFinishedOrders() {
        val main = openMyOrders()
        // Tab index 1 is the past-orders tab; selecting it starts the date-range and
        // previous-orders loads, and the settle waits for them before rows are read.
        val tabs = current(main)!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        Screenshots.settle(4000)
        assertTrue(paths().toString(), paths().containsAll(listOf("api/v1/my-orders-date-range-options", "api/v1/previous-orders")))
        // Compared as a set, so the order of the two finished rows does not matter.
        assertEquals(setOf(7001L, 7002L), orderRows(main).map { it.order?.orderId }.toSet())
    }

    @Test
    fun cancellingTheOrderNeedsAReasonThenCancelsIt() {
        val main = openMyOrders()
        // The first row is 7003, the only active order.
        tap(orderRows(main)[0].findViewById(R.id.rlMain))
        tap(current(main)!!.requireView().findViewById(R.id.btnCancelOrder))
        // single() fails if the cancel dialog is missing or added twice.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CancelOrderDialog>().single()
        assertTrue(paths().contains("api/v1/cancel-order-reasons"))
        val root = dialog.requireView()
        tap(root.findViewById(R.id.btnCancel))   // no reason chosen: the dialog's own answer
        // With no reason, the reason field must carry an error and no cancel request may go out.
        assertTrue(root.findViewById<TextInputLayout>(R.id.tilReason).error != null)
        assertTrue(paths().none { it.startsWith("api/v1/cancel-order/") })
        root.findViewById<android.widget.AutoCompleteTextView>(R.id.spinnerReason).setText("Vazgectim", false)
        tap(root.findViewById(R.id.btnCancel))
        assertEquals("CANCELLED", backend.market.order(7003)!!["state"].asString)
        assertEquals("1", backend.market.order(7003)!!["cancelReason"].asString)
        // After a successful cancel the dialog must have removed itself.
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun confirmingTheShipmentMarksItDelivered() {
        // Set before the page opens, so the detail is built with the received button.
        backend.market.setOrderState(7003, "IN_DELIVERY")
        val main = openMyOrders()
        tap(orderRows(main)[0].findViewById(R.id.rlMain))
        val shipments = current(main)!!.requireView().findViewById<RecyclerView>(R.id.rvShipments)
        // Takes the first shipment row that contains the received button; first throws if none
        // does.
        val item = (0 until shipments.childCount).map { shipments.getChildAt(it) }.first { it.findViewById<View>(R.id.btn_order_received) != null }
        tap(item.findViewById(R.id.btn_order_received))
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<AlertDialogHorizontalButton>().single()
        // Only the alert's positive button sends the order-delivered request.
        tap(confirm.requireView().findViewById(R.id.btnPositive))
        assertTrue(paths().toString(), paths().any { it.startsWith("api/v1/order-delivered/") })
        assertEquals("DELIVERED", backend.market.order(7003)!!["state"].asString)
        val page = current(main)!!.requireView()   // the detail reloads: delivered, and no "Teslim Aldım" any more
        assertEquals("Teslim edildi", page.findViewById<TextView>(R.id.tvState).text.toString())
        assertTrue(allViews(page.findViewById(R.id.rvShipments)).none { it.isShown && it.id == R.id.btn_order_received })
    }

    @Test
    fun tappingAnOrderOpensItsDetail() {
        val main = openMyOrders()
        tap(orderRows(main)[0].findViewById(R.id.rlMain))
        val detail = current(main)
        assertTrue("detail expected, got $detail", detail is OrderDetailFragment)
        assertTrue(paths().toString(), paths().contains("api/v1/order-detail/7003"))
        // In its starting state, 7003 offers cancel but neither received nor easy refund.
        assertTrue(detail!!.requireView().findViewById<View>(R.id.btnCancelOrder).isShown)
        assertTrue(allViews(detail.requireView().findViewById(R.id.rvShipments)).none { it.isShown && (it.id == R.id.btn_order_received || it.id == R.id.btn_easy_refund) })   // still being prepared
        tap(detail.requireView().findViewById(R.id.clDistanceSalesContract))   // the contract row opens the order's distance-sales contract
        // The shown dialog is identified as the contract by its contractTitle text.
        assertEquals(main.getString(R.string.contractTitle), dialog(main)!!.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
