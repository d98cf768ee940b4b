/*
 * Receives a ServiceError through onFailed, or through onSuccess the MPResponse envelope holding a
 * PaymentResponse result.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.payment.PaymentResponse;
public interface PaymentResponseListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<PaymentResponse> mPResponse);
}
