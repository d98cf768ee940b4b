/*
 * A second Gson type token for the same MPResponse<VerifyResponse> type, as its own subclass.
 */
package com.mirovia;

import com.google.gson.reflect.TypeToken;
import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.models.validateflow.VerifyResponse;

public final class VerifyResponseToken2 extends TypeToken<MPResponse<VerifyResponse>> {
}
