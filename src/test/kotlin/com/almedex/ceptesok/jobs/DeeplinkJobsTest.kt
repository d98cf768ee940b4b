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

/** Jobs M87 (open the app from a web link), M13 (back to landing, switch service), M21 (special landing page). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeeplinkJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start().pointAppHere()
        PreferencesStore.Provider.getInstance(JobSupport.context).apply { listOf("ACCESS_TOKEN", "REFRESH_TOKEN", "TOKEN_TYPE").forEach { putString(it, null) } }
    }

    @After
    fun tearDown() = backend.stop()

    private fun paths() = backend.calls.map { it.path.trimStart('/') }

    private fun current(a: android.app.Activity?) = (a as? BaseFragmentActivity<*>)?.currentFragment

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is android.widget.TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity started last. */
    private var top: android.app.Activity? = null

    /** Runs the main looper (the router posts its step 500 ms later), starting what the app asks for, until [until]. */
    private fun settle(timeoutMs: Long = 6000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Screenshots.settle(150, until)?.let { top = it }
        }
    }

    private fun viewWithText(root: View, text: String): View? = when (root) {
        is android.widget.TextView -> root.takeIf { it.isShown && it.text.toString() == text }
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }

    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))   // the app drops taps closer than 600 ms
        v.performClick()
    }

    /** A browser hands the link to the app: a VIEW intent into DeeplinkActivity; the start chain runs until [until]. */
    private fun openLink(url: String, until: () -> Boolean) {
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()
        settle(15000, until)
        settle(1000)
    }

    @Test
    fun productLinkOpensTheProductDetail() {   // M87
        openLink("https://www.shop.example/muz-yerli-p-2") { current(top) is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail-same-brands/2") }
        assertTrue("product detail expected, got $top ${current(top)}", top is MainActivity && current(top) is ProductDetailFragment)
        assertEquals(AppType.MARKET, App.getInstance().appType)
        val p = paths()
        assertTrue(p.toString(), p.containsAll(listOf("api/v1/init-config", "api/v1/sku-offer-detail/2")))
        val shown = texts(current(top)!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Muz Yerli", "44,91TL")))
    }

    @Test
    fun campaignsLinkOpensTheCampaignsList() {   // M87
        openLink("https://www.shop.example/kampanyalar") { current(top) is CampaignsFragment && paths().contains("api/v1/campaigns") }
        assertTrue("campaigns expected, got $top ${current(top)}", top is MainActivity && current(top) is CampaignsFragment)
        val shown = texts(current(top)!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Peynirde %15", "INDIRIM10 ile %10")))
    }

    @Test
    fun unknownLinkOpensTheHomeAndALaunchWithoutLinkStartsNothing() {   // M87, paths no marker matches; no VIEW data
        openLink("https://www.shop.example/hakkimizda") { current(top) is DashboardFragment }
        assertTrue("home expected, got $top ${current(top)}", top is MainActivity && current(top) is DashboardFragment)
        assertEquals(AppType.MARKET, App.getInstance().appType)
        top = null
        val bare = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle(1500)
        assertTrue(bare.isFinishing)
        assertEquals(null, top)
    }

    @Test
    fun landingButtonReturnsToLandingAndAnotherServiceOpens() {   // M13
        val main = JobSupport.openMarket()
        settle(3000) { current(main) is DashboardFragment }
        top = main
        tap(main.findViewById(R.id.ivLanding))
        settle(5000) { top is LandingActivity }
        assertTrue("landing expected, got $top", top is LandingActivity)
        assertTrue(main.isFinishing)
        val landing = top!!
        tap(landing.findViewById(R.id.cvExtraProducts))
        settle(5000) { top is MainActivity }
        assertTrue("main expected, got $top", top is MainActivity && top !== main)
        assertEquals(AppType.DROPSHIPPING, App.getInstance().appType)
    }

    @Test
    fun specialLandingPageLinkShowsThePageAndItsButtonRoutes() {   // M21
        val main = JobSupport.openMarket()
        settle(3000) { current(main) is DashboardFragment }
        top = main
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/bahar-cmslp-SLP-1")   // as a banner or story tap does
        settle { current(main) is SpecialLandingPageFragment && paths().contains("api/v1/special-landing-page/SLP-1") }
        settle(1000)
        val page = current(main)!!
        assertTrue("special landing page expected, got $page", page is SpecialLandingPageFragment)
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Bahar", "Bahar Firsatlari", "Incele")))
        tap(page.requireView().findViewById(R.id.button))   // the page's button link: /kampanyalar
        settle { current(main) is CampaignsFragment }
        assertTrue("campaigns expected, got ${current(main)}", current(main) is CampaignsFragment)
    }

    @Test
    fun unknownSpecialLandingPageGoesBack() {   // M21, the backend knows no such page
        val main = JobSupport.openMarket()
        settle(3000) { current(main) is DashboardFragment }
        top = main
        DeeplinkRouter.getInstance().handleUri("https://www.shop.example/yok-cmslp-404")
        settle { paths().contains("api/v1/special-landing-page/404") }
        settle(2000) { main.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } }
        settle(500)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        val root = dialog.requireDialog().window!!.decorView
        assertTrue(texts(root).toString(), texts(root).contains("Sayfa bulunamadi"))   // the backend's message, with OK
        tap(viewWithText(root, main.getString(R.string.dialog_button_ok)) ?: throw AssertionError(main.getString(R.string.dialog_button_ok) + " not in " + texts(root)))
        settle(2000) { current(main) is DashboardFragment }
        assertTrue("back on the dashboard expected, got ${current(main)}", current(main) is DashboardFragment)
    }
}
