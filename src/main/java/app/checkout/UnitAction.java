/*
 * Both kinds only null-check the handler through getClass and return Unit. Invoking the action
 * therefore throws NullPointerException if the handler is null and otherwise changes nothing.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Action on NotificationPermissionHandler that does nothing but return Unit
public final class UnitAction implements Function0<Unit> {
    /**
     * Both branches are identical, so no value changes the outcome.
     */
    public final int kind;
    public final NotificationPermissionHandler owner;

    public UnitAction(NotificationPermissionHandler handler, int kind) {
        this.kind = kind;
        this.owner = handler;
    }

    @Override
    public final Unit invoke() {
        NotificationPermissionHandler outer = owner;
        switch (kind) {
            case 0:
                outer.getClass();
                return Unit.INSTANCE;
            default:
                outer.getClass();
                return Unit.INSTANCE;
        }
    }
}
