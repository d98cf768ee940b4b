/*
 * Receives a ServiceError through onFailed, or through onSuccess an MPResponse wrapping a
 * RegisterAndPurchaseResponse together with the correlation id.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.payment.RegisterAndPurchaseResponse;
public interface InitRegisterAndPurchaseListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<RegisterAndPurchaseResponse> mPResponse);
}
