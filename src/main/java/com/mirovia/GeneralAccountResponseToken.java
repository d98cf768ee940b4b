/*
 * Gson type token that keeps the full MPResponse<GeneralAccountResponse> type for decoding despite
 * generic erasure.
 */
package com.mirovia;

import com.google.gson.reflect.TypeToken;
import com.mirovia.turkiye.models.account.GeneralAccountResponse;
import com.mirovia.turkiye.models.general.MPResponse;

public final class GeneralAccountResponseToken extends TypeToken<MPResponse<GeneralAccountResponse>> {
}
