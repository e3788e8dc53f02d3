/*
 * Wraps a ListenableFuture as a Guava FluentFuture, which keeps its outcome and adds chaining
 * methods.
 */
package futuretools;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureTools {
    private FutureTools() {
    }

    public static ListenableFuture wrap(ListenableFuture future) {
        return FluentFuture.from(future);
    }
}
