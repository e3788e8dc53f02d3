/*
 * Keeps the last reported camera availability in a volatile field, so a value written on one
 * thread is seen when DeferredTask kind 23 reads it on another.
 */
package availability;

import java.util.concurrent.Executor;

/**
 * The camera's availability as last reported; it is read on executor.
 */
public final class AvailabilityFetcher {
    public final Executor executor;
    public volatile Object availability;

    public AvailabilityFetcher(Executor executor) {
        this.executor = executor;
    }
}
