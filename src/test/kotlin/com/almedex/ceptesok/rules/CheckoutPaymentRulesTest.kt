/*
 * Robolectric tests that drive the app's checkout and payment classes and the card-wallet SDK
 * directly, and pin down the rules they keep. Card data is wrapped in SDK text fields and run
 * through CardValidator or MasterPass.verify, and the failure codes are collected in call order.
 * Service errors are built from JSON and fed to MasterpassManager and its failure tasks, while a
 * recording callback notes what reaches the screens. Other tests drive the card-number field, the
 * delivery-fee banner and bar, CartManager and the saved-card logo lookup. Shared singletons and
 * statics are set inside the tests that read them, and the OTP test puts back every static it
 * touches.
 */
package com.almedex.ceptesok.rules

import android.view.ContextThemeWrapper
import android.view.View
import android.text.InputFilter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import app.api.CardValidator
import app.api.FailureResult
import app.api.SuccessResult
import app.checkout.AccountFailureTask
import app.checkout.CartManager
import app.checkout.MasterpassManager
import app.checkout.OtpFailureTask
import app.checkout.PaymentFailureTask
import app.integration.Result
import app.manager.InitConfigManager
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.CardRegex
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.DeliveryFeeDetails
import com.almedex.ceptesok.model.entity.DeliveryFeeTier
import com.almedex.ceptesok.model.entity.Image
import com.almedex.ceptesok.model.entity.Product
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.DeliveryFeeProgressLayout
import com.almedex.ceptesok.view.widget.CardType
import com.almedex.ceptesok.view.widget.DefaultCreditCardEditText
import com.google.gson.Gson
import com.mirovia.turkiye.MasterPass
import com.mirovia.turkiye.listener.VerifyListener
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.validateflow.VerifyResponse
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.models.general.ExceptionResponse
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import java.math.BigDecimal
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules the cart, checkout and card-payment jobs rest on, through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CheckoutPaymentRulesTest {

    /**
     * Read anew on each use rather than stored, so every call reaches the application Robolectric
     * set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Sets the type, then the text, on a fresh SDK field by default; passing mp lets a test use an
     * anonymous subclass instead, which the validator refuses.
     */
    private fun field(type: MPTextType, text: String, mp: MPText = MPText(app)) =
        mp.apply { setType(type); setText(text) }

    /** What the card wallet's validator answers for a card, as MasterPass.addCard/directPayment ask it. */
    private fun check(number: MPText, date: String, cvv: MPText?, ticked: Boolean? = null): Any? =
        when (val r = CardValidator.validate(MPCard(number, cvv, "Ayse Yilmaz", date, ticked?.let { t -> CheckBox(app).apply { isChecked = t } }))) {
            is FailureResult -> r.reason
            is SuccessResult -> "ok"
            else -> r
        }

    /**
     * Gives the two-digit year followed by the two-digit month; one is added to the month because
     * Calendar counts months from zero, so month index 2 becomes 03.
     */
    private fun yymm(cal: Calendar) = "%02d%02d".format(cal.get(Calendar.YEAR) % 100, cal.get(Calendar.MONTH) + 1)
    /**
     * A getter, so each use works out a date one year ahead of now and never goes stale during a
     * run.
     */
    private val nextYear get() = yymm(Calendar.getInstance().apply { add(Calendar.YEAR, 1) })

    @Test
    fun cardWalletChecksConsentFieldNumberAndCvvInThatOrder() {
        // Passes the check-digit test; changing only its last digit to 9, as the third case does,
        // makes it fail.
        val good = "4355084355084358"
        val cvv = { t: String -> field(MPTextType.CVV, t) }
        // the unticked consent box wins over every other fault
        assertEquals(MPError.CheckboxNotSelected, check(field(MPTextType.CARDNUMBER, "123"), "0000", cvv("1"), ticked = false))
        // only the SDK's own field class may carry the number, not a subclass of it
        assertEquals(MPError.NotMPTextField, check(field(MPTextType.CARDNUMBER, good, object : MPText(app) {}), nextYear, cvv("123")))
        // a number failing its check digit is refused before the date is looked at
        assertEquals(MPError.CardNoWrong, check(field(MPTextType.CARDNUMBER, "4355084355084359"), "0013", cvv("123"), ticked = true))
        // With a CVV-type field, two digits are too few.
        assertEquals(MPError.CvvInvalid, check(field(MPTextType.CARDNUMBER, good), nextYear, cvv("12")))
        // A CVC-type field is accepted in the CVV place, but five digits are still too many.
        assertEquals(MPError.CvvInvalid, check(field(MPTextType.CARDNUMBER, good), nextYear, field(MPTextType.CVC, "12345")))
        // Four digits pass in a CVC field when the consent box is ticked.
        assertEquals("ok", check(field(MPTextType.CARDNUMBER, good), nextYear, field(MPTextType.CVC, "1234"), ticked = true))
        // the CVV is optional: a saved card paid without one passes on number and date alone
        assertEquals("ok", check(field(MPTextType.CARDNUMBER, good), nextYear, null))
    }

    @Test
    fun cardWalletRefusesAnEmptyCardNumber() {
        // An empty number gets its own code rather than the check-digit one, even with a valid
        // date and CVV.
        assertEquals(MPError.CardNoEmpty, check(field(MPTextType.CARDNUMBER, ""), nextYear, field(MPTextType.CVV, "123")))
    }

    @Test
    fun cardWalletExpiryDateIsYearMonthNotInThePast() {
        // A lambda building a fresh field on each call, so no field is reused between checks.
        val number = { field(MPTextType.CARDNUMBER, "5400010000000004") }
        // No CVV field is passed, so only the number and the date decide the answer.
        fun date(d: String) = check(number(), d, null)
        val now = Calendar.getInstance()
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
        assertEquals("ok", date(yymm(now)))   // the card's own month still counts
        assertEquals("ok", date(nextYear))
        // January of next year: 01 is the lowest month accepted.
        assertEquals("ok", date("%02d01".format((now.get(Calendar.YEAR) + 1) % 100)))
        // One month back is refused; in January, Calendar rolls the year back as well, so the case
        // still lands in the past.
        assertEquals(MPError.WrongExpiryDate, date(yymm(lastMonth)))
        assertEquals(MPError.WrongExpiryDate, date(yymm(lastYear)))
        val year = "%02d".format((now.get(Calendar.YEAR) + 1) % 100)
        // Months 00 and 13 fall outside 1 to 12 and are refused even in a future year.
        assertEquals(listOf(MPError.WrongExpiryDate, MPError.WrongExpiryDate), listOf(date(year + "00"), date(year + "13")))
        // Wrong shapes are refused the same way: an empty string, a one-digit month giving three
        // characters, and a slash between year and month.
        assertEquals(listOf(MPError.WrongExpiryDate, MPError.WrongExpiryDate, MPError.WrongExpiryDate),
            listOf(date(""), date(year + "1"), date("$year/12")))
    }

    @Test
    fun cardWalletOtpIsCheckedLocallyBeforeAnythingIsSent() {
        // MasterPass and Result keep this state in statics shared by every test in the process. It
        // is saved here and written back in finally, whatever the assertions do.
        val kept = listOf(MasterPass.baseUrl, MasterPass.language, MasterPass.tokenAuthorization, Result.authToken)
        val keptId = MasterPass.merchantId
        val keptVerbose = MasterPass.logVerbose
        val keptKey = MasterPass.mSecretKey
        try {
            // Builds an SDK instance; the collected answers show that every case below fails
            // before any reply arrives.
            val sdk = MasterPass(1L, null, "tr-TR", false, "http://127.0.0.1:9/")
            val answers = ArrayList<MPError?>()
            val listener = object : VerifyListener {
                // A failure records the SDK's code and a success records null, so any success
                // would appear as a null in the list.
                override fun onFailed(serviceError: ServiceError) { answers += serviceError.responseCode }
                override fun onSuccess(mPResponse: MPResponse<VerifyResponse>) { answers += null }
            }
            // as MasterpassManager verifies: the typed code in an SDK field, the follow-up token kept from the last reply
            fun verify(type: MPTextType, code: String) = sdk.verify("jwt", MasterpassManager.createMpText(type, code), listener)
            // With an empty follow-up token the first check fails, even though the OTP itself is
            // well formed.
            Result.authToken = ""
            verify(MPTextType.OTP, "123456")   // no transaction waits for a code
            Result.authToken = "follow-up"
            verify(MPTextType.CVV, "123456")   // only OTP and RTA fields carry a code
            verify(MPTextType.CARDNUMBER, "12")   // the field type is judged before the code
            verify(MPTextType.OTP, "12")
            verify(MPTextType.RTA, "")
            // There are five calls and five failures, in call order, and all of them are already
            // recorded when the calls return, with no looper idling.
            assertEquals(listOf(MPError.TokenIsEmpty, MPError.WrongEditTextType, MPError.WrongEditTextType, MPError.WrongOtpFormat, MPError.WrongOtpFormat), answers)
        } finally {
            // Restores every saved static, including the token this test set on purpose.
            MasterPass.baseUrl = kept[0]; MasterPass.language = kept[1]; MasterPass.tokenAuthorization = kept[2]!!; Result.authToken = kept[3]!!
            MasterPass.merchantId = keptId; MasterPass.logVerbose = keptVerbose; MasterPass.mSecretKey = keptKey
        }
    }

    @Test
    fun cardNumberFieldGroupsDigitsByBrandAndComplainsOnlyWhenLeft() {
        // A real, started activity gives focus somewhere to move between the two fields, so the
        // check on leaving the field can run.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)
        // Sets the SDK's mpTextType attribute, which the field reads when it is built.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.mpTextType, "1").build()
        val number = DefaultCreditCardEditText(themed, attrs)
        val next = EditText(themed)
        activity.setContentView(LinearLayout(themed).apply { addView(number); addView(next) })
        val errors = ArrayList<String?>()
        // Logs every onError call, including null messages, so a cleared error shows up as well as
        // a raised one.
        number.callback = object : DefaultCreditCardEditText.ErrorCallback { override fun onError(message: String?) { errors += message } }
        // Start positions of the SpaceSpan marks, sorted so the result does not depend on the
        // order getSpans returns them in.
        fun gaps() = number.text!!.let { t -> t.getSpans(0, t.length, DefaultCreditCardEditText.SpaceSpan::class.java).map { t.getSpanStart(it) } }.sorted()
        // single() also asserts that the field carries exactly one input filter, a length limit.
        fun maxLength() = (number.filters.single() as InputFilter.LengthFilter).max

        // Ten Visa digits: the spans start at indexes 3 and 7, on the fourth and eighth digits,
        // closing two groups of four.
        number.setText("4355084355")
        assertEquals(CardType.VISA to listOf(3, 7), number.cardType to gaps())   // a gap after each group reached
        assertEquals(CardType.VISA.maxCardLength, maxLength())
        number.text!!.delete(0, 1)   // an edit in place: the gaps move to the new groups, none stays behind
        assertEquals(listOf(3, 7), gaps())
        // Removing four digits leaves five, so only the first group is complete and only one gap
        // remains.
        number.text!!.delete(5, 9)
        assertEquals(listOf(3), gaps())
        // An Amex number is grouped 4-6-5, so its spans start at indexes 3 and 9.
        number.setText("378282246310005")
        assertEquals(CardType.AMEX to listOf(3, 9), number.cardType to gaps())
        assertEquals(CardType.AMEX.maxCardLength, maxLength())
        // An empty field falls back to the EMPTY type's length limit.
        number.setText("")
        assertEquals(CardType.EMPTY.maxCardLength, maxLength())

        // Focus comes first, so the later move to next counts as leaving this field.
        number.requestFocus()
        number.setText("4355084355084359")   // typing, however wrong, is not judged until the field is left
        assertEquals(emptyList<String?>(), errors)
        next.requestFocus()
        // A passing number, entered and then left, reports null, which clears the earlier error.
        number.requestFocus(); number.setText("4355084355084358"); next.requestFocus()
        assertEquals(listOf(app.getString(R.string.invalid_credit_card), null), errors)
    }

    /**
     * Builds a ServiceError from a local SDK code and, when given, a JSON body that Gson parses
     * into the service's error response; the other arguments stay blank.
     */
    private fun error(code: MPError?, body: String? = null) =
        ServiceError(code, "", null, null, body?.let { Gson().fromJson(it, ExceptionResponse::class.java) })

    /** Records, in order, what the card-wallet manager tells the screens. */
    private class Heard : MasterpassManager.MasterpassCallback {
        // Names in the order the callbacks fired, so tests check both which callbacks ran and in
        // what sequence.
        val said = ArrayList<String>()
        override fun onAccountAccessFail() { said += "accessFail" }
        override fun onAccountNotFound() { said += "notFound" }
        override fun onAccountNotLinked() { said += "notLinked" }
        override fun onPaymentFail() { said += "paymentFail" }
        override fun onOtpForAddCardFailed() { said += "addCardOtpWrong" }
        override fun onOtpForPaymentFailed() { said += "paymentOtpWrong" }
        override fun onMpServiceErrorReceive(errorMessage: String) { said += "error:$errorMessage" }
    }

    /**
     * Each manager gets exactly one Heard, which the heard property below relies on.
     */
    private fun manager() = MasterpassManager().also { it.addCallback(Heard()) }
    /**
     * single() fails if any other callback was registered, which keeps each assertion tied to this
     * test's recorder.
     */
    private val MasterpassManager.heard get() = (getCallbacks().single() as Heard).said

    @Test
    fun cardWalletErrorMessageComesFromBankThenFieldThenServiceThenLocalCode() {
        // Passes the error through the manager's static handler, expects exactly one message
        // callback, and returns its text without the prefix.
        fun shown(e: ServiceError) = manager().let { MasterpassManager.handleServiceError(it, e); it.heard.single().removePrefix("error:") }
        // One body that fills every source at once: a bank error code and message, a general
        // message and two field errors.
        val all = """{"code":"X","message":"Islem basarisiz","vposErrorCode":"51","vposErrorMessage":"Yetersiz bakiye","validationErrors":[{"field":"cvv","message":"CVV hatali"},{"field":"no","message":"Kart hatali"}]}"""
        // The bank's message wins while its error code is present.
        assertEquals("Yetersiz bakiye", shown(error(null, all)))
        // With only the bank code removed, the first field error's message is shown, not the
        // second one's or the general message.
        assertEquals("CVV hatali", shown(error(null, all.replace("\"vposErrorCode\":\"51\",", ""))))
        // An empty field-error list falls through to the general message.
        assertEquals("Islem basarisiz", shown(error(null, """{"code":"X","message":"Islem basarisiz","validationErrors":[]}""")))
        // no answer from the service: the validator's own code picks the text
        val text = { id: Int -> app.getString(id) }
        assertEquals(text(R.string.wrong_card_number_format), shown(error(MPError.CardNoWrong)))
        assertEquals(text(R.string.error_wrong_expiry_date), shown(error(MPError.WrongExpiryDate)))
        assertEquals(text(R.string.invalid_cvv), shown(error(MPError.CvvInvalid)))
        assertEquals(text(R.string.error_not_mp_text_field), shown(error(MPError.NotMPTextField)))
        assertEquals(text(R.string.error_not_success), shown(error(MPError.HttpStatusNotSuccess)))
        // No service body and no code give the same general text as a non-success HTTP status.
        assertEquals(text(R.string.error_not_success), shown(error(null)))
    }

    @Test
    fun cardWalletFailureCodesReachTheirCallbacks() {
        // Runs the task built for one ServiceError against a fresh manager and returns everything
        // it heard; a null code is written as JSON null rather than as a quoted string.
        fun heard(code: String?, task: (ServiceError, MasterpassManager) -> Runnable) = manager().let {
            task(error(MPError.HttpStatusNotSuccess, """{"code":${code?.let { c -> "\"$c\"" }},"message":"Hata"}"""), it).run(); it.heard.toList()
        }
        // AccountFailureTask with 0 as its last argument: the linking and not-found codes get
        // their own callbacks, and any other code gets an access failure followed by the message.
        val access = { e: ServiceError, m: MasterpassManager -> AccountFailureTask(e, m, 0) }
        assertEquals(listOf("notLinked"), heard("ACCOUNT_NOT_LINKED_TO_MERCHANT", access))
        assertEquals(listOf("notFound"), heard("ACCOUNT_NOT_FOUND", access))
        // USER_NOT_FOUND is treated the same as ACCOUNT_NOT_FOUND.
        assertEquals(listOf("notFound"), heard("USER_NOT_FOUND", access))
        assertEquals(listOf("accessFail", "error:Hata"), heard("SERVICE_DOWN", access))
        assertEquals(listOf("accessFail", "error:Hata"), heard(null, access))
        // a wrong OTP keeps the user on the OTP screen; any other refusal fails the payment
        val paymentOtp = { e: ServiceError, m: MasterpassManager -> OtpFailureTask(e, m, 1) }
        assertEquals(listOf("paymentOtpWrong"), heard("OTP_IS_NOT_VALID", paymentOtp))
        assertEquals(listOf("paymentFail", "error:Hata"), heard("OTP_EXPIRED", paymentOtp))
        val addCardOtp = { e: ServiceError, m: MasterpassManager -> AccountFailureTask(e, m, 3) }
        // With 3 instead, a wrong OTP goes to the add-card callback rather than the account ones.
        assertEquals(listOf("addCardOtpWrong"), heard("OTP_IS_NOT_VALID", addCardOtp))
        // An expired OTP here only shows the message, with no access-failure call.
        assertEquals(listOf("error:Hata"), heard("OTP_EXPIRED", addCardOtp))
        // PaymentFailureTask with 1 shows the message before failing the payment, the reverse of
        // the OTP task's order.
        assertEquals(listOf("error:Hata", "paymentFail"), heard("X", { e, m -> PaymentFailureTask(e, m, 1) }))
        // With 0 only the message is shown; with 4 the access-failure callback comes first, as in
        // the account case.
        assertEquals(listOf("error:Hata"), heard("X", { e, m -> PaymentFailureTask(e, m, 0) }))
        assertEquals(listOf("accessFail", "error:Hata"), heard("X", { e, m -> PaymentFailureTask(e, m, 4) }))
    }

    @Test
    fun deliveryFeeBannerShowsMinimumCartThenProgressThenFreeDelivery() {
        // Built on a themed context with no attributes, so the inflated binding's styles resolve.
        val layout = DeliveryFeeProgressLayout(ContextThemeWrapper(app, R.style.AppTheme), null)
        val b = layout.binding
        // Visibility of the warning, the progress bar and the success row, in that order.
        fun shown() = listOf(b.llMinimumCartWarning, b.flProgressBarContainer, b.llFreeDeliverySuccess).map { it.visibility == View.VISIBLE }
        fun tl(v: String, text: String) = Balance(BigDecimal(v), text, "TRY", "TL")
        // Two tiers: a fee of 29.90 from zero, and no fee from 300.
        val tiers = listOf(DeliveryFeeTier(tl("0", "0,00"), tl("29.90", "29,90")), DeliveryFeeTier(tl("300", "300,00"), tl("0", "0,00")))
        // Free delivery, but with a minimum of 150 and still 37.50 short, so the minimum rule is
        // checked first.
        val belowMinimum = DeliveryFeeDetails(isDeliveryFree = true, minimumCartAmount = tl("150.00", "150,00"), amountToReachMinimumCart = tl("37.50", "37,50"), deliveryFeeTiers = tiers)
        val paying = DeliveryFeeDetails(isDeliveryFree = false, deliveryFeeTiers = tiers, currentTierIndex = 0)
        val free = DeliveryFeeDetails(isDeliveryFree = true, deliveryFeeTiers = tiers, currentTierIndex = 1)

        // below the minimum the warning wins even though delivery is free; whole amounts lose their decimals
        layout.updateDeliveryFee(belowMinimum, tl("112.50", "112,50"), isDeliverySearch = true, isPickupSearch = false)
        assertEquals(listOf(true, false, false), shown())
        // Each amount is joined to the balance symbol with no space: 150.00 shows as 150TL, while
        // the shortfall keeps its text 37,50.
        assertEquals(app.getString(R.string.payment_list_min_cart_desc, "150TL", "37,50TL"), b.tvMinimumCartWarning.text.toString())
        // straight after the warning, free delivery shows its success row at once
        layout.updateDeliveryFee(free, tl("320", "320,00"), isDeliverySearch = true, isPickupSearch = false)
        assertEquals(listOf(false, false, true), shown())
        // below the free threshold the tier bar shows
        layout.updateDeliveryFee(paying, tl("200", "200,00"), isDeliverySearch = true, isPickupSearch = false)
        assertEquals(listOf(false, true, false), shown())
        // crossing the threshold keeps the bar (its marker runs to the free tier) rather than jumping to the success row
        layout.updateDeliveryFee(free, tl("320", "320,00"), isDeliverySearch = true, isPickupSearch = false)
        assertEquals(listOf(false, true, false), shown())
        // no tiers, pickup, or no delivery search: the shown bar goes and nothing replaces it
        layout.updateDeliveryFee(paying.copy(deliveryFeeTiers = emptyList()), tl("200", "200,00"), isDeliverySearch = true, isPickupSearch = false)
        // An empty tier list hides even the bar that was showing a moment before.
        assertEquals(listOf(false, false, false), shown())
        // Shows the bar again first, so the next assertion proves that pickup hides it, not merely
        // that it never appeared.
        layout.updateDeliveryFee(paying, tl("200", "200,00"), isDeliverySearch = true, isPickupSearch = false)
        layout.updateDeliveryFee(belowMinimum, tl("112.50", "112,50"), isDeliverySearch = true, isPickupSearch = true)
        assertEquals(listOf(false, false, false), shown())
        // Restores the bar once more, so the following call shows that leaving delivery search
        // hides it.
        layout.updateDeliveryFee(paying, tl("200", "200,00"), isDeliverySearch = true, isPickupSearch = false)
        layout.updateDeliveryFee(paying, tl("200", "200,00"), isDeliverySearch = false, isPickupSearch = false)
        assertEquals(listOf(false, false, false), shown())
    }

    @Test
    fun deliveryFeeBarResizedWhileRunningToFreeEndsAtItsNewWidth() {
        val bar = com.almedex.ceptesok.view.widget.DeliveryFeeProgressView(ContextThemeWrapper(app, R.style.AppTheme), null)
        fun tl(v: String, text: String) = Balance(BigDecimal(v), text, "TRY", "TL")
        val tiers = listOf(DeliveryFeeTier(tl("0", "0,00"), tl("29.90", "29,90")), DeliveryFeeTier(tl("300", "300,00"), tl("0", "0,00")))
        // Measures at an exact width and any height, then lays out at the measured height, as a
        // parent would.
        fun size(w: Int) = bar.run { measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); layout(0, 0, w, measuredHeight) }
        // Moves the main looper's clock on by one second, so posted work and animation frames due
        // in that time run.
        fun later() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        // First laid out at 900 pixels; three quarters of that would be 675, against the 450
        // expected after the resize.
        size(900)
        bar.bindDetails(DeliveryFeeDetails(isDeliveryFree = false, deliveryFeeTiers = tiers, currentTierIndex = 0), tl("200", "200,00"))
        later()
        // crossing into free delivery starts the run to the free tier; the view narrows before it ends
        bar.bindDetails(DeliveryFeeDetails(isDeliveryFree = true, deliveryFeeTiers = tiers, currentTierIndex = 1), tl("320", "320,00"))
        size(600)
        later()
        // the fill (second child) spans the new width and the marker (third) sits over the free tier's centre
        assertEquals(600, bar.getChildAt(1).layoutParams.width)
        // The translation plus 14.5 dp, scaled by density, must land within half a pixel of 450,
        // three quarters of the new 600 width.
        assertEquals(450f, bar.getChildAt(2).translationX + 14.5f * bar.density, 0.5f)
    }

    @Test
    fun cartQuantityChangesMergeAndNeverGoBelowZero() {
        // The shared singleton; its item list is replaced just below, before any change is made.
        val cart = CartManager.getInstance()
        // Builds an offer for a product id with an optional quantity; offers A and B below share
        // product P.
        fun offer(id: String, product: String, qty: String? = null) =
            SkuOffer().apply { skuOfferId = id; this.product = Product(id = product); quantity = qty?.let { BigDecimal(it) } }
        val a = offer("A", "P", "2")
        val b = offer("B", "P", "1")
        cart.cartItems = arrayListOf(a, b)
        fun total(id: String) = cart.getTotalForSku(id).toDouble()
        fun change(o: SkuOffer, by: Int) = cart.updateQuantity(o, BigDecimal(by), false)

        change(a, 1); change(a, 1)   // taps merge into one pending change of +2
        assertEquals(4.0, total("A"), 0.0)
        assertEquals(listOf("A" to 2.0), cart.pendingEntries.map { it.skuOfferId to it.quantity!!.toDouble() })
        assertEquals(5.0, cart.getQuantityForProduct(a.product).toDouble(), 0.0)   // both offers of the product
        change(a, -2)   // back where the server is: nothing left to send
        assertEquals(2.0, total("A"), 0.0)
        assertEquals(0, cart.pendingEntries.size)
        // 2 - 3 would give -1, so the change is dropped and neither the total nor the pending list
        // moves.
        change(a, -3)   // more than in the cart is refused
        assertEquals(2.0, total("A"), 0.0)
        // From 2, a change of -1 gives 1 with -1 pending; a further -2 would make -3 pending and
        // -1 in total, so it is refused.
        change(a, -1); change(a, -2)   // refused as well once merged with the pending -1
        assertEquals(1.0, total("A"), 0.0)
        // C was never in the cart, so, starting from zero, any decrease is refused.
        change(offer("C", "Q"), -1)   // an offer not in the cart cannot go negative
        assertEquals(0.0, total("C"), 0.0)
        // C left no pending entry; only A's -1 remains.
        assertEquals(listOf("A"), cart.pendingEntries.map { it.skuOfferId })
    }

    @Test
    fun savedCardLogoComesFromTheFirstBrandPatternMatchingTheWholeBin() {
        // Four patterns, each six digits long; the 4 and 43 prefixes overlap, so list order
        // decides 435508.
        val brands = listOf("troy" to "9792[0-9]{2}", "visa" to "4[0-9]{5}", "visa2" to "43[0-9]{4}", "any" to "[0-9]{6}")
            .map { (name, regex) -> CardRegex(name, regex, Image("https://img.example", "/$name.png")) }
        InitConfigManager.getInstance().cardBrandRegexes = brands
        // Maps the logo URL back to its brand by comparing it with each pattern's image at size
        // 120; single() asserts that exactly one brand gives that URL.
        fun logo(bin: String?) = CreditCard("**** 0001", "Kart", bin, null, null, null).logoUrl
            ?.let { url -> brands.single { it.logo.getResizableImageUrl(120) == url }.brand }
        assertEquals("visa", logo("435508"))   // the earlier pattern wins over a closer later one
        assertEquals("troy", logo("979201"))
        assertEquals("any", logo("540001"))
        assertEquals(listOf(null, null, null), listOf(logo("43550843"), logo(""), logo(null)))   // a BIN only starting with a pattern is not enough
        // Clears the shared singleton's list, so no pattern can match afterwards.
        InitConfigManager.getInstance().cardBrandRegexes = null
        assertEquals(null, logo("435508"))
    }
}
