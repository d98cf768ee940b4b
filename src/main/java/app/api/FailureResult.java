/*
 * A Result that carries the MPError that made a check or request fail.
 */
package app.api;

import com.mirovia.turkiye.enums.MPError;

import app.integration.Result;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult extends Result {
    public final MPError reason;

    public FailureResult(MPError reason) {
        this.reason = reason;
    }

    /**
     * Two failures are equal when their reasons are equal, even if they are distinct objects.
     * CardValidator relies on this to spot expiry failures.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FailureResult) {
                FailureResult other = (FailureResult) o;
                if (Intrinsics.areEqual(this.reason, other.reason)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null reason hashes to 0, which agrees with equals treating two null reasons as equal.
        MPError reason = this.reason;
        return reason == null ? 0 : reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(reason=" + this.reason + ")";
    }
}
