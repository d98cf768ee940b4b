/*
 * Runs the failure path for one of five card or payment requests, chosen by kind 0 to 3, with
 * every other value taken as an OTP resend. Every branch hides progress and passes the error to
 * handleServiceError. After that, the two payment kinds tell every listener onPaymentFail, while
 * the resend branch tells them onAccountAccessFail before the handler runs. No branch reads the
 * error code, so the reaction depends only on kind.
 */
package app.checkout;

import com.mirovia.turkiye.response.ServiceError;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

// Handles a failed Masterpass card or payment request; kind selects which request failed
public final class PaymentFailureTask implements Runnable {
    /**
     * 0 is add card, 1 direct payment, 2 payment, 3 register and purchase, and any other value
     * resend OTP, as the messages in run name them.
     */
    public final int kind;
    public final ServiceError error;
    public final MasterpassManager manager;

    public PaymentFailureTask(ServiceError serviceError, MasterpassManager masterpassManager, int kind) {
        this.kind = kind;
        this.error = serviceError;
        this.manager = masterpassManager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.AddCard failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // An add-card failure notifies no listener; only the shared handler reacts.
                masterpassManager.hideProgress();
                MasterpassManager.handleServiceError(masterpassManager, serviceError);
                return;
            }
            case 1: {
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.DirectPayment failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                masterpassManager.hideProgress();
                // For payments the shared handler runs before listeners hear onPaymentFail.
                MasterpassManager.handleServiceError(masterpassManager, serviceError);
                Iterator it = new ArrayList(masterpassManager.getCallbacks()).iterator();
                while (it.hasNext()) {
                    ((MasterpassManager.MasterpassCallback) it.next()).onPaymentFail();
                }
                return;
            }
            case 2: {
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.Payment failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                masterpassManager.hideProgress();
                MasterpassManager.handleServiceError(masterpassManager, serviceError);
                // Same order as direct payment: shared handler first, then onPaymentFail to a copy
                // of the callback list.
                Iterator it = new ArrayList(masterpassManager.getCallbacks()).iterator();
                while (it.hasNext()) {
                    ((MasterpassManager.MasterpassCallback) it.next()).onPaymentFail();
                }
                return;
            }
            case 3: {
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.RegisterAndPurchase failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                masterpassManager.hideProgress();
                // Register-and-purchase notifies no listener, unlike the two payment kinds.
                MasterpassManager.handleServiceError(masterpassManager, serviceError);
                return;
            }
            default: {
                MasterpassManager masterpassManager = manager;
                ServiceError serviceError = error;
                String msg = "MasterpassManager.ResendOtpRequest failed, error: " + serviceError;
                MasterpassManager masterpassManager2 = MasterpassManager.sInstance;
                Intrinsics.checkNotNullParameter(msg, "msg");
                masterpassManager.hideProgress();
                // A resend failure reports onAccountAccessFail before the shared handler, the same
                // event AccountFailureTask sends for an unmatched access error.
                Iterator it = new ArrayList(masterpassManager.getCallbacks()).iterator();
                while (it.hasNext()) {
                    ((MasterpassManager.MasterpassCallback) it.next()).onAccountAccessFail();
                }
                MasterpassManager.handleServiceError(masterpassManager, serviceError);
                return;
            }
        }
    }
}
