/*
 * An IOException for malformed input, made only through malformed, which keeps the cause.
 */
package errors;

import java.io.IOException;

/**
 * Input that could not be parsed.
 */
public final class ParserError extends IOException {
    private ParserError(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserError malformed(String message, Throwable cause) {
        return new ParserError(message, cause);
    }
}
