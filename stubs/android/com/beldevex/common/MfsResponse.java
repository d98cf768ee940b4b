// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.common;

import java.util.ArrayList;
import java.util.List;

public class MfsResponse {
    private boolean result;
    private String responseCode;
    private String responseDescription;
    private String token;
    private String msisdn;
    private String cardStatus;
    private int lastScreen;
    private boolean pinTryCountExceeded;
    private final List<Card> cards = new ArrayList<>();

    public boolean getResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
    public String getResponseCode() { return responseCode; }
    public void setResponseCode(String responseCode) { this.responseCode = responseCode; }
    public String getResponseDescription() { return responseDescription; }
    public void setResponseDescription(String responseDescription) { this.responseDescription = responseDescription; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getMsisdn() { return msisdn; }
    public void setMsisdn(String msisdn) { this.msisdn = msisdn; }
    public String getCardStatus() { return cardStatus; }
    public int getLastScreen() { return lastScreen; }
    public void setLastScreen(int lastScreen) { this.lastScreen = lastScreen; }
    public boolean isPinTryCountExceeded() { return pinTryCountExceeded; }
    public void setPinTryCountExceeded(boolean pinTryCountExceeded) { this.pinTryCountExceeded = pinTryCountExceeded; }
    public List<Card> getCards() { return cards; }
}
