/*
 * Drives the order detail screen under Robolectric through what follows an order: opening the
 * delivery point in a map or navigation app, the invoice, the courier's live position feed and its
 * resubscription after a drop, rating a delivered order, the call-screening role, caller ID
 * notifications and returning an item. Every test starts signed in through setUp, then reaches an
 * order either with openDetail or through the account's order list. It taps views and waits with
 * advance until the UI reaches an expected state. It then checks the request paths in paths(), the
 * activities the app started, and what backend recorded. Order states are set on backend before
 * the screen is opened.
 */
package com.almedex.ceptesok.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart2.MyOrderItem
import app.dialog.AlertDialogFragment
import app.location.LatLng2
import app.map.DestinationOverlay
import com.almedex.ceptesok.R
import com.almedex.ceptesok.callerid.CepteSokCallScreeningService
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundFragment
import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundSuccessFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderSuccessFragment
import com.willy.ratingbar.BaseRatingBar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Following the courier, navigating, invoices, rating, refunds and caller ID. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderMoreJobsTest : JobTest() {

    /**
     * Runs before every test, so each one starts with a signed-in user on backend.
     */
    @Before
    fun setUp() = JobSupport.signIn(backend)

    /** The market opened, then an order's detail the way its callers open it; waits for the detail to show. */
    private fun openDetail(orderId: Long): Pair<MainActivity, OrderDetailFragment> {
        // The detail is opened on top of the market activity, the same way the app's own callers
        // open it.
        val main = JobSupport.openMarket()
        OrderDetailFragment.show(main, orderId)
        // Waiting for a shown, non-empty order number means the fragment has loaded the order's
        // data, not merely been attached; the fragment is then read after this wait.
        advance(5000) { (current(main) as? OrderDetailFragment)?.view?.findViewById<View>(R.id.tvOrderNumber)?.let { it.isShown && (it as TextView).text.isNotEmpty() } == true }
        // The activity is returned too, because started intents and dialogs are read from it, not
        // from the fragment.
        return main to current(main) as OrderDetailFragment
    }

    /** Lets the main looper run until the app has asked for an outside screen (an intent with no component of ours). */
    private fun outsideIntent(main: MainActivity, timeoutMs: Long = 3000): Intent? {
        // The deadline is wall-clock time, while idleFor only moves the looper's clock, so with
        // the default 3000 ms the loop makes roughly sixty passes of 50 ms real sleep, each moving
        // the looper 100 ms ahead.
        val end = System.currentTimeMillis() + timeoutMs
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            // The real sleep gives work on other threads time to post back to the main looper
            // before the next idle step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50)
        }
        // Unlike the peek in the loop, this read takes the intent off the queue, so the next call
        // sees only later starts; it returns null if nothing started before the deadline.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun showOnMapOpensTheDeliveryPointInANavigationApp() {
        // With the order in delivery, the detail shows the show-on-map button that this test taps.
        backend.market.setOrderState(7003, "IN_DELIVERY")
        val (main, detail) = openDetail(7003)
        val button = detail.requireView().findViewById<View>(R.id.btnShowOnMap)
        assertTrue(button.isShown)
        // The system answers the chooser; with no navigation app installed the app falls back to the web map.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        tap(button, 0)
        // With no maps package installed, the first tap opens a web map URL carrying the delivery
        // point's coordinates.
        assertEquals("https://www.google.com/maps?q=40.987,29.026", outsideIntent(main)?.dataString)
        // Installing the maps package changes the app's choice, so the second tap goes down the
        // navigation path.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.apps.maps"; applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.maps" }
        })
        tap(button, 0)
        val chooser = outsideIntent(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("google.navigation:q=40.987,29.026&mode=w", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun showInvoiceOpensTheShipmentsInvoice() {
        val (main, detail) = openDetail(7001)
        tap(detail.requireView().findViewById(R.id.clShowInvoice), 0)
        val browser = outsideIntent(main)
        // Two requests in turn: the invoice list for order 7001, then the URL for its shipment
        // 7001-1.
        assertTrue(paths().toString(), paths().containsAll(listOf("api/v1/order-invoices/7001", "api/v1/invoice-url/7001-1")))
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        // The browser is opened with ACTION_VIEW on exactly the URL that the invoice-url request
        // returned.
        assertEquals("https://docs.shop.example/invoices/7001-1.pdf", browser?.dataString)
    }

    /** The order whose courier is on the way, opened from the order list, once its feed is followed. */
    private fun openFollowedOrder(): View {
        // With the courier on the way the order counts as active, so the detail follows its
        // courier feed.
        backend.market.setOrderState(7003, "COURIER_APPROACHING")
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        tap(current(main)!!.v(R.id.cl_my_orders))
        // The row is picked by order id, because the list also holds the other orders.
        tap(views<MyOrderItem>(current(main)!!.v(R.id.recycler_view)).single { it.order?.orderId == 7003L }.findViewById(R.id.rlMain))
        // Returns only after backend's courier feed has a subscription for 7003, so the tests
        // start from a followed feed.
        advance(5000) { backend.courier.subscribed(7003) }
        return (current(main) as OrderDetailFragment).requireView()
    }

    @Test
    fun courierIsFollowedLiveOnTheMap() {   // the order with its courier on the way is an active one, opened from the list
        val root = openFollowedOrder()
        // An HTTP subscription request comes before the socket work.
        assertTrue(paths().toString(), paths().contains("api/v1/courier-subscription/7003"))
        // The feed sees a CONNECT frame and then a single SUBSCRIBE to the order's topic, nothing
        // more.
        assertEquals(listOf("CONNECT", "SUBSCRIBE /topic/courier/7003"), backend.courier.received)
        assertTrue(root.findViewById<View>(R.id.flCourierMapContainer).isShown)
        val loading = root.findViewById<View>(R.id.llCourierLocationLoading)
        // The loading view stays up until the first position arrives.
        assertTrue(loading.isShown)
        backend.courier.publish(7003, 40.990, 29.030)
        advance(3000) { !loading.isShown }
        val map = views<DestinationOverlay>(root).single()
        // The overlay's origin follows the courier's published position, and its destination is
        // the order's delivery point.
        assertEquals(LatLng2(40.990, 29.030), map.origin)
        assertEquals(LatLng2(40.987, 29.026), map.destination)
    }

    @Test
    fun courierFeedIsFollowedAgainAfterTheConnectionDrops() {   // the app subscribes anew and the map moves on
        val root = openFollowedOrder()
        // Cutting the feed makes the app subscribe again; up to 10 s is allowed for it.
        backend.courier.drop(7003)
        advance(10000) { backend.courier.subscribed(7003) }
        // A count of two shows the HTTP subscription request is repeated on reconnect, not only
        // the socket frames.
        assertEquals(2, paths().count { it == "api/v1/courier-subscription/7003" })
        backend.courier.publish(7003, 40.990, 29.030)
        // The overlay is looked up afresh on each check, so a redrawn map still passes.
        advance(3000) { views<DestinationOverlay>(root).singleOrNull()?.origin != null }
        assertEquals(LatLng2(40.990, 29.030), views<DestinationOverlay>(root).single().origin)
    }

    @Test
    fun ratingADeliveredOrderSendsTheAnswers() {
        val (main, detail) = openDetail(7001)
        tap(detail.requireView(), "Degerlendir", 0)
        // The wait ends once both question rows are bound in the list.
        advance(3000) { (current(main) as? RateOrderFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        val page = (current(main) as RateOrderFragment).requireView()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(paths().toString(), paths().containsAll(listOf("api/v1/review-questions", "api/v1/shipment-reviews/7001")))
        tap(page.findViewById(R.id.btnCompleteReview), 300)   // nothing rated yet: the page's own answer, nothing sent
        assertTrue(paths().none { it == "api/v1/order-shipment-reviews" })
        // Each row holds exactly one rating bar; single() fails if there are more.
        val firstBar = views<BaseRatingBar>(rows.getChildAt(0)).single()
        // A lone ACTION_UP a quarter of the way across the bar sets a low rating.
        firstBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, firstBar.width * 0.25f, 1f, 0))
        assertTrue(viewWithText(rows.getChildAt(0), "Tazelik") != null)   // few stars ask about the first criterion
        for (i in 0 until rows.childCount) {
            val bar = views<BaseRatingBar>(rows.getChildAt(i)).single()
            // Released three quarters across, the bar lands on four stars, the rating sent back in
            // the answers below.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.width * 0.75f, 1f, 0))
            assertTrue(viewWithText(rows.getChildAt(i), "İyi") != null)   // the four stars' word shows under them
            assertTrue(viewWithText(rows.getChildAt(i), listOf("Paketleme", "Zamaninda teslim")[i]) != null)   // and the criterion they ask about
            // A second tap picks the option with this label in the row.
            tap(rows.getChildAt(i), "Iyi", 0)
        }
        tap(page.findViewById(R.id.btnCompleteReview), 0)
        advance(3000) { current(main) is RateOrderSuccessFragment }
        assertTrue("success expected, got ${current(main)}", current(main) is RateOrderSuccessFragment)
        // Exactly one review must have been sent; the success page alone does not prove it.
        val sent = backend.market.reviews.single()
        assertEquals("7001-1", sent["orderShipmentId"].asString)
        // Answers are sorted by question id, so the check does not depend on the order they were
        // sent in.
        assertEquals(listOf("Q-1" to 4, "Q-2" to 4), sent.getAsJsonArray("reviewAnswers").map { it.asJsonObject.let { a -> a["reviewQuestionId"].asString to a["starCount"].asInt } }.sortedBy { it.first })
    }

    @Test
    fun callerIdBannerGetsTheCallScreeningRole() {
        val app = JobSupport.context as Application
        // The shadow RoleManager decides which roles exist and which the app holds.
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
        // Notifications are turned off before the screen opens, which leads to the settings dialog
        // at the end.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val (main, detail) = openDetail(7003)
        val banner = detail.requireView().findViewById<View>(R.id.callerIdBanner)
        assertTrue(banner.isShown)
        tap(banner.findViewById(R.id.btn_callerIdDefine), 0)
        // The tap must have started the role request for a result; nextStartedActivityForResult
        // takes it off the queue.
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, ask.intent.action)
        // The role is marked held before the result is delivered, so the app's check on RESULT_OK
        // finds it.
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)   // the user accepts in the system's dialog
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        // After the result, the banner is hidden and the settings dialog comes up.
        advance(500)
        assertTrue(!banner.isShown)
        // Notifications are off, so the app offers its settings page.
        assertEquals(main.getString(R.string.call_comparison_permission_title), (dialog(main) as AlertDialogFragment).title)
    }

    /** An incoming call as telecom hands it to a call-screening service. */
    private fun incomingCall(number: String): Call.Details =
        Call.Details::class.java.constructors.single { it.parameterCount == 21 }.newInstance(
            Call.STATE_RINGING, "call-1", Uri.fromParts("tel", number, null), 1, null, 0, null, 0, 0, null, 0L, null, 0, null, null, null,
            0L, null, Call.Details.DIRECTION_INCOMING, 0, null) as Call.Details

    @Test
    fun callsFromTheStoreNumbersAreNamed() {   // the numbers and label come from the init config
        // The market is opened first, so the init config that holds the store numbers is loaded.
        val main = JobSupport.openMarket()
        // With POST_NOTIFICATIONS granted, any missing notification is down to the number, not to
        // the permission.
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        val service = Robolectric.setupService(CepteSokCallScreeningService::class.java)
        // A number that is not one of the store numbers posts nothing.
        service.onScreenCall(incomingCall("+90 532 123 45 67"))
        assertEquals(0, notifications.size())
        service.onScreenCall(incomingCall("+90 216 555 00 11"))
        // A store number posts exactly one notification, whose title is built from the label in
        // the config.
        val shown = notifications.allNotifications.single()
        assertEquals(main.getString(R.string.notification_caller_id_title, "Market Kurye"), shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun returningAnItemRefundsItsPaidPrice() {
        val (main, detail) = openDetail(7001)
        val shipments = detail.requireView().findViewById<RecyclerView>(R.id.rvShipments)
        // The refund button shows up only once the shipment rows are bound.
        advance(3000) { allViews(shipments).any { it.id == R.id.btn_easy_refund } }
        tap(allViews(shipments).first { it.id == R.id.btn_easy_refund }, 0)
        // The refund page is ready once its shipment list has at least one row.
        advance(3000) { (current(main) as? EasyRefundFragment)?.view?.findViewById<RecyclerView>(R.id.rvShipments)?.childCount ?: 0 > 0 }
        assertTrue("refund expected, got ${current(main)}", current(main) is EasyRefundFragment)
        val root = current(main)!!.requireView()
        val rows = root.findViewById<RecyclerView>(R.id.rvShipments)
        // Opening the refund asks for the return demands, then for the refundable items of
        // shipment 7001-1.
        assertTrue(paths().toString(), paths().containsAll(listOf("api/v1/order-return-demands", "api/v1/refundable-items/7001-1")))
        val row = rows.getChildAt(0)
        // The row shows the quantity the customer paid for, times the unit price paid.
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Elma Starking", "2 x 24,90")))
        val continueButton = root.findViewById<View>(R.id.btnContinue)
        tap(row.findViewById(R.id.cb_product), 300)
        assertTrue(!continueButton.isEnabled)   // no quantity nor reason yet
        tap(row.findViewById(R.id.spinner_quantity), 300)
        // The first entry of the quantity picker is the whole amount.
        tap(dialog(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0), 300)   // sold by weight: all 2 kg
        tap(row.findViewById(R.id.spinner_reason), 300)
        tap(dialog(main)!!.requireView(), "Urun hasarli", 300)
        // The quantity is shown as a decimal, since the item is sold by weight.
        assertEquals(listOf("2.0", "Urun hasarli"), listOf(R.id.spinner_quantity, R.id.spinner_reason).map { row.findViewById<TextView>(it).text.toString() })   // the picks show
        assertTrue(continueButton.isEnabled)
        tap(continueButton, 0)
        val total = root.findViewById<TextView>(R.id.tvTotalPrice)
        advance(3000) { total.text.isNotEmpty() }
        // The 2 kg picked times 24,90 paid gives 49,80.
        assertEquals("49,80TL", total.text.toString())   // 2 kg x 24,90 paid
        tap(root.findViewById(R.id.btnComplete), 0)
        advance(3000) { current(main) is EasyRefundSuccessFragment }
        assertTrue("success expected, got ${current(main)}", current(main) is EasyRefundSuccessFragment)
        // Reason id 1 is the one behind the reason picked above.
        assertEquals("1", backend.market.returnDemands.single().getAsJsonArray("items")[0].asJsonObject["reasonId"].asString)
        // Backend now counts 2 returned for the single item of order 7001.
        assertEquals(2, backend.market.order(7001)!!.getAsJsonObject("returned").entrySet().single().value.asInt)
    }
}
