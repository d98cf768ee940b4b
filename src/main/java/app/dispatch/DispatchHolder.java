/*
 * Turns each card-wallet SDK reply into a call on the listener held in target, picked by kind.
 * onSuccess parses the JSON with Gson into an MPResponse whose result class comes from resultType,
 * then casts target and calls its onSuccess. A parse failure does not reach onSuccess: it is
 * wrapped as a ServiceError and sent through onServiceError, as is every onException.
 * onServiceError casts target by kind in the same way and calls onFailed. kind and target are
 * fixed at construction.
 */
package app.dispatch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirovia.turkiye.enums.MPError;
import com.mirovia.turkiye.listener.AccountAccessRequestListener;
import com.mirovia.turkiye.listener.AddUserIdListener;
import com.mirovia.turkiye.listener.LinkToMerchantListener;
import com.mirovia.turkiye.listener.LoanUrlResponseListener;
import com.mirovia.turkiye.listener.PaymentResponseListener;
import com.mirovia.turkiye.listener.RecurringOrderDeleteListener;
import com.mirovia.turkiye.listener.RecurringOrderListener;
import com.mirovia.turkiye.listener.RemoveCardListener;
import com.mirovia.turkiye.listener.UpdateUserIdListener;
import com.mirovia.turkiye.listener.VerifyListener;
import com.mirovia.turkiye.models.account.CardResponse;
import com.mirovia.turkiye.models.account.GeneralAccountResponse;
import com.mirovia.turkiye.models.account.LinkToMerchantResponse;
import com.mirovia.turkiye.models.account.RemoveCardResponse;
import com.mirovia.turkiye.models.general.ExceptionResponse;
import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.models.loan.LoanUrlResponse;
import com.mirovia.turkiye.models.payment.PaymentResponse;
import com.mirovia.turkiye.models.validateflow.VerifyResponse;
import com.mirovia.turkiye.mp.Loggable;
import com.mirovia.turkiye.response.ServiceError;

import app.api.ResponseListener;
import app.integration.Result;

/**
 * One class for several roles; kind picks the role and target holds what it works on. As a
 * ResponseListener it hands a card-wallet SDK reply to the listener in target, parsed as
 * MPResponse of that listener's result type: 2 payment, 3 account access, 4 add user id,
 * 5 recurring order delete, 6 verify, 7 update user id, 22 loan URL, 23 direct payment,
 * 25 link to merchant, 26 recurring order register, 27 remove card. Kind 15 is a named state
 * marker (target is its name); elsewhere target is a held object (a Context).
 */
public final class DispatchHolder implements ResponseListener {
    /**
     * Picks both the result class and the listener cast. A target that does not implement the
     * listener for its kind fails with ClassCastException on the first reply.
     */
    public final int kind;
    public final Object target;

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 4, 5, 7 and 26, and any kind not listed, are parsed as GeneralAccountResponse.
     */
    private Class<?> resultType() {
        switch (kind) {
            case 2: case 23: return PaymentResponse.class;
            case 3: return CardResponse.class;
            case 6: return VerifyResponse.class;
            case 22: return LoanUrlResponse.class;
            case 25: return LinkToMerchantResponse.class;
            case 27: return RemoveCardResponse.class;
            default: return GeneralAccountResponse.class;
        }
    }

    @Override
    public void onSuccess(String response) {
        MPResponse parsed;
        try {
            // getParameterized builds the full generic type, so Gson fills the result with the
            // concrete class; for example, kind 22 yields MPResponse<LoanUrlResponse>.
            parsed = new Gson().fromJson(response, TypeToken.getParameterized(MPResponse.class, resultType()).getType());
            // Gson gives null for null or empty input. Throwing here sends that case through the
            // same failure path as malformed JSON.
            if (parsed == null) throw new NullPointerException("fromJson(...) must not be null");
        } catch (Exception e) {
            MPError error = MPError.ResponseDecodeFailure;
            String message = e.getMessage();
            // A null exception message is formatted as an empty string.
            String logMessage = Result.formatError(error, message == null ? "" : message);
            Loggable.pushLog(logMessage);
            onServiceError(new ServiceError(error, logMessage, null, null, null, 28, null));
            return;
        }
        // The default branch catches kind 27 and any unlisted kind, so those replies go to
        // RemoveCardListener.
        switch (kind) {
            case 2: case 23: ((PaymentResponseListener) target).onSuccess(parsed); return;
            case 3: ((AccountAccessRequestListener) target).onSuccess(parsed); return;
            case 4: ((AddUserIdListener) target).onSuccess(parsed); return;
            case 5: ((RecurringOrderDeleteListener) target).onSuccess(parsed); return;
            case 6: ((VerifyListener) target).onSuccess(parsed); return;
            case 7: ((UpdateUserIdListener) target).onSuccess(parsed); return;
            case 22: ((LoanUrlResponseListener) target).onSuccess(parsed); return;
            case 25: ((LinkToMerchantListener) target).onSuccess(parsed); return;
            case 26: ((RecurringOrderListener) target).onSuccess(parsed); return;
            default: ((RemoveCardListener) target).onSuccess(parsed);
        }
    }

    @Override
    public void onServiceError(ServiceError error) {
        // Uses the same kind-to-listener mapping as onSuccess. Both switches must change together,
        // or a kind would reach different listeners for success and failure.
        switch (kind) {
            case 2: case 23: ((PaymentResponseListener) target).onFailed(error); return;
            case 3: ((AccountAccessRequestListener) target).onFailed(error); return;
            case 4: ((AddUserIdListener) target).onFailed(error); return;
            case 5: ((RecurringOrderDeleteListener) target).onFailed(error); return;
            case 6: ((VerifyListener) target).onFailed(error); return;
            case 7: ((UpdateUserIdListener) target).onFailed(error); return;
            case 22: ((LoanUrlResponseListener) target).onFailed(error); return;
            case 25: ((LinkToMerchantListener) target).onFailed(error); return;
            case 26: ((RecurringOrderListener) target).onFailed(error); return;
            default: ((RemoveCardListener) target).onFailed(error);
        }
    }

    @Override
    public void onException(ExceptionResponse exception) {
        // A null exception still produces a failure, with a null message, so the listener always
        // hears back.
        String message = exception != null ? exception.getMessage() : null;
        onServiceError(new ServiceError(MPError.HttpStatusNotSuccess, message, null, null, exception, 12, null));
    }

    @Override
    public String toString() {
        // A kind 15 marker prints its target name in angle brackets, so a target "IDLE" prints
        // "<IDLE>". Every other kind uses Object's default text.
        return kind == 15 ? "<" + target + ">" : super.toString();
    }
}
