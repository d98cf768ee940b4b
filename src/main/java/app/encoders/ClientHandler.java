package app.encoders;


import app.api.ResponseListener;
import app.config.AppConfig;
import app.integration.Result;
import app.obrenix.LeakTracker;


import kotlin.jvm.internal.Intrinsics;





import kotlin.Lazy;

import kotlin.LazyKt;






import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.text.StringsKt;
import java.nio.charset.StandardCharsets;



import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.facebook.FacebookSdk;
import com.google.gson.reflect.TypeToken;
import com.mirovia.GeneralAccountResponseToken;
import com.mirovia.RegisterAndPurchaseResponseToken;
import com.mirovia.turkiye.models.account.GeneralAccountResponseWith3D;
import com.mirovia.turkiye.enums.MPError;
import com.mirovia.turkiye.listener.AddCardListener;
import com.mirovia.turkiye.listener.CompleteRegistrationListener;
import com.mirovia.turkiye.listener.InitRegisterAndPurchaseListener;
import com.mirovia.turkiye.listener.RecurringOrderListener;
import com.mirovia.turkiye.listener.ResendOtpListener;
import com.mirovia.turkiye.listener.UpdateUserMsisdnListener;
import com.mirovia.turkiye.models.general.ExceptionResponse;
import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.mp.Loggable;
import com.mirovia.turkiye.response.ServiceError;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ClientHandler implements ResponseListener, InstallReferrerStateListener {
    public static ClientHandler sharedInstance;

    // Selects which role this instance plays; target holds the object that role works on.
    public final int kind;
    public final Object target;

    public ClientHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public ClientHandler(Context context) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = LazyKt.lazy(() -> AppConfig.cipherIv.getBytes(StandardCharsets.UTF_8));
    }

    public ClientHandler(InstallReferrerClient installReferrerClient, Object callback) {
        this.kind = 12;
        this.target = installReferrerClient;
    }

    public ClientHandler(File filesDir) {
        this.kind = 21;
        this.target = new File(filesDir, "com.crashlytics.settings.json");
    }

    public static ClientHandler forCharacter(String str) {
        // R8 copy of firebase measurement internals; the served library runs its own code.
        throw new IllegalStateException("ClientHandler: firebase measurement internal");
    }

    public final void interceptEvent(String str, String str2, Bundle bundle) {
        // R8 copy of firebase crashlytics internals; the served library runs its own code.
        throw new IllegalStateException("ClientHandler: firebase crashlytics internal");
    }

    public final void applyTransforms(Path path) {
        // R8 copy of lottie internals; the served library runs its own code.
        throw new IllegalStateException("ClientHandler: lottie internal");
    }

    public final String decrypt(String str) {
        Lazy lazyRef = (Lazy) this.target;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec((byte[]) lazyRef.getValue(), AppConfig.cipherAlgorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec((byte[]) lazyRef.getValue());
            Cipher cipher = Cipher.getInstance(AppConfig.cipherTransformation);
            cipher.init(2, secretKeySpec, ivParameterSpec);
            byte[] doFinal = cipher.doFinal(Base64.decode(str, 0));
            Intrinsics.checkNotNull(doFinal);
            return new String(doFinal, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public final String encrypt(String str) {
        Lazy lazyRef = (Lazy) this.target;
        Intrinsics.checkNotNullParameter(str, "text");
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec((byte[]) lazyRef.getValue(), AppConfig.cipherAlgorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec((byte[]) lazyRef.getValue());
            Cipher cipher = Cipher.getInstance(AppConfig.cipherTransformation);
            cipher.init(1, secretKeySpec, ivParameterSpec);
            byte[] bytes = str.getBytes(AppConfig.defaultCharset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            String encodeToString = Base64.encodeToString(cipher.doFinal(bytes), 0);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            return StringsKt.replace(encodeToString, "\n", "", false);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        if (LeakTracker.isRetained(this)) {
            return;
        }
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.target;
        try {
            if (i != 0) {
                if (i == 2) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }
            } else {
                ReferrerDetails installReferrer;
                try {
                    installReferrer = installReferrerClient.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(installReferrer, "{\n                      referrerClient.installReferrer\n                    }");
                } catch (RemoteException unused) {
                    return;
                }
                String installReferrer2 = installReferrer.getInstallReferrer();
                if (installReferrer2 != null && (StringsKt.contains(installReferrer2, "fb", false) || StringsKt.contains(installReferrer2, "facebook", false))) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", installReferrer2).apply();
                }
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            }
            try {
                installReferrerClient.endConnection();
            } catch (Exception unused2) {
            }
        } catch (Throwable th) {
            LeakTracker.reportLeak(th, this);
        }
    }

    public final Object onApplyInsets(View view, Object insets) {
        // R8 copy of material AppBarLayout internals; the served library runs its own code.
        throw new IllegalStateException("ClientHandler: material AppBarLayout internal");
    }

    public final void onTaskComplete(Object task) {
        ((CountDownLatch) this.target).countDown();
    }

    public final void logEvent(Bundle bundle) {
        // R8 copy of firebase crashlytics internals; the served library runs its own code.
        throw new IllegalStateException("ClientHandler: firebase crashlytics internal");
    }

    @Override
    public final void onException(ExceptionResponse exceptionResponse) {
        String message;
        switch (this.kind) {
            case 4:
                if (exceptionResponse != null) {
                    message = exceptionResponse.getMessage();
                } else {
                    message = null;
                }
                ((InitRegisterAndPurchaseListener) this.target).onFailed(new ServiceError(MPError.HttpStatusNotSuccess, message, null, null, exceptionResponse, 12, null));
                return;
            case 5:
                if (exceptionResponse != null) {
                    message = exceptionResponse.getMessage();
                } else {
                    message = null;
                }
                ((AddCardListener) this.target).onFailed(new ServiceError(MPError.HttpStatusNotSuccess, message, null, null, exceptionResponse, 12, null));
                return;
            case 6:
                if (exceptionResponse != null) {
                    message = exceptionResponse.getMessage();
                } else {
                    message = null;
                }
                ((CompleteRegistrationListener) this.target).onFailed(new ServiceError(MPError.HttpStatusNotSuccess, message, null, null, exceptionResponse, 12, null));
                return;
            case 7:
                if (exceptionResponse != null) {
                    message = exceptionResponse.getMessage();
                } else {
                    message = null;
                }
                ((ResendOtpListener) this.target).onFailed(new ServiceError(MPError.HttpStatusNotSuccess, message, null, null, exceptionResponse, 12, null));
                return;
            case 8:
                if (exceptionResponse != null) {
                    message = exceptionResponse.getMessage();
                } else {
                    message = null;
                }
                ((RecurringOrderListener) this.target).onFailed(new ServiceError(MPError.HttpStatusNotSuccess, message, null, null, exceptionResponse, 12, null));
                return;
            default:
                if (exceptionResponse != null) {
                    message = exceptionResponse.getMessage();
                } else {
                    message = null;
                }
                ((UpdateUserMsisdnListener) this.target).onFailed(new ServiceError(MPError.HttpStatusNotSuccess, message, null, null, exceptionResponse, 12, null));
                return;
        }
    }

    @Override
    public final void onServiceError(ServiceError serviceError) {
        switch (this.kind) {
            case 4:
                ((InitRegisterAndPurchaseListener) this.target).onFailed(serviceError);
                return;
            case 5:
                ((AddCardListener) this.target).onFailed(serviceError);
                return;
            case 6:
                ((CompleteRegistrationListener) this.target).onFailed(serviceError);
                return;
            case 7:
                ((ResendOtpListener) this.target).onFailed(serviceError);
                return;
            case 8:
                ((RecurringOrderListener) this.target).onFailed(serviceError);
                return;
            default:
                ((UpdateUserMsisdnListener) this.target).onFailed(serviceError);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 4: {
                InitRegisterAndPurchaseListener initRegisterAndPurchaseListener = (InitRegisterAndPurchaseListener) this.target;
                try {
                    Type type = new RegisterAndPurchaseResponseToken().getType();
                    Object fromJson = new Gson().fromJson(str, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    initRegisterAndPurchaseListener.onSuccess((MPResponse) fromJson);
                    return;
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    initRegisterAndPurchaseListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
            }
            case 5: {
                AddCardListener addCardListener = (AddCardListener) this.target;
                try {
                    Type type = new TypeToken<MPResponse<GeneralAccountResponseWith3D>>() {}.getType();
                    Object fromJson = new Gson().fromJson(str, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    addCardListener.onSuccess((MPResponse) fromJson);
                    return;
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    addCardListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
            }
            case 6: {
                CompleteRegistrationListener completeRegistrationListener = (CompleteRegistrationListener) this.target;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    Object fromJson = new Gson().fromJson(str, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    completeRegistrationListener.onSuccess((MPResponse) fromJson);
                    return;
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    completeRegistrationListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
            }
            case 7: {
                ResendOtpListener resendOtpListener = (ResendOtpListener) this.target;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    Object fromJson = new Gson().fromJson(str, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    resendOtpListener.onSuccess((MPResponse) fromJson);
                    return;
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    resendOtpListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
            }
            case 8: {
                RecurringOrderListener recurringOrderListener = (RecurringOrderListener) this.target;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    Object fromJson = new Gson().fromJson(str, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    recurringOrderListener.onSuccess((MPResponse) fromJson);
                    return;
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    recurringOrderListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
            }
            default: {
                UpdateUserMsisdnListener updateUserMsisdnListener = (UpdateUserMsisdnListener) this.target;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    Object fromJson = new Gson().fromJson(str, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    updateUserMsisdnListener.onSuccess((MPResponse) fromJson);
                    return;
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    updateUserMsisdnListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
            }
        }
    }

    public final String serialize(Object obj) {
        // R8 copy of firebase encoders-json internals; the served library runs its own code.
        throw new IllegalStateException("ClientHandler: firebase encoders-json internal");
    }

    public final void uploadSession(Object sessionRecord) {
        // R8 copy of firebase sessions internals; the served library runs its own code.
        throw new IllegalStateException("ClientHandler: firebase sessions internal");
    }

    public ClientHandler(int i) {
        this.kind = i;
        switch (i) {
            case 13:
                this.target = new ConcurrentHashMap();
                return;
            case 18:
                this.target = new ClientHandler(19);
                return;
            case 19:
                this.target = new TaskCompletionSource<>();
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }
}
