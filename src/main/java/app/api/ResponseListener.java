/*
 * Receives the outcome of a request: the raw body on success, a ServiceError for transport or
 * decoding problems, or the server's exception response.
 */
package app.api;

import com.mirovia.turkiye.models.general.ExceptionResponse;
import com.mirovia.turkiye.response.ServiceError;

public interface ResponseListener {
    void onSuccess(String response);

    void onServiceError(ServiceError error);

    void onException(ExceptionResponse exception);
}
