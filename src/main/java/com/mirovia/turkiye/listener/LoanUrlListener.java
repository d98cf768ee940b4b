package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.threeD.Status3D;
import com.mirovia.turkiye.response.ServiceError;

/**
 * Outcome of a digital loan page shown in MPWebView. onPost is called when the page reaches the
 * return URL.
 */
public interface LoanUrlListener {
    void onSuccess(Status3D status);

    void onServiceError(ServiceError serviceError);

    void onInternalError(String message);

    void onPost();
}
