/*
 * Defers routing of one deeplink: the router, data and login flag are captured at construction and
 * handed to routeDeeplink when the action is invoked.
 */
package app.checkout;

import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Routes the given deeplink data through the DeeplinkRouter
public final class DeeplinkAction implements Function0<Unit> {
    public final DeeplinkRouter target;
    public final CepteSokDeeplinkData data;
    public final boolean isLoginSuccess;

    public DeeplinkAction(DeeplinkRouter deeplinkRouter, CepteSokDeeplinkData cepteSokDeeplinkData, boolean isLoginSuccess) {
        this.target = deeplinkRouter;
        this.data = cepteSokDeeplinkData;
        this.isLoginSuccess = isLoginSuccess;
    }

    @Override
    public final Unit invoke() {
        DeeplinkRouter outer = target;
        CepteSokDeeplinkData d = data;
        // The data may be null at construction but must be set by invoke time, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(d);
        outer.routeDeeplink(d, isLoginSuccess);
        return Unit.INSTANCE;
    }
}
