/*
 * Declares a sink for one string or boolean primitive; each add returns a PrimitiveContext, so
 * calls can chain.
 */
package encoding;

import java.io.IOException;

/** Receives one primitive value. */
public interface PrimitiveContext {
    PrimitiveContext addString(String value) throws IOException;

    PrimitiveContext addBoolean(boolean value) throws IOException;
}
