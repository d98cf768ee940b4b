/*
 * Starts a MasterPass payment without building an MPCard. The card is referred to by the
 * cardNumber string passed to payment, and the CVV is sent as an empty text value. The amount and
 * order come from the constructor, and the currency and SDK state come from the shared
 * MasterpassManager. paymentType is set to "Payment" before the call, and results arrive through
 * the manager's redirect listener.
 */
package app.checkout;

import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.enums.AuthType;
import com.mirovia.turkiye.enums.MPCurrencyCode;
import com.mirovia.turkiye.enums.PaymentType;
import com.mirovia.turkiye.models.payment.OrderProductsDetails;
import com.mirovia.turkiye.models.payment.OtherDetails;
import com.mirovia.turkiye.view.MPText;
import com.mirovia.turkiye.view.MPTextType;
import com.almedex.ceptesok.model.response.GetMasterpassTokenResponse;

import kotlin.collections.CollectionsKt;
import app.manager.InitConfigManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentAction implements Function0<Unit> {

    /**
     * Handed to the SDK unchanged as the amount; it is not parsed or checked here.
     */
    public final String amountText;
    public final String authKey;
    public final String cardNumber;
    public final String fallbackAuthKey;
    public final int installments;
    public final MasterpassManager manager;
    public final String orderId;
    public final boolean preAuth;
    public final String productCode;
    public final String productName;

    public PaymentAction(MasterpassManager masterpassManager, boolean preAuth, String cardNumber, String productCode, String productName, String amountText, String orderId, int installments, String authKey, String fallbackAuthKey) {
        this.manager = masterpassManager;
        this.preAuth = preAuth;
        this.cardNumber = cardNumber;
        this.productCode = productCode;
        this.productName = productName;
        this.amountText = amountText;
        this.orderId = orderId;
        this.installments = installments;
        this.authKey = authKey;
        this.fallbackAuthKey = fallbackAuthKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String phoneNumber = InitConfigManager.Companion.getInstance().getFullPhoneNumber(true);
        // The CVV text is built from an empty string, so no CVV value goes with this payment.
        MPText cvvText = MasterpassManager.createMpText(MPTextType.CVV, "");
        String generateRandomId = MasterpassManager.generateRandomId();
        GetMasterpassTokenResponse tokenResponse = this.manager.tokenResponse;
        String defaultCurrencyCode;
        if (tokenResponse != null) {
            defaultCurrencyCode = tokenResponse.getDefaultCurrencyCode();
        } else {
            defaultCurrencyCode = null;
        }
        // As in the direct flow, a missing token response or currency code throws here, and an
        // unknown code makes valueOf throw IllegalArgumentException.
        Intrinsics.checkNotNull(defaultCurrencyCode);
        MPCurrencyCode currencyCode = MPCurrencyCode.valueOf(defaultCurrencyCode);
        PaymentType paymentType = this.preAuth ? PaymentType.PRE_AUTH : PaymentType.SALE;
        // These order details put cardNumber in the slot where the direct flow puts the product
        // name, and productName where it puts the product detail. The quantity is "1" again.
        ArrayList asArrayList = CollectionsKt.arrayListOf(this.cardNumber);
        ArrayList asArrayList2 = CollectionsKt.arrayListOf("1");
        ArrayList asArrayList3 = CollectionsKt.arrayListOf(this.productCode);
        ArrayList asArrayList4 = CollectionsKt.arrayListOf(this.productName);
        OrderProductsDetails orderProductsDetails = new OrderProductsDetails(null, asArrayList, null, asArrayList3, null, asArrayList4, asArrayList2, null, null, null, null, null, null, null, null, 32661, null);
        String clientTime = String.valueOf(System.currentTimeMillis());
        OtherDetails otherDetails = new OtherDetails("1.1.1.1", clientTime);
        this.manager.paymentType = "Payment";
        MasterPass masterPass = this.manager.masterPass;
        if (masterPass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
            throw null;
        }
        String apiToken = this.manager.apiToken;
        Intrinsics.checkNotNull(apiToken);
        // The fallback key is consulted only when the primary key maps to no AuthType, and null is
        // sent if both miss.
        AuthType authType = AuthType.Companion.getValueByKey(this.authKey);
        if (authType == null) {
            authType = AuthType.Companion.getValueByKey(this.fallbackAuthKey);
        }
        // Uses paymentRedirectListener, not the paymentListener of the direct flow, so results of
        // the two flows reach different handlers.
        masterPass.payment(apiToken, generateRandomId, cvvText, this.amountText, phoneNumber, this.cardNumber, this.orderId, currencyCode, paymentType, "", Integer.valueOf(this.installments), null, null, null, authType, orderProductsDetails, null, null, null, otherDetails, null, null, null, null, null, this.manager.paymentRedirectListener);
        return Unit.INSTANCE;
    }
}
