package encoding;

import java.io.IOException;

/** Writes a value as a single JSON primitive through the context (a PrimitiveContext). */
public interface PrimitiveEncoder {
    void encode(Object value, Object context) throws IOException;
}
