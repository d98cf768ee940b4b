/*
 * Structure encoder whose type picks its behaviour. Type 0 rejects any value by throwing
 * EncodingException with the value's class name, which is how the builder's fallback reports a
 * type with no encoder. Any other type writes a Map.Entry as two fields, key then value, under
 * EntryFields.MAP_KEY and MAP_VALUE.
 */
package app.encoders;

import com.google.firebase.encoders.EncodingException;

import encoding.StructContext;
import encoding.StructEncoder;
import mapping.EntryFields;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements StructEncoder {
    public final int type;

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.type) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            default:
                Map.Entry entry = (Map.Entry) value;
                StructContext entryContext = (StructContext) context;
                Object key = entry.getKey();
                entryContext.add(EntryFields.MAP_KEY, key);
                entryContext.add(EntryFields.MAP_VALUE, entry.getValue());
                return;
        }
    }
}
