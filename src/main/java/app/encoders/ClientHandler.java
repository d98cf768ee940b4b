/*
 * Packs many unrelated callback and helper roles into one class: a constructor fixes kind and
 * target, and most instance methods cast target to the single type their role needs, so calling a
 * method on an instance built for another role fails with a ClassCastException. Kinds 4 to 8 and
 * the default branch turn a remote service's string responses and errors into calls on a typed
 * listener. Kind 10 does symmetric encryption and kind 12 reads the install referrer. Other
 * methods cover trim paths, window insets, task latches, analytics forwarding, JSON serialization
 * and session upload, and target is never reassigned after construction.
 */
package app.encoders;

import analytics.events.AnalyticsEventReceiver;

import app.api.ResponseListener;
import app.callback2.CallbackAdapter;
import app.config.AppConfig;
import app.integration.Result;
import app.obrenix.LeakTracker;

import appevents.FacebookLogger;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.connector.AnalyticsConnector;


import com.airbnb.lottie.utils.Utils;

import com.google.firebase.inject.Provider;

import kotlin.Lazy;

import kotlin.LazyKt;

import measurement.EventInterceptor;
import measurement.EventLogger;
import measurement.SettingState;
import measurement.StateCodes;

import com.facebook.FacebookSdk;

import sessions.SessionRecord;

import com.airbnb.lottie.animation.content.TrimPathContent;

import storage.FileStorage;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.text.StringsKt;
import java.nio.charset.StandardCharsets;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.TransportFactory;

