/*
 * Turns an object graph into JSON text through an android.util.JsonWriter wrapped around the given
 * Writer. write picks a branch by runtime type: null, numbers, arrays, collections and
 * String-keyed maps are written directly and recursively, classes with a value encoder and enums
 * become single values, and anything else becomes a JSON object filled by its struct encoder. That
 * encoder gets this writer as its context, and add writes each field's name and then recurses into
 * write. Call finish after the last write, because output stays buffered until then.
 */
package app.encoders;

import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import encoding.PrimitiveContext;
import encoding.PrimitiveEncoder;
import encoding.StructContext;
import encoding.StructEncoder;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Writes an object as JSON: plain values directly, other objects through their registered encoders. */
final class JsonObjectWriter implements PrimitiveContext, StructContext {
    final JsonWriter jsonWriter;
    private final Map<Class<?>, StructEncoder> objectEncoders;
    private final Map<Class<?>, PrimitiveEncoder> valueEncoders;
    private final StructEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    @SuppressWarnings("unchecked")
    JsonObjectWriter(Writer writer, Map objectEncoders, Map valueEncoders, StructEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Branch order decides the result. Arrays, collections and maps are handled before either
     * encoder map is consulted, and a value encoder wins over the enum branch. Both encoder maps
     * are looked up by exact class, so a subclass that is not registered itself falls through to
     * the fallback struct encoder.
     */
    JsonObjectWriter write(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            // Array.get reads through reflection, so primitive arrays such as int[] work too, with
            // each element boxed before the recursive write.
            for (int i = 0; i < Array.getLength(value); i++) {
                write(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                write(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object key = entry.getKey();
                // A null key also stops the encoding here, and the message then reads "got null".
                if (!(key instanceof String)) {
                    throw new EncodingException("Only String keys are currently supported in maps, got " + (key == null ? null : key.getClass()));
                }
                jsonWriter.name((String) key);
                write(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (valueEncoders.get(value.getClass()) != null) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (value instanceof Enum) {
            jsonWriter.value(((Enum<?>) value).name());
        } else {
            StructEncoder encoder = objectEncoders.get(value.getClass());
            jsonWriter.beginObject();
            (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    @Override
    public PrimitiveContext addString(String value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @Override
    public PrimitiveContext addBoolean(boolean value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @Override
    public StructContext add(FieldDescriptor field, Object value) throws IOException {
        // With ignoreNullValues the field's name is skipped as well; otherwise a null field is
        // written as its name with a JSON null.
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(field.getName());
        write(value);
        return this;
    }

    void finish() throws IOException {
        // Flushes only; the underlying Writer is left open.
        jsonWriter.flush();
    }
}
