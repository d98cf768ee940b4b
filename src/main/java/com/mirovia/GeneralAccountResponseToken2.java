/*
 * A second Gson type token for the same MPResponse<GeneralAccountResponse> type, declared as its
 * own final subclass.
 */
package com.mirovia;

import com.google.gson.reflect.TypeToken;
import com.mirovia.turkiye.models.account.GeneralAccountResponse;
import com.mirovia.turkiye.models.general.MPResponse;

public final class GeneralAccountResponseToken2 extends TypeToken<MPResponse<GeneralAccountResponse>> {
}
