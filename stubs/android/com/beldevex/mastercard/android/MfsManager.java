// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.mastercard.android;

import com.beldevex.common.MfsResponse;
import com.beldevex.mfs.IMfsAction;
import com.beldevex.mfs.IMfsGetCardsResponse;

public class MfsManager {
    private String url;

    public MfsManager(String url, MfsCommunication communication, String countryCode) {
        this.url = url;
    }

    public void setUrl(String url) { this.url = url; }

    private static MfsResponse unavailable() {
        MfsResponse response = new MfsResponse();
        response.setResult(false);
        response.setResponseCode("9999");
        response.setResponseDescription("Ödeme servisine şu anda ulaşılamıyor.");
        return response;
    }

    public void getCards(String clientRef, String customerId, IMfsGetCardsResponse callback) {
        callback.onCardsFetched(this, unavailable());
    }

    public MfsResponse purchase(String token, String customerId, String amount, String description, String orderId, String currencyCode, String cvc) { return unavailable(); }
    public MfsResponse verifyPin(String token, String pin) { return unavailable(); }
    public MfsResponse completeRegistration(String msisdn, String sessionToken, String clientRef, String cardName) { return unavailable(); }
    public MfsResponse addCardToMasterPass(String cardName, IMfsAction callback, String sessionId, String clientRef) { return unavailable(); }
    public MfsResponse linkCardToMasterPass(String msisdn, IMfsAction callback, String cardRef) { return unavailable(); }
    public MfsResponse updateUser(String token, String value, String valueType, String customerId, String clientRef, IMfsAction callback) { return unavailable(); }
    public MfsResponse checkMasterPassEndUser(String msisdn, IMfsAction callback, String cardRef, String endUserId) { return unavailable(); }
    public MfsResponse deleteCard(String clientRef, String msisdn, String a, String b, String cardRef, String reason) { return unavailable(); }
    public MfsResponse directPurchase(String amount, String expiry, String cardNumber, String holderName, String cvc, String customerId, String msisdn) { return unavailable(); }
    public MfsResponse purchaseAndRegister(String msisdn, String amount, String macroMerchantId, String customerId, String description, String orderId, String cvc, String cardNumber, String expiry, String cardName, String holderName) { return unavailable(); }
    public MfsResponse resendOtp(String msisdn, String token) { return unavailable(); }
    public MfsResponse validateTransaction(String msisdn, IMfsAction callback, String token, String details) { return unavailable(); }
    public MfsResponse register(String token, String msisdn, String sessionId, String clientId, String cardNumber, String expiry, String cvc, String name, IMfsAction callback) { return unavailable(); }
    public MfsResponse forgotPassword(String msisdn, String cardNumber, String primaryRef, String secondaryRef, IMfsAction callback) { return unavailable(); }
}
