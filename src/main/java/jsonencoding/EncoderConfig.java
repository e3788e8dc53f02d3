/*
 * Configuration for JSON encoding: encoders looked up by a value's class, split into those writing
 * an object's fields and those writing one value, plus a fallback and a flag for nulls. The maps
 * are kept as given, not copied.
 */
package jsonencoding;

import encoding.EncodingException;

import java.io.IOException;
import java.util.Map;

/**
 * The encoders by class: an object encoder writes the fields of a JSON object, a value encoder a
 * single JSON value; the fallback encoder gets values no encoder is registered for.
 */
public final class EncoderConfig {
    public final Map<Class<?>, Encoder> objectEncoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    /**
     * Whether null values are to be left out of the output; the flag is only stored here.
     */
    public final boolean ignoreNullValues;

    public EncoderConfig(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public interface Encoder {
        void encode(Object value, JsonEventWriter writer) throws IOException, EncodingException;
    }
}
