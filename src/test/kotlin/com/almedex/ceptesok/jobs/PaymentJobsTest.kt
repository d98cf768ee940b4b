package com.almedex.ceptesok.jobs

import android.view.View
import android.webkit.GeolocationPermissions
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SelectPaymentTypeItem
import app.cart2.CheckoutDeliveryOptionItem
import app.checkout.CheckoutPayment
import backend.money
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.dialog.InsertPromotionCodeBottomSheet
import com.almedex.ceptesok.controller.dialog.InstallmentPaymentBottomSheet
import com.almedex.ceptesok.controller.dialog.TopupSuccessDialog
import com.almedex.ceptesok.controller.fragment.MyWalletFragment
import com.almedex.ceptesok.controller.fragment.PaymentOptionsFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.QrCodeFragment
import com.almedex.ceptesok.controller.fragment.WinAndHelpInformationDetailFragment
import com.almedex.ceptesok.controller.fragment.WinAndHelpInformationListFragment
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutMasterpass3dFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSelectPaymentTypeFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSuccessFragment
import com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment
import com.almedex.ceptesok.controller.fragment.checkout.MyWalletTransactionHistoryFragment
import com.almedex.ceptesok.model.entity.Image
import com.almedex.ceptesok.model.entity.Plan
import com.almedex.ceptesok.model.entity.ProductDetailInstallment
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout
import com.almedex.ceptesok.view.layout.DigitalCodeLayout
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout
import com.almedex.ceptesok.view.widget.DefaultCheckbox
import com.almedex.ceptesok.view.widget.otp.OtpEditText
import com.mirovia.turkiye.view.MPWebView
import creditcard.CreditCardListItemView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Card payments through the card wallet, 3-D Secure, the loyalty wallet, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentJobsTest : JobTest() {

    /** Fills the cart with [items] products from the dashboard, goes to checkout, picks in-store delivery and continues to payment. */
    private fun openPayment(items: Int = 4): CheckoutActivity {   // 4 items come to 52,56 TL
        // Each step waits with advance for a named condition before the next tap, so no tap lands
        // on a screen that is not built yet.
        tap(openCart(signedInMarket(), items).requireView().findViewById(R.id.btnContinue), 300)
        advance(2000) { started is CheckoutActivity }
        val checkout = started as CheckoutActivity
        advance(4000) { views<CheckoutDeliveryOptionItem>(checkout.window.decorView).isNotEmpty() }
        val store = views<CheckoutDeliveryOptionItem>(checkout.window.decorView).first { it.deliveryOption?.type?.name == "IN_STORE" }
        // Taps the first clickable view inside the option row rather than the row itself.
        tap(allViews(store).first { it.hasOnClickListeners() }, 300)
        // Waits until the shared CheckoutPayment state holds the choice; continuing sooner would
        // leave the delivery unset.
        advance(2000) { CheckoutPayment.getInstance().selectedDeliveryOption?.type?.name == "IN_STORE" }
        tap(footerContinue(checkout), 300)
        // The payment options must be loaded and a default method picked before returning, because
        // tests read selectedMethod right after.
        advance(3000) { paths().contains("api/v1/payment-options") && CheckoutPayment.getInstance().selectedMethod != null }
        // the step badge has moved to payment
        assertEquals(checkout.getColor(R.color.color_FFFFFF), checkout.findViewById<TextView>(R.id.tv_payment_state_title).currentTextColor)
        return checkout
    }

    /**
     * Finds continue inside the current fragment's footer; the !! fails when no fragment is shown.
     */
    private fun footerContinue(checkout: CheckoutActivity): View =
        checkout.currentFragment!!.requireView().findViewById<View>(R.id.footer).findViewById(R.id.btnContinue)

    /** Ticks the agreement and sends the order with the continue button. */
    private fun placeOrder(checkout: CheckoutActivity) {
        // Only a shown summary layout is used, so hidden copies in the hierarchy are skipped; the
        // agreement is ticked before continue.
        tap(views<CheckoutOrderSummaryLayout>(checkout.window.decorView).first { it.isShown }.findViewById(R.id.cb_agreement), 300)
        tap(footerContinue(checkout), 300)
        // Any card-wallet request other than account access, which the payment step already made,
        // is taken as the sign that the order went out.
        advance(4000) { paths().any { it.startsWith("mp/") && it != "mp/account/access" } }
    }

    /** Types the code the card wallet sent into the OTP screen and approves it. */
    private fun enterOtp(activity: app.actions.BaseFragmentActivity<*>, code: String = backend.market.mp.lastOtp!!) {
        advance(3000) { activity.currentFragment is MasterpassOtpFragment }
        val otp = activity.currentFragment!!.requireView()
        // setOTP fills every box at once instead of typing digit by digit.
        otp.findViewById<OtpEditText>(R.id.otpEditText).setOTP(code)
        tap(otp.findViewById(R.id.btnApprove), 300)
    }

    /** From the payment step, opens the other payment methods and expands the card option. */
    private fun openCardOption(checkout: CheckoutActivity): SelectPaymentTypeItem {
        val root = checkout.window.decorView
        // Several views can carry clOtherPaymentMethod; only the shown one is tapped.
        tap(views<View>(root).first { it.id == R.id.clOtherPaymentMethod && it.isShown }, 300)
        advance(2000) { checkout.currentFragment is CheckoutSelectPaymentTypeFragment && views<SelectPaymentTypeItem>(root).isNotEmpty() }
        val card = views<SelectPaymentTypeItem>(checkout.currentFragment!!.requireView()).first { it.getParentPaymentOption()?.title == "Kredi / Banka Karti" }
        tap(card.findViewById(R.id.llMain), 300)
        // Expanding the card option makes a second account-access call; waiting for two such paths
        // means the card list was fetched again, not just seen from the payment step.
        advance(3000) { paths().count { it == "mp/account/access" } >= 2 && CheckoutPayment.getInstance().paymentOptionList != null }
        // The rows came in while the list was being attached; the next frame lays them out.
        views<app.callbacks.PayWithCardLayout>(card).single().findViewById<View>(R.id.recyclerView).requestLayout()
        // Waits until at least one saved card row is visible.
        advance(1000) { views<CreditCardListItemView>(card).any { it.isShown } }
        return card
    }

    @Test
    fun payWithSavedCard() {
        val checkout = openPayment()
        val card = openCardOption(checkout)
        val row = views<CreditCardListItemView>(card).single { it.isShown }
        assertEquals("Maas Karti", row.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(row.findViewById(R.id.ll_root), 300)
        tap(checkout.currentFragment!!.requireView().findViewById(R.id.btnContinue), 300)
        // Leaving the selection fragment means the pick was accepted.
        advance(2000) { checkout.currentFragment !is CheckoutSelectPaymentTypeFragment }
        assertEquals("SAVED_CARD", CheckoutPayment.getInstance().selectedMethod?.name)
        placeOrder(checkout)
        enterOtp(checkout)
        advance(5000) { checkout.currentFragment is CheckoutSuccessFragment }
        // The order's payments array must hold exactly one entry, since the card paid it all.
        val pay = backend.market.orders.last().getAsJsonArray("payments").map { it.asJsonObject }.single()
        assertEquals(listOf("SAVED_CARD", "PAID", "5400 01** **** 0001", "52.56"),
            listOf(pay["method"].asString, pay["state"].asString, pay["cardNumber"].asString, pay.getAsJsonObject("amount")["value"].asBigDecimal.toPlainString()))
        // The wallet keeps its starting 125.50, as only the card paid.
        assertEquals(125.5, backend.wallets["1001"]!!.getAsJsonObject("balance")["value"].asDouble, 0.001)
    }

    @Test
    fun payWithNewCardAndSaveIt() {
        val checkout = openPayment()
        val card = openCardOption(checkout)
        tap(card.findViewById(R.id.btnAddNewCard), 300)
        advance(2000) { checkout.currentFragment !is CheckoutSelectPaymentTypeFragment }
        assertEquals("NEW_CARD", CheckoutPayment.getInstance().selectedMethod?.name)
        val form = views<AddCreditCardLayout>(checkout.window.decorView).single { it.isShown }
        listOf("43550843", "4355084355084358").forEach { form.findViewById<EditText>(R.id.et_cardNumber).setText(it); advance(500) }   // typed: the BIN goes to the summary
        form.findViewById<EditText>(R.id.et_date).setText("12/35")
        form.findViewById<EditText>(R.id.et_cvv).setText("000")
        tap(form.findViewById<DefaultCheckbox>(R.id.cb_saveCard), 300)
        // The name field only appears once save-card is ticked.
        advance(1000) { form.findViewById<View>(R.id.et_cardName).isShown }
        form.findViewById<EditText>(R.id.et_cardName).setText("Alisveris Karti")
        placeOrder(checkout)
        enterOtp(checkout)
        advance(5000) { checkout.currentFragment is CheckoutSuccessFragment }
        val pay = backend.market.orders.last().getAsJsonArray("payments").map { it.asJsonObject }.last()
        assertEquals(listOf("CARD", "PAID"), listOf(pay["method"].asString, pay["state"].asString))
        assertTrue(paths().contains("mp/payment/register-and-purchase"))
        // The new card is added after the existing one, under its chosen alias.
        assertEquals(listOf("Maas Karti", "Alisveris Karti"), backend.market.mp.cards["1001"]!!.map { it["cardAlias"].asString })
        assertEquals("4355 08** **** ****", backend.market.mp.cards["1001"]!!.last()["maskedCardNumber"].asString)   // masked from the BIN the shop was given
    }

    /** Plays the bank's 3-D Secure page in the shown web view: the page redirects, the view is told where it landed. */
    private fun answer3ds(checkout: CheckoutActivity) {
        advance(3000) { checkout.currentFragment is CheckoutMasterpass3dFragment }
        val web = views<MPWebView>(checkout.currentFragment!!.requireView()).single()
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val landed = page.getHeaderField("Location")
        page.disconnect()
        // The view's client is then told the page finished at that target, as a browser would
        // report after the redirect.
        shadowOf(web).webViewClient.onPageFinished(web, landed)
    }

    @Test
    fun threeDSecureApprovedCompletesThePayment() {
        // JsonObject.add replaces the balance, so the wallet holds 20.00 instead of 125.50, and
        // openPayment then starts with the wallet method.
        backend.wallets["1001"]!!.add("balance", money(java.math.BigDecimal("20.00")))
        backend.market.mp.threeDSecure = true
        val checkout = openPayment()
        placeOrder(checkout)
        enterOtp(checkout)
        answer3ds(checkout)
        advance(5000) { checkout.currentFragment is CheckoutSuccessFragment }
        val order = backend.market.orders.last()
        assertTrue(order["paid"].asBoolean)
        assertTrue(paths().any { it.startsWith("mp/3ds/") })
        // Reads the JSON body of the last completion request; it must name the 3-D method.
        assertEquals("_3D", backend.calls.last { it.path.contains("complete-masterpass-payment") }.json["masterpassAuthenticationMethod"].asString)
    }

    @Test
    fun threeDSecureRejectedAbandonsTheOrder() {   // the bank says no
        backend.wallets["1001"]!!.add("balance", money(java.math.BigDecimal("20.00")))
        backend.market.mp.threeDSecure = true
        backend.market.mp.threeDsApproves = false
        val checkout = openPayment()
        placeOrder(checkout)
        enterOtp(checkout)
        // The id is read before the bank answers, because the abandoned order is removed and could
        // not be looked up later.
        val id = backend.market.orders.last()["orderId"].asString
        answer3ds(checkout)
        advance(3000) { backend.market.order(id) == null && dialog(checkout) is app.dialog.CardSavedAlertDialog }
        assertTrue(paths().contains("api/v1/order-abandon/$id"))
        assertTrue(dialog(checkout) is app.dialog.CardSavedAlertDialog)
        assertTrue(checkout.currentFragment !is CheckoutSuccessFragment)
        assertTrue(backend.market.order(id) == null)
        // Nothing changed: the cart keeps its four items, the wallet keeps 20.00, and no
        // completion request was sent.
        assertEquals(4, cartOf().size)
        assertEquals(20.0, backend.wallets["1001"]!!.getAsJsonObject("balance")["value"].asDouble, 0.001)
        assertTrue(paths().none { it.startsWith("api/v1/complete-masterpass-payment") })
    }

    @Test
    fun threeDSecurePageIsNotGivenTheLocation() {   // the bank's page asks where the phone is
        backend.wallets["1001"]!!.add("balance", money(java.math.BigDecimal("20.00")))
        backend.market.mp.threeDSecure = true
        val checkout = openPayment()
        placeOrder(checkout)
        enterOtp(checkout)
        advance(3000) { checkout.currentFragment is CheckoutMasterpass3dFragment }
        val web = views<MPWebView>(checkout.currentFragment!!.requireView()).single()
        var allowed: Boolean? = null
        // Calls the chrome client's prompt directly with the bank page's origin, built from the
        // protocol and authority of the loaded URL; the callback stores the answer.
        web.webChromeClient!!.onGeolocationPermissionsShowPrompt(URL(shadowOf(web).lastLoadedUrl).let { "${it.protocol}://${it.authority}" },
            GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        // Compared with false rather than asserted false, so a callback never called, which leaves
        // allowed at null, fails too.
        assertEquals(false, allowed)
    }

    @Test
    fun otherPaymentMethodsTitleHasNoTrailingSeparator() {   // the wallet, last in the options, is left out of the title
        val checkout = openPayment()
        val title = views<TextView>(checkout.window.decorView).first { it.id == R.id.tvPaymentOptionsTitle && it.isShown }
        // Two titles joined by " - ", with nothing after the last one.
        assertEquals("Kredi / Banka Karti - Kapida Odeme", title.text.toString())
    }

    @Test
    fun payPartlyFromWalletRestWithSavedCard() {
        backend.wallets["1001"]!!.add("balance", money(java.math.BigDecimal("20.00")))
        val checkout = openPayment()
        // With 20.00 in the wallet, the default is the wallet method, with the saved card as its
        // card for the rest.
        assertEquals("WALLET", CheckoutPayment.getInstance().selectedMethod?.name)
        assertEquals("Maas Karti", CheckoutPayment.getInstance().walletCardOption?.title)
        placeOrder(checkout)
        enterOtp(checkout)
        advance(5000) { checkout.currentFragment is CheckoutSuccessFragment }
        val order = backend.market.orders.last()
        val payments = order.getAsJsonArray("payments").map { it.asJsonObject }
        // 52.56 is split into 20.00 from the wallet and 32.56 on the card; setScale(2) makes 20
        // and 20.00 compare equal as text.
        assertEquals(listOf("WALLET" to "20.00", "SAVED_CARD" to "32.56"), payments.map { it["method"].asString to it.getAsJsonObject("amount")["value"].asBigDecimal.setScale(2).toPlainString() })
        assertEquals("PAID", payments[1]["state"].asString)
        // The wallet is emptied: 20.00 minus 20.00 is 0.
        assertEquals(0.0, backend.wallets["1001"]!!.getAsJsonObject("balance")["value"].asDouble, 0.001)
        assertTrue(paths().containsAll(listOf("mp/payment", "mp/otp/verify", "api/v1/complete-masterpass-payment/${order["orderId"].asString}-C")))
    }

    /** Signed in, from the account tab to the loyalty wallet screen. */
    private fun openWallet(withAddress: Boolean = false): MainActivity {
        // withAddress picks signedInMarket; otherwise signIn's result is dropped and openMarket
        // opens the market for the signed-in user.
        val main = if (withAddress) signedInMarket() else JobSupport.signIn(backend).let { JobSupport.openMarket() }
        tap(main.findViewById(R.id.btnAccount), 300)
        tap(main.findViewById(R.id.ll_win_wallet), 300)
        advance(3000) { main.currentFragment is MyWalletFragment && paths().contains("api/v1/my-wallet") }
        return main
    }

    @Test
    fun walletBalanceShownOnWalletScreen() {
        val main = openWallet()
        val wallet = main.currentFragment!!.requireView()
        assertEquals("125,50 TL", wallet.findViewById<TextView>(R.id.tvWalletBalance).text.toString())
    }

    @Test
    fun walletQrCodeShown() {
        val main = openWallet()
        tap(main.currentFragment!!.requireView().findViewById(R.id.viewQrClickArea), 300)
        advance(3000) { main.currentFragment is QrCodeFragment && paths().contains("api/v1/qr-code") }
        // Only that a drawable is set is checked, not what the code shows.
        assertNotNull(main.currentFragment!!.requireView().findViewById<ImageView>(R.id.ivWalletCode).drawable)
    }

    @Test
    fun walletHistoryListsTransactionsOfTheRange() {
        val main = openWallet()
        tap(main.currentFragment!!.requireView().findViewById(R.id.cl_transaction_history), 300)
        advance(3000) { main.currentFragment is MyWalletTransactionHistoryFragment && paths().contains("api/v1/my-wallet-transactions") }
        val history = main.currentFragment!!.requireView()
        // Waits for rows before reading the range label, month earnings and row count.
        advance(1000) { history.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        assertEquals("Son 30 gun", history.findViewById<TextView>(R.id.tvOptionRange).text.toString())
        assertEquals("12,40TL", history.findViewById<TextView>(R.id.tvCurrentMonthEarnings).text.toString())
        assertEquals(2, history.findViewById<RecyclerView>(R.id.recyclerView).childCount)
    }

    @Test
    fun aboutWinPagesListedAndOneRead() {
        val main = openWallet()
        tap(main.currentFragment!!.requireView().findViewById(R.id.cl_about_win), 300)
        advance(3000) { main.currentFragment is WinAndHelpInformationListFragment && paths().any { it.startsWith("api/v1/corporate-contents") } }
        val list = main.currentFragment!!.requireView()
        // The detail is then requested by the slug of the tapped title.
        tap(list, "Win nasil calisir?", 300)
        advance(3000) { main.currentFragment is WinAndHelpInformationDetailFragment && paths().contains("api/v1/corporate-content-detail/win-nasil-calisir") }
        assertTrue(texts(main.currentFragment!!.requireView()).contains("Win nasil calisir?"))
    }

    @Test
    fun guideRowOfTheAccountListsTheHowItWorksPages() {   // the account's guide row asks for the type the backend keeps them under
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount), 300)
        tap(main.findViewById(R.id.cl_guide), 300)
        // The list fills later than the fragment appears, so the wait is on the entry's text.
        advance(3000) { main.currentFragment is WinAndHelpInformationListFragment && viewWithText(main.currentFragment!!.requireView(), "Win nasil calisir?") != null }
        assertNotNull(viewWithText(main.currentFragment!!.requireView(), "Win nasil calisir?"))
    }

    @Test
    fun topUpWalletWithSavedCard() {
        val main = openWallet(withAddress = true)   // topping up needs a delivery address
        tap(main.currentFragment!!.requireView().findViewById(R.id.cl_load_balance), 300)
        // Waits for both the top-up payment options and the card-wallet account access that fills
        // the card list.
        advance(3000) { main.currentFragment is WinLoadBalanceFragment && paths().contains("api/v1/topups-payment-options") && paths().contains("mp/account/access") }
        val page = main.currentFragment!!.requireView()
        tap(page.findViewById<View>(R.id.secondPrice).findViewById(R.id.cl_load_balance), 300)
        val list = page.findViewById<View>(R.id.creditCardListLayout).findViewById<RecyclerView>(R.id.recyclerView)
        // Rows can arrive while the list is being attached, so a new layout pass is asked for, as
        // in openCardOption.
        list.requestLayout()
        advance(2000) { views<CreditCardListItemView>(list).any { it.isShown } }
        tap(views<CreditCardListItemView>(list).single().findViewById(R.id.ll_root), 300)
        // Picking a card is what enables the load button.
        assertTrue(page.findViewById<View>(R.id.btnLoadBalance).isEnabled)
        assertTrue(views<CreditCardListItemView>(list).single().findViewById<RadioButton>(R.id.radio_button).isChecked)   // the picked card shows as picked
        tap(page.findViewById(R.id.btnLoadBalance), 300)
        enterOtp(main)
        advance(4000) { dialog(main) is TopupSuccessDialog }
        // The balance rises from 125.50 by 100.00 and 2.00, the two amounts checked next, to
        // 227.50; the first two transactions are reversed before comparing.
        assertEquals(227.5, backend.wallets["1001"]!!.getAsJsonObject("balance")["value"].asDouble, 0.001)
        assertEquals(listOf("100.00", "2.00"), backend.market.walletTransactions["1001"]!!.take(2).map { it["amount"].asBigDecimal.setScale(2).toPlainString() }.reversed())
    }

    @Test
    fun topUpWithANewCardSavesItMaskedFromItsNumber() {   // with a new card, saved
        val main = openWallet(withAddress = true)
        tap(main.currentFragment!!.requireView().findViewById(R.id.cl_load_balance), 300)
        advance(3000) { main.currentFragment is WinLoadBalanceFragment && paths().contains("mp/account/access") }
        val page = main.currentFragment!!.requireView()
        tap(page.findViewById<View>(R.id.firstPrice).findViewById(R.id.cl_load_balance), 300)
        tap(views<View>(page).first { it.id == R.id.btnAddNewCard && it.isShown }, 300)
        val form = page.findViewById<AddCreditCardLayout>(R.id.addCreditCardLayout)
        // The fields are set at once without pauses, unlike the checkout form where the BIN is
        // typed first.
        mapOf(R.id.et_cardNumber to "4355084355084358", R.id.et_date to "12/35", R.id.et_cvv to "000").forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        tap(form.findViewById<DefaultCheckbox>(R.id.cb_saveCard), 300)
        form.findViewById<EditText>(R.id.et_cardName).setText("Yukleme Karti")
        tap(page.findViewById(R.id.btnLoadBalance), 300)
        enterOtp(main)
        advance(4000) { dialog(main) is TopupSuccessDialog }
        // Here the mask keeps the last four digits, unlike the checkout save, where they are
        // masked too.
        assertEquals("4355 08** **** 4358", backend.market.mp.cards["1001"]!!.last()["maskedCardNumber"].asString)
    }

    @Test
    fun savedCardListedAndRemoved() {
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount), 300)
        tap(main.findViewById(R.id.cl_my_payment_options), 300)
        advance(3000) { main.currentFragment is PaymentOptionsFragment && paths().contains("mp/account/access") }
        val list = main.currentFragment!!.requireView().findViewById<View>(R.id.creditCardListLayout).findViewById<RecyclerView>(R.id.recyclerView)
        list.requestLayout()
        advance(2000) { views<CreditCardListItemView>(list).any { it.isShown } }
        val row = views<CreditCardListItemView>(list).single()
        assertEquals(listOf("Maas Karti", "5400 01** **** 0001"), listOf(R.id.tv_title, R.id.tv_card).map { row.findViewById<TextView>(it).text.toString() })
        tap(row.findViewById(R.id.ibRemove), 300)
        tap(dialog(main)!!.requireView().findViewById(R.id.btnPositive), 300)
        advance(3000) { backend.market.mp.cards["1001"].isNullOrEmpty() && paths().count { it == "mp/account/access" } >= 2 }
        assertTrue(paths().contains("mp/account/card/remove"))
        assertTrue(backend.market.mp.cards["1001"]!!.isEmpty())
    }

    @Test
    fun giftCardBalanceCheckedAndUsed() {
        val checkout = openPayment()
        tap(views<View>(checkout.window.decorView).first { it.id == R.id.tv_add_gift_card_promotion && it.isShown }, 300)
        advance(2000) { dialog(checkout) is InsertPromotionCodeBottomSheet }
        // The code entry lives in the bottom sheet's own dialog window, not the activity's, so it
        // is searched there.
        val code = views<DigitalCodeLayout>(dialog(checkout)!!.requireDialog().window!!.decorView).single()
        // Opens the gift-card section before filling its fields.
        tap(code.findViewById(R.id.clSokCardHeader), 300)
        code.findViewById<EditText>(R.id.etPhoneNumber).setText("0555 111 22 33")
        code.findViewById<EditText>(R.id.etVerificationCode).setText("GIFT-999")
        tap(code.findViewById(R.id.btnCheckSokCardBalance), 300)
        advance(2000) { dialog(checkout) is app.dialog.CardSavedAlertDialog }   // an unknown code: the server's answer is shown
        assertTrue(texts(dialog(checkout)!!.requireDialog().window!!.decorView).contains("Hediye karti bulunamadi"))
        dialog(checkout)!!.dismiss()
        advance(500)
        code.findViewById<EditText>(R.id.etVerificationCode).setText("GIFT-100")
        tap(code.findViewById(R.id.btnCheckSokCardBalance), 300)
        advance(2000) { code.findViewById<View>(R.id.clSeeSokCardBalanceBody).isShown }
        tap(code.findViewById(R.id.btnUseSokCardBalance), 300)
        advance(3000) { CheckoutPayment.getInstance().checkoutSummary?.paymentSummary?.giftCardDetail != null }
        assertEquals("GIFT-100", CheckoutPayment.getInstance().giftCardDetail?.code)
        // The gift card covers the four-item total, so the price to pay drops to zero.
        assertEquals(0.0, CheckoutPayment.getInstance().checkoutSummary!!.cart!!.priceToPay!!.value!!.toDouble(), 0.001)
    }

    /** With no saved card, from the account tab to the saved cards screen, which offers to link the card wallet; taps allow. */
    private fun startLinking(): MainActivity {
        backend.market.mp.cards.clear()
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount), 300)
        tap(main.findViewById(R.id.cl_my_payment_options), 300)
        val link = main.currentFragment!!.requireView().findViewById<View>(R.id.linkMasterpassLayout)
        advance(3000) { link.isShown }
        tap(link.findViewById(R.id.btnAllow), 300)
        return main
    }

    @Test
    fun wrongWalletOtpIsRefused() {   // a wrong code
        val main = startLinking()
        enterOtp(main, "000000")
        advance(2000) { dialog(main) is app.dialog.CardSavedAlertDialog }
        assertEquals("Dogrulama kodu hatali", (dialog(main) as app.dialog.CardSavedAlertDialog).message)
        assertTrue(main.currentFragment is MasterpassOtpFragment)
        assertTrue("1001" !in backend.market.mp.linked)
    }

    @Test
    fun linkCardWalletToTheShop() {
        val main = startLinking()
        enterOtp(main)
        advance(3000) { "1001" in backend.market.mp.linked && dialog(main) is app.dialog.CardSavedAlertDialog }
        assertTrue("1001" in backend.market.mp.linked)
        // Both the link request and the OTP verification must have been sent, in any order.
        assertTrue(paths().containsAll(listOf("mp/account/link-to-merchant", "mp/otp/verify")))
        assertTrue(main.currentFragment !is MasterpassOtpFragment)
        assertTrue(dialog(main) is app.dialog.CardSavedAlertDialog)
    }

    @Test
    fun installmentOptionsOfAProduct() {
        val main = JobSupport.openMarket()
        ProductDetailFragment.show(main, "7", null, null)   // as DeeplinkRouter opens a product
        // The offer request carries the SO- prefixed id of product 7.
        advance(5000) { paths().contains("api/v1/sku-offer-detail-addon-assembler/SO-7") }
        // An extra second lets the detail page lay out before its installment row is searched.
        advance(1000)
        tap(views<View>(main.window.decorView).first { it.id == R.id.clInstallmentPayment }, 300)
        advance(2000) { dialog(main) is InstallmentPaymentBottomSheet }
        val sheet = dialog(main)!!.requireDialog().window!!.decorView
        advance(1000) { sheet.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        val shown = texts(sheet).filter { it.isNotBlank() }
        assertTrue(shown.toString(), shown.containsAll(listOf("3", "36,81TL", "6", "18,40TL", "110,42TL")))
    }

    @Test
    fun tappingTheSecondInstallmentOptionOpensItAndKeepsTheFirst() {
        val main = JobSupport.openMarket()
        // Builds one bank family with a single plan of count installments; only the family name
        // and count differ between the two options.
        fun option(family: String, count: Int) = ProductDetailInstallment(family, listOf(Image(path = "/bank/$family.png")),
            arrayListOf(Plan("$count", "1", null, null, null, count, "CREDIT", family, "ACTIVE")))
        // The sheet is shown with data built here, not from a product page, so no backend call is
        // involved.
        InstallmentPaymentBottomSheet().setData(listOf(option("Bonus", 3), option("World", 9))).show(main)
        advance(2000) { dialog(main) is InstallmentPaymentBottomSheet }
        val rows = dialog(main)!!.requireDialog().window!!.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        advance(1000) { rows.childCount == 2 }
        assertTrue("9" !in texts(rows))   // only the first option starts open
        tap(rows.getChildAt(1).findViewById(R.id.clMain), 300)
        // Opening the second row neither adds nor removes rows, and the first stays open beside
        // it.
        assertEquals(2, rows.adapter!!.itemCount)
        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("3", "9")))
    }
}
