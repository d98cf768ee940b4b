/*
 * Drives the account area through real views under Robolectric on a fixed 360x640 dp screen. Each
 * test checks both what the screens show and what the backend recorded. A test starts as a guest
 * straight from JobSupport.openMarket, or signed in, where JobSupport.signIn(backend) always comes
 * first. The helpers find and openAccountInformation search whichever fragment current(main)
 * reports, so every lookup depends on navigation having landed before it runs. Backend evidence
 * comes from paths(), the request paths seen so far, and from backend.market maps keyed by the
 * customer id "1001".
 */
package com.almedex.ceptesok.jobs

import android.view.View
import app.actions.BaseFragmentActivity
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.AccountInformationFragment
import com.almedex.ceptesok.controller.fragment.CampaignDetailFragment
import com.almedex.ceptesok.controller.fragment.CampaignsFragment
import app.checkout.InboxManager
import com.almedex.ceptesok.controller.fragment.MyCommunicationPreferencesFragment
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment
import com.almedex.ceptesok.controller.fragment.NotificationsFragment
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account menu, profile, consents, notifications, contact, broadband, reports and campaigns. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest : JobTest() {

    /**
     * Searches the view of the fragment current(main) returns. The !! makes a missing fragment
     * fail the test at once, and requireView throws if that fragment has no view yet. T is not
     * checked here, so asking for the wrong view type fails only where the result is used.
     */
    private fun <T : View> find(main: MainActivity, id: Int): T = current(main)!!.requireView().findViewById(id)

    /** Signed in, the account tab, then its row "my profile information". */
    private fun openAccountInformation(): MainActivity {
        // Signing in before the market opens means the account tab shows the signed-in layout,
        // which holds the profile row tapped below.
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        // The 3000 argument gives the row's screen change time to finish before the type check on
        // the next line.
        tap(find(main, R.id.cl_my_profile_information), 3000)
        // The message names the fragment actually on screen, so a failed navigation shows where it
        // ended up.
        assertTrue("account information expected, got ${current(main)}", current(main) is AccountInformationFragment)
        return main
    }

    /**
     * A guest sees the login and register layout, not the signed-in one, and the account tab must
     * not request the wallet.
     */
    @Test
    fun guestAccountMenuShowsLoginAndRegister() {   // guest
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        val account = current(main)
        assertTrue("account expected, got $account", account is AccountFragment)
        val root = account!!.requireView()
        // Both containers are checked: the guest block must be VISIBLE and the signed-in block
        // GONE, so a screen showing both also fails.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.llGuestProfileItemsContainer).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.flLoggedInProfileLayout).visibility)
        assertTrue(root.findViewById<View>(R.id.btnLogin).isShown)
        // A guest has no wallet, so any request to this path counts as a failure even if nothing
        // were drawn from it.
        assertTrue(!paths().contains("api/v1/my-wallet"))
    }

    /**
     * Signed in, the same tab swaps the two layouts and loads the wallet, whose balance from the
     * backend must appear in tv_wallet.
     */
    @Test
    fun signedInAccountMenuShowsTheWalletBalance() {   // logged in
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        assertTrue(current(main) is AccountFragment)
        assertEquals(View.VISIBLE, find<View>(main, R.id.flLoggedInProfileLayout).visibility)
        assertEquals(View.GONE, find<View>(main, R.id.llGuestProfileItemsContainer).visibility)
        assertTrue(paths().contains("api/v1/my-wallet"))
        // contains rather than equals, so formatting around the amount 125 from the backend's
        // wallet does not break the check.
        assertTrue(find<TextView>(main, R.id.tv_wallet).text.toString().contains("125"))
    }

    /**
     * The form is filled from the backend's person "1001", and a saved edit must reach that stored
     * record.
     */
    @Test
    fun personalInformationIsShownAndSaved() {
        val main = openAccountInformation()
        tap(find(main, R.id.clMyPersonalInformation), 3000)
        assertTrue(current(main) is MyPersonalInformationFragment)
        // These values come from the backend's seed for person "1001", so the form must have
        // loaded them before this check.
        assertEquals("Ayse", find<TextView>(main, R.id.etName).text.toString())
        assertEquals("ayse@example.test", find<TextView>(main, R.id.etEmail).text.toString())
        find<TextView>(main, R.id.etSurname).text = "Kaya"
        tap(find(main, R.id.btnSaveChanges), 3000)
        // Reading the backend's stored record proves that the save sent the edited surname, not
        // only that the field changed on screen.
        assertEquals("Kaya", backend.market.people["1001"]!!["surname"].asString)
    }

    /**
     * A blank name is refused on the device, with no request, and a later valid save must clear
     * both the error and its styling.
     */
    @Test
    fun personalInformationWithoutNameIsNotSent() {   // empty input
        val main = openAccountInformation()
        tap(find(main, R.id.clMyPersonalInformation), 3000)
        // A single space stands for an empty name, so the form's check must treat blank text as
        // empty, not only a zero-length text.
        find<TextView>(main, R.id.etName).text = " "
        tap(find(main, R.id.btnSaveChanges), 1500)
        assertTrue(find<TextInputLayout>(main, R.id.tilName).error != null)
        // No request may leave at all, so the check has to run before anything is sent.
        assertTrue(!paths().contains("api/v1/update-personal-info"))
        // The stored name is still the seeded one, which confirms nothing partial was saved.
        assertEquals("Ayse", backend.market.people["1001"]!!["name"].asString)
        find<TextView>(main, R.id.etName).text = "Ayse"   // filled again: the good save drops the error and its look
        tap(find(main, R.id.btnSaveChanges), 3000)
        val name = find<TextInputLayout>(main, R.id.tilName)
        // All three must hold together: the request was sent, the error text is gone and error
        // mode is switched off on the layout.
        assertTrue(paths().contains("api/v1/update-personal-info") && name.error == null && !name.isErrorEnabled)
        assertEquals(JobSupport.context.getColor(R.color.text_input_stroke_default), name.boxBackgroundColor)
        assertEquals(JobSupport.context.getColor(R.color.colorPrimary), name.boxStrokeColor)   // focused stroke; the drawn one, unfocused:
        // Reads the private field of the Material TextInputLayout by reflection. getDeclaredField
        // throws NoSuchFieldException if that library no longer has a field of this name.
        assertEquals(0x6B000000, TextInputLayout::class.java.getDeclaredField("boxStrokeColor").apply { isAccessible = true }.getInt(name))
    }

    /**
     * The consent list shows one switch per channel with a title, and turning e-mail on must store
     * APPROVED for it.
     */
    @Test
    fun communicationPreferenceSwitchUpdatesTheConsent() {
        val main = openAccountInformation()
        tap(find(main, R.id.clMyCommunicationPrefs), 3000)
        assertTrue(current(main) is MyCommunicationPreferencesFragment)
        val list = find<RecyclerView>(main, R.id.rvMyCommunicationPrefs)
        // childCount counts only the laid-out rows, so all four must fit on the 640 dp tall screen
        // for the size check to hold.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(4, rows.size)   // call, e-mail, SMS, WhatsApp: each row with its title, none untitled
        assertTrue(rows.none { it.findViewById<TextView>(R.id.tvPreferenceTitle).text.isEmpty() })
        // Rows are matched by their localized titles rather than by position, so reordering the
        // channels does not break the test.
        val email = rows.first { it.findViewById<TextView>(R.id.tvPreferenceTitle).text == JobSupport.context.getString(R.string.profile_communication_preference_mail_title) }
        val sms = rows.first { it.findViewById<TextView>(R.id.tvPreferenceTitle).text == JobSupport.context.getString(R.string.profile_communication_preference_sms_title) }
        // Starting states come from the backend's seed: SMS already on, e-mail off.
        assertTrue(sms.findViewById<CompoundButton>(R.id.sbConsentPreference).isChecked)
        assertTrue(!email.findViewById<CompoundButton>(R.id.sbConsentPreference).isChecked)
        tap(email.findViewById(R.id.sbConsentPreference))
        assertEquals("APPROVED", backend.market.consents["1001"]!!["EMAIL"].asString)
        // Exactly two requests reach this path by the end. A toggle that sent twice, or not at
        // all, changes the count.
        assertEquals(2, paths().count { it == "api/v1/communication-consents" })
    }

    /**
     * A push delivered before sign-in lands in the inbox. It raises the account tab's unread count
     * to 1, and opening it follows its link and marks it read.
     */
    @Test
    fun notificationsInboxShowsADeliveredPush() {
        // The message is handed to the push SDK's receiver before the market opens, so the inbox
        // already holds it when the account tab draws its count.
        com.telnenix.sdk.Telnenix.onMessageReceived(mapOf("pushId" to "P-75", "title" to "Peynir indirimi", "message" to "Beyaz peynirde %15", "url" to "https://www.shop.example/kampanyalar"))
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        assertEquals("1", find<TextView>(main, R.id.tv_notification_count).text.toString())
        tap(find(main, R.id.cl_notifications), 3000)
        assertTrue("notifications expected, got ${current(main)}", current(main) is NotificationsFragment)
        val list = find<RecyclerView>(main, R.id.recyclerView)
        // Waits up to 3000 ms for the list to bind at least one row, since the inbox list fills
        // after the fragment appears.
        Screenshots.settle(3000) { list.childCount > 0 }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertTrue(titles.toString(), titles.contains("Peynir indirimi"))
        // Taps with no settle time of its own. The wait on the next line then needs both the
        // screen change and the unread count of 0.
        tap(list.getChildAt(0).findViewById(R.id.rlMain), 0)   // the message opens its link and counts as read
        advance(3000) { current(main) is CampaignsFragment && InboxManager.instance.getUnclickedCount() == 0 }
        assertTrue("campaigns expected, got ${current(main)}", current(main) is CampaignsFragment)
        assertEquals(0, InboxManager.instance.getUnclickedCount())
    }

    /**
     * Two pushes with the same title arrive. One is deleted through its own row's sheet, then the
     * rest through the screen-wide delete-all.
     */
    @Test
    fun notificationsAreDeletedThroughTheSettingsSheet() {   // the row a person taps holds its radio and label
        listOf("P-76", "P-77").forEach { com.telnenix.sdk.Telnenix.onMessageReceived(mapOf("pushId" to it, "title" to "Kargo yolda", "message" to "Siparisiniz yolda")) }
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        tap(find(main, R.id.cl_notifications))
        // One message through its row's own sheet: the dialog's button that reads "Sil" deletes it.
        tap(find<RecyclerView>(main, R.id.recyclerView).getChildAt(0).findViewById(R.id.ivNotificationSetting), 500)
        // Taps the sheet's option by its localized text. The approve and "Sil" steps that follow
        // are separate dialogs that open in turn.
        tap(dialog(main)!!.requireView(), JobSupport.context.getString(R.string.notification_delete), 300)
        tap(dialog(main)!!.requireView().findViewById(R.id.btnApprove), 500)
        // The confirmation is looked up again with dialog(main), because it is a new dialog and
        // not the sheet above.
        tap(dialog(main)!!.requireDialog().window!!.decorView, "Sil")
        // Only the message whose row was used is gone, so deleting must not clear the whole inbox.
        assertEquals(1, InboxManager.instance.messages.size)
        // Given no row, find hits the first view with this id in the fragment's tree; the sheet it
        // opens must offer delete-all.
        tap(find(main, R.id.ivNotificationSetting), 500)
        // The sheet is kept, because its approve button is tapped after the option is chosen.
        val sheet = dialog(main)!!.requireView()
        tap(sheet, JobSupport.context.getString(R.string.fls_notifications_delete_all), 300)
        tap(sheet.findViewById(R.id.btnApprove), 500)
        tap(dialog(main)!!.requireDialog().window!!.decorView, JobSupport.context.getString(R.string.fls_global_delete))
        assertTrue(InboxManager.instance.messages.isEmpty())
        // The empty layout must show once the inbox is empty, not just an empty list.
        assertTrue(find<View>(main, R.id.llEmptyLayout).isShown)
    }

    /**
     * As a guest, the first campaign's detail button opens the detail screen, which requests that
     * campaign's detail.
     */
    @Test
    fun campaignDetailOpensFromTheList() {
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnCampaigns))
        val list = find<RecyclerView>(main, R.id.rvCampaigns)
        tap(list.getChildAt(0).findViewById(R.id.btn_campaignDetail))
        assertTrue("campaign detail expected, got ${current(main)}", current(main) is CampaignDetailFragment)
        // C-1 is the first campaign in the backend's list, the one whose row was tapped.
        assertTrue(paths().toString(), paths().contains("api/v1/campaign-detail/C-1"))
    }

    /**
     * The campaigns tab asks for the group names and the campaigns, and fills its list.
     */
    @Test
    fun campaignsTabListsTheFirstGroupsCampaigns() {
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnCampaigns))
        val campaigns = current(main)
        assertTrue("campaigns expected, got $campaigns", campaigns is CampaignsFragment)
        assertTrue(paths().toString(), paths().containsAll(listOf("api/v1/campaign-group-names", "api/v1/campaigns")))
        val list = campaigns!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCampaigns)
        // The adapter's itemCount is used, not childCount, so the check does not depend on how
        // many rows fit on screen.
        assertTrue(list.adapter!!.itemCount > 0)
    }
}
