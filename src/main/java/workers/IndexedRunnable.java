/*
 * Passes its kind, target and value straight to the DeferredTask constructor.
 */
package workers;

/**
 * The audio kind (25) of a DeferredTask.
 */
public final class IndexedRunnable extends app.notifications.DeferredTask {
    public IndexedRunnable(int kind, Object target, Object value) {
        super(kind, target, value);
    }
}
