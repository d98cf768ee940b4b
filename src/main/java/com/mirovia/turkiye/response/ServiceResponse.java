/*
 * Holds the values a 3D Secure result page returns, all as immutable strings that may be null. The
 * full constructor stores them in order. The masked constructor sets to null the ones whose bit is
 * set and then delegates to the full constructor. The getters only hand the stored values back.
 */
package com.mirovia.turkiye.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a 3D Secure result page returned: the flow token, the response code ("0000" is success) and
 * its text, with the other values of the page when it sends them.
 */
public class ServiceResponse {
    /**
     * The fields are final, so a response cannot change once built, and a value left out reads
     * back as null.
     */
    private final String orderNo;
    private final String token;
    private final String responseCode;
    private final String responseDesc;
    private final String mdStatus;
    private final String mdErrorMsg;
    private final String transactionId;
    private final String url3d;
    private final String url3dSuccess;
    private final String url3dFail;
    private final String cardAlias;
    private final String maskedCardNumber;
    private final String correlationId;

    /**
     * Stores each argument unchanged, with no check or parsing, so even the response code stays a
     * string.
     */
    public ServiceResponse(String orderNo, String token, String responseCode, String responseDesc, String mdStatus,
                           String mdErrorMsg, String transactionId, String url3d, String url3dSuccess, String url3dFail,
                           String cardAlias, String maskedCardNumber, String correlationId) {
        this.orderNo = orderNo;
        this.token = token;
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
        this.mdStatus = mdStatus;
        this.mdErrorMsg = mdErrorMsg;
        this.transactionId = transactionId;
        this.url3d = url3d;
        this.url3dSuccess = url3dSuccess;
        this.url3dFail = url3dFail;
        this.cardAlias = cardAlias;
        this.maskedCardNumber = maskedCardNumber;
        this.correlationId = correlationId;
    }

    /**
     * The form the compiled callers use: bit i of {@code defaults} marks argument i as left out,
     * and it is then null.
     */
    public ServiceResponse(String orderNo, String token, String responseCode, String responseDesc, String mdStatus,
                           String mdErrorMsg, String transactionId, String url3d, String url3dSuccess, String url3dFail,
                           String cardAlias, String maskedCardNumber, String correlationId, int defaults,
                           DefaultConstructorMarker marker) {
        // Argument i is checked against bit i, from orderNo at bit 0 to correlationId at bit 12.
        // For example, defaults = 6 sets bits 1 and 2, so token and responseCode are null and the
        // rest are kept; bits 13 and up are ignored.
        this(pick(orderNo, defaults, 0), pick(token, defaults, 1), pick(responseCode, defaults, 2),
                pick(responseDesc, defaults, 3), pick(mdStatus, defaults, 4), pick(mdErrorMsg, defaults, 5),
                pick(transactionId, defaults, 6), pick(url3d, defaults, 7), pick(url3dSuccess, defaults, 8),
                pick(url3dFail, defaults, 9), pick(cardAlias, defaults, 10), pick(maskedCardNumber, defaults, 11),
                pick(correlationId, defaults, 12));
    }

    /**
     * Returns null when the argument's bit is set in the mask and the argument otherwise; a set
     * bit overrides a non-null value.
     */
    private static String pick(String value, int defaults, int bit) {
        return (defaults & (1 << bit)) != 0 ? null : value;
    }

    public String getOrderNo() { return orderNo; }
    public String getToken() { return token; }
    public String getResponseCode() { return responseCode; }
    public String getResponseDesc() { return responseDesc; }
    public String getMdStatus() { return mdStatus; }
    public String getMdErrorMsg() { return mdErrorMsg; }
    public String getTransactionId() { return transactionId; }
    public String getUrl3d() { return url3d; }
    public String getUrl3dSuccess() { return url3dSuccess; }
    public String getUrl3dFail() { return url3dFail; }
    public String getCardAlias() { return cardAlias; }
    public String getMaskedCardNumber() { return maskedCardNumber; }
    public String getCorrelationId() { return correlationId; }
}
