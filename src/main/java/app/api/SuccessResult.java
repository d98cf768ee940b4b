/*
 * A Result that means success and carries no data; every SuccessResult equals every other and has
 * the same hash.
 */
package app.api;

import app.integration.Result;

public final class SuccessResult extends Result {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessResult)) {
            return false;
        } else {
            Boolean value = Boolean.TRUE;
            // This is always true, so the type check above is the whole test.
            return value.equals(Boolean.TRUE);
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.TRUE.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + Boolean.TRUE + ")";
    }
}