import viewsupport.InsetsListener;
import androidx.core.view.WindowInsetsCompat;
import viewsupport.ViewHelper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayoutInsets;
import com.google.gson.Gson;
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
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ClientHandler implements OnCompleteListener, ResponseListener, InstallReferrerStateListener, AnalyticsEventReceiver, EventInterceptor, InsetsListener {
    public static ClientHandler sharedInstance;

    // Selects which role this instance plays; target holds the object that role works on.
    public final int kind;
    public final Object target;

    /**
     * Used for roles whose target the caller builds, such as the listener kinds 4 to 8 that
     * onSuccess, onException and onServiceError dispatch on; nothing here checks that kind and
     * target match.
     */
    public ClientHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the encryption role, kind 10. The context is only null-checked and not kept. Target
     * becomes a Lazy that turns AppConfig.cipherIv into UTF-8 bytes on the first getValue and
     * returns that same array to every later encrypt and decrypt call.
     */
    public ClientHandler(Context context) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = LazyKt.lazy(() -> AppConfig.cipherIv.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Install-referrer role, kind 12: stores the client so onInstallReferrerSetupFinished can read
     * the referrer and close the connection.
     */
    public ClientHandler(InstallReferrerClient installReferrerClient, FacebookLogger.InstallReferrer.Callback callback) {
        this.kind = 12;
        this.target = installReferrerClient;
    }

    /**
     * Kind 21: target is the settings JSON file inside fileStorage.filesDir; the file is only
     * located here, not read or created.
     */
    public ClientHandler(FileStorage fileStorage) {
        this.kind = 21;
        this.target = new File(fileStorage.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Maps a one-character code to a SettingState through StateCodes and wraps it as kind 16. Only
     * a string of exactly one character is decoded; null, empty or longer input, for example "ab",
     * yields SettingState.UNINITIALIZED without calling StateCodes.
     */
    public static ClientHandler forCharacter(String code) {
        SettingState state;
        if (!TextUtils.isEmpty(code) && code.length() <= 1) {
            state = StateCodes.fromCode(code.charAt(0));
        } else {
            state = SettingState.UNINITIALIZED;
        }
        return new ClientHandler(16, state);
    }

    /**
     * Accepts only events with a null or empty origin and re-logs them through the EventLogger
     * target under origin "auto" and name "_err", stamped with the current wall-clock time. Any
     * non-empty origin throws IllegalStateException before anything is logged. The target cast
     * runs first, so a wrong target fails even then.
     */
    @Override
    public final void interceptEvent(String origin, String name, Bundle params) {
        boolean empty = TextUtils.isEmpty(origin);
        EventLogger eventLogger = (EventLogger) this.target;
        if (!empty) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        eventLogger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
    }

    /**
     * Trims path in place with each TrimPathContent in the ArrayList target, walking from the last
     * element to the first and skipping null or hidden entries. Start and end arrive as
     * percentages and offset as degrees, so start 25, end 75 and offset 90 reach
     * Utils.applyTrimPathIfNeeded as 0.25, 0.75 and 0.25.
     */
    public final void applyTransforms(Path path) {
        ArrayList arrayList = (ArrayList) this.target;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimPathContent trimSegment = (TrimPathContent) arrayList.get(size);
            Matrix matrix = new Matrix();
            if (trimSegment != null && !trimSegment.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, trimSegment.getStart().getValue().floatValue() / 100.0f, trimSegment.getEnd().getValue().floatValue() / 100.0f, trimSegment.getOffset().getValue().floatValue() / 360.0f);
            }
        }
    }

    /**
     * Reverses encrypt: Base64-decodes text, decrypts it with AppConfig.cipherAlgorithm and
     * cipherTransformation, and reads the bytes as UTF-8. The same lazily built byte array serves
     * as both key and IV, so its length must suit both. Any failure, such as bad Base64 or a
     * cipher error, prints the stack trace and returns the input unchanged, so a caller cannot
     * tell a failed decryption from its own text.
     */
    public final String decrypt(String text) {
        Lazy lazyRef = (Lazy) this.target;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec((byte[]) lazyRef.getValue(), AppConfig.cipherAlgorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec((byte[]) lazyRef.getValue());
            Cipher cipher = Cipher.getInstance(AppConfig.cipherTransformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] doFinal = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            Intrinsics.checkNotNull(doFinal);
            return new String(doFinal, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * Encrypts the bytes of text, taken in AppConfig.defaultCharset, with the same key, IV and
     * transformation as decrypt, then Base64-encodes the result. Base64.DEFAULT breaks its output
     * into lines, so every newline is removed to give one line; decoding does not need the breaks.
     * A null text throws from the null check before the try. Any other failure prints the stack
     * trace and returns text unencrypted.
     */
    public final String encrypt(String text) {
        Lazy lazyRef = (Lazy) this.target;
        Intrinsics.checkNotNullParameter(text, "text");
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec((byte[]) lazyRef.getValue(), AppConfig.cipherAlgorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec((byte[]) lazyRef.getValue());
            Cipher cipher = Cipher.getInstance(AppConfig.cipherTransformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] bytes = text.getBytes(AppConfig.defaultCharset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            String encodeToString = Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            return StringsKt.replace(encodeToString, "\n", "", false);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Runs once the referrer service answers. It returns at once when LeakTracker.isRetained
     * reports this instance, and any Throwable goes to LeakTracker.reportLeak instead of escaping.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (LeakTracker.isRetained(this)) {
            return;
        }
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.target;
        try {
            // Only OK and FEATURE_NOT_SUPPORTED set is_referrer_updated; any other response code
            // just closes the connection.
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply();
                }
            } else {
                ReferrerDetails installReferrer;
                try {
                    installReferrer = installReferrerClient.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(installReferrer, "{\n                      referrerClient.installReferrer\n                    }");
                } catch (RemoteException unused) {
                    try {
                        installReferrerClient.endConnection();
                    } catch (Exception unused2) {
                    }
                    return;
                }
                String installReferrer2 = installReferrer.getInstallReferrer();
                // The referrer string is stored only if it contains "fb" or "facebook", matched
                // case-sensitively; once details were read, is_referrer_updated is set either way.
                if (installReferrer2 != null && (StringsKt.contains(installReferrer2, "fb", false) || StringsKt.contains(installReferrer2, "facebook", false))) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = FacebookLogger.executor;
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putString("install_referrer", installReferrer2).apply();
                }
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply();
            }
            // Reached on every path except the RemoteException return; close errors are ignored
            // because the result is already recorded.
            try {
                installReferrerClient.endConnection();
            } catch (Exception unused2) {
            }
        } catch (Throwable th) {
            LeakTracker.reportLeak(th, this);
        }
    }

    /**
     * Keeps the stored insets of the AppBarLayout target in step with the window: the insets are
     * kept only when the bar fits system windows, and null is stored otherwise. Only a real change
     * causes work, so repeated identical dispatches trigger no relayout. The incoming insets are
     * returned unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap weakHashMap = ViewHelper.animatorMap;
        WindowInsetsCompat appliedInsets = null;
        if (appBarLayout.getFitsSystemWindows()) {
            appliedInsets = insets;
        }
        if (!Objects.equals(AppBarLayoutInsets.lastInsets(appBarLayout), appliedInsets)) {
            AppBarLayoutInsets.setLastInsets(appBarLayout, appliedInsets);
            // Drawing is enabled only when a status bar foreground exists and the stored top inset
            // is positive, for example 24 pixels. With no foreground or a zero inset, willNotDraw
            // is set.
            appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && AppBarLayoutInsets.topInset(appBarLayout) > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Counts down the CountDownLatch target whether the task succeeded, failed or was cancelled,
     * so a waiting thread is released in every case.
     */
    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Forwards every received analytics bundle to the AnalyticsConnector target without filtering
     * it.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsConnector) this.target).logEvent("clx", "_ae", bundle);
    }

    /**
     * Turns a transport-level exception into a ServiceError with code HttpStatusNotSuccess and
     * passes it to the listener that kind selects. A null exceptionResponse is allowed and gives a
     * null message. Any kind outside 4 to 8 falls to the default branch, which expects an
     * UpdateUserMsisdnListener target.
     */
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

    /**
     * Passes an already built ServiceError straight through. It dispatches on kind exactly as
     * onException and onSuccess do, so all three must agree on which listener type each kind
     * holds.
     */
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

    /**
     * Decodes the raw JSON with Gson into the response type for this kind: kind 4 uses
     * RegisterAndPurchaseResponseToken, kind 5 an inline TypeToken of MPResponse of
     * GeneralAccountResponseWith3D, and every other kind GeneralAccountResponseToken. The listener
     * gets onSuccess with the decoded value, or onFailed with ResponseDecodeFailure.
     */
    @Override
    public final void onSuccess(String response) {
        switch (this.kind) {
            case 4: {
                InitRegisterAndPurchaseListener initRegisterAndPurchaseListener = (InitRegisterAndPurchaseListener) this.target;
                Object fromJson;
                try {
                    Type type = new RegisterAndPurchaseResponseToken().getType();
                    fromJson = new Gson().fromJson(response, type);
                    // A null result, which Gson returns for empty input, throws here and so takes
                    // the same failure path as malformed JSON.
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    // A null exception message is replaced with an empty string before formatting.
                    // The formatted text is pushed to Loggable and also carried in the
                    // ServiceError.
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    initRegisterAndPurchaseListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
                initRegisterAndPurchaseListener.onSuccess((MPResponse) fromJson);
                return;
            }
            case 5: {
                AddCardListener addCardListener = (AddCardListener) this.target;
                Object fromJson;
                try {
                    // A new Gson and type token are built on every call, so nothing is cached
                    // between responses.
                    Type type = new TypeToken<MPResponse<GeneralAccountResponseWith3D>>() {}.getType();
                    fromJson = new Gson().fromJson(response, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    addCardListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
                addCardListener.onSuccess((MPResponse) fromJson);
                return;
            }
            case 6: {
                CompleteRegistrationListener completeRegistrationListener = (CompleteRegistrationListener) this.target;
                Object fromJson;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    fromJson = new Gson().fromJson(response, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    completeRegistrationListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
                completeRegistrationListener.onSuccess((MPResponse) fromJson);
                return;
            }
            case 7: {
                ResendOtpListener resendOtpListener = (ResendOtpListener) this.target;
                Object fromJson;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    fromJson = new Gson().fromJson(response, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    resendOtpListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
                resendOtpListener.onSuccess((MPResponse) fromJson);
                return;
            }
            case 8: {
                RecurringOrderListener recurringOrderListener = (RecurringOrderListener) this.target;
                Object fromJson;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    fromJson = new Gson().fromJson(response, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    recurringOrderListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
                recurringOrderListener.onSuccess((MPResponse) fromJson);
                return;
            }
            default: {
                UpdateUserMsisdnListener updateUserMsisdnListener = (UpdateUserMsisdnListener) this.target;
                Object fromJson;
                try {
                    Type type = new GeneralAccountResponseToken().getType();
                    fromJson = new Gson().fromJson(response, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                } catch (Exception e) {
                    MPError error = MPError.ResponseDecodeFailure;
                    String message = e.getMessage();
                    String logMessage = Result.formatError(error, message == null ? "" : message);
                    Loggable.INSTANCE.pushLog(logMessage);
                    updateUserMsisdnListener.onFailed(new ServiceError(error, logMessage, null, null, null, 28, null));
                    return;
                }
                updateUserMsisdnListener.onSuccess((MPResponse) fromJson);
                return;
            }
        }
    }

    /**
     * Writes obj as JSON into an in-memory string, using the encoder maps, fallback encoder and
     * null-value setting of the DataEncoderBuilder target. An IOException is swallowed, so the
     * caller gets whatever was written before the failure, possibly an empty string.
     */
    public final String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonObjectWriter jsonObjectWriter = new JsonObjectWriter(stringWriter, ((DataEncoderBuilder) this.target).objectEncoders, ((DataEncoderBuilder) this.target).valueEncoders, ((DataEncoderBuilder) this.target).fallbackEncoder, ((DataEncoderBuilder) this.target).ignoreNullValues);
            jsonObjectWriter.write(obj);
            jsonObjectWriter.finish();
            jsonObjectWriter.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Target is a Provider whose get yields the TransportFactory, resolved again on each upload.
     * The record is scheduled as a JSON-encoded event on the named transport. One CallbackAdapter
     * sits in the transformer slot that turns the record into bytes, and another serves as the
     * schedule callback.
     */
    public final void uploadSession(SessionRecord sessionRecord) {
        ((TransportFactory) ((Provider) this.target).get()).getTransport("FIREBASE_APPQUALITY_SESSION", SessionRecord.class, Encoding.of("json"), new CallbackAdapter(6, this)).schedule(Event.ofData(sessionRecord), new CallbackAdapter(15, null));
    }

    /**
     * Kind-only constructor that builds its own target: kind 13 gets a ConcurrentHashMap, 19 a
     * fresh TaskCompletionSource, and 18 a nested kind-19 handler. Any other kind gets an empty
     * ArrayList, the type applyTransforms expects.
     */
    public ClientHandler(int kind) {
        this.kind = kind;
        switch (kind) {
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
