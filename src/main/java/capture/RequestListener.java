/*
 * Holds the mutable completer that is finished when its capture request completes.
 */
package capture;

/**
 * Listens for a capture request to complete; completer is the one it completes.
 */
public final class RequestListener {
    public concurrent.FutureCompleter completer;
}
