/*
 * Thin wrappers over Guava's Futures.
 */
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        // The callback runs on executor once future finishes, or right away if it is already done.
        Futures.addCallback(future, callback, executor);
    }

    /**
     * Canceling the returned future leaves the original running.
     */
    public static ListenableFuture nonCancelling(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
