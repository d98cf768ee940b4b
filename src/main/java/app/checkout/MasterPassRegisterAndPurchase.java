/*
 * Registers a card and pays for one product in a single MasterPass registerAndPurchase request,
 * packaged as a no-argument Kotlin function so the caller can run it later. The constructor only
 * stores the card, order, installment, pre-auth and auth-key values. invoke takes the phone number
 * from InitConfigManager, and takes the API token, token response, MasterPass client and listener
 * from the MasterpassManager it was given. It builds the card, a one-item order and extra details,
 * sets the manager's paymentType label, and then makes the call. The manager's tokenResponse must
 * already hold a currency code when invoke runs.
 */
package app.checkout;

import app.manager.InitConfigManager;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.mirovia.turkiye.enums.AuthType;
import com.mirovia.turkiye.enums.MPCurrencyCode;
import com.mirovia.turkiye.enums.PaymentType;
import com.mirovia.turkiye.models.payment.OrderProductsDetails;
import com.mirovia.turkiye.models.payment.OtherDetails;
import com.mirovia.turkiye.mp.MPCard;
import com.mirovia.turkiye.view.MPTextType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MasterPassRegisterAndPurchase implements Function0<Unit> {

    public final String expiryDate;
    /**
     * Shared manager that this function reads from and writes to; paymentType on it is changed by
     * each invoke.
     */
    public final MasterpassManager registrar;
    public final String cardNumber;
    public final String cvv;
    public final String holderName;
    /**
     * Selects PaymentType.PRE_AUTH when true and PaymentType.SALE otherwise.
     */
    public final boolean preAuth;
    public final String productId;
    public final String productName;
    public final String productDetail;
    public final String orderReference;
    public final int installments;
    public final String primaryAuthKey;
    public final String fallbackAuthKey;

    public MasterPassRegisterAndPurchase(
            int installments,
            MasterpassManager registrar,
            String expiryDate,
            String cardNumber,
            String cvv,
            String holderName,
            String productId,
            String productName,
            String productDetail,
            String orderReference,
            String primaryAuthKey,
            String fallbackAuthKey,
            boolean preAuth) {
        this.expiryDate = expiryDate;
        this.registrar = registrar;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.holderName = holderName;
        this.preAuth = preAuth;
        this.productId = productId;
        this.productName = productName;
        this.productDetail = productDetail;
        this.orderReference = orderReference;
        this.installments = installments;
        this.primaryAuthKey = primaryAuthKey;
        this.fallbackAuthKey = fallbackAuthKey;
    }

    @Override
    public Unit invoke() {

        String phone = InitConfigManager.Companion.getInstance().getFullPhoneNumber(true);

        // the expiry date is split on "/" and its two parts are joined again
        String expMonth = (String) StringsKt.split(expiryDate, new String[]{"/"}, false, 0).get(0);
        // Assuming a two-part date, "08/27" gives expMonth "08" and expYear "2708". A date without
        // "/" makes get(1) throw IndexOutOfBoundsException before any request is sent.
        String expYear = (String) StringsKt.split(expiryDate, new String[]{"/"}, false, 0).get(1) + expMonth;

        MPCard card = new MPCard(
                MasterpassManager.createMpText(MPTextType.CARDNUMBER, cardNumber),
                MasterpassManager.createMpText(MPTextType.CVV, cvv),
                holderName,
                expYear,
                null
        );
        // A new id is generated on every invoke, so running the same instance twice sends two
        // different transaction ids.
        String merchantTransactionId = MasterpassManager.generateRandomId();

        String defaultCurrencyCode = registrar.tokenResponse != null ? registrar.tokenResponse.getDefaultCurrencyCode() : null;

        // Enum valueOf throws when the code is null, which includes a missing tokenResponse, or
        // when it names no MPCurrencyCode constant.
        MPCurrencyCode mpCurrencyCode = MPCurrencyCode.valueOf(defaultCurrencyCode);
        PaymentType paymentType = preAuth ? PaymentType.PRE_AUTH : PaymentType.SALE;

        String productId = this.productId;

        // Each list holds exactly one entry, so the order describes a single product with the
        // quantity string "1".
        OrderProductsDetails orderProductsDetails = new OrderProductsDetails(
                null,
                CollectionsKt.arrayListOf(new String[]{productId}),
                null,
                CollectionsKt.arrayListOf(new String[]{productName}),
                null,
                CollectionsKt.arrayListOf(new String[]{productDetail}),
                CollectionsKt.arrayListOf(new String[]{"1"}),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                32661,
                null
        );

        // The second value is the current time in epoch milliseconds, rendered as a decimal
        // string.
        OtherDetails otherDetails = new OtherDetails("1.1.1.1", String.valueOf(System.currentTimeMillis()));

        // The label is written before the request is made, so anything that reads it from the
        // manager during the call sees this flow's value.
        registrar.paymentType = "RegisterAndPurchase";

        // falls back to the second key when the first one maps to no auth type
        AuthType authType = AuthType.Companion.getValueByKey(primaryAuthKey);

        // A missing tokenResponse, or a null validated flag, is sent as false. The outcome is not
        // returned here; the request gets registrar.initRegisterListener as its last argument.
        registrar.masterPass.registerAndPurchase(
                registrar.apiToken,
                card,
                holderName,
                null,
                merchantTransactionId,
                productId,
                orderReference,
                phone,
                null,
                "MSISDN",
                installments,
                mpCurrencyCode,
                paymentType,
                "",
                authType != null ?
                        authType :
                        AuthType.Companion.getValueByKey(fallbackAuthKey),
                registrar.tokenResponse != null ?
                        Boolean.TRUE.equals(registrar.tokenResponse.getDefaultMsisdnValidated()) :
                        false,
                null,
                null,
                orderProductsDetails,
                null,
                null,
                null,
                otherDetails,
                null,
                null,
                null,
                null,
                registrar.initRegisterListener
        );

        return Unit.INSTANCE;

    }

}
