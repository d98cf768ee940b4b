/*
 * Drives sign-in, registration, session upkeep, agreements, logout and other account jobs of the
 * running app under Robolectric against the test backend, and checks the screens, the requests the
 * backend recorded, its session and token maps, and the stored preferences. Sign-in uses the real
 * form: submitSignInPage posts it over HTTP the way the browser would, and signInOnPage hands the
 * redirect to the app's WebView client and passes the login activity's result back by hand.
 * openMarketSignedIn seeds the accepted agreements so that no agreement dialog covers the screens.
 * The broadband, contact form and payment helpers wait until their screens and requests are in
 * before the tests act on them.
 */
package com.almedex.ceptesok.jobs

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.checkout.DeeplinkRouter
import app.checkout.LoginManager
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.LoginActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.SokNetActivity
import com.almedex.ceptesok.controller.dialog.AgreementDialog
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.ContactUsFragment
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment
import com.almedex.ceptesok.controller.fragment.NotificationsFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisLandingFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisProductListFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisReportListFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetApplyFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetFaqFragment
import backend.str
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Log in, register, session upkeep, agreements, log out, and further account-side jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SessionAccountJobsTest : JobTest() {

    /**
     * A getter, so getInstance runs again on every use and each read sees the provider's instance
     * at that moment.
     */
    private val store get() = PreferencesStore.Provider.getInstance(JobSupport.context)

    /** The browser's part of the sign-in page: loads [url], fills the form with [fields], posts it; the redirect it gets. */
    private fun submitSignInPage(url: String, fields: Map<String, String>): String? {
        // A plain GET of the sign-in page HTML, without the WebView.
        val page = URL(url).readText()
        // Matches only hidden inputs written exactly as type, name, value in this order with a
        // self-closing tag, and maps each name to its value.
        val hidden = Regex("""<input type="hidden" name="(\w+)" value="([^"]*)"/>""").findAll(page).associate { it.groupValues[1] to it.groupValues[2] }
        // Resolves the form's action against the page URL, so a relative action works; the !!
        // fails the test if the page has no form action.
        val post = URL(URL(url), Regex("""action="([^"]+)"""").find(page)!!.groupValues[1]).openConnection() as HttpURLConnection
        // The redirect must not be followed, because its Location header, which carries the code,
        // is the result.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        // In hidden + fields, a key given in fields overrides a hidden one. Only the values are
        // URL-encoded and the pairs are joined with "&".
        post.outputStream.use { out -> out.write((hidden + fields).entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
        // Reading responseCode sends the request. The result is the Location header, or null when
        // the server answers with no redirect, such as a page shown again after a wrong password.
        return post.responseCode.let { post.getHeaderField("Location") }
    }

    /** In the opened LoginActivity: the page is signed into with [fields], and the redirect goes to the app's own WebView client. */
    private fun signInOnPage(caller: Activity, login: LoginActivity, fields: Map<String, String>): Boolean {
        val web = login.findViewById<WebView>(R.id.webView)
        // The WebView's last loaded URL is the sign-in page the app opened; when the post brings
        // no redirect, this returns false and the app is not involved.
        val redirect = submitSignInPage(shadowOf(web).lastLoadedUrl, fields) ?: return false
        // The redirect goes to the app's WebView client just as a real WebView would send it; the
        // return value tells whether the client took the URL.
        val handled = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
        // Waits up to 4000 ms, or less if the login activity starts finishing.
        advance(4000) { login.isFinishing }
        // The system hands the login screen's result back to the activity that asked for it.
        shadowOf(caller).nextStartedActivityForResult?.let { asked ->
            if (login.isFinishing) shadowOf(caller).receiveResult(asked.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        }
        // Gives the caller time to act on the result, for example to load the account screen.
        advance(1500)
        return handled
    }

    private fun openAccountTab(main: MainActivity): AccountFragment {
        // The cast below fails the test if the tab shows another fragment.
        tap(main.findViewById(R.id.btnAccount), 1500)
        return current(main) as AccountFragment
    }

    /** Taps the account tab's sign-in or register button ([button]) and returns the sign-in page it opens. */
    private fun openSignInPage(main: MainActivity, button: Int): LoginActivity {
        tap(openAccountTab(main).requireView().findViewById(button), 0)
        // Waits up to 3000 ms for the login activity to be the started one.
        advance(3000) { started is LoginActivity }
        return started as LoginActivity
    }

    /**
     * Returns an empty set when user 1001 has no entry yet.
     */
    private fun accepted(): Set<String> = backend.market.acceptedAgreements["1001"].orEmpty()

    @Test
    fun guestLogsInOnTheSignInPage() {
        val main = JobSupport.openMarket()
        val login = openSignInPage(main, R.id.btnLogin)
        // The page loaded is the authorize step of the sign-in flow.
        assertTrue(shadowOf(login.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("sso/authorize"))

        assertTrue(signInOnPage(main, login, mapOf("username" to "5551112233", "password" to "1234")))
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // single() fails if the code was exchanged twice or not at all.
        val exchange = backend.calls.single { it.path == "oauth/token" && it.form["grant_type"] == "authorization_code" }
        // The client_id in the page URL and the one in the code exchange must be the same.
        assertTrue(shadowOf(login.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("client_id=" + exchange.form["client_id"]))
        assertTrue(LoginManager.getInstance().loggedIn)
        // The stored access token must map on the backend to a session of user 1001.
        assertEquals("1001", backend.sessions[store.getString("ACCESS_TOKEN")]?.userId)
        // The account screen now shows the signed-in user's menu and wallet.
        assertTrue(paths().toString(), paths().containsAll(listOf("oauth/introspect", "api/v1/my-wallet")))
        // Logged in, the account tab shows the profile layout.
        assertEquals(View.VISIBLE, current(main)!!.requireView().findViewById<View>(R.id.flLoggedInProfileLayout).visibility)
    }

    @Test
    fun wrongPasswordAndReusedCodeLeaveTheGuestOut() {   // the page's and the code exchange's refusals
        val main = JobSupport.openMarket()
        // Starts the login directly, not from the account tab.
        LoginManager.getInstance().startLogin()
        advance(3000) { started is LoginActivity }
        val login = started as LoginActivity
        // A wrong password: the page answers itself, no redirect reaches the app.
        assertFalse(signInOnPage(main, login, mapOf("username" to "5551112233", "password" to "9999")))
        // With no code issued, the app never reached the token endpoint.
        assertTrue(backend.calls.none { it.path == "oauth/token" && it.form["grant_type"] == "authorization_code" })

        // A code the server no longer knows (already exchanged or expired): LOGIN fails, the user stays on the login page, logged out.
        val web = login.findViewById<WebView>(R.id.webView)
        // A second post with the right password gets a redirect carrying a fresh code.
        val redirect = submitSignInPage(shadowOf(web).lastLoadedUrl, mapOf("username" to "5551112233", "password" to "1234"))!!
        val code = android.net.Uri.parse(redirect).getQueryParameter("code")!!
        // Removing the code before the app exchanges it makes the exchange fail.
        backend.authorizationCodes.remove(code)
        // The client still takes the redirect URL; what fails is the code exchange that follows.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))
        advance(2000)
        assertFalse(login.isFinishing)
        // The login activity keeps its cancelled result and stays open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
        assertFalse(LoginManager.getInstance().loggedIn)
    }

    @Test
    fun smsCodeIsFilledIntoTheSignInPageWithTheUsersConsent() {   // SMS User Consent
        JobSupport.openMarket()
        LoginManager.getInstance().startLogin()
        advance(3000) { started is LoginActivity }
        val login = started as LoginActivity
        // The consent intent the app should launch; only its action is compared later.
        val consent = android.content.Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // Play services, which holds its SEND permission, sends the retrieved-SMS broadcast.
        shadowOf(JobSupport.context as android.app.Application).grantPermissions(com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION)
        // A successful retrieval broadcast that carries the consent intent, as the app expects to
        // receive it.
        login.sendBroadcast(android.content.Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SUCCESS))
            .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        advance(300)
        // The app must have started the consent intent for a result.
        val asked = shadowOf(login).nextStartedActivityForResult
        assertEquals(consent.action, asked.intent.action)
        // The user allows the app to read this one message.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK,
            android.content.Intent().putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, "Giris kodunuz: 4821"))
        advance(300)
        val js = shadowOf(login.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The code is read from the message text and placed, quoted, into a javascript: URL that
        // refers to the otp-input element.
        assertTrue(js, js.startsWith("javascript:") && js.contains("'4821'") && js.contains("otp-input"))
    }

    @Test
    fun guestRegistersOnTheRegisterTabAndTheAppRestarts() {
        val main = JobSupport.openMarket()
        val login = openSignInPage(main, R.id.btnRegister)
        // The register button opens the same page with the register process.
        assertTrue(shadowOf(login.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("process=register"))

        // The result is not checked, because this flow goes on to restart the app.
        signInOnPage(main, login, mapOf("name" to "Mehmet", "surname" to "Demir", "username" to "5447778899", "email" to "mehmet@example.test", "password" to "5678"))
        // The new user is found by the phone number entered on the form; single() fails on zero or
        // duplicates.
        val user = backend.users.values.single { it["phoneNumber"].asString == "5447778899" }
        assertEquals(user["id"].asString, backend.sessions[store.getString("ACCESS_TOKEN")]?.userId)
        // The name from the form reaches the backend's person record.
        assertEquals("Mehmet", backend.market.people[user["id"].asString]!!["name"].asString)
        // The page's welcome flag makes the app restart its start chain after the first login.
        advance(4000) { started is LandingActivity }
        assertTrue("landing expected, got $started", started is LandingActivity)
    }

    @Test
    fun gatedScreenOpensAfterLoginAndExpiredTokenIsRefreshedAndReplayed() {
        val main = JobSupport.openMarket()
        // A login-gated screen asks a guest to log in first, then opens.
        NotificationsFragment.show(main)
        advance(1000) { dialog(main) is LoginOrRegisterBottomSheet }
        val sheet = dialog(main) as LoginOrRegisterBottomSheet
        tap(sheet.requireDialog().findViewById(R.id.btnLogin), 0)
        advance(3000) { started is LoginActivity }
        signInOnPage(main, started as LoginActivity, mapOf("username" to "5551112233", "password" to "1234"))
        // After login, the gated screen opens by itself.
        assertTrue("notifications expected, got ${current(main)}", current(main) is NotificationsFragment)

        // The access token dies on the server: the next call fails, the token is refreshed and the call replayed.
        val old = store.getString("ACCESS_TOKEN")
        // Dropping the session makes the stored token unknown to the backend, so its next call
        // fails.
        backend.sessions.remove(old)
        // Counts the wallet calls so far; the wait below then needs two more, the failed one and
        // its replay, for example 1 before and 3 after.
        val before = paths().count { it == "api/v1/my-wallet" }
        main.onBackPressed()
        advance(500)
        openAccountTab(main)
        advance(3000) { paths().count { it == "api/v1/my-wallet" } >= before + 2 }
        // The recovery used the refresh token grant.
        assertTrue(backend.calls.any { it.path == "oauth/token" && it.form["grant_type"] == "refresh_token" })
        assertTrue(store.getString("ACCESS_TOKEN") != old)
        // The replayed call's data reached the screen: the backend wallet holds 125.
        assertTrue(current(main)!!.requireView().findViewById<TextView>(R.id.tv_wallet).text.toString().contains("125"))
    }

    @Test
    fun expiredGuestTokenIsReplacedByANewPublicOneAndTheCallReplayed() {   // guest: no refresh token
        val main = JobSupport.openMarket()
        val old = store.getString("ACCESS_TOKEN")
        // Invalidates the guest's token; guests have no refresh token.
        backend.sessions.remove(old)
        tap(main.findViewById(R.id.btnCampaigns), 0)
        // At least two campaign calls: the refused one and the replay.
        advance(4000) { paths().count { it == "api/v1/campaign-group-names" } >= 2 }
        assertEquals(2, backend.calls.count { it.path == "oauth/token" && it.form["grant_type"] == "client_credentials" })   // the start's, then the new one
        assertTrue(store.getString("ACCESS_TOKEN") != old)
        // The new token is a guest one, so its session has no user.
        assertEquals(null, backend.sessions[store.getString("ACCESS_TOKEN")]?.userId)
        assertTrue(paths().toString(), paths().count { it == "api/v1/campaign-group-names" } >= 2)
    }

    @Test
    fun refusedRefreshEndsTheSessionAndRestarts() {   // the refresh token is no longer valid either
        val main = openMarketSignedIn()
        // With the access and refresh tokens both invalid, the refresh is refused as well.
        backend.sessions.remove(store.getString("ACCESS_TOKEN"))
        backend.refreshTokens.remove(store.getString("REFRESH_TOKEN"))
        // The exit that trapExit records must happen while the account tab loads.
        val exit = JobSupport.trapExit { openAccountTab(main); advance(3000) }
        assertNotNull(exit)
        assertTrue(backend.calls.any { it.path == "oauth/token" && it.form["grant_type"] == "refresh_token" })
        // The access token is cleared from the preferences.
        assertEquals(null, store.getString("ACCESS_TOKEN"))
        assertFalse(LoginManager.getInstance().loggedIn)
    }

    @Test
    fun forcedAgreementMustBeTickedBeforeItIsAccepted() {
        // Plain signIn, with no agreements seeded, so the agreement dialog must appear.
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        advance(2000) { dialog(main) is AgreementDialog }
        val agreement = dialog(main) as AgreementDialog
        val root = agreement.requireDialog().window!!.decorView
        // A forced agreement hides its close button.
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_close).visibility)
        // The text can be read first.
        root.findViewById<TextView>(R.id.tv_user_acceptance).let { link ->
            (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).first().onClick(link)
        }
        advance(1500) { dialog(main) is WebViewBottomSheet }
        // The agreement text is fetched by its type.
        assertTrue(paths().contains("api/v1/latest-agreement/USER_ACCEPTANCE_TEXT"))
        assertTrue(dialog(main) is WebViewBottomSheet)
        dialog(main)!!.dismiss()
        advance(300)

        // Applied without the box ticked: an error shows and nothing is stored.
        tap(root.findViewById(R.id.btn_apply_agreements))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_error).visibility)
        assertTrue(accepted().isEmpty())

        tap(root.findViewById(R.id.cb_user_acceptance))
        tap(root.findViewById(R.id.btn_apply_agreements), 1500)
        // Only one box is ticked, yet both types are stored as accepted.
        assertEquals(setOf("KVKK", "USER_ACCEPTANCE_TEXT"), accepted())
        // Once the agreements are accepted, the dialog is removed.
        assertFalse(agreement.isAdded)
    }

    @Test
    fun logoutRevokesTheSessionAndRestarts() {
        val main = openMarketSignedIn()
        // Read before logout so the test can check that the backend forgot it.
        val refresh = store.getString("REFRESH_TOKEN")
        val account = openAccountTab(main)
        tap(account.requireView().findViewById(R.id.cl_logout), 500)
        val confirm = dialog(main)!!
        // The confirm button's tap must lead to the exit that trapExit records.
        val exit = JobSupport.trapExit { tap(confirm.requireDialog().findViewById(R.id.btnPositive), 2000) }
        assertNotNull(exit)
        assertTrue(paths().contains("oauth/revoke"))
        // The revoke removes the refresh token on the backend and ends every session of user 1001.
        assertFalse(backend.refreshTokens.containsKey(refresh))
        assertTrue(backend.sessions.values.none { it.userId == "1001" })
        assertEquals(null, store.getString("REFRESH_TOKEN"))
        assertFalse(LoginManager.getInstance().loggedIn)
    }

    /** Signed in with the agreements already accepted, so no agreement dialog comes up over the screens. */
    private fun openMarketSignedIn(): MainActivity {
        JobSupport.signIn(backend)
        // A concurrent key set is used, so the backend's set can be read and written from more
        // than one thread.
        backend.market.acceptedAgreements["1001"] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { addAll(listOf("KVKK", "USER_ACCEPTANCE_TEXT")) }
        return JobSupport.openMarket()
    }

    @Test
    fun personalInformationLinkOpensItThroughTheAccountScreens() {   // deeplink hesabim/kisisel-bilgilerim
        val main = openMarketSignedIn()
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/hesabim/kisisel-bilgilerim")
        // Waits for the screen and for its data request.
        advance(5000) { current(main) is MyPersonalInformationFragment && paths().contains("api/v1/personal-info") }
        // The field fills only after the response, so a second wait is needed.
        advance(1000) { current(main)!!.requireView().findViewById<TextView>(R.id.etName).text.isNotEmpty() }
        assertTrue("personal information expected, got ${current(main)}", current(main) is MyPersonalInformationFragment)
        assertEquals("Ayse", current(main)!!.requireView().findViewById<TextView>(R.id.etName).text.toString())
    }

    @Test
    fun notificationPermissionIsAskedAndADenialLeadsToSettings() {
        val main = JobSupport.openMarket()
        // The notification permission is asked on the first launch.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())
        // The user denies it (for good: no rationale): the app offers the settings.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // The settings offer comes as an alert dialog.
        advance(500) { dialog(main) is app.dialog.AlertDialogFragment }
        advance(300)   // the buttons take their words on the next frame
        val alert = dialog(main) as app.dialog.AlertDialogFragment
        val root = alert.requireDialog().window!!.decorView
        // The dialog names the notification channel whose permission is missing.
        assertTrue(texts(root).toString(), texts(root).contains(JobSupport.context.getString(R.string.channel_default)))
        tap(root, JobSupport.context.getString(R.string.permission_go_to_settings), 0)
        // Settings are opened for a result, on the app's details page.
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
    }

    @Test
    fun pesticideReportsLinkListsProductsAndOpensAReport() {   // deeplink analiz-sonuclari
        val main = openMarketSignedIn()
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/analiz-sonuclari")
        advance(3000) { current(main) is PesticideAnalysisLandingFragment }
        tap(current(main)!!.requireView().findViewById(R.id.btnViewProducts))
        // Waits until the list shows a product from the backend, not only until the fragment is
        // there.
        advance(3000) { current(main) is PesticideAnalysisProductListFragment && texts(current(main)!!.requireView()).contains("Domates") }
        assertTrue(paths().contains("api/v1/pesticides"))
        val products = current(main)!!.requireView()
        assertTrue(texts(products).containsAll(listOf("Domates", "Elma")))
        tap(products, "Domates", 1000)
        val reports = current(main)!!
        assertTrue("report list expected, got $reports", reports is PesticideAnalysisReportListFragment)
        advance(500)
        // A report row starts an outside activity with the report's URL; the application's shadow
        // records it.
        tap(reports.requireView(), "Domates Mayis 2024", 0)
        val opened = shadowOf(JobSupport.context as android.app.Application).nextStartedActivity
        assertEquals("https://docs.shop.example/pest/domates-2405.pdf", opened.dataString)
    }

    /** Signed in: account tab, then "network"; the broadband screen once its status has come in. */
    private fun openBroadband(): SokNetActivity {
        val main = openMarketSignedIn()
        // The network entry starts with a choice of address.
        tap(openAccountTab(main).requireView().findViewById(R.id.cl_network), 0)
        // No delivery address chosen yet: the app asks for one first.
        advance(4000) { dialog(main)?.view?.let { viewWithText(it, "Ev") } != null }
        // Picks the address shown as "Ev" from the dialog.
        tap(dialog(main)!!.requireView(), "Ev", 0)
        // Waits for the broadband activity and its product request.
        advance(5000) { started is SokNetActivity && paths().contains("api/v1/broad-bands-available-products") }
        advance(500)
        return started as SokNetActivity
    }

    @Test
    fun broadbandApplicationTurnsTheLandingIntoThePacketInformation() {
        val net = openBroadband()
        val landing = current(net)!!.requireView()
        // Before any application, the landing layout shows and the packet information does not.
        assertTrue(landing.findViewById<View>(R.id.sokNetLandingLayout).isShown)
        assertFalse(landing.findViewById<View>(R.id.sokNetPacketInformationLayout).isShown)

        tap(landing.findViewById(R.id.btn_apply_now), 1500)
        val apply = current(net)!!
        assertTrue("apply form expected, got $apply", apply is SokNetApplyFragment)
        // The apply form fetches its own agreement text.
        assertTrue(paths().contains("api/v1/latest-agreement/SOKNET_KVKK"))
        tap(apply.requireView().findViewById(R.id.btnApply), 1500)
        // After an application, the backend holds the subscription as waiting for payment.
        assertEquals("WAITING_FOR_PAYMENT", backend.market.broadband["1001"]!!["subscriptionStatus"].asString)
        val done = dialog(net)!!
        tap(done.requireDialog().findViewById(R.id.btnOk), 2000)
        val back = current(net)!!.requireView()
        // After the confirm dialog, the same screen shows the packet information instead of the
        // landing.
        assertTrue(back.findViewById<View>(R.id.sokNetPacketInformationLayout).isShown)
        assertEquals("50 Mbps Ev Interneti", back.findViewById<TextView>(R.id.tv_packet_name).text.toString())
        // A hidden view becomes null here and then the text "null", so the list matches only if
        // both amounts are shown.
        assertEquals(listOf("299,90", "100,00"), listOf(R.id.tv_packet_amount, R.id.tv_setup_amount).map { back.findViewById<TextView>(it).takeIf { v -> v.isShown }?.text.toString() })
    }

    @Test
    fun broadbandFaqShowsTheContent() {
        val net = openBroadband()
        tap(current(net)!!.requireView().findViewById(R.id.llFaq), 1500)
        val faq = current(net)!!
        assertTrue("faq expected, got $faq", faq is SokNetFaqFragment)
        assertTrue(paths().contains("api/v1/corporate-content-detail/sok-net"))
        assertTrue(texts(faq.requireView()).toString(), texts(faq.requireView()).contains("SokNet SSS"))
        // The FAQ text is checked through the fetched content, and the answers' box must have a
        // height.
        assertTrue(faq.v<View>(R.id.clWebView).height > 0)   // the answers' box has room (the web view itself measures 0 under Robolectric)
    }

    /** The push SDK's inbox lives as long as the test JVM: the pushes these tests deliver are taken out again. */
    @After
    fun removeDeliveredPushes() = listOf("P-88", "P-89").forEach { com.telnenix.sdk.Telnenix.deleteInboxMessage(it) }

    /**
     * Every notification posted to the shadowed notification manager.
     */
    private fun shownNotifications() = shadowOf(JobSupport.context.getSystemService(android.app.NotificationManager::class.java)).allNotifications

    @Test
    fun firebasePushIsShownAndKeptInTheInbox() {   // FCM
        // The permission is granted before the push, so the notification can be drawn.
        shadowOf(JobSupport.context as android.app.Application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // create() runs the service's onCreate before a message is delivered to it.
        val service = org.robolectric.Robolectric.buildService(com.almedex.ceptesok.service.CepteSokNotificationService::class.java).create().get()
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm.example")
            .setData(mapOf("pushId" to "P-88", "title" to "Haftanin firsatlari", "message" to "Sepette %20", "url" to "https://www.shop.example/kampanyalar")).build())
        advance(300)
        val shown = shownNotifications().single()
        assertEquals("Haftanin firsatlari", shown.extras.getString(android.app.Notification.EXTRA_TITLE))
        // The push uses the app's default channel.
        assertEquals("com.almedex.ceptesok.notification.default_channel", shown.channelId)
        var inbox: List<com.telnenix.sdk.domain.inboxmessage.model.InboxMessage> = emptyList()
        // The inbox is read through a callback; onError does nothing, so on an error the list
        // stays empty and the assertion below fails.
        com.telnenix.sdk.Telnenix.getInboxMessages(10, 0, object : com.telnenix.sdk.callback.TelnenixCallback<MutableList<com.telnenix.sdk.domain.inboxmessage.model.InboxMessage>> {
            override fun onResult(result: MutableList<com.telnenix.sdk.domain.inboxmessage.model.InboxMessage>) { inbox = result }
            override fun onError(error: com.telnenix.sdk.callback.TelnenixError) {}
        })
        // Lets the callback run before the check.
        advance(100)
        assertTrue(inbox.any { it.id == "P-88" })
    }

    @Test
    fun huaweiCarouselPushIsRenderedOnlyWithPermission() {   // HMS carousel
        val service = org.robolectric.Robolectric.buildService(com.almedex.ceptesok.service.CepteSokHuaweiNotificationService::class.java).create().get()
        val carousel = mapOf("pushId" to "P-89", "title" to "Meyve haftasi", "message" to "Kaydir, sec",
            "elements" to """[{"title":"Elma","content":"Kg 29,90","url":"https://www.shop.example/elma-p-1"},{"title":"Muz","content":"Kg 44,91","url":"https://www.shop.example/muz-yerli-p-2"}]""")
        // Without the notification permission the app draws nothing.
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(carousel, "m-1"))
        advance(300)
        assertTrue(shownNotifications().isEmpty())

        shadowOf(JobSupport.context as android.app.Application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // A new message id, so the second delivery is not taken as a duplicate of the first.
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(carousel, "m-2"))
        advance(300)
        // single() also proves that the first delivery drew nothing.
        val shown = shownNotifications().single()
        assertNotNull(shown.bigContentView)
        // The carousel uses the expanded layout with text.
        assertEquals(R.layout.dn_carousel_expanded_with_text, shown.bigContentView.layoutId)
    }

    @Test
    fun screenViewsGoToTheMessagingSdkWithTheUsersContactKey() {
        // Clears the recorded events, locking on the same list as the read below.
        synchronized(com.telnenix.sdk.Telnenix.deviceEvents) { com.telnenix.sdk.Telnenix.deviceEvents.clear() }
        val main = openMarketSignedIn()
        openAccountTab(main)
        advance(500)
        // After sign-in, the SDK's contact key is the user's id.
        assertEquals("1001", com.telnenix.sdk.Telnenix.contactKey)
        val screens = synchronized(com.telnenix.sdk.Telnenix.deviceEvents) { com.telnenix.sdk.Telnenix.deviceEvents.filter { it.first == "screen_view" }.map { it.second["screen_name"] } }
        assertTrue(screens.toString(), screens.contains("my_account"))
    }

    /** The contact form, once its subjects and the user's orders are in; nothing in the tree opens it: its own opener. */
    private fun openContactUs(): Pair<MainActivity, View> {
        val main = openMarketSignedIn()
        ContactUsFragment.show(main)
        // Waits for the form and for both of its lists: the subjects and the latest orders.
        advance(3000) { current(main) is ContactUsFragment && paths().containsAll(listOf("api/v1/ticket-properties", "api/v1/ticket-latest-orders")) }
        return main to current(main)!!.requireView()
    }

    /** Opens [field]'s list and picks [text] in it. */
    private fun pick(main: MainActivity, form: View, field: Int, text: String) {
        // Opens the field's list as a dialog.
        tap(form.findViewById(field), 0)
        // Waits up to 1500 ms until the dialog has a view showing text, then taps it.
        advance(1500) { dialog(main)?.view?.let { viewWithText(it, text) } != null }
        tap(dialog(main)!!.requireView(), text, 500)
    }

    @Test
    fun contactUsTicketAboutAnOrderIsSentOnceTheMessageIsLongEnough() {
        val (main, form) = openContactUs()
        pick(main, form, R.id.spinnerShoppingChannel, "Siparis")
        pick(main, form, R.id.spinnerSubject, "Gecikme")
        pick(main, form, R.id.spinnerSubtitle, "Slot")
        assertTrue(form.findViewById<View>(R.id.tilOrders).isShown)   // this subtitle asks which order
        // Picks order 7003, which the ticket must carry.
        pick(main, form, R.id.spinnerOrders, "7003")
        // With every choice made, sending is enabled.
        assertTrue(form.findViewById<View>(R.id.btnSend).isEnabled)

        // Fewer than three words: the app's own check stops it.
        form.findViewById<TextView>(R.id.etMessages).text = "Gelmedi"
        tap(form.findViewById(R.id.btnSend), 500)
        // The error shows on the message field's layout.
        assertEquals(JobSupport.context.getString(R.string.contact_us_ticket_min_message_validation_error),
            form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMessages).error?.toString())
        // No ticket request was sent.
        assertTrue(paths().none { it == "api/v1/tickets" })

        // Three words, enough to pass the app's check.
        form.findViewById<TextView>(R.id.etMessages).text = "Siparisim hala gelmedi"
        tap(form.findViewById(R.id.btnSend), 1500)
        val ticket = backend.market.tickets.single()
        assertEquals("7003", ticket.str("orderNumber"))
        // The subtitle shown as "Slot" is sent as the code "SLOT".
        assertEquals("SLOT", ticket.str("subtitle"))
        val done = dialog(main)!!.requireDialog().window!!.decorView
        // The confirmation dialog shows the ticket response message.
        assertTrue(texts(done).contains(JobSupport.context.getString(R.string.contact_us_ticket_response_message)))
    }

    @Test
    fun contactUsSubjectPickedAgainStillAsksForTheOrder() {   // the same subject picked again keeps its subtitle
        val (main, form) = openContactUs()
        pick(main, form, R.id.spinnerShoppingChannel, "Siparis")
        pick(main, form, R.id.spinnerSubject, "Gecikme")
        pick(main, form, R.id.spinnerSubtitle, "Slot")
        // Picking the same subject again must not clear the chosen subtitle.
        pick(main, form, R.id.spinnerSubject, "Gecikme")
        assertTrue(form.findViewById<View>(R.id.tilOrders).isShown)
    }

    @Test
    fun promotionChainAndProductCampaignsShowTheirDetails() {
        val main = openMarketSignedIn()
        // Waits until the chain is loaded and its details link is shown.
        advance(3000) { paths().contains("api/v1/promotions-chain") && main.findViewById<View>(R.id.tvCampaignDetails)?.isShown == true }
        assertTrue(texts(main.window.decorView).containsAll(listOf("Siparis Zinciri", "5 TL", "50 TL")))
        tap(main.findViewById(R.id.tvCampaignDetails), 500)
        val chain = dialog(main)!!
        assertTrue("chain detail expected, got $chain", chain is com.almedex.ceptesok.controller.dialog.PromotionsChainDetailDialog)
        // The chain detail shows its step text.
        assertTrue(texts(chain.requireDialog().window!!.decorView).contains("3 sipariste 50 TL"))
        chain.dismiss()

        // A product link ending in -p-2 leads to the detail request for product 2.
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/muz-yerli-p-2")
        advance(4000) { current(main) is com.almedex.ceptesok.controller.fragment.ProductDetailFragment && paths().contains("api/v1/sku-offer-detail-addon-assembler/2") }
        advance(500)
        tap(current(main)!!.requireView().findViewById(R.id.clCampaign), 500)
        val campaigns = dialog(main)!!
        assertTrue("product campaigns expected, got $campaigns", campaigns is com.almedex.ceptesok.controller.dialog.ProductCampaignsBottomSheet)
        val shown = texts(campaigns.requireView())
        // The product campaign list shows a "1" and an entry containing "%10".
        assertTrue(shown.toString(), shown.contains("1") && shown.any { it.contains("%10") })
        campaigns.dismiss()

        // A SKU-group list carries its promotion box; a tap shows its detail.
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/sut-sgrp-V-SUT")
        advance(4000) { current(main) is com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment && paths().any { it == "api/v1/product-list" } }
        advance(1000) { current(main)!!.requireView().findViewById<View>(R.id.lyt_sku_group_promotion).isShown }
        // The group id after -sgrp- in the link is sent as the sgrp query.
        assertEquals("V-SUT", backend.calls.last { it.path == "api/v1/product-list" }.query["sgrp"])
        tap(current(main)!!.requireView().findViewById(R.id.lyt_sku_group_promotion), 500)
        val group = dialog(main)!!
        assertTrue("sku group promotion expected, got $group", group is com.almedex.ceptesok.controller.dialog.SkuGroupPromotionBottomSheet)
        assertTrue(texts(group.requireView()).contains("Secenekler"))
    }

    /** The pay page, once open, paid with the saved card: the card part goes through the card wallet, which asks for the SMS code. */
    private fun payWithTheSavedCard(net: SokNetActivity) {
        // Waits for the pay screen and for its payment preview.
        advance(5000) { current(net) is com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment && paths().contains("api/v1/broad-bands-payment-preview") }
        advance(2000)
        val pay = current(net)!!
        assertTrue(texts(pay.requireView()).containsAll(listOf("50 Mbps Ev Interneti", "399,90TL", "5400 01** **** 0001")))
        // Both views must be laid out, with a height above zero.
        assertTrue(listOf(R.id.tv_product_name, R.id.tv_total_amount).all { pay.v<View>(it).height > 0 })
        tap(pay.requireView(), "5400 01** **** 0001", 300)   // the saved card's row picks it
        tap(pay.requireView().findViewById(R.id.btn_pay), 0)
        // The card wallet asks for its SMS code on its own screen.
        advance(4000) { current(net) is com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment }
        val otp = current(net)!!.requireView()
        // Enters the last code the backend issued for this step.
        otp.findViewById<com.almedex.ceptesok.view.widget.otp.OtpEditText>(R.id.otpEditText).setOTP(backend.market.mp.lastOtp!!)
        tap(otp.findViewById(R.id.btnApprove), 0)
        advance(5000) { current(net) is com.almedex.ceptesok.controller.fragment.soknet.SokNetPaymentSuccessFragment }
        assertTrue("success expected, got ${current(net)}", current(net) is com.almedex.ceptesok.controller.fragment.soknet.SokNetPaymentSuccessFragment)
        // The card payment, its code check and the completion of the provision were all called.
        assertTrue(paths().containsAll(listOf("mp/payment", "mp/otp/verify", "api/v1/broad-bands-complete-provision")))
        val renewal = current(net)!!.v<TextView>(R.id.tv_expire_date_message).text.toString()   // the renewal line names the expiry date
        // Only the sentence around the date is checked; the date itself is not compared.
        assertTrue(renewal, renewal.startsWith("Paketiniz ") && renewal.endsWith(" tarihinde otomatik olarak yenilenecektir."))
    }

    @Test
    fun broadbandPackageIsPaidWithASavedCard() {
        backend.market.broadband["1001"]!!.addProperty("subscriptionStatus", "WAITING_FOR_PAYMENT")   // applied earlier
        // The key is the other holder's number in ten digits.
        backend.market.broadband["5334445566"] = com.google.gson.JsonObject().apply { addProperty("subscriptionStatus", "WAITING_FOR_PAYMENT") }   // another number, applied for by its holder
        val net = openBroadband()
        // Paying for another number activates that number's package; the payer's own stays unpaid.
        tap(current(net)!!.requireView().findViewById(R.id.btnPayForOtherAccount), 1000)
        val other = dialog(net)!!.requireView()
        // Typed with spaces and a leading zero; the payment must still reach the "5334445566"
        // entry.
        other.findViewById<TextView>(R.id.etPhoneNumber).text = "0533 444 55 66"
        tap(other.findViewById(R.id.btnContinue), 0)
        payWithTheSavedCard(net)
        assertEquals("ACTIVE", backend.market.broadband["5334445566"]!!["subscriptionStatus"].asString)
        // Paying for another number leaves the payer's own package waiting.
        assertEquals("WAITING_FOR_PAYMENT", backend.market.broadband["1001"]!!["subscriptionStatus"].asString)
        tap(current(net)!!.requireView().findViewById(R.id.btn_packet_information), 1000)   // back to the payer's own package
        // A package not yet paid offers "Öde" on its button.
        assertTrue(texts(current(net)!!.requireView()).contains("Öde"))   // not yet paid: the button says pay, not renew
        tap(current(net)!!.requireView().findViewById(R.id.btn_pay), 0)
        payWithTheSavedCard(net)
        // The second payment activates the payer's own package.
        assertEquals("ACTIVE", backend.market.broadband["1001"]!!["subscriptionStatus"].asString)
    }
}
