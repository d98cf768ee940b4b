/*
 * Robolectric tests that start the app from VIEW intents and from in-app link routing. Each test
 * checks which activity and fragment end up shown, which backend paths were requested and what
 * text the screen shows. Every wait drives the main looper through the base class's advance
 * helper, with a condition on the current fragment or on the recorded request paths. The activity
 * the app launches is read from the shared started field. Tests that route a link from inside the
 * app first open the market home and set started to it, so later checks look at that activity.
 */
package com.almedex.ceptesok.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.actions.BaseFragmentActivity
import app.checkout.DeeplinkRouter
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.controller.activity.DeeplinkActivity
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.CampaignsFragment
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.SpecialLandingPageFragment
import com.almedex.ceptesok.model.enum_.AppType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening the app from a web link, going back to the landing to switch service, and the special landing page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeeplinkJobsTest : JobTest() {

    /** A browser hands the link to the app: a VIEW intent into DeeplinkActivity; the start chain runs until [until]. */
    private fun openLink(url: String, until: () -> Boolean) {
        // setup takes DeeplinkActivity through create, start and resume, so it reads the VIEW data
        // at once. The waits that follow give its start chain time to hand over to MainActivity.
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()
        advance(15000, until)
        // An extra second after the condition lets the fragment it reached bind its loaded data
        // before any texts are read.
        advance(1000)
    }

    @Test
    fun productLinkOpensTheProductDetail() {
        // The wait also requires the same-brands request, not only the fragment, so the detail's
        // follow-up requests have gone out before the asserts run.
        openLink("https://www.shop.example/muz-yerli-p-2") { current(started) is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail-same-brands/2") }
        assertTrue("product detail expected, got $started ${current(started)}", started is MainActivity && current(started) is ProductDetailFragment)
        assertEquals(AppType.MARKET, App.getInstance().appType)
        val p = paths()
        // The trailing 2 in the product link is the id that appears in the detail request path,
        // next to the config fetched at start.
        assertTrue(p.toString(), p.containsAll(listOf("api/v1/init-config", "api/v1/sku-offer-detail/2")))
        val shown = texts(current(started)!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Muz Yerli", "44,91TL")))
    }

    @Test
    fun campaignsLinkOpensTheCampaignsList() {
        openLink("https://www.shop.example/kampanyalar") { current(started) is CampaignsFragment && paths().contains("api/v1/campaigns") }
        assertTrue("campaigns expected, got $started ${current(started)}", started is MainActivity && current(started) is CampaignsFragment)
        val shown = texts(current(started)!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Peynirde %15", "INDIRIM10 ile %10")))
    }

    @Test
    fun unknownLinkOpensTheHomeAndALaunchWithoutLinkStartsNothing() {   // paths no marker matches; no VIEW data
        openLink("https://www.shop.example/hakkimizda") { current(started) is DashboardFragment }
        assertTrue("home expected, got $started ${current(started)}", started is MainActivity && current(started) is DashboardFragment)
        assertEquals(AppType.MARKET, App.getInstance().appType)
        // Cleared so that any activity the bare launch starts would show up in started, and null
        // proves none did.
        started = null
        // An ACTION_MAIN intent carries no data, so DeeplinkActivity has nothing to route and must
        // finish on its own.
        val bare = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        advance(1500)
        assertTrue(bare.isFinishing)
        assertEquals(null, started)
    }

    @Test
    fun landingButtonReturnsToLandingAndAnotherServiceOpens() {
        val main = JobSupport.openMarket()
        advance(3000) { current(main) is DashboardFragment }
        started = main
        tap(main.findViewById(R.id.ivLanding), 0)
        // The landing button makes started become LandingActivity, and main must be finishing
        // because the landing takes its place.
        advance(5000) { started is LandingActivity }
        assertTrue("landing expected, got $started", started is LandingActivity)
        assertTrue(main.isFinishing)
        val landing = started!!
        tap(landing.findViewById(R.id.cvExtraProducts), 0)
        advance(5000) { started is MainActivity }
        // The !== check compares identity, so it needs a fresh MainActivity for the other service
        // rather than the finished one.
        assertTrue("main expected, got $started", started is MainActivity && started !== main)
        assertEquals(AppType.DROPSHIPPING, App.getInstance().appType)
    }

    @Test
    fun specialLandingPageLinkShowsThePageAndItsButtonRoutes() {
        val main = JobSupport.openMarket()
        advance(3000) { current(main) is DashboardFragment }
        started = main
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/bahar-cmslp-SLP-1")   // as a banner or story tap does
        // The wait requires both the fragment and the page request for SLP-1, the id taken from
        // the end of the routed link.
        advance(6000) { current(main) is SpecialLandingPageFragment && paths().contains("api/v1/special-landing-page/SLP-1") }
        advance(1000)
        val page = current(main)!!
        assertTrue("special landing page expected, got $page", page is SpecialLandingPageFragment)
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Bahar", "Bahar Firsatlari", "Incele")))
        tap(page.requireView().findViewById(R.id.button), 0)   // the page's button link: /kampanyalar
        advance(6000) { current(main) is CampaignsFragment }
        assertTrue("campaigns expected, got ${current(main)}", current(main) is CampaignsFragment)
    }

    @Test
    fun unknownSpecialLandingPageGoesBack() {   // the backend knows no such page
        val main = JobSupport.openMarket()
        advance(3000) { current(main) is DashboardFragment }
        started = main
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/yok-cmslp-404")
        // The unknown page is requested first; its failure then surfaces as a DialogFragment on
        // main's fragment manager, which the next wait looks for.
        advance(6000) { paths().contains("api/v1/special-landing-page/404") }
        advance(2000) { main.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } }
        advance(500)
        // last() takes the newest dialog in case earlier dialogs are still listed.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        val root = dialog.requireDialog().window!!.decorView
        assertTrue(texts(root).toString(), texts(root).contains("Sayfa bulunamadi"))   // the backend's message, with OK
        // The OK button is found by the app's own string, so the test follows any change in its
        // wording.
        tap(root, main.getString(R.string.dialog_button_ok), 0)
        advance(2000) { current(main) is DashboardFragment }
        assertTrue("back on the dashboard expected, got ${current(main)}", current(main) is DashboardFragment)
    }
}
