/*
 * Fans each capture result out to every registered ResultWaiter and holds the focus-metering and
 * capture-state objects the capture steps share. Waiters are added with addResultListener and
 * removed by DeferredTask kind 22 once done; either can happen while onCaptureResult is looping.
 */
package capture;

import android.hardware.camera2.CaptureResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * The camera's controls. The camera hands each capture result to onCaptureResult, which passes it
 * to the result listeners.
 */
public final class CaptureControl {
    public final FocusMeteringControl focusMeteringControl = new FocusMeteringControl();
    public final CaptureState stateControl = new CaptureState();
    /**
     * A copy-on-write set lets waiters be added or removed during iteration without
     * ConcurrentModificationException; adding the same waiter twice keeps one entry.
     */
    public final Set<ResultWaiter> resultListeners = new CopyOnWriteArraySet<>();
    public final Executor executor;

    public CaptureControl(Executor executor) {
        this.executor = executor;
    }

    public void addResultListener(ResultWaiter waiter) {
        this.resultListeners.add(waiter);
    }

    public void onCaptureResult(CaptureResult result) {
        // The loop walks a snapshot, so a waiter removed mid-loop can still get this result, and
        // one added mid-loop waits for the next.
        for (ResultWaiter waiter : this.resultListeners) {
            waiter.onCaptureResult(result);
        }
    }

    /**
     * Holds the AE precapture trigger's completer until the camera completes it.
     */
    public static final class FocusMeteringControl {
        /**
         * Volatile so a completer stored on one thread is seen by the thread that completes it; a
         * later trigger replaces the earlier completer.
         */
        public volatile concurrent.FutureCompleter aePrecaptureCompleter;

        public void triggerAePrecapture(concurrent.FutureCompleter completer) {
            this.aePrecaptureCompleter = completer;
        }
    }
}
