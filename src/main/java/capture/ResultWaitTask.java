/*
 * Immutable settings for waiting on a capture result: a timeout in nanoseconds rather than the
 * milliseconds TimeoutFuture takes, the scheduler for the timer, and the CaptureControl whose
 * results are watched.
 */
package capture;

import java.util.concurrent.ScheduledExecutorService;

/**
 * How long to wait for a capture result, on which scheduler, from which camera.
 */
public final class ResultWaitTask {
    public final long timeoutNanos;
    public final ScheduledExecutorService scheduler;
    public final CaptureControl captureControl;

    public ResultWaitTask(long timeoutNanos, ScheduledExecutorService scheduler, CaptureControl captureControl) {
        this.timeoutNanos = timeoutNanos;
        this.scheduler = scheduler;
        this.captureControl = captureControl;
    }
}
