/*
 * Reopens the placed order 7003 for adding products. The order detail's state button starts a new
 * MainActivity whose cart is bound to that order. setUp signs customer "1001" in before each test.
 * Both tests wait through the same chain before acting, because each step exists only after the
 * one before has loaded: the button shown with a label, a new activity started and
 * order-cart-details/7003 requested. The test treats CartDetailsManager.isPendingLoad as the sign
 * that this order mode is on.
 */
package com.almedex.ceptesok.jobs

import android.view.View
import android.widget.TextView
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Adding products to a placed order from its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdditionalOrderJobsTest : JobTest() {

    /**
     * Runs before every test in this class, so no test here starts as a guest.
     */
    @Before
    fun setUp() = JobSupport.signIn(backend)

    /**
     * The cart's cancel link asks first. Answering "no" keeps the order mode, and only the confirm
     * button ends it.
     */
    @Test
    fun cartsCancelQuestionCancelsTheAdditionalOrderOnlyOnItsConfirmButton() {   // "Hayır" keeps it
        val main = JobSupport.openMarket()
        OrderDetailFragment.show(main, 7003)
        // as? and == true turn a fragment that is not yet the detail, or a button with no view,
        // into false, so the wait keeps going instead of throwing.
        advance(5000) { (current(main) as? OrderDetailFragment)?.view?.findViewById<TextView>(R.id.btnState)?.let { it.isShown && it.text.isNotEmpty() } == true }
        tap(current(main)!!.requireView().findViewById(R.id.btnState), 0)
        // started !== main compares identity, so the wait needs a second MainActivity, not the one
        // already on screen.
        advance(5000) { started is MainActivity && started !== main && paths().contains("api/v1/order-cart-details/7003") }
        val next = started as MainActivity
        // The cart tab is opened only after the order mode is on, so the cart draws the cancel
        // link.
        advance(3000) { app.checkout.CartDetailsManager.getInstance().isPendingLoad }
        tap(next.findViewById(R.id.btnCart), 300)
        advance(3000) { next.currentFragment is CartFragment && next.currentFragment!!.requireView().findViewById<View>(R.id.tv_additionalOrderEnabledCancel).isShown }
        tap(next.currentFragment!!.requireView().findViewById(R.id.tv_additionalOrderEnabledCancel), 500)
        tap(dialog(next)!!.requireDialog().window!!.decorView, next.getString(R.string.no), 1000)
        // Still pending after "no", and still on the cart: refusing changes nothing.
        assertTrue(app.checkout.CartDetailsManager.getInstance().isPendingLoad)
        assertTrue("${next.currentFragment}", next.currentFragment is CartFragment)
        tap(next.currentFragment!!.requireView().findViewById(R.id.tv_additionalOrderEnabledCancel), 500)
        tap(dialog(next)!!.requireDialog().window!!.decorView, next.getString(R.string.cancel_additional_order_positive), 1000)
        // The positive answer is the only step here that clears the flag.
        assertTrue(!app.checkout.CartDetailsManager.getInstance().isPendingLoad)
    }

    /**
     * The state button reads "Urun Ekle" and opens the order's cart. Adding a product stores a
     * cart tied to 7003. That cart's checkout charges no delivery and no bag.
     */
    @Test
    fun additionalOrderButtonAddsAProductToTheOrdersCart() {
        val main = JobSupport.openMarket()
        OrderDetailFragment.show(main, 7003)
        advance(5000) { (current(main) as? OrderDetailFragment)?.view?.findViewById<TextView>(R.id.btnState)?.let { it.isShown && it.text.isNotEmpty() } == true }
        val button = current(main)!!.requireView().findViewById<TextView>(R.id.btnState)
        assertEquals("Urun Ekle", button.text.toString())
        tap(button, 0)
        advance(5000) { started is MainActivity && started !== main && paths().contains("api/v1/order-cart-details/7003") }
        val next = started as MainActivity
        // the order's delivery address is taken over, so "+" needs no address choice
        advance(3000) { PreferencesStore.getInstance(next).deliveryAddress != null && views<ExpandableOrderButtonLayout>(next.window.decorView).any { it.isShown } }
        // The first add button that is shown, among every ExpandableOrderButtonLayout in the new
        // activity's window.
        val plus = views<ExpandableOrderButtonLayout>(next.window.decorView).first { it.isShown }.findViewById<View>(R.id.ivIncrease)
        tap(plus, 300)
        val cart = backend.market.cart("1001")
        // Waits for the backend's stored cart to gain a line, since the add request answers
        // asynchronously.
        advance(3000) { cart.lines.isNotEmpty() }
        // additionalTo ties the backend cart to order 7003. The message prints any open dialog, in
        // case one blocked the tap.
        assertEquals("${dialog(next)}", 7003L, cart.additionalTo)
        assertEquals(1, cart.lines.size)
        // The count sits beside the plus button in the same parent, so its parent is searched
        // rather than the whole screen.
        val count = (plus.parent as View).findViewById<TextView>(R.id.tvCount)
        advance(2000) { count.isShown }
        assertTrue(count.text.isNotEmpty())
        // Its checkout rides with the order: the one delivery option is free and the summary charges no fee and no bag.
        tap(next.findViewById(R.id.btnCart), 300)
        advance(3000) { next.currentFragment is CartFragment && CartManager.getInstance().cartDetail != null }
        // its cart shows neither the fee tiers nor the minimum-cart warning
        val cartView = next.currentFragment!!.requireView()
        // Neither the fee progress container nor the minimum-cart warning may be shown for this
        // cart.
        assertTrue(listOf(R.id.flProgressBarContainer, R.id.llMinimumCartWarning).none { cartView.findViewById<View>(it).isShown })
        tap(next.currentFragment!!.requireView().findViewById(R.id.btnContinue), 300)
        // Waits both for checkout to start and for its summary to load, since the summary arrives
        // after the activity.
        advance(4000) { started is CheckoutActivity && CheckoutPayment.getInstance().checkoutSummary != null }
        val summary = CheckoutPayment.getInstance().checkoutSummary!!.cart!!
        // signum() == 0 accepts zero at any scale, such as 0 or 0.00, which an equals against
        // BigDecimal.ZERO would not.
        assertEquals(0, summary.deliveryPrice!!.value!!.signum())
        assertEquals(null, summary.bag)
    }
}
