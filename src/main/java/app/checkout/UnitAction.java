package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Action on SearchFragment2 that does nothing but return Unit
public final class UnitAction implements Function0 {
    public final int kind;
    public final SearchFragment2 owner;

    public UnitAction(SearchFragment2 searchFragment2, int i) {
        this.kind = i;
        this.owner = searchFragment2;
    }

    @Override
    public final Object invoke() {
        SearchFragment2 outer = owner;
        // Both kinds behave the same. getClass() has no effect except to throw
        // NullPointerException when owner is null.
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
