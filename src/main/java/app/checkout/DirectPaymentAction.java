/*
 * Starts a one-step MasterPass payment from a raw card number, CVV and expiry, building the card,
 * a single-item order line and client details itself. It takes the currency and SDK state from the
 * shared MasterpassManager. Before the SDK call it sets the manager's paymentType to
 * "DirectPayment", and it passes the manager's payment listener so the result comes back there.
 */
package app.checkout;

import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.enums.AuthType;
import com.mirovia.turkiye.enums.MPCurrencyCode;
import com.mirovia.turkiye.enums.PaymentType;
import com.mirovia.turkiye.models.payment.OrderProductsDetails;
import com.mirovia.turkiye.models.payment.OtherDetails;
import com.mirovia.turkiye.mp.MPCard;
import com.mirovia.turkiye.view.MPText;
import com.mirovia.turkiye.view.MPTextType;
import com.almedex.ceptesok.model.response.GetMasterpassTokenResponse;

import kotlin.collections.CollectionsKt;
import app.manager.InitConfigManager;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DirectPaymentAction implements Function0<Unit> {

    public final String authKey;
    public final String cardExpiry;
    public final String cardNumber;
    public final String cvv;
    public final String fallbackAuthKey;
    public final int installments;
    public final MasterpassManager masterpassManager;
    public final String orderId;
    /**
     * true requests a PRE_AUTH payment and false a SALE.
     */
    public final boolean preAuth;
    public final String productCode;
    public final String productName;
    public final String trackingId;
    public final String productDetail;

    /** Argument order differs from field order. */
    public DirectPaymentAction(int installments, MasterpassManager masterpassManager, String cardExpiry, String cardNumber, String cvv, String productName, String productCode, String productDetail, String trackingId, String orderId, String authKey, String fallbackAuthKey, boolean preAuth) {
        this.cardExpiry = cardExpiry;
        this.masterpassManager = masterpassManager;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.preAuth = preAuth;
        this.productName = productName;
        this.productCode = productCode;
        this.productDetail = productDetail;
        this.trackingId = trackingId;
        this.orderId = orderId;
        this.installments = installments;
        this.authKey = authKey;
        this.fallbackAuthKey = fallbackAuthKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String phoneNumber = InitConfigManager.Companion.getInstance().getFullPhoneNumber(true);
        // An expiry in month/year form is reordered to year then month, so "11/26" becomes "2611".
        // A value without a slash throws on get(1).
        String expMonth = (String) StringsKt.split(this.cardExpiry, new String[]{"/"}, false, 0).get(0);
        String expireDate = (String) StringsKt.split(this.cardExpiry, new String[]{"/"}, false, 0).get(1) + expMonth;
        MPText cardNumberText = MasterpassManager.createMpText(MPTextType.CARDNUMBER, this.cardNumber);
        MPText cvvText = MasterpassManager.createMpText(MPTextType.CVV, this.cvv);
        MPCard mPCard = new MPCard(cardNumberText, cvvText, "directPayment", expireDate, null);
        String generateRandomId = MasterpassManager.generateRandomId();
        GetMasterpassTokenResponse tokenResponse = this.masterpassManager.tokenResponse;
        String defaultCurrencyCode;
        if (tokenResponse != null) {
            defaultCurrencyCode = tokenResponse.getDefaultCurrencyCode();
        } else {
            defaultCurrencyCode = null;
        }
        // The currency comes only from the token response. A missing response or currency code
        // throws here, and a code with no matching constant makes valueOf throw
        // IllegalArgumentException.
        Intrinsics.checkNotNull(defaultCurrencyCode);
        MPCurrencyCode currencyCode = MPCurrencyCode.valueOf(defaultCurrencyCode);
        PaymentType paymentType = this.preAuth ? PaymentType.PRE_AUTH : PaymentType.SALE;
        // Each order-detail list holds one entry: the product name, the code, the detail, and a
        // quantity of "1".
        ArrayList asArrayList = CollectionsKt.arrayListOf(this.productName);
        ArrayList asArrayList2 = CollectionsKt.arrayListOf("1");
        ArrayList asArrayList3 = CollectionsKt.arrayListOf(this.productCode);
        ArrayList asArrayList4 = CollectionsKt.arrayListOf(this.productDetail);
        OrderProductsDetails orderProductsDetails = new OrderProductsDetails(null, asArrayList, null, asArrayList3, null, asArrayList4, asArrayList2, null, null, null, null, null, null, null, null, 32661, null);
        // Client time is the wall clock in milliseconds as a decimal string, sent together with a
        // fixed address literal.
        String clientTime = String.valueOf(System.currentTimeMillis());
        OtherDetails otherDetails = new OtherDetails("1.1.1.1", clientTime);
        // Written to the shared manager before the SDK call, so the manager records which payment
        // flow was started last.
        this.masterpassManager.paymentType = "DirectPayment";
        MasterPass masterPass = this.masterpassManager.masterPass;
        if (masterPass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
            throw null;
        }
        String apiToken = this.masterpassManager.apiToken;
        Intrinsics.checkNotNull(apiToken);
        // The primary auth key is tried first, and the fallback key is used only when the primary
        // maps to no AuthType. If both miss, null is passed to the SDK.
        AuthType authType = AuthType.Companion.getValueByKey(this.authKey);
        if (authType == null) {
            authType = AuthType.Companion.getValueByKey(this.fallbackAuthKey);
        }
        // The product name and order id appear both here and in the order details; the remaining
        // empty string and nulls fill the SDK slots this flow leaves unset.
        masterPass.directPayment(apiToken, generateRandomId, mPCard, this.trackingId, phoneNumber, this.productName, this.orderId, currencyCode, paymentType, "", Integer.valueOf(this.installments), null, null, null, authType, orderProductsDetails, null, null, null, otherDetails, null, null, null, null, this.masterpassManager.paymentListener);
        return Unit.INSTANCE;
    }
}
