/*
 * Turns channel messages into bytes and back with Java object serialization, so anything sent must
 * be Serializable, down to every object it refers to. The single INSTANCE holds no state, so one
 * codec serves every call.
 */
package billing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes billing messages, and the lists that carry them, for the channel to Dart; what it
 * encodes must be Serializable.
 */
public final class MessageCodec implements io.flutter.plugin.common.MessageCodec<Object> {
    public static final MessageCodec INSTANCE = new MessageCodec();

    private MessageCodec() {
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message stays null in both directions, and no bytes are written for it.
        if (message == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The stream is closed before toByteArray so all buffered output, the serialization
            // header included, is flushed into the bytes.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(message);
            }
            return ByteBuffer.wrap(bytes.toByteArray());
        } catch (IOException e) {
            // A value that can't be serialized, such as one holding a non-Serializable field,
            // surfaces as IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("Message can't be encoded: " + message, e);
        }
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Only the bytes between position and limit are read, and get moves the position to the
        // limit, so decoding consumes the buffer.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Malformed bytes and an unknown class both become IllegalArgumentException.
            throw new IllegalArgumentException("Message can't be decoded", e);
        }
    }
}
