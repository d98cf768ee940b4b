/*
 * Turns an OkHttp result into a call on a ResponseListener and keeps the shared correlation ID
 * current. Transport failures, and any exception while handling a reply, become a
 * ResponseDecodeFailure ServiceError; replies that are not JSON become WrongMimeType. JSON replies
 * are parsed into an MPResponse. Successful ones go to onSuccess with the raw body and the others
 * go to onException. Accepted (202) replies first store the correlation ID, apply the response
 * headers and fire an event chosen by the response code.
 */
package app.api;

import com.google.gson.Gson;
import com.mirovia.VerifyResponseToken;
import com.mirovia.turkiye.enums.MPError;
import com.mirovia.turkiye.models.general.ExceptionResponse;
import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.models.validateflow.VerifyResponse;
import com.mirovia.turkiye.mp.EventDispatcher;
import com.mirovia.turkiye.mp.Events;
import com.mirovia.turkiye.mp.Loggable;
import com.mirovia.turkiye.response.ServiceError;

import java.io.IOException;
import java.net.HttpURLConnection;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.integration.Result;

public final class ResponseCallback implements Callback {
    /**
     * Held as Object and cast to ResponseListener when used, so any other type fails with
     * ClassCastException.
     */
    public final Object callback;
    /**
     * Set by RequestSender when the URL contains "verify"; it lets a 200 reply store the
     * correlation ID too.
     */
    public final boolean verifyFlow;

    public ResponseCallback(Object callback, boolean verifyFlow) {
        this.callback = callback;
        this.verifyFlow = verifyFlow;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        Loggable.INSTANCE.pushLog("Response onFailure: " + e);
        MPError errorType = MPError.ResponseDecodeFailure;
        String errorDescription = e.getMessage();
        // The description stays null when the exception has no message.
        String description = errorDescription == null ? null : Result.describeError(errorType, errorDescription);
        final ServiceError error = new ServiceError(errorType, description, null, null, null, 28, null);
        ((ResponseListener) callback).onServiceError(error);
    }

    @Override
    public void onResponse(Call call, final Response response) {
        final ResponseListener listener = (ResponseListener) this.callback;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        try {
            ResponseBody bodyData = response.body();
            String rawBody;

            if (bodyData != null) {
                // The body can be read only once, so its text is kept in rawBody for logging,
                // parsing and the listener.
                rawBody = bodyData.string();
            } else {
                rawBody = null;
            }

            // Cleared on every response, so the ID survives only if this reply sets it again
            // below; a reply that is not JSON leaves it null.
            RequestSender.correlationId = null;
            bodyData = response.body();
            // A missing body or content type yields the text "null", which fails the JSON check.
            String contentType = String.valueOf(bodyData != null ? bodyData.contentType() : null);
            if (!contentType.startsWith("application/json")) {
                Loggable.INSTANCE.pushLog("Response: " + rawBody);

                listener.onServiceError(
                        new ServiceError(MPError.WrongMimeType, null, null, null, null, 30, null)
                );

                return;
            }

            Gson gson = new Gson();
            Object parsedResponse = gson.fromJson(rawBody, new VerifyResponseToken().getType());

            // An empty body parses to null and throws here, which ends in the
            // ResponseDecodeFailure branch.
            Intrinsics.checkNotNullExpressionValue(parsedResponse, "fromJson(...)");
            final MPResponse mpResponse = (MPResponse) parsedResponse;

            if (response.isSuccessful()) {
                Loggable.INSTANCE.pushLog("Response: " + rawBody);

                if (response.code() == HttpURLConnection.HTTP_ACCEPTED) {
                    RequestSender.correlationId = mpResponse.getCorrelationId();
                    VerifyResponse verified = (VerifyResponse) mpResponse.getResult();

                    Result.applyResponseHeaders(response.headers(), (VerifyResponse) mpResponse.getResult());

                    String responseCode = verified.getResponseCode();
                    if (responseCode != null) {
                        // A response code that is not numeric throws NumberFormatException; the
                        // catch below then reports ResponseDecodeFailure, and onSuccess is not
                        // called.
                        int responseCodeValue = Integer.parseInt(responseCode);
                        // Only these six codes fire an event, and each fires after the correlation
                        // ID is stored; any other code goes straight on to onSuccess.
                        switch (responseCodeValue) {
                            case 5000:
                                EventDispatcher.fireEvent(Events.RTA_REQUIRED);
                                break;
                            case 5001:
                                EventDispatcher.fireEvent(Events.CARD_VERIFY_REQUIRED);
                                break;
                            case 5008:
                                EventDispatcher.fireEvent(Events.OTP_REQUIRED);
                                break;
                            case 5009:
                                EventDispatcher.fireEvent(Events.LOAN_URL_REQUIRED);
                                break;
                            case 5010:
                                EventDispatcher.fireEvent(Events.THREE_D_REQUIRED);
                                break;
                            case 5012:
                                EventDispatcher.fireEvent(Events.OVERDRAFT);
                                break;
                            default:
                                break;
                        }
                    }
                } else if (response.code() == HttpURLConnection.HTTP_OK && this.verifyFlow) {
                    RequestSender.correlationId = mpResponse.getCorrelationId();
                    Result.applyResponseHeaders(response.headers(), (VerifyResponse) mpResponse.getResult());
                }

                // Reached for every 2xx JSON reply, after any event has fired.
                listener.onSuccess(rawBody);
            } else {
                Loggable.INSTANCE.pushLog("Response Error: " + rawBody);
                ExceptionResponse exception = mpResponse.getException();
                response.code();

                // JSON replies that are not 2xx are passed on as their parsed exception object,
                // without the status code.
                listener.onException(exception);
            }

        } catch (Exception exception) {
            // Also catches exceptions thrown by the listener's own onSuccess or onException, which
            // are then reported again through onServiceError.
            Loggable.INSTANCE.pushLog("Response Exception :" + exception);
            MPError errorType = MPError.ResponseDecodeFailure;
            String message = exception.getMessage();
            String description = message != null ? Result.describeError(errorType, message) : null;
            ServiceError error = new ServiceError(errorType, description, null, null, null, 28, null);
            listener.onServiceError(error);
        }

    }
}
