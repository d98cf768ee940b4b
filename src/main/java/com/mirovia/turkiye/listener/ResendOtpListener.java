/*
 * Receives a ServiceError through onFailed, or an MPResponse holding a GeneralAccountResponse and
 * its token through onSuccess.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.account.GeneralAccountResponse;
public interface ResendOtpListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<GeneralAccountResponse> mPResponse);
}
