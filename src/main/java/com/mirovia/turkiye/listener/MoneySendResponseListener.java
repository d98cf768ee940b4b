/*
 * Callback for a money-send call: onFailed receives a ServiceError, and onSuccess receives the
 * response with an untyped Object payload.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;

public interface MoneySendResponseListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<Object> mPResponse);
}
