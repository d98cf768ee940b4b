package mapping;

import com.google.firebase.encoders.FieldDescriptor;

/** The fields of an encoded map entry. */
public final class EntryFields {
    public static final FieldDescriptor MAP_KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor MAP_VALUE = FieldDescriptor.of("value");

    private EntryFields() {
    }
}
