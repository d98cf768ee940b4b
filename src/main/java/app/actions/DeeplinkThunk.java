/*
 * Defers one of two navigation actions as a Function0. The first constructor records id 0, to show
 * a fragment on an activity with a flag. The second records id 1, to route deeplink data through a
 * DeeplinkHandler with a flag. invoke switches on the id and casts target and argument back to the
 * types that constructor accepted.
 */
package app.actions;

import androidx.fragment.app.Fragment;

import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData;

import app.cart.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeeplinkThunk implements Function0 {
    public final int actionId;
    public final Object target;
    /**
     * Passed unchanged to whichever action runs.
     */
    public final boolean flag;
    public final Object argument;

    public DeeplinkThunk(BaseFragmentActivity baseFragmentActivity, boolean flag, Fragment fragment) {
        this.actionId = 0;
        this.target = baseFragmentActivity;
        this.flag = flag;
        this.argument = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                BaseFragmentActivity.showFragmentAction((BaseFragmentActivity) this.target, this.flag, (Fragment) this.argument); Object result = Unit.INSTANCE;
                return result;
            default:
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) this.target;
                CepteSokDeeplinkData cepteSokDeeplinkData = (CepteSokDeeplinkData) this.argument;
                // Deeplink data must be non-null when invoke runs; a null given to the constructor
                // fails here with a NullPointerException instead of reaching routeDeeplink.
                Intrinsics.checkNotNull(cepteSokDeeplinkData);
                deeplinkHandler.routeDeeplink(cepteSokDeeplinkData, this.flag);
                return Unit.INSTANCE;
        }
    }

    public DeeplinkThunk(DeeplinkHandler deeplinkHandler, CepteSokDeeplinkData cepteSokDeeplinkData, boolean flag) {
        this.actionId = 1;
        this.target = deeplinkHandler;
        this.argument = cepteSokDeeplinkData;
        this.flag = flag;
    }
}
