package registry;

import encoding.StructEncoder;

/** Keeps the encoder to use for each class. */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    EncoderRegistry register(Class cls, StructEncoder encoder);
}
