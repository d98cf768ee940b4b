package com.mirovia.turkiye.mp;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mirovia.turkiye.MasterPass;

import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 1)
public final class Loggable {
    public static final int $stable = 0;
    public static final Loggable INSTANCE = new Loggable();

    private Loggable() {
    }

    /**
     * Passes every line to MasterPass.logs when that callback is set; if it is null, the line is
     * dropped silently. A null log throws.
     */
    public static void pushLog(String log) {
        Intrinsics.checkNotNullParameter(log, "log");
        // The verbose flag is compared, but its result does not gate forwarding.
        Intrinsics.areEqual(MasterPass.logVerbose, Boolean.TRUE);
        Function1 function1 = MasterPass.logs;
        if (function1 != null) {
            function1.invoke(log);
        }
    }
}
