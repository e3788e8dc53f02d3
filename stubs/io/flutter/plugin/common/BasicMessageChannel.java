// Stand-in for the Flutter engine's message channel: encodes a message with the codec, hands it
// to the messenger the caller gave, and decodes the messenger's reply.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Unlike the engine, a null callback here throws once the reply arrives.
     */
    public void send(T message, Reply<T> callback) {
        this.messenger.send(this.name, this.codec.encodeMessage(message), reply -> callback.reply(this.codec.decodeMessage(reply)));
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
