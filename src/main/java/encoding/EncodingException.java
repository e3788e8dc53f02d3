/*
 * A checked exception that encoders throw for a value they can't write.
 */
package encoding;

/**
 * A value that can't be encoded.
 */
public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
