/*
 * Receives a ServiceError, or an MPResponse whose result holds the loan page address and its
 * return address.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.loan.LoanUrlResponse;
public interface LoanUrlResponseListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<LoanUrlResponse> mPResponse);
}
