/*
 * Both kinds do the same thing. They set the handler's close-button flag to true and store true
 * under the handler's alert key in the preferences.
 */
package app.checkout;

import app.core.BaseApplication;
import app.repository.PreferencesStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Marks the NotificationPermissionHandler flag as enabled and stores it in the preferences
public final class EnableFlagAction implements Function0<Unit> {
    /**
     * Read only by the switch, and both branches are identical, so any value gives the same
     * result.
     */
    public final int kind;
    public final NotificationPermissionHandler owner;

    public EnableFlagAction(NotificationPermissionHandler handler, int kind) {
        this.kind = kind;
        this.owner = handler;
    }

    @Override
    public final Unit invoke() {
        NotificationPermissionHandler outer = owner;
        switch (kind) {
            case 0:
                // getClass throws NullPointerException if the handler is null, before any state
                // changes.
                outer.getClass();
                outer.setCloseButtonChecked(true);
                BaseApplication application = BaseApplication.getInstance();
                // The preferences are opened from BaseApplication's context holder rather than an
                // activity, so no current activity is needed here.
                PreferencesStore.Provider.getInstance(BaseApplication.ContextHolder2.getContext()).putBoolean(outer.getAlertKey(), true);
                return Unit.INSTANCE;
            default:
                outer.getClass();
                outer.setCloseButtonChecked(true);
                BaseApplication application2 = BaseApplication.getInstance();
                PreferencesStore.Provider.getInstance(BaseApplication.ContextHolder2.getContext()).putBoolean(outer.getAlertKey(), true);
                return Unit.INSTANCE;
        }
    }
}
