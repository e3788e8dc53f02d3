/*
 * Base for handlers that keep the core.Handle channel they are bound to, set once in the
 * constructor.
 */
package app.notifications;

/**
 * The channel is fixed at construction.
 */
public abstract class HandlerBase {
    public final core.Handle channel;

    public HandlerBase(core.Handle channel) {
        this.channel = channel;
    }
}
