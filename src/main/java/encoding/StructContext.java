package encoding;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/** Receives the fields of an object. */
public interface StructContext {
    StructContext add(FieldDescriptor field, Object value) throws IOException;
}
