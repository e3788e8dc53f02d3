/*
 * Bundles an encoder's clock, executor and error listener; reportError passes the code, message
 * and cause straight to the listener on the calling thread, not on executor.
 */
package encoder;

import java.util.concurrent.Executor;

/**
 * An encoder's clock, its executor, and the listener its caller gave for errors.
 */
public final class Encoder {
    public final Clock clock;
    public final Executor executor;
    public final ErrorListener errorListener;

    public Encoder(Clock clock, Executor executor, ErrorListener errorListener) {
        this.clock = clock;
        this.executor = executor;
        this.errorListener = errorListener;
    }

    public void reportError(int code, String message, Throwable cause) {
        this.errorListener.onError(code, message, cause);
    }

    /**
     * The encoder's time source, in microseconds.
     */
    public interface Clock {
        long now();
    }

    public interface ErrorListener {
        void onError(int code, String message, Throwable cause);
    }
}
