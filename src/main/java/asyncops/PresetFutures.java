/*
 * Holds one shared future that is already complete, so callers needing a finished future can reuse
 * it; listeners added to it run at once.
 */
package asyncops;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class PresetFutures {
    /**
     * Already done, with null.
     */
    public static final ListenableFuture<Object> DEFAULT = Futures.immediateFuture(null);

    private PresetFutures() {
    }
}
