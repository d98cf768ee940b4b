/*
 * Checks rules under the account and order jobs, from single widgets and date helpers up to full
 * screens. Widget and helper tests build their object directly and assert on text; screen tests
 * sign in through market(), walk from the account tab with tapUntil, and compare what is shown
 * with the backend's recorded calls. The caller-ID test builds Call.Details by reflection and
 * feeds them to the screening service, reading the results from the shadow NotificationManager.
 * The OTP test moves the main looper's clock with idleFor, so timer values follow exactly from the
 * seconds idled.
 */
package com.almedex.ceptesok.rules

import android.Manifest
import android.app.NotificationManager
import android.net.Uri
import android.telecom.Call
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.repository.PreferencesStore
import app.ui.util.DateUtils
import com.almedex.ceptesok.callerid.CepteSokCallScreeningService
import com.almedex.ceptesok.jobs.JobTest
import com.almedex.ceptesok.util.DateUtil
import com.almedex.ceptesok.view.widget.NonPasteSelectableEditText
import com.almedex.ceptesok.view.widget.PhoneNumberEditText
import com.almedex.ceptesok.view.widget.UppercaseEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.cart2.EasyRefundProductItem
import app.cart2.MyOrderItem
import app.checkout.EasyRefundStore
import app.refund.ShipmentAdapter
import app.checkout.InboxManager
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.ChangeEmailBottomSheet
import com.almedex.ceptesok.controller.dialog.NotificationSettingsBottomSheet
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.AccountInformationFragment
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.controller.fragment.NotificationsFragment
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment
import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundFragment
import com.almedex.ceptesok.controller.fragment.myorders.PreviousOrdersFragment
import com.almedex.ceptesok.jobs.JobSupport
import com.google.android.material.tabs.TabLayout
import com.telnenix.sdk.Telnenix
import backend.str
import java.time.Duration

