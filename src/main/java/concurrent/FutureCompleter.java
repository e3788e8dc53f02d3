/*
 * The only writer of its future: the constructor is package-private, so only CompleterFuture makes
 * one, and after the first complete further calls have no effect.
 */
package concurrent;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Completes one CompleterFuture.
 */
public final class FutureCompleter {
    private final SettableFuture<Object> future;

    FutureCompleter(SettableFuture<Object> future) {
        this.future = future;
    }

    public void complete(Object value) {
        this.future.set(value);
    }
}
