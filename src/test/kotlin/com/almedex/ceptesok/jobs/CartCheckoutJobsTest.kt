/*
 * Runs cart and checkout through the UI and compares what is drawn with the CartManager and
 * CheckoutPayment singletons and with the backend's recorded calls. Most tests reach their start
 * through JobTest's signedInMarket, openCart or openCheckout. They then wait with advance on a
 * condition before asserting, because cart and summary answers arrive asynchronously. The checks
 * cover quantities, the guest and no-address gates, totals and the delivery-fee bar, removal and
 * clearing, delivery options and slots, and refused promotion codes. Checkout requests are read
 * back through lastSummary, the newest checkout-summary call.
 */
package com.almedex.ceptesok.jobs

import android.view.View
import android.widget.TextView
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.dialog.AlertDialogFragment
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.dialog.ChooseDeliveryTimeBottomSheet
import com.almedex.ceptesok.controller.dialog.InsertPromotionCodeBottomSheet
import com.almedex.ceptesok.view.layout.InsertPromotionCodeLayout
import app.cart2.CheckoutDeliveryOptionItem
import app.dialog.CardSavedAlertDialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.view.layout.CartAddRemoveProductButtonLayout
import com.almedex.ceptesok.view.layout.CheckoutDeliveryAddressLayout
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout
import com.almedex.ceptesok.view.layout.ProductCartRecommendationsLayout
import com.almedex.ceptesok.view.widget.DeliveryFeeProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Cart, checkout and addresses against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CartCheckoutJobsTest : JobTest() {

    /**
     * Two taps on the same product's plus button each send one cart update, and the count drawn
     * must match the backend's quantity each time.
     */
    @Test
    fun addToCartAndChangeQuantity() {
        val main = signedInMarket()
        val button = addButtons(main).first()
        val plus = button.findViewById<View>(R.id.ivIncrease)
        val count = button.findViewById<TextView>(R.id.tvCount)
        // Reads the drawn count as a BigDecimal from the text before the first newline, for
        // example 2 from a "2" followed by a newline and more. It gives null when the text is not
        // a number or the count is hidden.
        fun shown() = runCatching { BigDecimal(count.text.toString().substringBefore('\n')) }.getOrNull()?.takeIf { count.isShown }
        tap(plus, 300)
        advance(3000) { cartOf().isNotEmpty() && !CartManager.getInstance().cartItems.isNullOrEmpty() }
        // single() requires the first tap to have put exactly one offer in the cart.
        val (offer, first) = cartOf().entries.single().let { it.key to it.value }
        // compareTo is used rather than equals, so 1 and 1.0 count as the same quantity.
        assertEquals(0, first.compareTo(shown()))
        tap(plus, 300)
        // Needs both a larger backend quantity and a drawn count that has caught up to it, since
        // the UI may refresh after the backend changes.
        advance(3000) { cartOf()[offer]!! > first && shown()?.compareTo(cartOf()[offer]) == 0 }
        val now = cartOf()[offer]!!
        assertTrue("$first -> $now", now > first)
        assertEquals("${count.text}", 0, now.compareTo(shown()))
        // Exactly two updates, one per tap, so no tap may be sent twice or dropped.
        assertTrue(paths().count { it == "api/v1/update-cart" } == 2)
    }

    /**
     * The app's own checks stop a guest at login, and a session without an address at the address
     * choice, before any cart request.
     */
    @Test
    fun addToCartAsGuestShowsLoginAndWithoutAddressShowsAddressChoice() {   // the app's own gate
        val guest = JobSupport.openMarket()
        // Waits for the sales list, so the add buttons exist before addButtons looks for them.
        advance(3000) { paths().contains("api/v1/sales") }
        val plus = addButtons(guest).first().findViewById<View>(R.id.ivIncrease)
        tap(plus, 300)
        assertTrue("${dialog(guest)}", dialog(guest) is LoginOrRegisterBottomSheet)
        dialog(guest)!!.dismiss()
        // The same activity now has a session, so the next tap on the same button stops at the
        // address step instead.
        takeSession(guest)
        tap(plus, 300)
        assertTrue("${dialog(guest)}", dialog(guest) is AddressSelectionBottomSheet)
        // Neither blocked tap may have reached the backend's cart.
        assertTrue(paths().none { it == "api/v1/update-cart" })
    }

    /**
     * The cart shows its items, total and recommendations. The fee bar fills in proportion to the
     * amount, and crossing the free-delivery threshold swaps in a success row with no further
     * request.
     */
    @Test
    fun cartShowsItemsTotalsAndDeliveryFeeProgress() {
        val main = signedInMarket()
        val cart = openCart(main, 2)
        val root = cart.requireView()
        advance(1000)
        val detail = CartManager.getInstance().cartDetail!!
        // Every item in the backend cart appears in the loaded cart detail.
        assertEquals(cartOf().size, detail.cartItems!!.size)
        assertTrue(root.findViewById<View>(R.id.llCartViews).isShown)
        assertEquals(detail.cartSummary!!.priceToPay!!.priceText, root.findViewById<TextView>(R.id.tvDetailedCartPrice).text.toString())
        val shown = texts(root)
        detail.cartItems!!.forEach { item -> assertTrue("${item.product?.name} in $shown", shown.contains(item.product?.name)) }
        assertTrue("recommendations in $shown", shown.contains("Bunlari da begenebilirsiniz"))   // the cart's own recommendations strip
        // past the minimum the bar's fill (its second child) runs to the cart's amount over the first of its two tiers
        addFromCartStrip(root, "Beyaz Peynir 500 g")
        val bar = root.findViewById<DeliveryFeeProgressView>(R.id.deliveryFeeProgressView)
        val fees = CartManager.getInstance().cartDetail!!
        assertTrue(bar.isShown)
        // Fill width = amount to pay / threshold * bar width / 2, within 2 px. For example 150
        // against a 300 threshold on a 600 px bar gives 0.5 * 300 = 150 px.
        assertEquals(fees.productPriceToPay!!.value!!.toFloat() / fees.deliveryFeeDetails!!.freeDeliveryThreshold!!.value!!.toFloat() * bar.width / 2,
            bar.getChildAt(1).width.toFloat(), 2f)
        // crossing it, the success row takes the bar's place with no further cart answer
        addFromCartStrip(root, "Camasir Deterjani 4 kg", 0)
        advance(3000) { CartManager.getInstance().cartDetail!!.deliveryFeeDetails!!.isDeliveryFree == true }
        // Counts the requests once the free-delivery answer is in. The final check proves showing
        // the success row sent nothing more.
        val answers = paths().size
        advance(3000) { root.findViewById<View>(R.id.llFreeDeliverySuccess).isShown }
        assertTrue(texts(root).toString(), texts(root).contains("Tebrikler, teslimat ücretsiz!"))
        // The message lists any requests that arrived after the count was taken.
        assertEquals(paths().drop(answers).toString(), answers, paths().size)
    }

    /** Swipes the cart's recommendations strip to the tile showing [name] and taps its add button. */
    private fun addFromCartStrip(root: View, name: String, settleMs: Long = 3000) {
        // Takes the first add button inside the recommendations layout, then walks up its parents
        // to the nearest RecyclerView, which is the strip itself.
        val strip = views<ExpandableOrderButtonLayout>(views<ProductCartRecommendationsLayout>(root).first()).first()
            .let { b -> generateSequence(b.parent) { it.parent }.filterIsInstance<RecyclerView>().first() }
        // Scrolls to each position in turn until its tile shows name. first throws
        // NoSuchElementException if no tile has it.
        val at = (0 until strip.adapter!!.itemCount).first { i ->
            strip.scrollToPosition(i)
            // After a scroll the holder may not be bound yet, so this waits up to 300 ms for it.
            advance(300) { strip.findViewHolderForAdapterPosition(i) != null }
            viewWithText(strip.findViewHolderForAdapterPosition(i)!!.itemView, name) != null
        }
        // The holder is fetched again at the found position rather than kept, since scrolling can
        // rebind views.
        tap(strip.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.ivIncrease), settleMs)
    }

    /**
     * Deleting one row removes only that offer. Clearing the cart then calls delete-cart and shows
     * the empty layout.
     */
    @Test
    fun removeAnItemThenEmptyTheCart() {
        val main = signedInMarket()
        val cart = openCart(main, 2)
        advance(1000)
        val before = cartOf().keys.toSet()
        val row = views<CartAddRemoveProductButtonLayout>(cart.requireView()).first { it.isShown }
        // The row's offer id is kept so the check can show that exactly this key, and no other,
        // left the cart.
        val removed = row.offer!!.skuOfferId
        tap(row.findViewById(R.id.ivThrash), 300)
        // Removal goes through a confirm dialog; without its positive button nothing is sent.
        tap((dialog(main) as AlertDialogFragment).requireView().findViewById(R.id.btnPositive), 300)
        advance(3000) { !cartOf().containsKey(removed) }
        // Set difference: the remaining offers equal the earlier ones minus the removed one.
        assertEquals(before - removed, cartOf().keys)
        tap(cart.requireView().findViewById(R.id.iv_clear), 300)
        tap((dialog(main) as AlertDialogFragment).requireView().findViewById(R.id.btnPositive), 300)
        // Waits both for the delete request and for the local cart detail to hold no items.
        advance(3000) { paths().contains("api/v1/delete-cart") && CartManager.getInstance().cartDetail?.cartItems.isNullOrEmpty() }
        assertTrue(cartOf().isEmpty())
        advance(500)
        assertTrue(cart.requireView().findViewById<View>(R.id.llEmpty).isShown)
    }

    /**
     * The newest backend call to checkout-summary. The leading slash is trimmed so both path forms
     * match, and last throws if no such call exists.
     */
    private fun lastSummary() = backend.calls.last { it.path.trimStart('/') == "api/v1/checkout-summary" }

    /**
     * Checkout shows the summary's price, asks for it with address A-1, and lists both SLOT and
     * IN_STORE options.
     */
    @Test
    fun checkoutShowsSummaryAndDeliveryOptions() {
        val checkout = openCheckout()
        val root = checkout.window.decorView
        val summary = CheckoutPayment.getInstance().checkoutSummary!!
        assertEquals(summary.cart!!.priceToPay!!.priceText, root.findViewById<TextView>(R.id.tvCartPrice).text.toString())
        // A-1 is the delivery address sent with the summary request.
        assertEquals("A-1", lastSummary().json.get("addressId").asString)
        val options = views<CheckoutDeliveryOptionItem>(root).map { it.deliveryOption?.type?.name }
        assertTrue(options.toString(), options.containsAll(listOf("SLOT", "IN_STORE")))
    }

    /**
     * Choosing SLOT updates the summary request. Picking the first date and time sends that slot's
     * id, and the option row then shows its time.
     */
    @Test
    fun deliveryOptionAndSlotAreChosen() {
        val checkout = openCheckout()
        val root = checkout.window.decorView
        val slot = views<CheckoutDeliveryOptionItem>(root).first { it.deliveryOption?.type?.name == "SLOT" }
        tap(clickable(slot), 300)
        // The choice counts only once a later summary request carries shipmentType SLOT.
        advance(2000) { lastSummary().json.get("shipmentType")?.asString == "SLOT" }
        assertEquals("SLOT", CheckoutPayment.getInstance().selectedDeliveryOption?.type?.name)
        tap(slot.findViewById(R.id.tv_change_option), 300)
        val sheet = checkout.supportFragmentManager.fragments.filterIsInstance<ChooseDeliveryTimeBottomSheet>().single()
        // Waits for a slots request and for every list in the sheet to have rows, so the tap below
        // finds children.
        advance(3000) { paths().any { it.startsWith("api/v1/slots/") } && views<RecyclerView>(sheet.requireView()).all { it.childCount > 0 } }
        // Takes the first two lists in view order as dates and times.
        val (dates, times) = views<RecyclerView>(sheet.requireView()).let { it[0] to it[1] }
        tap(clickable(dates.getChildAt(0)), 300)
        advance(500)
        tap(clickable(times.getChildAt(0)), 300)
        tap(sheet.requireView().findViewById(R.id.btnContinue), 300)
        // Excludes both a missing slotId and the text "null", so an empty slot does not pass.
        advance(2000) { lastSummary().json.get("slotId")?.asString.let { it != null && it != "null" } }
        val chosen = CheckoutPayment.getInstance().getDeliveryTime(CheckoutPayment.getInstance().selectedDeliveryOption?.type)!!
        // The id sent is the one CheckoutPayment holds for the chosen option type.
        assertEquals(chosen.id.toString(), lastSummary().json.get("slotId").asString)
        assertTrue(slot.findViewById<TextView>(R.id.tv_delivery_info).text.toString().contains(chosen.slotTime!!))
    }

    /**
     * The change-address link shows while delivery is chosen and hides once IN_STORE is picked.
     */
    @Test
    fun inStorePickupHidesTheChangeAddressLink() {   // a store pickup has no delivery address to change
        val checkout = openCheckout()
        val root = checkout.window.decorView
        val link = views<CheckoutDeliveryAddressLayout>(root).first { it.isShown }.findViewById<View>(R.id.tv_change_address)
        assertTrue(link.isShown)
        tap(clickable(views<CheckoutDeliveryOptionItem>(root).first { it.deliveryOption?.type?.name == "IN_STORE" }), 300)
        // Waits until the choice is stored; the extra 500 ms lets the layout hide the link.
        advance(2000) { CheckoutPayment.getInstance().selectedDeliveryOption?.type?.name == "IN_STORE" }
        advance(500)
        assertTrue(!link.isShown)
    }

    /** The first view under [row] (itself included) that takes taps. */
    private fun clickable(row: View): View = allViews(row).first { it.hasOnClickListeners() }

    /**
     * An unknown code brings up an error dialog with its message, and no coupon is kept.
     */
    @Test
    fun promotionCodeAppliedOrRefused() {
        val checkout = openCheckout()
        val root = checkout.window.decorView
        tap(root.findViewById(R.id.tv_add_gift_card_promotion), 300)
        val sheet = checkout.supportFragmentManager.fragments.filterIsInstance<InsertPromotionCodeBottomSheet>().single()
        val layout = views<InsertPromotionCodeLayout>(sheet.requireView()).first()
        // The header is tapped first so the code field and apply button are reachable.
        tap(layout.findViewById(R.id.clPromotionCodeHeader), 300)
        layout.findViewById<EditText>(R.id.etPromotionCode).setText("YOKBOYLE")
        tap(layout.findViewById(R.id.btnApplyPromotionCode), 300)
        // Waits until the error dialog is among the checkout's fragments; the request answers
        // asynchronously.
        advance(2000) { checkout.supportFragmentManager.fragments.any { it is CardSavedAlertDialog } }
        val error = checkout.supportFragmentManager.fragments.filterIsInstance<CardSavedAlertDialog>().single()
        assertEquals("Gecersiz kampanya kodu", error.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        // A refused code must leave couponCode null, not keep the typed text.
        assertEquals(null, CheckoutPayment.getInstance().couponCode)
    }
}
