/*
 * Starts the app from SplashActivity under Robolectric and follows the start chain against the
 * backend: token, init config and resources, then the landing screen. Each test changes one
 * condition before launch, such as a stored session, maintenance, a 428 answer, no network or a
 * signed-in wallet, and checks where the chain stops and which calls reached the backend.
 * Screenshots.settle hands back the activity the chain ends on, or null when it stays put, so
 * tests assert on that activity and on the recorded call paths.
 */
package com.almedex.ceptesok.jobs

import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.controller.activity.ForceUpdateActivity
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.controller.dialog.SoftUpdateDialog
import com.almedex.ceptesok.model.enum_.AppType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The start chain against the backend stand-in, up to the landing screen and its cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest : JobTest() {
    /**
     * A getter, so each use asks ApplicationProvider for the current test's application.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * setup() takes the activity through create, start and resume, so its start logic runs before
     * the caller settles.
     */
    private fun launchSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The last DialogFragment in the activity's fragment manager, or null when the activity is
     * null or no dialog is added; used for the maintenance, network and update dialogs.
     */
    private fun shownDialog(activity: FragmentActivity?): DialogFragment? =
        activity?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()

    @Test
    fun guestStartGetsPublicTokenLoadsConfigAndLands() {   // guest
        launchSplash()
        val landing = Screenshots.settle()
        assertTrue("landing expected, got $landing", landing is LandingActivity)
        val p = paths()
        // A guest still gets a token, and the session the backend keeps for it has no user id.
        assertTrue(p.toString(), p.contains("oauth/token"))
        assertTrue(p.toString(), p.containsAll(listOf("api/v1/init-config", "api/v1/init-html-resources", "api/v1/init-message-resources")))
        assertNotNull(backend.sessions.values.firstOrNull { it.userId == null })
        // the installed version is the one the app names to the backend, past the seeded soft-update version: no update dialog
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        // The last call's X-App-Version header, matched ignoring case, must equal the installed
        // longVersionCode, which is what keeps the soft-update dialog away below.
        assertEquals(version, backend.calls.last().headers.entries.first { it.key.equals("X-App-Version", true) }.value)
        assertFalse(shownDialog(landing as LandingActivity) is SoftUpdateDialog)
    }

    @Test
    fun storedSessionIsIntrospectedAndRefreshedWhenShort() {   // stored token
        // A session only 600 seconds long, stored under the same preference keys the app reads at
        // start.
        val tokens = backend.signIn("1001", backend.seed.getAsJsonObject("clients").getAsJsonArray("buyer")[0].asString, seconds = 600)
        PreferencesStore.Provider.getInstance(context).apply {
            putString("ACCESS_TOKEN", tokens["access_token"].asString)
            putString("REFRESH_TOKEN", tokens["refresh_token"].asString)
            putString("TOKEN_TYPE", "Bearer")
        }
        launchSplash()
        val landing = Screenshots.settle()
        assertTrue("landing expected, got $landing", landing is LandingActivity)
        val p = paths()
        assertTrue(p.toString(), p.contains("oauth/introspect"))
        // 600 s left is under the app's 2400 s bound: it refreshed, and went on with addresses as a signed-in user
        assertTrue(backend.calls.any { it.path.trimStart('/') == "oauth/token" && it.body.contains("refresh_token") })
        assertTrue(p.toString(), p.contains("api/v1/delivery-addresses"))
    }

    @Test
    fun maintenanceStopsAtTheMaintenanceDialog() {
        // With maintenance set, the splash shows its dialog and goes no further.
        backend.maintenance = true
        val splash = launchSplash()
        val started = Screenshots.settle { shownDialog(splash) != null }
        // settle gives null: no other activity was started while the dialog waits.
        assertEquals(null, started)
        assertNotNull(shownDialog(splash))
        // The chain stops before the html resources are requested.
        assertTrue(!paths().contains("api/v1/init-html-resources"))
    }

    @Test
    fun http428OpensForceUpdateAndEndsTheProcess() {
        // The backend answers 428, which leads to ForceUpdateActivity; trapExit catches the
        // process exit that follows so the test can read its status.
        backend.forceUpdate = true
        val exit = JobSupport.trapExit { launchSplash(); Screenshots.settle() }
        // Exit status 0, and the activity started before the exit is ForceUpdateActivity.
        assertEquals(0, exit?.status)
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun noNetworkShowsTheNetworkErrorDialog() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // a network with no transport: no Wi-Fi, cellular, ethernet, VPN or Bluetooth
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val splash = launchSplash()
        Screenshots.settle(3000) { shownDialog(splash) != null }
        assertNotNull(shownDialog(splash))
        // No request reached the backend at all, so the network check comes before the first call.
        assertTrue(backend.calls.isEmpty())
    }

    @Test
    fun landingShowsServicePhotosAndMarketCardOpensMainWithMarketType() {
        launchSplash()
        val landing = Screenshots.settle() as LandingActivity
        // The cards come from the backend; both service photos must have a drawable once settled.
        assertTrue(paths().toString(), paths().contains("api/v1/landing-page-delivery-cards"))
        assertNotNull(landing.findViewById<ImageView>(R.id.ivMarketPhoto).drawable)
        assertNotNull(landing.findViewById<ImageView>(R.id.ivExtraProductsPhoto).drawable)
        tap(landing.findViewById(R.id.cvMarket), 0)
        val main = Screenshots.settle()
        assertTrue("main expected, got $main", main is MainActivity)
        // The market card both opens MainActivity and sets the app type held by App to MARKET.
        assertEquals(AppType.MARKET, App.getInstance().appType)
    }

    @Test
    fun walletCardShowsBalanceOfSignedInUser() {
        // Signs in user 1001 with the first seeded buyer client and stores the tokens under the
        // keys the app reads.
        val tokens = backend.signIn("1001", backend.seed.getAsJsonObject("clients").getAsJsonArray("buyer")[0].asString)
        PreferencesStore.Provider.getInstance(context).apply {
            putString("ACCESS_TOKEN", tokens["access_token"].asString)
            putString("REFRESH_TOKEN", tokens["refresh_token"].asString)
            putString("TOKEN_TYPE", "Bearer")
        }
        launchSplash()
        val landing = Screenshots.settle() as LandingActivity
        // The wallet call comes after the landing screen appears, so the test settles again until
        // it is recorded, then runs frames() before reading the text.
        Screenshots.settle(3000) { paths().contains("api/v1/my-wallet") }
        Screenshots.frames()
        val balance = landing.findViewById<android.widget.TextView>(R.id.tvWalletBalance)
        // The balance must be shown and contain 125.
        assertTrue(balance.text.toString(), balance.isShown && balance.text.toString().contains("125"))
    }
}
