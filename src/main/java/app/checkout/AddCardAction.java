/*
 * Registers a new card with the MasterPass SDK using the SDK instance, API token and token
 * response held by a shared MasterpassManager. invoke reorders the expiry into year then month,
 * wraps the card number and CVV as SDK text values, and calls addCard with the manager's add-card
 * listener. The outcome arrives through that listener, not through the return value.
 */
package app.checkout;

import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.enums.AccountKeyType;
import com.mirovia.turkiye.enums.AuthType;
import com.mirovia.turkiye.mp.MPCard;
import com.mirovia.turkiye.view.MPText;
import com.mirovia.turkiye.view.MPTextType;
import com.almedex.ceptesok.model.response.GetMasterpassTokenResponse;

import app.manager.InitConfigManager;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddCardAction implements Function0<Unit> {

    public final String cardExpiry;
    public final String cardNumber;
    public final String cvv;
    public final String holderName;
    public final MasterpassManager manager;

    public AddCardAction(String cardExpiry, MasterpassManager masterpassManager, String cardNumber, String cvv, String holderName) {
        this.cardExpiry = cardExpiry;
        this.manager = masterpassManager;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.holderName = holderName;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String phoneNumber = InitConfigManager.Companion.getInstance().getFullPhoneNumber(true);
        // The expiry is expected as month/year, so "08/27" gives month "08" and expireDate "2708".
        // Input without a slash makes get(1) throw IndexOutOfBoundsException.
        String expMonth = (String) StringsKt.split(this.cardExpiry, new String[]{"/"}, false, 0).get(0);
        String expireDate = (String) StringsKt.split(this.cardExpiry, new String[]{"/"}, false, 0).get(1) + expMonth;
        MPText cardNumberText = MasterpassManager.createMpText(MPTextType.CARDNUMBER, this.cardNumber);
        MPText cvvText = MasterpassManager.createMpText(MPTextType.CVV, this.cvv);
        MPCard mPCard = new MPCard(cardNumberText, cvvText, "directPayment", expireDate, null);
        String generateRandomId = MasterpassManager.generateRandomId();
        MasterPass masterPass = this.manager.masterPass;
        // A manager whose masterPass was never set fails here with Kotlin's uninitialized-property
        // exception, and a null apiToken fails on the next check.
        if (masterPass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
            throw null;
        }
        String apiToken = this.manager.apiToken;
        Intrinsics.checkNotNull(apiToken);
        AccountKeyType accountKeyType = AccountKeyType.MSISDN;
        GetMasterpassTokenResponse tokenResponse = this.manager.tokenResponse;
        // Default MSISDN validation counts only when the token response holds exactly TRUE. A null
        // response sends false and a null user id.
        masterPass.addCard(apiToken, phoneNumber, accountKeyType, generateRandomId, mPCard, this.holderName, tokenResponse != null ? Boolean.valueOf(Intrinsics.areEqual(tokenResponse.getDefaultMsisdnValidated(), Boolean.TRUE)).booleanValue() : false, tokenResponse != null ? tokenResponse.getMasterpassUserId() : null, AuthType.NONE, null, this.manager.addCardListener);
        return Unit.INSTANCE;
    }
}
