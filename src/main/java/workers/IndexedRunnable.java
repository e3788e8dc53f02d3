package workers;

/**
 * Work run on an executor; kind selects the behaviour, and target's runtime type must match what
 * that kind casts it to.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 25:
                // The audio input is released before its release future completes.
                ((audio.AudioInput) this.target).release();
                ((concurrent.FutureCompleter) this.value).complete(null);
                return;
            default:
                return;
        }
    }
}
