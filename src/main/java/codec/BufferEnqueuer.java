/*
 * Queues codec input buffers, plain or with CryptoInfo, and drives the queue's life: start, flush,
 * wait for pending work, shut down.
 */
package codec;

import android.os.Bundle;

/**
 * Hands input buffers to a codec.
 */
public interface BufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void awaitPending();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, crypto.CryptoInfoHolder holder, long presentationTimeUs, int flags);

    void setParameters(Bundle bundle);
}
