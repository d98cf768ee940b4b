/*
 * Writes a Boolean value to a primitive encoding context as a boolean; a value of any other type
 * fails the cast.
 */
package app.encoders;

import encoding.PrimitiveContext;
import encoding.PrimitiveEncoder;

import java.io.IOException;

public final class BooleanEncoder implements PrimitiveEncoder {
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((PrimitiveContext) context).addBoolean((Boolean) value);
    }
}
