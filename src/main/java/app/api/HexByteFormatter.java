/*
 * A one-argument function that formats a byte as exactly two lowercase hex digits.
 */
package app.api;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter instance = new HexByteFormatter(1);

    @Override
    public final Object invoke(Object p1) {
        byte b = ((Number) p1).byteValue();
        // Negative bytes are shown unsigned: -1 gives "ff" and 10 gives "0a".
        return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
    }

    public HexByteFormatter(int arity) {
        super(arity);
    }
}
