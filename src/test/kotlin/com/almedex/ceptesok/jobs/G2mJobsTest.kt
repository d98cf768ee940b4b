/*
 * Robolectric tests for the G2M mode, reached from the landing's G2M card. They cover guest entry,
 * a signed-in user logging in to G2M, a rejected login code, the dashboard, search, product detail
 * with cart and favourites, and account pages. Login runs as a chain of partner-host calls that is
 * checked through the recorded backend calls. Several steps depend on delayed main-thread work, so
 * the later helper idles the looper for a set time and then lets the screen settle. openG2mAsBuyer
 * seeds buyer 1001 at the backend before the card is tapped. searchFor needs a G2MMainActivity
 * whose dashboard is showing.
 */
package com.almedex.ceptesok.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.cart.G2MSession
import app.dialog.AlertDialogFragment
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.model.enum_.AppType
import com.google.gson.JsonObject
import g2m.controller.activity.G2MMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The G2M mode, entered from the landing's G2M card, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class G2mJobsTest : JobTest() {

    /**
     * Keeps only calls flagged as partner-host requests, as paths, so login and search checks
     * ignore calls to the main backend.
     */
    private fun partnerPaths() = backend.calls.filter { it.partner }.map { it.path }

    /**
     * Alerts are looked for among the attached dialog fragments, not in the activity's view tree.
     */
    private fun dialogs(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** Lets delayed main-thread work (the login flow's 1.5 s message) run, then settles again. */
    private fun later(ms: Long = 1600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)).let { Screenshots.settle() }

    /** A registered G2M buyer behind the seeded user, logged in through the landing card. */
    private fun openG2mAsBuyer(): G2MMainActivity {
        // The main account is signed in first, because the G2M login is driven from the main
        // session.
        JobSupport.signIn(backend)
        // Buyer 1001 matches the id used by the is-external call and the G2M session checked
        // later.
        backend.g2m.buyers["1001"] = JsonObject().apply { addProperty("name", "Ayse") }
        val first = JobSupport.chooseService(R.id.cvG2M)
        // The settled result after the login delay is preferred, since login can bring up a newer
        // G2MMainActivity than the one the card first opened. When that result is null, the card's
        // own activity is used.
        return (later() ?: first) as G2MMainActivity
    }

    /** From the dashboard's search box: types the term and waits out the typing pause. */
    private fun searchFor(main: G2MMainActivity, term: String) {
        // Tapping the search frame should open G2mSearchFragment; the assert guards that before
        // any text is typed.
        tap(main.findViewById(R.id.flSearch), 0)
        Screenshots.settle()
        assertTrue(main.currentFragment is app.account.G2mSearchFragment)
        main.findViewById<EditText>(R.id.etSearch).setText(term)
        // 600 ms covers the typing pause, after which exactly one search request is expected.
        later(600)
    }

    @Test
    fun guestEntersG2mDashboard() {
        // No signIn here, so the card opens G2M as a guest.
        val main = JobSupport.chooseService(R.id.cvG2M) as G2MMainActivity
        assertEquals(AppType.G2M, App.getInstance().appType)
        assertTrue(main.currentFragment is app.account.G2MDashboardFragment)
        assertTrue(main.findViewById<View>(R.id.tvLoginRegister).isShown)
        assertTrue(main.findViewById<View>(R.id.bottomNavigationView).isShown)
        // A guest never starts OTP registration, so no register-otp path may appear.
        assertTrue(partnerPaths().none { it.contains("register-otp") })
    }

    @Test
    fun signedInUserLogsInToG2mThroughMainSession() {
        val main = openG2mAsBuyer()
        val p = partnerPaths()
        // containsAll ignores order. It checks that every step of the login chain was reached:
        // registration OTP, token, OTP login, introspection and the buyer's is-external query.
        assertTrue(p.toString(), p.containsAll(listOf("api/v1/g2m/register-otp", "oauth/token", "api/v1/g2m/otp-login", "oauth/introspect", "api/v1/g2m/is-external/1001")))
        assertTrue(G2MSession.getInstance().isLoggedIn)
        assertEquals("1001", G2MSession.getInstance().buyerId)
        assertTrue(main.currentFragment is app.account.G2MDashboardFragment)
    }

    @Test
    fun expiredLoginCodeShowsTheAppsOwnAnswer() {   // wrong OTP
        JobSupport.signIn(backend)
        // With zero seconds the login reference has already expired when it is used, so the OTP
        // login is refused and the app shows its own message instead.
        backend.g2m.loginRefSeconds = 0
        val landing = JobSupport.startApp() as FragmentActivity
        tap(landing.findViewById(R.id.cvG2M), 0)
        // The condition keeps settling until an AlertDialogFragment is attached to the landing.
        Screenshots.settle { dialogs(landing).any { it is AlertDialogFragment } }
        // single() also fails the test if more than one alert came up.
        val alert = dialogs(landing).filterIsInstance<AlertDialogFragment>().single()
        assertEquals("Geçersiz OTP kodu. Lütfen tekrar deneyin.", alert.message)
        assertTrue(!G2MSession.getInstance().isLoggedIn)
    }

    @Test
    fun dashboardShowsCategoriesAndAsksForACompanyAddress() {
        val main = openG2mAsBuyer()
        val p = backend.calls.map { it.path }
        assertTrue(p.toString(), p.containsAll(listOf("api/v1/g2m/get-addresses/1001", "api/v1/personal-info", "api/v1/categories", "api/v1/banners")))
        val categories = main.findViewById<View>(R.id.categoriesLayout).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Top-level categories are the seed entries without a parentId. For example, six seeded
        // categories of which two have a parent must give four rows.
        val topLevel = backend.seed.getAsJsonObject("market").getAsJsonArray("categories").count { !it.asJsonObject.has("parentId") }
        assertEquals(topLevel, categories.adapter!!.itemCount)
        // no stored delivery address yet: the header asks to add one instead of the login prompt
        assertEquals("Adres Ekle", main.findViewById<TextView>(R.id.tvAddAddress).text.toString())
        assertTrue(!main.findViewById<View>(R.id.tvLoginRegister).isShown)
    }

    @Test
    fun guestSearchListsPartnerProducts() {
        val main = JobSupport.chooseService(R.id.cvG2M) as G2MMainActivity
        searchFor(main, "elma")
        // one request after the typing pause, at the partner host with the partner headers
        val search = backend.calls.single { it.partner && it.path == "api/v1/g2m/get-product-list" }
        // The typed term reaches the partner search as the q query parameter, unchanged.
        assertEquals("elma", search.query["q"])
        assertEquals("MARKET", search.header("X-Service-Type"))
        assertTrue(main.findViewById<View>(R.id.searchResultListLayout).isShown)
    }

    @Test
    fun searchResultOpensG2mProductDetail() {
        val main = openG2mAsBuyer()
        searchFor(main, "elma")
        val results = main.findViewById<ViewGroup>(R.id.llResultList)
        // The result list's first child holds the row, and the row's own first child is the
        // clickable view.
        tap((results.getChildAt(0) as ViewGroup).getChildAt(0), 0)   // the first item's row (llRoot)
        later(600)
        assertTrue(main.currentFragment.toString(), main.currentFragment is app.account.ProductDetailFragment2)
        assertEquals("Elma Starking", main.findViewById<TextView>(R.id.tvSkuOfferName).text.toString())
        assertTrue(backend.calls.map { it.path }.toString(), backend.calls.any { it.path.startsWith("api/v1/sku-offer-detail") })
        tap(main.currentFragment!!.requireView().findViewById(R.id.flQty))   // "Sepete Ekle": the first tap adds the initial amount
        // compareTo returning 0 compares by value and ignores BigDecimal scale, so 0.50 would also
        // pass; a missing line yields null and fails.
        assertEquals(0, cartOf()["SO-1"]?.compareTo(java.math.BigDecimal("0.5")))
        main.onBackPressed()   // opened again with the product in the cart: the button shows its quantity
        Screenshots.settle()
        tap((results.getChildAt(0) as ViewGroup).getChildAt(0), 0)
        later(600)
        val button = main.currentFragment!!.requireView().findViewById<View>(R.id.productDetailAddRemoveToCartButtonLayout)
        // The button now shows the 0.5 kg that the first tap added, instead of the add-to-cart
        // label.
        assertEquals("0.5 kg", button.findViewById<TextView>(R.id.tvButton).text.toString())
        tap(button.findViewById(R.id.flPlus))
        // One plus step takes 0.5 to 1.0, so the step for this product is 0.5.
        assertEquals(0, cartOf()["SO-1"]?.compareTo(java.math.BigDecimal("1.0")))
    }

    @Test
    fun heartAddsTheProductToFavouritesAndTakesItOutAgain() {
        val main = openG2mAsBuyer()
        searchFor(main, "elma")
        val results = main.findViewById<ViewGroup>(R.id.llResultList)
        tap((results.getChildAt(0) as ViewGroup).getChildAt(0), 0)
        later(600)
        val heart = main.currentFragment!!.requireView().findViewById<View>(R.id.ivFavorite)
        tap(heart)
        // The favourite is stored under the buyer id 1001 as the sku offer id, not under the main
        // user.
        assertEquals(setOf("SO-1"), backend.market.favourites["1001"])
        tap(heart)   // already a favourite: the second tap takes it out
        // orEmpty treats a removed entry and an empty set alike, so either way of taking the
        // product out passes.
        assertTrue(backend.market.favourites["1001"].toString(), backend.market.favourites["1001"].orEmpty().isEmpty())
    }

    @Test
    fun accountMenuListsActiveAndPastOrders() {
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.btnAccount))
        tap(main.findViewById<View>(R.id.loggedInProfileItems).findViewById(R.id.cl_my_orders))
        assertTrue(main.currentFragment.toString(), main.currentFragment is app.orders.MyOrdersFragment2)
        assertTrue(backend.calls.any { it.path == "api/v1/active-orders" })
        val page = main.currentFragment!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)   // the seeded user's one open order (7003)
        assertTrue(texts(list).toString(), texts(list).any { it.contains("7003") })   // the row shows its order
        // Tab 1 is past orders; tapping its view switches the page, which then requests
        // previous-orders.
        tap(page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        val past = main.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(backend.calls.any { it.path == "api/v1/previous-orders" })
        assertEquals(2, past.adapter!!.itemCount)   // the delivered and the cancelled order (7001, 7002)
    }

    @Test
    fun accountMenuOpensInformationAndCorporatePages() {
        val main = openG2mAsBuyer()
        tap(main.findViewById(R.id.btnAccount))
        assertTrue(main.currentFragment is app.account.AccountProfileFragment)
        val items = main.findViewById<View>(R.id.loggedInProfileItems)
        tap(items.findViewById(R.id.cl_my_profile_information))
        assertTrue(main.currentFragment.toString(), main.currentFragment is app.account.AccountInformationFragment2)
        main.onBackPressed()
        Screenshots.settle()
        tap(items.findViewById(R.id.cl_corporate))
        assertTrue(main.currentFragment.toString(), main.currentFragment is app.account.CorporateContentListFragment)
        assertTrue(backend.calls.any { it.path.startsWith("api/v1/corporate-contents") })
        val pages = main.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, pages.adapter!!.itemCount)   // the backend's HELP pages: its one help content
    }
}
