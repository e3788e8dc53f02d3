/*
 * Races a CompleterFuture against a timer: the constructor schedules this object on the scheduler
 * and listens on the input's delegate, and whichever happens first decides the result. If the
 * input finishes first, the timer is canceled and this future takes the input's outcome; if the
 * timer fires first, run applies the timeout behaviour chosen by kind.
 */
package asyncops;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Ends as its input does, or at the timeout; kind selects what the timeout does.
 */
public final class TimeoutFuture extends AbstractFuture<Object> implements Runnable {
    public final int kind;
    public final Object target;

    public TimeoutFuture(concurrent.CompleterFuture input, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        this.kind = kind;
        this.target = input;
        // The timer is started before the listener is added, because the listener must be able to
        // cancel it; with a 500 ms timeout and the input done at 200 ms, the timer is canceled and
        // never runs.
        ScheduledFuture<?> timer = scheduler.schedule(this, timeoutMillis, TimeUnit.MILLISECONDS);
        input.delegate.addListener(() -> {
            timer.cancel(false);
            // setFuture copies the input's value, error or cancellation; if run already set null,
            // this future is done and the call has no effect.
            setFuture(input.delegate);
        }, MoreExecutors.directExecutor());
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                // The wait ends with null, and the input is canceled so that its listeners run.
                if (set(null)) {
                    ((concurrent.CompleterFuture) this.target).delegate.cancel(false);
                }
                return;
            // For any other kind the timeout does nothing, and the future waits for the input.
            default:
                return;
        }
    }
}