/** Rules under the order and account jobs: input fields, date texts, caller ID, OTP countdown, inbox tabs, order ranges and refunds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountOrderRulesTest : JobTest() {

    /**
     * The test application, read afresh on each use.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Types [keys] one at a time, as the keyboard does. */
    private fun android.widget.EditText.type(keys: String) = keys.forEach { text.insert(selectionEnd.coerceAtLeast(0), it.toString()) }

    @Test
    fun phoneNumberFieldKeepsA05PrefixAndGroupsTheDigits() {   // the change-phone field
        val field = PhoneNumberEditText(context, null)
        field.type("5")   // a first 5 gets its 0
        assertEquals("05", field.text.toString())
        // After 05 the digits fall into groups of 4, 3, 2 and 2, giving 0532 123 45 67: 14
        // characters with the spaces.
        field.type("321234567")
        assertEquals("0532 123 45 67", field.text.toString())
        // The raw number drops the leading 0 and the spaces, leaving ten digits that start with 5.
        assertEquals("5321234567", field.getRawPhoneNumber())
        assertTrue(field.isValidPhoneNumber)
        field.type("8")   // 14 characters at most
        assertEquals("0532 123 45 67", field.text.toString())
        // Deleting does not put the removed space back; one digit short is not a number.
        field.text.delete(13, 14)
        assertEquals("0532 123 45 6", field.text.toString())
        assertFalse(field.isValidPhoneNumber)

        val other = PhoneNumberEditText(context, null)
        other.type("7")   // neither 0 nor 5 first: cleared
        assertEquals("", other.text.toString())
        assertEquals("", other.getRawPhoneNumber())
        assertFalse(other.isValidPhoneNumber)
        other.type("08")   // a second digit other than 5 still gives "05"
        assertEquals("05", other.text.toString())
    }

    @Test
    fun promotionCodeIsUpperCasedAndGrammageTakesNoPasteNorCaretMove() {
        // The Turkish locale is set for this block only and restored in finally, since
        // Locale.setDefault is process-wide and would reach later tests.
        val default = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val code = UppercaseEditText(android.view.ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light), null)
            code.setText("indirim10")   // the Turkish dotted capital I would not match the code
            assertEquals("INDIRIM10", code.text.toString())
            // The caret ends after the ninth character, at the end of the upper-cased text.
            assertEquals(9, code.selectionEnd)
        } finally {
            Locale.setDefault(default)
        }

        // The grammage field pins the caret at the end: a single position and a range both move
        // back to 3, the text length.
        val grammage = NonPasteSelectableEditText(context, Robolectric.buildAttributeSet().build())
        grammage.setText("250")
        grammage.setSelection(1)
        assertEquals(3, grammage.selectionStart)
        grammage.setSelection(0, 2)
        assertEquals(3, grammage.selectionStart)
        assertEquals(3, grammage.selectionEnd)
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("g", "999"))
        // Paste is refused, returning false, and the text stays 250 though the clipboard holds
        // 999.
        assertFalse(grammage.onTextContextMenuItem(android.R.id.paste))
        assertEquals("250", grammage.text.toString())
    }

    @Test
    fun orderAndNotificationDateTexts() {
        // 2024-03-04 21:30 UTC: already the 5th in Turkey (GMT+3)
        val at = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { clear(); set(2024, Calendar.MARCH, 4, 21, 30) }.timeInMillis
        // The same instant in two zones: GMT+3 crosses midnight to the 5th at 00:30, while GMT
        // keeps the 4th at 21:30.
        assertEquals("05 Mart 2024 - 00:30", DateUtils.formatTimestamp(at, DateUtils.DatePattern.DD_MMMM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT_PLUS_3))
        assertEquals("04.03.2024 21:30", DateUtils.formatTimestamp(at, DateUtils.DatePattern.DD_MM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT))
        // no date is no text, not 1 January 1970
        assertEquals("", DateUtils.formatTimestamp(null, DateUtils.DatePattern.DD_MM_YYYY, DateUtils.TimeZoneType.GMT_PLUS_3))
        assertEquals("", DateUtils.formatTimestamp(0L, DateUtils.DatePattern.DD_MM_YYYY, DateUtils.TimeZoneType.GMT_PLUS_3))
        // estimated delivery day: "yyyy-MM-dd" in, day month weekday out
        assertEquals("5 Mart Salı", DateUtils.formatDayMonthWeekday("2024-03-05"))
        // Input in any other pattern, or blank input, gives an empty text and no error.
        assertEquals("", DateUtils.formatDayMonthWeekday("05.03.2024"))
        assertEquals("", DateUtils.formatDayMonthWeekday(" "))

        // the older screens' texts
        assertEquals("5 Mart Salı", DateUtil.formatDateBetweenPatterns(DateUtil.DatePatternEnums.yyy_MM_dd.pattern, DateUtil.DatePatternEnums.dd_MMMM_EEEE.pattern, "2024-03-05"))
        assertEquals("", DateUtil.formatDateBetweenPatterns(DateUtil.DatePatternEnums.yyy_MM_dd.pattern, DateUtil.DatePatternEnums.dd_MMMM_EEEE.pattern, null))
        // A local calendar at 00:15; the kk pattern counts hours from 1 to 24, so midnight prints
        // as 24:15.
        val midnight = GregorianCalendar(2024, Calendar.MARCH, 5, 0, 15)
        assertEquals("05 Mart 24:15", DateUtil.formatDate(DateUtil.DatePatternEnums.dd_MMMM_kk_mm.pattern, midnight))
        assertEquals("", DateUtil.formatDate(DateUtil.DatePatternEnums.kk_mm.pattern, null))
        val today = Calendar.getInstance()
        val tomorrow = DateUtil.getTomorrow()
        today.add(Calendar.DAY_OF_YEAR, 1)
        // Only year and day of year are compared, so the clock times of the two calendars do not
        // matter, and the year covers the turn from December to January.
        assertEquals(today.get(Calendar.YEAR) to today.get(Calendar.DAY_OF_YEAR), tomorrow.get(Calendar.YEAR) to tomorrow.get(Calendar.DAY_OF_YEAR))
    }

    /** An incoming or outgoing call as telecom hands it to a call-screening service. */
    private fun call(number: String, direction: Int = Call.Details.DIRECTION_INCOMING): Call.Details =
        Call.Details::class.java.constructors.single { it.parameterCount == 21 }.newInstance(
            Call.STATE_RINGING, "call-1", Uri.fromParts("tel", number, null), 1, null, 0, null, 0, 0, null, 0L, null, 0, null, null, null,
            0L, null, direction, 0, null) as Call.Details

    @Test
    fun callerIdFallsBackToTheStoredNumbersAndTheDefaultLabel() {   // no init config loaded
        // Granted first, so a missing notification below can only mean the number did not match.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val prefs = PreferencesStore.Provider.getInstance(context)
        // Stored numbers in mixed forms with a blank entry between them: one with spaces, one with
        // +90, brackets and dashes.
        prefs.putString("CALL_IDENTIFICATION_NUMBERS", "0216 555 00 11;\n;+90 (212) 444-00-22")
        // A blank label counts as none, so the title falls back to the default name checked below.
        prefs.putString("CALL_IDENTIFICATION_LABEL", " ")
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val service = Robolectric.setupService(CepteSokCallScreeningService::class.java)
        service.onScreenCall(call("02124440022", Call.Details.DIRECTION_OUTGOING))   // the user calling out: nothing
        service.onScreenCall(call("0532 123 45 67"))   // not one of ours
        // Neither the outgoing call nor the unknown number posted anything.
        assertEquals(0, notifications.size())
        // Must match the stored +90 (212) 444-00-22 without its leading 0 or country code, so
        // numbers are compared by their digits.
        service.onScreenCall(call("2124440022"))
        assertEquals(context.getString(com.almedex.ceptesok.R.string.notification_caller_id_title, "Pocket Market"),
            notifications.allNotifications.single().extras.getString(android.app.Notification.EXTRA_TITLE))
        service.onScreenCall(call("+902165550011"))   // the next match replaces the shown one
        // Still a single notification, now showing the number as the call gave it.
        assertEquals("+902165550011", notifications.allNotifications.single().extras.getString(android.app.Notification.EXTRA_TEXT))
    }

    /** The signed-in user's market, started as the user starts it, waiting only until the dashboard is up. */
    private fun market(): MainActivity {
        // Signs in before launch so the market starts with a stored session.
        JobSupport.signIn(backend)
        return launchMarket()
    }

    /** Taps [v], then lets the app run until [until]. */
    private fun tapUntil(v: View, until: () -> Boolean) { tap(v, 0); advance(3000, until) }

    @Test
    fun emailOtpCountsDownThenOffersAResendThatStartsOver() {   // the code's lifetime (180 s from the server)
        val main = market()
        tapUntil(main.findViewById(R.id.btnAccount)) { current(main) is AccountFragment }
        tapUntil(current(main)!!.v(R.id.cl_my_profile_information)) { current(main) is AccountInformationFragment }
        tapUntil(current(main)!!.v(R.id.clMyPersonalInformation)) { current(main) is MyPersonalInformationFragment }
        // The sheet counts as ready only once a child fragment inside it has a view, because the
        // email entry is a child of the sheet.
        tapUntil(current(main)!!.v(R.id.tvChangeEmail)) { all(main.supportFragmentManager).any { it is ChangeEmailBottomSheet && it.isAdded && it.childFragmentManager.fragments.any { e -> e.view != null } } }
        val entry = all(main.supportFragmentManager).single { it is ChangeEmailBottomSheet && it.isAdded }.childFragmentManager.fragments.single()
        entry.v<TextView>(R.id.etEmail).text = "yeni@example.test"
        // Continue requests the first code; a filled timer text means the countdown has started.
        tapUntil(entry.v(R.id.btnContinue)) { all(main.supportFragmentManager).any { it is ChangeEmailOtpFragment && it.view?.findViewById<TextView>(R.id.tv_timer)?.text?.isNotEmpty() == true } }
        val otp = all(main.supportFragmentManager).filterIsInstance<ChangeEmailOtpFragment>().single()
        val code = otp.v<TextView>(R.id.etOtp)
        val validate = otp.v<View>(R.id.btnValidate)
        val timer = otp.v<TextView>(R.id.tv_timer)
        val resend = otp.v<View>(R.id.tv_resend)

        // the code is four digits: validation waits for all four
        code.text = "123"
        assertFalse(validate.isEnabled)
        code.text = "1234"
        assertTrue(validate.isEnabled)
        // 65 of the 180 seconds pass, leaving 115 s, shown as 01:55, or a little less if the
        // countdown began slightly earlier, hence 01:5[0-5].
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertTrue(timer.text.toString(), timer.text.matches(Regex("01:5[0-5]")))   // minutes:seconds, both two digits
        assertFalse(resend.isShown)   // resending is offered only once the countdown runs out

        // 65 + 116 = 181 s, past the 180 s lifetime, so the timer reads 00:00 and resending is
        // offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(116))
        assertEquals("00:00", timer.text.toString())
        assertTrue(resend.isShown)

        // A second generate call among the recorded paths marks the resend, and the page must be
        // shown again afterwards.
        tapUntil(resend) { paths().count { it == "api/v1/generate-update-email-otp" } == 2 && otp.v<View>(R.id.llMain).isShown }
        // The resend carries the same email entered at the start.
        assertEquals("yeni@example.test", backend.calls.last { it.path.trimStart('/') == "api/v1/generate-update-email-otp" }.json.str("email"))
        assertEquals("", code.text.toString())   // the old entry goes, and with it the validation
        assertFalse(validate.isEnabled)
        assertFalse(resend.isShown)
        // Two seconds into the new countdown: 180 - 2 = 178 s, shown as 02:58, within 02:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(timer.text.toString(), timer.text.matches(Regex("02:5[0-9]")))   // a new 180 s countdown
    }

    /**
     * Used as a push id far longer than P-R1, so the two messages land in different tabs.
     */
    private val longId = "{0f8fad5b-d9cb-469f-a165-70867728950e}"   // 38 characters

    @Test
    fun inboxTabsSplitByIdLengthAndMarkingAllReadClearsTheUnreadCount() {
        // Both pushes arrive before the app starts and must both reach the inbox, one with a short
        // id and one with the 38-character id.
        Telnenix.onMessageReceived(mapOf("pushId" to "P-R1", "title" to "Siparisin yolda", "message" to "Kurye cikti"))
        Telnenix.onMessageReceived(mapOf("pushId" to longId, "title" to "Hafta sonu firsati", "message" to "Sepette %20", "url" to "https://www.shop.example/kampanyalar"))
        val main = market()
        // Two unread messages are counted on the account menu.
        tapUntil(main.findViewById(R.id.btnAccount)) { (current(main) as? AccountFragment)?.view?.findViewById<TextView>(R.id.tv_notification_count)?.text == "2" }
        assertEquals("2", current(main)!!.v<TextView>(R.id.tv_notification_count).text.toString())
        tapUntil(current(main)!!.v(R.id.cl_notifications)) { (current(main) as? NotificationsFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        val page = current(main) as NotificationsFragment
        val list = page.v<RecyclerView>(R.id.recyclerView)
        fun titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        // The tab labels use the app's own format strings: all holds 2, the long and short tabs 1
        // each.
        assertEquals(context.getString(R.string.fls_notifications_all, "2"), page.v<TextView>(R.id.tvAll).text.toString())
        assertEquals(context.getString(R.string.fls_notifications_long_value, "1"), page.v<TextView>(R.id.tvOrders).text.toString())
        assertEquals(context.getString(R.string.fls_notifications_short_value, "1"), page.v<TextView>(R.id.tvTransactional).text.toString())
        // The orders tab lists only the long-id message and the transactional tab only the
        // short-id one.
        tapUntil(page.v(R.id.llOrders)) { list.childCount == 1 }
        assertEquals(listOf("Hafta sonu firsati"), titles())
        tapUntil(page.v(R.id.llTransactional)) { titles() == listOf("Siparisin yolda") }
        assertEquals(listOf("Siparisin yolda"), titles())

        // the menu's "mark all read": every message, whatever tab is shown
        fun menu() = all(main.supportFragmentManager).filterIsInstance<NotificationSettingsBottomSheet>().singleOrNull()
        tapUntil(page.v(R.id.ivNotificationSetting)) { menu()?.view != null }
        val menu = menu()!!
        // Marking read asks for approval first; the unread count drops only after btnApprove.
        tap(menu.v(R.id.llMarkRead), 0)
        tapUntil(menu.v(R.id.btnApprove)) { InboxManager.instance.getUnclickedCount() == 0 }
        assertEquals(0, InboxManager.instance.getUnclickedCount())
        // The messages stay in the inbox; only their unread state changes.
        assertEquals(2, InboxManager.instance.messages.size)
        @Suppress("DEPRECATION") main.onBackPressed()   // the account menu's unread count follows
        advance(3000) { (current(main) as? AccountFragment)?.view?.findViewById<TextView>(R.id.tv_notification_count)?.text == "0" }
        assertEquals("0", current(main)!!.v<TextView>(R.id.tv_notification_count).text.toString())
    }

    @Test
    fun pastOrdersAreAskedForTheChosenRangeWhichIsKept() {   // the server's options, sent by name, shown by value
        // One day in milliseconds: 7001 is 40 days old and 7002 100 days old, so 30 days hold
        // neither and 180 days hold both.
        val day = 24 * 3600_000L
        backend.market.order(7001)!!.addProperty("createdAt", System.currentTimeMillis() - 40 * day)
        backend.market.order(7002)!!.addProperty("createdAt", System.currentTimeMillis() - 100 * day)
        val main = market()
        fun asked() = backend.calls.last { it.path.trimStart('/') == "api/v1/previous-orders" }.query
        // Counts the previous-orders calls before navigating, so the wait ends on this visit's
        // call and not an earlier one, then gives the list 300 ms to draw.
        fun openPast(): View {
            val before = paths().count { it == "api/v1/previous-orders" }
            tapUntil(main.findViewById(R.id.btnAccount)) { current(main) is AccountFragment }
            tapUntil(current(main)!!.v(R.id.cl_my_orders)) { current(main) is MyOrdersFragment }
            current(main)!!.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            advance(3000) { paths().count { it == "api/v1/previous-orders" } > before }
            advance(300)
            // The past orders page is a child fragment of the orders screen, so it is looked up
            // among those children.
            return current(main)!!.childFragmentManager.fragments.filterIsInstance<PreviousOrdersFragment>().single().requireView()
        }
        val page = openPast()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        fun rows() = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? MyOrderItem)?.order?.orderId }

        // nothing chosen yet: the server's first option; no order in it
        assertEquals("LAST_1_MONTH", asked()["dateRangeOption"])
        assertEquals("Son 30 gun", page.findViewById<TextView>(R.id.tvOptionRange).text.toString())
        val empty = page.findViewById<View>(R.id.emptyViewLayout)
        assertTrue(empty.isShown)
        // The empty view names the chosen range inside the app's no-order text.
        assertTrue(texts(empty).toString(), texts(empty).contains(context.getString(R.string.moOrders_no_order_of_range_text, "Son 30 gun")))

        tapUntil(page.findViewById(R.id.llOptionRange)) { dialog(main)?.view?.let { viewWithText(it, "Son 180 gun") } != null }
        tap(dialog(main)!!.requireView(), "Son 180 gun", 0)
        advance(3000) { rows().size == 2 }
        // Choosing a range starts again at page 0; size is left out of the comparison.
        assertEquals(mapOf("dateRangeOption" to "LAST_6_MONTHS", "page" to "0"), asked().filterKeys { it != "size" })
        assertEquals("Son 180 gun", page.findViewById<TextView>(R.id.tvOptionRange).text.toString())
        assertEquals(listOf(7001L, 7002L), rows())
        assertFalse(empty.isShown)

        // the sheet, opened again, marks the chosen option
        tapUntil(page.findViewById(R.id.llOptionRange)) { dialog(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 4 }
        val options = dialog(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only the chosen row shows ivSelected.
        val marked = (0 until options.childCount).map { options.getChildAt(it) }.filter { it.findViewById<View>(R.id.ivSelected).isShown }
        assertEquals(listOf("Son 180 gun"), marked.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        dialog(main)!!.dismiss()

        // the next visit starts from the chosen range, not the server's first
        @Suppress("DEPRECATION") main.onBackPressed()
        advance(300)
        val again = openPast()
        assertEquals("LAST_6_MONTHS", asked()["dateRangeOption"])
        // The options were fetched once per visit, yet the second visit still sent the kept
        // choice, so the new first option does not replace it.
        assertEquals(2, paths().count { it == "api/v1/my-orders-date-range-options" })
        assertEquals("Son 180 gun", again.findViewById<TextView>(R.id.tvOptionRange).text.toString())
    }

    @Test
    fun refundRowsOfferWholeQuantitiesAndContinueOnlyWhenEveryTickedRowIsComplete() {
        // One unit of SO-9 is recorded as already returned before the app loads, which leaves that
        // row nothing to return.
        backend.market.order(7001)!!.getAsJsonObject("returned").addProperty("SO-9", 1)   // the detergent went back before
        val main = market()
        // Opens the refund screen straight for shipment 7001-1, whose three rows are waited for.
        EasyRefundFragment.show(main, "7001-1")
        advance(4000) { (current(main) as? EasyRefundFragment)?.view?.findViewById<RecyclerView>(R.id.rvShipments)?.adapter?.itemCount == 3 }
        val root = current(main)!!.requireView()
        val rows = root.findViewById<RecyclerView>(R.id.rvShipments)
        // each row is scrolled to, then taken from the list as shown
        fun row(i: Int): EasyRefundProductItem { rows.scrollToPosition(i); advance(1000) { rows.findViewHolderForAdapterPosition(i) != null }; return rows.findViewHolderForAdapterPosition(i)!!.itemView as EasyRefundProductItem }
        val detergent = row(2)
        assertEquals("Camasir Deterjani 4 kg", detergent.shipmentItem?.productName)
        assertFalse(detergent.findViewById<View>(R.id.cb_product).isEnabled)   // nothing left to return
        assertTrue(detergent.findViewById<View>(R.id.tv_disable_information).isShown)
        val continueButton = root.findViewById<View>(R.id.btnContinue)

        tap(row(0).findViewById(R.id.cb_product), 300)   // the apples, left without quantity or reason
        val milk = row(1)
        assertEquals("Tam Yagli Sut 1 L", milk.shipmentItem?.productName)
        tap(milk.findViewById(R.id.cb_product), 300)
        tapUntil(milk.findViewById(R.id.spinner_quantity)) { dialog(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 3 }
        val picker = dialog(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Whole quantities from 1 to 3 are offered.
        assertEquals(listOf("1 Adet", "2 Adet", "3 Adet"), (0 until picker.childCount).map { picker.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        // Child 1 is 2 Adet, the quantity checked at the end as 2.0.
        tap(picker.getChildAt(1), 300)
        tapUntil(milk.findViewById(R.id.spinner_reason)) { dialog(main)?.view?.let { viewWithText(it, "Urun hasarli") } != null }
        tap(dialog(main)!!.requireView(), "Urun hasarli", 300)
        assertFalse(continueButton.isEnabled)   // the apples are still ticked without quantity or reason
        tap(row(0).findViewById(R.id.cb_product), 300)   // untick: their demand goes
        // Once the apples are unticked, every ticked row has a quantity and a reason, so continue
        // turns on.
        assertTrue(continueButton.isEnabled)
        // single() fails if unticking left the apples' demand behind.
        val demand = EasyRefundStore.instance.demands.values.single()
        assertEquals("SO-5" to 2.0, demand.skuOfferId to demand.quantity)
    }

    @Test
    fun refundListWithANewFirstItemMarksOnlyTheNewFirstRow() {
        val main = market()
        EasyRefundFragment.show(main, "7001-1")
        advance(4000) { (current(main) as? EasyRefundFragment)?.view?.findViewById<RecyclerView>(R.id.rvShipments)?.adapter?.itemCount == 3 }
        val rows = current(main)!!.requireView().findViewById<RecyclerView>(R.id.rvShipments)
        val adapter = rows.adapter as ShipmentAdapter
        // Keeps a copy of the three rows, then empties the list so the next submissions rebuild it
        // from nothing.
        val items = adapter.currentList.toList()
        adapter.submitList(emptyList())
        advance(2000) { rows.childCount == 0 }
        adapter.submitList(items.drop(1))   // the milk first
        advance(2000) { rows.childCount == 2 }
        adapter.submitList(items)   // the apples come back ahead of the milk
        // Waits for the diff to land: three items and a bound holder at position 1.
        advance(2000) { adapter.currentList.size == 3 && rows.findViewHolderForAdapterPosition(1) != null }
        val milk = rows.findViewHolderForAdapterPosition(1)!!.itemView as EasyRefundProductItem
        assertEquals("Tam Yagli Sut 1 L", milk.shipmentItem?.productName)
        // The milk was first in the previous list; now second, its top divider must be GONE, so
        // the first-row mark follows the current position and not the earlier binding.
        assertEquals(View.GONE, milk.findViewById<View>(R.id.v_divider_top).visibility)
    }
}
