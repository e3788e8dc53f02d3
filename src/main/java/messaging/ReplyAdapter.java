/*
 * Adapts a Flutter BasicMessageChannel reply into a call on target, with kind choosing how the
 * reply is read. For kind 12 the reply becomes an error string or null that is passed to target's
 * onReply. Every other kind drops the reply.
 */
package messaging;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

/**
 * A channel reply; kind selects what is done with it, and target's runtime type must match what
 * that kind casts it to.
 */
public final class ReplyAdapter implements BasicMessageChannel.Reply {
    public final int kind;
    public final Object target;
    public final String channelName;

    public ReplyAdapter(int kind, Object target, String channelName) {
        this.kind = kind;
        this.target = target;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply) {
        switch (this.kind) {
            case 12:
                // Dart answers with an empty list, or with [code, message, details] on error;
                // anything else means the channel was not reached.
                String error;
                // A null reply is not a List either, so it also yields the connection error.
                if (!(reply instanceof List)) {
                    error = "Unable to establish connection on channel: " + this.channelName;
                } else if (((List) reply).size() > 1) {
                    List list = (List) reply;
                    error = list.get(0) + ": " + list.get(1);
                } else {
                    // An empty list counts as success, and so does a one-element list.
                    error = null;
                }
                ((app.notifications.ReplyHandler) this.target).onReply(error);
                return;
            default:
                return;
        }
    }
}
