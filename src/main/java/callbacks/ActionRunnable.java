/*
 * A named subclass of DeferredTask that adds no behaviour; run still dispatches on kind as its
 * parent does.
 */
package callbacks;

/**
 * The capture and availability kinds (22, 23) of a DeferredTask.
 */
public final class ActionRunnable extends app.notifications.DeferredTask {
    public ActionRunnable(int kind, Object target, Object value) {
        super(kind, target, value);
    }
}
