package com.almedex.ceptesok.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.BaseFragmentActivity
import app.api2.ApiManager
import app.checkout.AddressManager
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.checkout.LoginManager
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import app.cart2.CheckoutDeliveryOptionItem
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout
import com.almedex.ceptesok.view.layout.ProductCartRecommendationsLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What every job test does around its steps: the backend stand-in running, and the ways a user looks and taps. */
abstract class JobTest {
    protected lateinit var backend: BackendStandIn

    /** The activity that the app started last while the test let time pass. */
    protected var started: Activity? = null

    @Before
    fun startBackend() {
        backend = BackendStandIn.start().pointAppHere()
    }

    @After
    fun stopBackend() = backend.stop()

    /** The paths of the requests the stand-in has answered, in order. */
    protected fun paths() = backend.calls.map { it.path.trimStart('/') }

    protected fun current(a: Activity?) = (a as? BaseFragmentActivity<*>)?.currentFragment

    protected fun dialog(a: FragmentActivity): DialogFragment? =
        a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** Lets time pass on the main looper (delayed steps, debounced updates), starting what the app asks for, until [until]. */
    protected fun advance(timeoutMs: Long = 3000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Screenshots.settle(150, until)?.let { started = it }
        }
    }

    /** Taps [v] after the 600 ms that the app needs between taps, then lets the answer come in for [settleMs]. */
    protected fun tap(v: View, settleMs: Long = 3000) {
        JobSupport.tapShown(v)
        if (settleMs > 0) advance(settleMs)
    }

    /** Taps the nearest clickable view around the shown text [text]. */
    protected fun tap(root: View, text: String, settleMs: Long = 3000) {
        val shown = viewWithText(root, text) ?: throw AssertionError("no view shows '$text': " + texts(root))
        tap(generateSequence<View>(shown) { it.parent as? View }.first { it.isClickable }, settleMs)
    }

    protected fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    protected inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /** Texts of the shown text views under [root]. */
    protected fun texts(root: View): List<String> = views<TextView>(root).filter { it.isShown }.map { it.text.toString() }

    /** The stand-in's cart lines (offer id to quantity) of [user]. */
    protected fun cartOf(user: String = "1001") = backend.market.carts[user]?.lines.orEmpty()

    /** The seeded user's session taken in the way the login answer leaves it. */
    protected fun takeSession(main: MainActivity) {
        JobSupport.signIn(backend)
        ApiManager.getInstance(main).setAuthorizationHeader("Bearer", PreferencesStore.Provider.getInstance(main).getString("ACCESS_TOKEN"))
        LoginManager.getInstance().isLoggedIn = true
    }

    /**
     * A guest start into the market, then the seeded user's session and, when [withAddress], the user's first delivery
     * address applied through the app's own address lookup.
     */
    protected fun signedInMarket(withAddress: Boolean = true): MainActivity {
        val main = JobSupport.openMarket()
        takeSession(main)
        val prefs = PreferencesStore.Provider.getInstance(main)
        if (withAddress) {
            AddressManager.getInstance().requestDeliveryAddresses(true)
            Screenshots.settle { AddressManager.getInstance().deliveryAddresses != null }
            AddressManager.getInstance().applyDeliveryAddress(AddressManager.getInstance().deliveryAddresses!!.content!!.first())
            Screenshots.settle { prefs.deliveryAddress != null && paths().contains("api/v1/address-lookup") }
        }
        advance(2000) { main.currentFragment is DashboardFragment && paths().contains("api/v1/sales") }
        return main
    }

    /** The add buttons of the dashboard's product rows. */
    protected fun addButtons(main: MainActivity): List<ExpandableOrderButtonLayout> {
        advance(3000) { views<ExpandableOrderButtonLayout>(main.window.decorView).any { it.isShown } }
        return views<ExpandableOrderButtonLayout>(main.window.decorView).filter { it.isShown }
    }

    /** Puts [items] products in the user's cart through the add buttons of the dashboard's recommendations and opens the cart from the bottom bar. */
    protected fun openCart(main: MainActivity, items: Int): CartFragment {
        val strip = addButtons(main).first { b -> generateSequence(b.parent) { it.parent }.any { it is ProductCartRecommendationsLayout } }
            .let { b -> generateSequence(b.parent) { it.parent }.filterIsInstance<RecyclerView>().first() }
        for (i in 0 until items) {   // the strip shows a few tiles at a time: swipe each next one into view, then tap its add button
            strip.scrollToPosition(i)
            advance(300) { strip.findViewHolderForAdapterPosition(i) != null }
            tap(strip.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<ExpandableOrderButtonLayout>(R.id.lytExpandableOrderButton).findViewById(R.id.ivIncrease), 300)
            advance(2000) { paths().count { it == "api/v1/update-cart" } >= cartOf().size + 1 }
        }
        advance(3000) { cartOf().size >= items }
        tap(main.findViewById(R.id.btnCart), 300)
        advance(3000) { main.currentFragment is CartFragment && paths().contains("api/v1/cart-detail") && CartManager.getInstance().cartDetail != null }
        advance(1000)
        return main.currentFragment as CartFragment
    }

    protected fun viewWithText(root: View, text: String): TextView? =
        allViews(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Fills the cart through the dashboard's add buttons (enough for the minimum order) and continues to checkout. */
    protected fun openCheckout(): CheckoutActivity {
        val main = signedInMarket()
        val cart = openCart(main, 4)
        advance(1000)
        tap(cart.requireView().findViewById(R.id.btnContinue), 300)
        advance(2000) { started is CheckoutActivity }
        val checkout = started as CheckoutActivity
        advance(4000) { paths().containsAll(listOf("api/v1/checkout-summary", "api/v1/shipment-options", "api/v1/invoice-addresses")) &&
            views<CheckoutDeliveryOptionItem>(checkout.window.decorView).isNotEmpty() && CheckoutPayment.getInstance().checkoutSummary != null }
        return checkout
    }

    /** The app started from its launcher into the market home, waiting only until the dashboard is up. */
    protected fun launchMarket(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        advance(8000) { started is LandingActivity }
        tap(started!!.findViewById(R.id.cvMarket), 0)
        advance(8000) { (started as? MainActivity)?.currentFragment is DashboardFragment }
        return started as MainActivity
    }

    /** A company of the seeded G2M buyer with one delivery address in a district the seeded store serves. */
    protected fun companyWithDeliveryAddress(): JsonObject = JsonObject().apply {
        addProperty("id", "G2MA-1"); addProperty("companyName", "Ayse Lokanta"); addProperty("city", "Istanbul"); addProperty("district", "Kadikoy")
        add("childAddressList", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", "G2MD-1"); addProperty("city", "Istanbul"); addProperty("district", "Kadikoy")
                addProperty("neighborhood", "Moda"); addProperty("addressDetail", "Sok. 5")
            })
        })
    }

    /** Every fragment of [fm], nested ones included. */
    protected fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    protected fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
}
