/*
 * Writes a String value to a primitive encoding context as a string; a value of any other type
 * fails the cast.
 */
package app.encoders;

import encoding.PrimitiveContext;
import encoding.PrimitiveEncoder;

import java.io.IOException;

public final class StringEncoder implements PrimitiveEncoder {
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((PrimitiveContext) context).addString((String) value);
    }
}
