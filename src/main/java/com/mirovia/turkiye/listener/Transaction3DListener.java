package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.response.ServiceResponse;
import com.mirovia.turkiye.results.ValidateTransaction3DResult;

/**
 * Outcome of a 3D Secure page shown in MPWebView: success with the token from the success URL, a
 * service answer (response code and description), a service error, or an internal error.
 */
public interface Transaction3DListener {
    void onSuccess(ValidateTransaction3DResult result);

    void onServiceResponse(ServiceResponse serviceResponse);

    void onServiceError(ServiceError serviceError);

    void onInternalError(String message);
}
