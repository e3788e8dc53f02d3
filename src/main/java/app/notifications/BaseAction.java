/*
 * Abstract action bound to a fixed channel handle; subclasses implement perform for a camera
 * operation and its outcome.
 */
package app.notifications;

public abstract class BaseAction {
    public final core.Handle channel;

    public abstract void perform(camera.Operation operation, Outcome res);

    public BaseAction(core.Handle channel) {
        this.channel = channel;
    }
}
