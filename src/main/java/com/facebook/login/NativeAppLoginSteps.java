package com.facebook.login;

import android.os.Bundle;

/**
 * The steps of handling a native-app login reply (code exchange, success, error), which the
 * served handler keeps protected, callable from outside this package.
 */
public final class NativeAppLoginSteps {
    private NativeAppLoginSteps() {
    }

    public static void j(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.processCodeExchange(request, extras);
    }

    public static void j(LoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.processCodeExchange(request, extras);
    }

    public static void q(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.handleResultOk(request, extras);
    }

    public static void p(NativeAppLoginMethodHandler handler, LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
        handler.handleResultError(request, errorType, errorMessage, errorCode);
    }
}
