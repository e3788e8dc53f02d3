/*
 * Builds a future and hands its completer to a FutureResolver before returning, so the resolver
 * may complete it at once or later from any thread.
 */
package concurrent;

import com.google.common.util.concurrent.SettableFuture;

/**
 * A future completed through the FutureCompleter that its resolver is handed.
 */
public final class CompleterFuture {
    public final SettableFuture<Object> delegate = SettableFuture.create();

    private CompleterFuture() {
    }

    public static CompleterFuture of(FutureResolver resolver) {
        CompleterFuture future = new CompleterFuture();
        // The label attachCompleter returns is dropped.
        resolver.attachCompleter(new FutureCompleter(future.delegate));
        return future;
    }
}
