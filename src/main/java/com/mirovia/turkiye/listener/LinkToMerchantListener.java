/*
 * Receives a ServiceError, or an MPResponse whose LinkToMerchantResponse result carries the
 * response code, description and next token.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.account.LinkToMerchantResponse;
public interface LinkToMerchantListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<LinkToMerchantResponse> mPResponse);
}
