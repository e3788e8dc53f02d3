/*
 * Keeps together the list a purchase history reply is built in and the Flutter channel reply that
 * list goes to, so the two travel as one object.
 */
package app.transport;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * The list a purchase history reply is sent in, and the channel reply it goes to.
 */
public final class HistoryReply {
    public final ArrayList wrapped;
    public final BasicMessageChannel.Reply channelReply;

    public HistoryReply(ArrayList wrapped, BasicMessageChannel.Reply channelReply) {
        this.wrapped = wrapped;
        this.channelReply = channelReply;
    }
}
