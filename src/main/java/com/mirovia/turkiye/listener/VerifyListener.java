/*
 * Receives a ServiceError through onFailed, or through onSuccess an MPResponse wrapping a
 * VerifyResponse result.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.validateflow.VerifyResponse;
public interface VerifyListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<VerifyResponse> mPResponse);
}
