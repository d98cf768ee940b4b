package app.checkout;

import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Routes the given deeplink data through the DeeplinkRouter
public final class DeeplinkAction implements Function0<Unit> {
    public final DeeplinkRouter target;
    public final CepteSokDeeplinkData data;
    public final boolean flag;

    public DeeplinkAction(DeeplinkRouter deeplinkRouter, CepteSokDeeplinkData cepteSokDeeplinkData, boolean z) {
        this.target = deeplinkRouter;
        this.data = cepteSokDeeplinkData;
        this.flag = z;
    }

    @Override
    public final Unit invoke() {
        DeeplinkRouter outer = target;
        CepteSokDeeplinkData d = data;
        // data is checked when the action runs, not in the constructor, so a null value throws
        // NullPointerException only on invoke.
        Intrinsics.checkNotNull(d);
        // flag is passed to routeDeeplink unchanged.
        outer.routeDeeplink(d, flag);
        return Unit.INSTANCE;
    }
}
