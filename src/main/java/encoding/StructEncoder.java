package encoding;

import java.io.IOException;

/** Writes an object's fields through the context (a StructContext). */
public interface StructEncoder {
    void encode(Object value, Object context) throws IOException;
}
