package com.almedex.ceptesok.rules

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.account.CatalogsFragment
import app.account.G2MAddAddressFragment
import app.account.G2MDashboardFragment
import app.account.ProductDetailFragment2
import app.addressdetail.AgreementDialog2
import app.api2.ApiEndpoint
import app.cart.CartManager
import app.cart.CheckoutManager
import app.cart.DeeplinkHandler
import app.cart.G2MSession
import app.cart.G2mLoginFlow
import app.cart.MasterpassPaymentCallback
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.jobs.JobSupport
import com.almedex.ceptesok.jobs.JobTest
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.entity.DeliveryTime
import com.almedex.ceptesok.model.entity.NewCardInfo
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.entity.Product
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.response.CreateOrderResponse
import com.almedex.ceptesok.model.response.GetG2MRegisterOtpResponse
import com.almedex.ceptesok.model.response.IntrospectResponse
import com.almedex.ceptesok.model.response.SkuOffer
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mirovia.turkiye.models.account.CardModel
import g2m.controller.activity.G2MMainActivity
import g2m.model.entity.G2MSlot
import g2m.model.response.G2MOtpLoginResponse
import g2m.model.response.G2MPublicTokenResponse
import g2m.model.response.G2MRegisterResponse
import g2m.view.layout.G2MAddCreditCardLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Rules of the G2M mode: login/register branches, link routing, company address, cart and checkout state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class G2mRulesTest : JobTest() {

    /** Starts the app as a user does and waits only until the landing screen shows its G2M card. */
    private fun startLanding(): FragmentActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        advance(6000) { (started as? LandingActivity)?.findViewById<View>(R.id.cvG2M)?.height ?: 0 > 0 }
        return started as FragmentActivity
    }

    /** From the landing screen's G2M card into the G2M dashboard, waiting until [ready]. */
    private fun enterG2m(ready: () -> Boolean = { true }): G2MMainActivity {
        tap(startLanding().findViewById(R.id.cvG2M), 0)
        advance(8000) { (started as? G2MMainActivity)?.currentFragment is G2MDashboardFragment && ready() }
        advance(200)
        return started as G2MMainActivity
    }

    @Test
    fun registrationNeedsTheInformationConsentAndSendsTheChosenConsents() {   // register branch
        JobSupport.signIn(backend)   // no G2M buyer behind the user yet: the partner answers USER_NOT_REGISTERED
        val landing = startLanding()
        tap(landing.findViewById(R.id.cvG2M), 0)
        advance(4000) { dialog(landing) is AgreementDialog2 }
        val agreement = dialog(landing) as AgreementDialog2
        val root = agreement.requireView()
        tap(root.findViewById(R.id.btnApplyAgreements), 300)   // the information text is forced and not ticked
        assertTrue(root.findViewById<View>(R.id.tvError).isShown)
        assertTrue(agreement.isAdded)
        assertTrue(paths().none { it == "api/v1/g2m/register" })
        tap(root.findViewById(R.id.cbInformationText), 0)
        tap(root.findViewById(R.id.cbUserAcceptance), 0)   // communication preferences accepted
        tap(root.findViewById(R.id.btnApplyAgreements))
        advance(4000) { G2MSession.getInstance().isLoggedIn }
        val sent = backend.g2m.buyers["1001"]!!
        val agreements = sent.getAsJsonArray("agreements").associate { it.asJsonObject["agreementType"].asString to it.asJsonObject["confirmed"].asBoolean }
        assertEquals(mapOf("KVKK" to true, "INFORMATION_TEXT" to true, "COMMUNICATION_PREFERENCES" to true, "USER_ACCEPTANCE_TEXT" to true), agreements)
        val consents = sent.getAsJsonArray("consents").associate { it.asJsonObject["consentType"].asString to it.asJsonObject["status"].asString }
        assertEquals(mapOf("SMS" to "APPROVED", "EMAIL" to "APPROVED", "CALL" to "APPROVED"), consents)
        assertEquals("1001", G2MSession.getInstance().buyerId)
    }

    @Test
    fun loginFlowEndsOrSkipsOnEachFailedStep() {   // error branches of the partner login
        val flow = G2mLoginFlow.getInstance()
        val session = G2MSession.getInstance()
        val heard = mutableListOf<String>()
        fun arm() {
            heard.clear()
            flow.onSuccess = { heard += "success" }; flow.onCancel = { heard += "cancel" }; flow.onNotRegistered = { heard += "register" }
        }
        // no login reference: the flow ends and the public token is dropped
        arm(); session.publicToken = "pt"
        flow.onApiResponseReceive(ApiEndpoint.GET_G2M_REGISTER_OTP, GetG2MRegisterOtpResponse(), true)
        assertEquals(listOf("cancel"), heard)
        assertNull(session.publicToken)
        // a public token arriving when no login is under way is dropped
        arm(); flow.awaitingLogin = false
        flow.onApiResponseReceive(ApiEndpoint.G2M_PUBLIC_TOKEN, G2MPublicTokenResponse().apply { accessToken = "late" }, true)
        assertNull(session.publicToken)
        assertTrue(heard.isEmpty())
        // the partner does not know the buyer and there is no screen for the agreements: straight to registering
        flow.onApiResponseReceive(ApiEndpoint.G2M_OTP_LOGIN, G2MOtpLoginResponse().apply { status = "USER_NOT_REGISTERED" }, true)
        assertEquals(listOf("register"), heard)
        // a refused registration ends the flow, and the next attempt logs in by OTP again
        arm(); flow.needsRegistration = true
        flow.onApiResponseReceive(ApiEndpoint.G2M_REGISTER, G2MRegisterResponse().apply { status = "INVALID_LOGIN_REF"; message = "ref" }, true)
        assertEquals(listOf("cancel"), heard)
        assertFalse(flow.needsRegistration)
        // an introspect the flow did not ask for changes nothing
        arm(); session.buyerId = "old"
        flow.onApiResponseReceive(ApiEndpoint.G2M_INTROSPECT, IntrospectResponse().apply { user_id = "1002" }, true)
        assertEquals("old", session.buyerId)
        assertTrue(heard.isEmpty())
        // the awaited one without a user id: no buyer, and the login completes without the external check
        flow.awaitingIntrospect = true
        flow.onApiResponseReceive(ApiEndpoint.G2M_INTROSPECT, IntrospectResponse(), true)
        assertNull(session.buyerId)
        assertEquals(listOf("success"), heard)
        flow.onApiResponseReceive(ApiEndpoint.G2M_INTROSPECT, IntrospectResponse().apply { user_id = "1002" }, true)   // only once
        assertNull(session.buyerId)
    }

    @Test
    fun g2mLinksOpenTheirScreensAndUnknownOnesNothing() {   // DeeplinkHandler's routing inside the G2M mode
        val main = enterG2m()
        val links = DeeplinkHandler.getInstance()
        shadowOf(main).clearNextStartedActivities()
        // a web link goes to the system as typed
        links.handleLink("HTTPS://www.shop.example/Kampanya?x=Y")
        val web = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web?.action)
        assertEquals("HTTPS://www.shop.example/Kampanya?x=Y", web?.dataString)
        // blank and unknown paths leave the screen as it is
        val home = current(main)
        links.handleLink("   ")
        links.handleLink("/bilinmeyen-sayfa")
        advance(600)
        assertSame(home, current(main))
        assertNull(shadowOf(main).nextStartedActivity)
        // the catalogs marker
        links.handleLink("/urun-katalogu")
        advance(1000) { current(main) is CatalogsFragment }
        assertTrue("${current(main)}", current(main) is CatalogsFragment)
        // a product link carries its id, and its "vo" only when it is a number
        links.handleLink("/elma-starking-p-SO-5?vo=3")
        advance(1000) { current(main) is ProductDetailFragment2 }
        val product = current(main)!!.requireArguments()
        assertEquals("SO-5", product.getString(ProductDetailFragment2.productIdArg))
        assertEquals(3, product.getInt(ProductDetailFragment2.voArg))
        links.handleLink("/elma-starking-p-SO-7?vo=iki")
        advance(1000) { current(main)?.arguments?.getString(ProductDetailFragment2.productIdArg) == "SO-7" }
        val second = current(main)!!.requireArguments()
        assertEquals("SO-7", second.getString(ProductDetailFragment2.productIdArg))
        assertFalse(second.containsKey(ProductDetailFragment2.voArg))
    }

    @Test
    fun companyAddressChecksTaxNumberAndPostalCode() {   // adding a company address
        val main = enterG2m()
        G2MSession.getInstance().buyerId = "1001"
        main.showNestedFragment(G2MAddAddressFragment::class.java)
        advance(2000) { current(main) is G2MAddAddressFragment && paths().contains("api/v1/g2m/get-cities") }
        val root = current(main)!!.requireView()
        val save = root.findViewById<View>(R.id.btn_save_address)
        fun errorOf(field: Int, layout: Int, text: String): String? {
            root.findViewById<EditText>(field).setText(text)
            tap(save, 0)
            return root.findViewById<TextInputLayout>(layout).error?.toString()
        }
        fun taxError(number: String) = errorOf(R.id.et_tax_number, R.id.til_tax_number, number)
        val lengthError = "TC Kimlik No/Vergi Numarası 10 veya 11 karakter olmalıdır"
        val idError = main.getString(R.string.register_error_tc_number_invalid)
        // the empty form: every required field is marked in one pass and nothing is sent
        assertEquals("Bu alan zorunludur", taxError(""))
        assertEquals("Bu alan zorunludur", root.findViewById<TextInputLayout>(R.id.til_company_name).error?.toString())
        assertEquals(" ", root.findViewById<TextInputLayout>(R.id.til_city).error?.toString())
        assertEquals("Bu alan zorunludur", root.findViewById<TextInputLayout>(R.id.til_postal_code).error?.toString())
        assertEquals(lengthError, taxError("123456789"))
        assertEquals(lengthError, taxError("123456789012"))
        assertNull(taxError("1234567890"))          // ten characters: a tax number, taken as it is
        assertNull(taxError(" 10000000146 "))       // an identity number with both check digits right
        assertNull(taxError("19090909018"))         // right too, where 7 x odd digits is below the even digits
        assertEquals(idError, taxError("10000000157"))   // tenth digit wrong
        assertEquals(idError, taxError("10000000145"))   // eleventh digit wrong
        assertEquals(idError, taxError("01000000146"))   // an identity number never starts with 0
        assertEquals(idError, taxError("1000000014A"))
        assertEquals("Posta kodu 5 karakter olmalıdır", errorOf(R.id.et_postal_code, R.id.til_postal_code, "3471"))
        assertNull(errorOf(R.id.et_postal_code, R.id.til_postal_code, " 34710 "))
        assertTrue(paths().none { it == "api/v1/g2m/create-address" })
    }

    @Test
    fun cartQuantityNeverGoesBelowZeroAndCancelledChangesAreDropped() {   // CartManager's pending quantities
        val cart = CartManager.getInstance()
        val apple = Product(id = "P-5")
        fun offer(id: String, quantity: Int) = SkuOffer().apply { skuOfferId = id; product = apple; this.quantity = BigDecimal(quantity) }
        fun pending(id: String) = cart.pendingItems.filter { it.skuOfferId == id }
        val inCart = offer("SO-5", 2)
        val other = offer("SO-6", 0)
        cart.cartItems = arrayListOf(inCart)
        // an offer not in the cart cannot be lowered; raised and lowered again, nothing is left to send
        cart.updateQuantity(other, BigDecimal(-1), false)
        assertTrue(pending("SO-6").isEmpty())
        cart.updateQuantity(other, BigDecimal.ONE, false)
        assertEquals(1, cart.getQuantityWithPending("SO-6").toInt())
        cart.updateQuantity(other, BigDecimal(-1), false)
        assertTrue(pending("SO-6").isEmpty())
        // two in the cart: two steps down reach zero, a third is ignored
        repeat(3) { cart.updateQuantity(inCart, BigDecimal(-1), false) }
        assertEquals(0, cart.getQuantityWithPending("SO-5").signum())
        assertEquals(-2, pending("SO-5").single().quantity!!.toInt())
        // the product counts the cart, the offers added since and the pending changes
        cart.addedOffers.add(offer("SO-6", 1))
        assertEquals(1, cart.getProductQuantity(apple).toInt())
    }

    @Test
    fun slotIdFollowsTheChosenDeliveryOption() {   // CheckoutManager.getSlotId
        val checkout = CheckoutManager.getInstance()
        fun time(id: Int) = DeliveryTime(id, "c$id", 0L, "Bugun", "09:00", "10:00", "08:00", "09:00-10:00",
            zoneId = 1, capacity = 10, currentOrderCount = 0, available = true, active = true, occupancy = "LOW")
        assertNull(checkout.getSlotId())   // no option chosen
        checkout.deliveryOption = DeliveryOption(type = DeliveryOptionType.SLOT, firstSlot = time(11))
        assertEquals(11L, checkout.getSlotId())   // no time picked: the option's first slot
        checkout.deliveryTimes[DeliveryOptionType.SLOT] = time(12)
        checkout.deliveryTimes[DeliveryOptionType.FAST] = time(13)
        assertEquals(12L, checkout.getSlotId())   // the time picked for this option's type
        checkout.deliveryOption = DeliveryOption(type = DeliveryOptionType.FAST, firstSlot = time(21))
        assertEquals(21L, checkout.getSlotId())   // fast delivery always takes its first slot
        checkout.deliveryOption = DeliveryOption(type = DeliveryOptionType.CARGO, firstSlot = time(31))
        assertNull(checkout.getSlotId())
        checkout.slot = G2MSlot(id = 41L)
        assertEquals(41L, checkout.getSlotId())   // a picked partner slot wins over any option
    }

    @Test
    fun storedCardsDecideTheDefaultPaymentChoice() {   // MasterpassPaymentCallback.onCardsReceive
        fun option(method: PaymentMethod) = PaymentOption(method.name, null, method.name, false, method, null, null, null, null, null, method.name, false, false, null, null, null, creditCard = null)
        fun cards(vararg alias: String) = ArrayList(alias.map { CardModel(it, "5400 01** **** 0001", "54000100") })
        // no stored card yet: a new card with no card chosen
        var checkout = CheckoutManager()
        checkout.paymentOptions = arrayListOf(option(PaymentMethod.WALLET), option(PaymentMethod.CARD))
        MasterpassPaymentCallback(checkout).onCardsReceive(cards())
        assertEquals(PaymentMethod.NEW_CARD, checkout.paymentMethod)
        assertEquals(PaymentMethod.CARD, checkout.paymentOption?.method)
        assertNull(checkout.selectedCardOption)
        assertNull(checkout.optionList)
        // a choice already made stays; the cards become options numbered by position, the first the wallet's
        MasterpassPaymentCallback(checkout).onCardsReceive(cards("Maas", "Is"))
        assertEquals(PaymentMethod.NEW_CARD, checkout.paymentMethod)
        assertNull(checkout.selectedCardOption)
        assertEquals(listOf("0", "1"), checkout.optionList!!.map { it.id })
        assertEquals("Maas", checkout.walletOption?.title)
        // an empty answer keeps the earlier cards
        MasterpassPaymentCallback(checkout).onCardsReceive(cards())
        assertEquals(2, checkout.optionList!!.size)
        // the wallet chosen before any card was known: ready once the first card arrives
        checkout = CheckoutManager()
        checkout.paymentMethod = PaymentMethod.WALLET
        MasterpassPaymentCallback(checkout).onCardsReceive(cards("Maas"))
        assertEquals(true, checkout.ready)
        assertEquals("Maas", checkout.walletOption?.title)
        // only a wallet option offered: no default is chosen
        checkout = CheckoutManager()
        checkout.paymentOptions = arrayListOf(option(PaymentMethod.WALLET))
        MasterpassPaymentCallback(checkout).onCardsReceive(cards("Maas"))
        assertNull(checkout.paymentMethod)
    }

    /** A registered G2M buyer behind the seeded user, logged in from the landing card, with a company delivery address applied. */
    private fun openG2mAsBuyer(): G2MMainActivity {
        PreferencesStore.Provider.getInstance(JobSupport.context).putString("SELECTED_DELIVERY_ADDRESS", null)   // kept by the store between tests
        JobSupport.signIn(backend)
        backend.g2m.buyers["1001"] = JsonObject().apply { addProperty("name", "Ayse") }
        backend.g2m.addresses["1001"] = mutableListOf(companyWithDeliveryAddress())
        return enterG2m { PreferencesStore.Provider.getInstance(JobSupport.context).getDeliveryAddress() != null }
    }

    private fun summaries() = backend.calls.filter { it.path.trimStart('/') == "api/v1/checkout-summary" }

    @Test
    fun cardNumberAsksForTheSummaryOnceAtEightDigits() {   // the new card's BIN
        openG2mAsBuyer()
        val checkout = CheckoutManager.getInstance()
        checkout.paymentMethod = PaymentMethod.NEW_CARD
        fun type(number: String) {
            checkout.onEventReceive(G2MAddCreditCardLayout.CARD_INFO_EVENT, NewCardInfo().apply { cardNumber = number })
            advance(300)
        }
        val before = summaries().size
        type("4543601")
        assertEquals(before, summaries().size)
        type("45436012")
        advance(2000) { summaries().size > before }
        assertEquals(before + 1, summaries().size)
        assertEquals("45436012", summaries().last().json["binNumber"]?.asString)
        type("454360123")   // more digits: no new request
        type("4543601")     // below eight again, and back: asked again
        type("45436019")
        advance(2000) { summaries().size > before + 1 }
        assertEquals(before + 2, summaries().size)
        assertEquals("45436019", summaries().last().json["binNumber"]?.asString)
    }

    @Test
    fun orderErrorCodesChooseTheirAnswer() {   // CheckoutManager's answers to a refused order
        val main = openG2mAsBuyer()
        val checkout = CheckoutManager.getInstance()
        fun failed(json: String) = Gson().fromJson(json, CreateOrderResponse::class.java)
        fun dialogs() = main.supportFragmentManager.fragments.filter { it is CardSavedAlertDialog || it is AlertDialogFragment }
        // payment, shipment and stock refusals ask for a fresh summary and show nothing
        listOf("INVALID_PAYMENT_METHOD_ERROR", "INVALID_SHIPMENT_TYPE_ERROR", "INSUFFICIENT_STOCK_ERROR").forEach { code ->
            val before = summaries().size
            checkout.onApiResponseReceive(ApiEndpoint.G2M_CREATE_ORDER, failed("""{"type":"BadRequestException","code":"$code","message":"m"}"""), false)
            advance(2000) { summaries().size > before }
            assertEquals(code, before + 1, summaries().size)
        }
        assertTrue(dialogs().isEmpty())
        // a failure that is not a bad request shows nothing
        checkout.onApiResponseReceive(ApiEndpoint.G2M_CREATE_ORDER, failed("""{"type":"InternalServerError","code":"X","message":"m"}"""), false)
        advance(300)
        assertTrue(dialogs().isEmpty())
        // any other bad request: the server's message
        checkout.onApiResponseReceive(ApiEndpoint.G2M_CREATE_ORDER, failed("""{"type":"BadRequestException","code":"LIMIT","message":"Limit asildi"}"""), false)
        advance(300)
        assertEquals("Limit asildi", (dialogs().single() as CardSavedAlertDialog).message)
        (dialogs().single() as CardSavedAlertDialog).dismiss()
        advance(300)
        // an additional order the store did not approve: its own alert, and only that
        checkout.onApiResponseReceive(ApiEndpoint.G2M_CREATE_ADDITIONAL_ORDER, failed("""{"type":"BadRequestException","code":"ADDITIONAL_ORDER_STATE_VALIDATION_ERROR","message":"m"}"""), false)
        advance(300)
        val alert = dialogs().single() as AlertDialogFragment
        assertEquals(main.getString(R.string.additional_order_not_approved_title), alert.title)
        assertEquals(main.getString(R.string.additional_order_not_approved_message), alert.message)
    }
}
