/*
 * Serializes a tree of values to JSON text on a Writer through android.util.JsonWriter.
 * writeObject picks the output by runtime type and recurses into collections and maps, while add
 * writes one named field of the object currently open. Registered encoders are handed this writer
 * and call add or writeObject for their own parts, so encoding recurses through them. finish
 * flushes whatever JsonWriter has buffered.
 */
package jsonencoding;

import android.util.JsonWriter;

import encoding.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON through the encoders of an EncoderConfig.
 */
public final class JsonEventWriter {
    public final JsonWriter jsonWriter;
    /**
     * Encoders for the body of a JSON object: writeObject opens and closes the object around them,
     * so they should write only named fields through add.
     */
    private final Map<Class<?>, EncoderConfig.Encoder> objectEncoders;
    /**
     * Encoders that emit a complete JSON value themselves; they are checked before objectEncoders,
     * so a class found in both maps uses this one.
     */
    private final Map<Class<?>, EncoderConfig.Encoder> valueEncoders;
    private final EncoderConfig.Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEventWriter(Writer writer, Map<Class<?>, EncoderConfig.Encoder> objectEncoders, Map<Class<?>, EncoderConfig.Encoder> valueEncoders, EncoderConfig.Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Null, strings, numbers and booleans are written as they are, collections as arrays and maps
     * as objects; anything else goes to the encoder registered for its class, else to the
     * fallback encoder.
     */
    public JsonEventWriter writeObject(Object value) throws IOException, EncodingException {
        if (value == null) {
            this.jsonWriter.nullValue();
        } else if (value instanceof String) {
            this.jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            this.jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            this.jsonWriter.value((Number) value);
        } else if (value instanceof Collection) {
            this.jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                writeObject(item);
            }
            this.jsonWriter.endArray();
        } else if (value instanceof Map) {
            this.jsonWriter.beginObject();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                // String.valueOf turns each key into a name, so a null key becomes "null". Values
                // go through add and may be dropped when null, while a null item in a collection
                // is always written as null.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            this.jsonWriter.endObject();
        } else if (this.valueEncoders.containsKey(value.getClass())) {
            this.valueEncoders.get(value.getClass()).encode(value, this);
        } else if (this.objectEncoders.containsKey(value.getClass())) {
            this.jsonWriter.beginObject();
            this.objectEncoders.get(value.getClass()).encode(value, this);
            this.jsonWriter.endObject();
        } else {
            this.fallbackEncoder.encode(value, this);
        }
        return this;
    }

    /**
     * Writes one field of the current object; a null value is left out when null values are
     * ignored.
     */
    public JsonEventWriter add(String name, Object value) throws IOException, EncodingException {
        // Skipping both the name and the value keeps them paired; writing the name alone would
        // leave it with no value.
        if (value == null && this.ignoreNullValues) {
            return this;
        }
        this.jsonWriter.name(name);
        return writeObject(value);
    }

    public void finish() throws IOException {
        // Only flushes: the Writer stays open, and an array or object left open is not ended here.
        this.jsonWriter.flush();
    }
}
