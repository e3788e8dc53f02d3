/*
 * Starts the work behind a future and receives the completer that ends it; CompleterFuture.of
 * ignores the returned label.
 */
package concurrent;

/**
 * Starts the work behind a CompleterFuture and returns a label for it.
 */
public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
