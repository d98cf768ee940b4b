/*
 * Runs the failure path for one of two OTP verifications, picked by kind: 0 for link-to-merchant,
 * any other value for payment. Each branch hides progress and then reads the error code.
 * OTP_IS_NOT_VALID is reported only through a dedicated callback, while other codes go to
 * handleServiceError. The payment branch also tells listeners onPaymentFail first.
 */
package app.checkout;

import com.mirovia.turkiye.models.general.ExceptionResponse;
import com.mirovia.turkiye.response.ServiceError;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

// Handles a failed Masterpass OTP verification; kind selects which verification failed
public final class OtpFailureTask implements Runnable {
    public final int kind;
    public final ServiceError error;
    public final MasterpassManager manager;

    public OtpFailureTask(ServiceError serviceError, MasterpassManager masterpassManager, int kind) {
        this.kind = kind;
        this.error = serviceError;
        this.manager = masterpassManager;
    }

    @Override
    public final void run() {
        String code;
        switch (kind) {
            case 0: {
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.VerifyOtpForLinkToMerchant failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Progress is hidden before any callback, whatever the code.
                masterpassManager.hideProgress();
                ExceptionResponse exceptionResponse = serviceError.getExceptionResponse();
                // A null exception response or code never equals the constant, so it takes the
                // else path.
                code = exceptionResponse != null ? exceptionResponse.getCode() : null;
                if (Intrinsics.areEqual(code, "OTP_IS_NOT_VALID")) {
                    // A copy of the callback list is iterated, so callbacks may change
                    // registration while being notified.
                    Iterator it = new ArrayList(masterpassManager.getCallbacks()).iterator();
                    while (it.hasNext()) {
                        ((MasterpassManager.MasterpassCallback) it.next()).onOtpForLinkToMerchantFailed();
                    }
                } else {
                    MasterpassManager.handleServiceError(masterpassManager, serviceError);
                }
                return;
            }
            default: {
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.VerifyOtpForPayment failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                masterpassManager.hideProgress();
                ExceptionResponse exceptionResponse = serviceError.getExceptionResponse();
                code = exceptionResponse != null ? exceptionResponse.getCode() : null;
                // An invalid OTP here fires only onOtpForPaymentFailed: neither onPaymentFail nor
                // handleServiceError runs.
                if (Intrinsics.areEqual(code, "OTP_IS_NOT_VALID")) {
                    Iterator it = new ArrayList(masterpassManager.getCallbacks()).iterator();
                    while (it.hasNext()) {
                        ((MasterpassManager.MasterpassCallback) it.next()).onOtpForPaymentFailed();
                    }
                } else {
                    // Listeners hear onPaymentFail before the shared handler runs, whereas
                    // PaymentFailureTask calls the handler first.
                    Iterator it = new ArrayList(masterpassManager.getCallbacks()).iterator();
                    while (it.hasNext()) {
                        ((MasterpassManager.MasterpassCallback) it.next()).onPaymentFail();
                    }
                    MasterpassManager.handleServiceError(masterpassManager, serviceError);
                }
                return;
            }
        }
    }
}
