/*
 * Final HandlerBase subclass that only passes its channel handle to the parent constructor.
 */
package app.notifications;

public final class RecorderHandler extends HandlerBase {

    public RecorderHandler(core.Handle channel) {
        super(channel);
    }
}
