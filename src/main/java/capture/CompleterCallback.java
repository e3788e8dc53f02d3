/*
 * Turns a capture completion into a future completion; kind 0 expects a FutureCompleter as target.
 */
package capture;

/**
 * A capture callback; kind selects the behaviour, and target's runtime type must match what that
 * kind casts it to.
 */
public final class CompleterCallback {
    public final int kind;
    public final Object target;

    public CompleterCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onCaptureCompleted() {
        switch (this.kind) {
            case 0:
                ((concurrent.FutureCompleter) this.target).complete(null);
                return;
            default:
                return;
        }
    }
}
