/*
 * Registered with CaptureControl, it tests each capture result with predicate and completes its
 * future with the first one accepted. The future is built in the constructor, and completer must
 * be set before any accepted result arrives, or onCaptureResult throws NullPointerException.
 */
package capture;

import android.hardware.camera2.CaptureResult;

/**
 * Waits for the first capture result that the predicate accepts; its future completes with it.
 */
public final class ResultWaiter {
    public final predicates.ResultPredicate predicate;
    public concurrent.FutureCompleter completer;
    public final concurrent.CompleterFuture future;

    public ResultWaiter(predicates.ResultPredicate predicate) {
        this.predicate = predicate;
        this.future = concurrent.CompleterFuture.of(new app.transport.CallbackAdapter(25, this));
    }

    public void onCaptureResult(CaptureResult result) {
        if (this.predicate.test(result)) {
            // Later accepted results also call complete, but a done future ignores them, so the
            // first match is kept.
            this.completer.complete(result);
        }
    }
}
