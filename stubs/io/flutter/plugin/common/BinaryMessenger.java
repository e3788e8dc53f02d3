// Stand-in for the Flutter engine's messenger: whoever creates a channel hands one in.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Unlike the engine's interface, there is no setMessageHandler.
 */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
