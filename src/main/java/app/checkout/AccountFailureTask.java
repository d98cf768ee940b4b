/*
 * Runs the failure path for one of four manager requests, picked by kind. Each branch first hides
 * the progress indicator. It then either sends a specific event to the registered callbacks or
 * passes the error to MasterpassManager.handleServiceError. Kind 0 maps three error codes to
 * account events and reports a generic access failure for any other code. Kinds 1 and 2 only hand
 * the error on, and every other kind gives an invalid OTP its own callback. The fields are final
 * and set once in the constructor, so every run reads the same error and manager.
 */
package app.checkout;

import com.mirovia.turkiye.models.general.ExceptionResponse;
import com.mirovia.turkiye.response.ServiceError;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

// Handles a failed Masterpass account request; kind selects which request failed
public final class AccountFailureTask implements Runnable {
    /**
     * Picks the branch in run: 0, 1 and 2 have their own cases, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    public final ServiceError error;
    public final MasterpassManager manager;

    public AccountFailureTask(ServiceError serviceError, MasterpassManager masterpassManager, int kind) {
        this.kind = kind;
        this.error = serviceError;
        this.manager = masterpassManager;
    }

    @Override
    public final void run() {
        String code;
        Iterator iterator;
        MasterpassManager this2;
        ServiceError error2;
        switch (kind) {
            case 0:
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.AccountAccessRequest failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Progress is hidden before any callback runs, so listeners are notified only
                // after the indicator is gone.
                masterpassManager.hideProgress();
                ExceptionResponse exceptionResponse = serviceError.getExceptionResponse();
                // A missing exception response gives a null code, which skips the switch and falls
                // through to the generic failure below.
                code = exceptionResponse != null ? exceptionResponse.getCode() : null;
                if (code != null) {
                    // The case labels are the String hashCode values of the codes checked inside,
                    // and equals then confirms the match. A different string with the same hash
                    // breaks out to the generic path.
                    switch (code.hashCode()) {
                        case -702046876:
                            if (code.equals("ACCOUNT_NOT_LINKED_TO_MERCHANT")) {
                                // The callback list is copied into a new ArrayList before
                                // iterating, so a callback that registers or unregisters during
                                // notification does not change this loop.
                                iterator = new ArrayList(masterpassManager.getCallbacks()).iterator();
                                while (iterator.hasNext()) {
                                    ((MasterpassManager.MasterpassCallback) iterator.next()).onAccountNotLinked();
                                }
                                // Returning here skips both the generic onAccountAccessFail notice
                                // and handleServiceError for this code.
                                return;
                            }
                            break;
                        case -75433118:
                            // USER_NOT_FOUND and ACCOUNT_NOT_FOUND both end in onAccountNotFound.
                            if (code.equals("USER_NOT_FOUND")) {
                                iterator = new ArrayList(masterpassManager.getCallbacks()).iterator();
                                while (iterator.hasNext()) {
                                    ((MasterpassManager.MasterpassCallback) iterator.next()).onAccountNotFound();
                                }
                                return;
                            }
                            break;
                        case 85443364:
                            if (code.equals("ACCOUNT_NOT_FOUND")) {
                                iterator = new ArrayList(masterpassManager.getCallbacks()).iterator();
                                while (iterator.hasNext()) {
                                    ((MasterpassManager.MasterpassCallback) iterator.next()).onAccountNotFound();
                                }
                                return;
                            }
                            break;
                    }
                }
                // Reached for a null code, an unlisted code or a hash match that failed equals.
                // Listeners hear onAccountAccessFail before the shared error handling runs.
                Iterator it = new ArrayList(masterpassManager.getCallbacks()).iterator();
                while (it.hasNext()) {
                    ((MasterpassManager.MasterpassCallback) it.next()).onAccountAccessFail();
                }
                MasterpassManager.handleServiceError(masterpassManager, serviceError);
                return;
            // Cases 1 and 2 notify no callbacks: after hiding progress they only run the shared
            // error handling.
            case 1:
                this2 = manager;
                error2 = this.error;
                Intrinsics.checkNotNullParameter("MasterpassManager.LinkToMerchant failed, error: " + error2, "msg");
                this2.hideProgress();
                MasterpassManager.handleServiceError(this2, error2);
                return;
            case 2:
                this2 = manager;
                error2 = this.error;
                Intrinsics.checkNotNullParameter("MasterpassManager.RemoveCard failed, error: " + error2, "msg");
                this2.hideProgress();
                MasterpassManager.handleServiceError(this2, error2);
                return;
            // OTP_IS_NOT_VALID goes only to onOtpForAddCardFailed and skips handleServiceError.
            // Any other code, or a null one, goes to handleServiceError with no callbacks.
            default:
                this2 = manager;
                error2 = this.error;
                Intrinsics.checkNotNullParameter("MasterpassManager.VerifyOtpAddCard failed, error: " + error2, "msg");
                this2.hideProgress();
                exceptionResponse = error2.getExceptionResponse();
                code = exceptionResponse != null ? exceptionResponse.getCode() : null;
                // areEqual accepts a null code and returns false for it rather than throwing.
                if (Intrinsics.areEqual(code, "OTP_IS_NOT_VALID")) {
                    iterator = new ArrayList(this2.getCallbacks()).iterator();
                    while (iterator.hasNext()) {
                        ((MasterpassManager.MasterpassCallback) iterator.next()).onOtpForAddCardFailed();
                    }
                } else {
                    MasterpassManager.handleServiceError(this2, error2);
                }
                return;
        }
    }
}
