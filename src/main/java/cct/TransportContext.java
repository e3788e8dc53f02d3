/*
 * Immutable settings shared by uploads: the encoder Dispatcher and the read timeout, both fixed at
 * construction.
 */
package cct;

/**
 * What uploads share: the encoder, a Dispatcher whose target is the EncoderConfig, and the read
 * timeout in milliseconds.
 */
public final class TransportContext {
    public final app.notifications.Dispatcher encoder;
    public final int readTimeout;

    public TransportContext(app.notifications.Dispatcher encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
