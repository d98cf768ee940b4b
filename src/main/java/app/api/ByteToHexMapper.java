/*
 * A one-argument function that turns a byte into hex digits with Integer.toString, so the result
 * is signed and not padded.
 */
package app.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

public final class ByteToHexMapper extends Lambda implements Function1 {
    public static final ByteToHexMapper instance = new ByteToHexMapper(1);

    @Override
    public final Object invoke(Object p1) {
        byte value = ((Number) p1).byteValue();
        CharsKt.checkRadix(16);
        // The sign is kept and no zero is added: 10 gives "a" and -1 gives "-1", unlike
        // HexByteFormatter.
        String hexDigit = Integer.toString(value, 16);
        Intrinsics.checkNotNullExpressionValue(hexDigit, "toString(...)");
        return hexDigit;
    }

    public ByteToHexMapper(int arity) {
        super(arity);
    }
}
