/*
 * A zero-argument function that does nothing and returns Unit.INSTANCE, usable wherever a no-op
 * callback is required.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectSupplier extends Lambda implements Function0 {
    public static final ObjectSupplier instance = new ObjectSupplier(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ObjectSupplier(int arity) {
        super(arity);
    }
}
