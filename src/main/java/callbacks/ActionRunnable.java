package callbacks;

/**
 * Work run on an executor; kind selects the behaviour, and target's runtime type must match what
 * that kind casts it to.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ActionRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22:
                // The waiter is done: it no longer gets capture results.
                ((capture.CaptureControl) this.target).resultListeners.remove(this.value);
                return;
            case 23:
                availability.AvailabilityFetcher fetcher = (availability.AvailabilityFetcher) this.target;
                ((concurrent.FutureCompleter) this.value).complete(fetcher.availability);
                return;
            default:
                return;
        }
    }
}
