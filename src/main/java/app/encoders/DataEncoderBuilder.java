/*
 * Holds the encoder registry that ClientHandler.serialize reads. valueEncoders maps classes
 * written as single values, objectEncoders maps classes written as structures, and fallbackEncoder
 * handles any other type by throwing. The constructor preloads String, Boolean and Date as value
 * types, and register moves a class into the structure map. Both keep each class in at most one of
 * the two maps.
 */
package app.encoders;

import encoding.PrimitiveContext;
import encoding.PrimitiveEncoder;
import encoding.StructEncoder;

import registry.EncoderRegistry;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class DataEncoderBuilder implements EncoderRegistry<DataEncoderBuilder> {
    public static final DateEncoder dateEncoder;
    public static final StringEncoder stringEncoder;
    public static final MapEntryEncoder unknownTypeEncoder;
    public static final BooleanEncoder booleanEncoder;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = unknownTypeEncoder;
    public boolean ignoreNullValues = false;

    public static final class DateEncoder implements PrimitiveEncoder {
        /**
         * Formats in UTC with millisecond precision and a literal Z suffix; the static block sets
         * the zone before any encode can run.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object date, Object context) throws IOException {
            ((PrimitiveContext) context).addString(dateFormat.format((Date) date));
        }
    }

    static {
        unknownTypeEncoder = new MapEntryEncoder(0);
        stringEncoder = new StringEncoder();
        booleanEncoder = new BooleanEncoder();
        dateEncoder = new DateEncoder();
    }

    public DataEncoderBuilder() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderRegistry register(Class cls, StructEncoder structEncoder) {
        objectEncoders.put(cls, structEncoder);
        valueEncoders.remove(cls);
        return this;
    }
}
