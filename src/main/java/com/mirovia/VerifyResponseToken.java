/*
 * Gson type token that keeps MPResponse<VerifyResponse> as a full generic type for decoding.
 */
package com.mirovia;

import com.google.gson.reflect.TypeToken;
import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.models.validateflow.VerifyResponse;

public final class VerifyResponseToken extends TypeToken<MPResponse<VerifyResponse>> {
}
