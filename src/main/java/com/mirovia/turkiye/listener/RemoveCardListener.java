/*
 * Receives a ServiceError, or an MPResponse whose RemoveCardResponse result carries only a
 * response code and description.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.account.RemoveCardResponse;
public interface RemoveCardListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<RemoveCardResponse> mPResponse);
}
