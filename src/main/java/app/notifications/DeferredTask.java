/*
 * Carries one deferred action whose meaning is picked by kind when run is called, so one class can
 * be posted to any executor or handler. The fields are final and set once, so a task built on one
 * thread can be run on another; a target or value of the wrong type makes run throw
 * ClassCastException.
 */
package app.notifications;

/**
 * Work posted to another thread or executor; kind selects the behaviour, and target's runtime
 * type must match what that kind casts it to.
 */
public class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DeferredTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                // Runs on the owner's host: the value reaches the owner's observer there.
                ((LiveDataObserver) this.target).owner.observer.onChanged(this.value);
                return;
            case 22:
                // The waiter is done: it no longer gets capture results.
                ((capture.CaptureControl) this.target).resultListeners.remove(this.value);
                return;
            case 23:
                // The availability is read when the task runs, not when it is built, so the
                // completer gets the value last stored in the volatile field.
                availability.AvailabilityFetcher fetcher = (availability.AvailabilityFetcher) this.target;
                ((concurrent.FutureCompleter) this.value).complete(fetcher.availability);
                return;
            case 25:
                // The audio input is released before its release future completes.
                ((audio.AudioInput) this.target).release();
                ((concurrent.FutureCompleter) this.value).complete(null);
                return;
            // Any kind not listed, such as 0, returns without touching target or value.
            default:
                return;
        }
    }
}
