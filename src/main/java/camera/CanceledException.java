/*
 * A checked exception that carries only a message.
 */
package camera;

/**
 * What a camera operation fails with when a newer one replaces it.
 */
public final class CanceledException extends Exception {
    public CanceledException(String message) {
        super(message);
    }
}
