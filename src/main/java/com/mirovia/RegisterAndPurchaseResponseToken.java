/*
 * Gson type token that keeps the full MPResponse<RegisterAndPurchaseResponse> type available when
 * decoding, despite generic erasure.
 */
package com.mirovia;

import com.google.gson.reflect.TypeToken;
import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.models.payment.RegisterAndPurchaseResponse;

public final class RegisterAndPurchaseResponseToken extends TypeToken<MPResponse<RegisterAndPurchaseResponse>> {
}
