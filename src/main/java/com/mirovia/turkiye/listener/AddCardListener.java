/*
 * Receives a ServiceError, or an MPResponse whose GeneralAccountResponseWith3D result may name a
 * 3D Secure page to show.
 */
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.models.account.GeneralAccountResponseWith3D;
public interface AddCardListener {
    void onFailed(ServiceError serviceError);

    void onSuccess(MPResponse<GeneralAccountResponseWith3D> mPResponse);
}
