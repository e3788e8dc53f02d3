/*
 * One codec input buffer: the caller sets timestamp and endOfStream, then calls submit once, which
 * queues it with the BufferEnqueuer and settles terminationFuture with the outcome. The index is
 * the slot the codec gave, and terminated marks the buffer as no longer open.
 */
package encoder;

import android.media.MediaCodec;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One codec input buffer; terminationFuture is done once the buffer is submitted, and fails with
 * what the codec threw when it refused the buffer.
 */
public final class InputBuffer {
    public final codec.BufferEnqueuer enqueuer;
    public final int index;
    public final AtomicBoolean terminated = new AtomicBoolean(false);
    public final SettableFuture<Void> terminationFuture = SettableFuture.create();
    public boolean endOfStream;
    public long timestamp;

    public InputBuffer(codec.BufferEnqueuer enqueuer, int index) {
        this.enqueuer = enqueuer;
        this.index = index;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void submit() {
        // The flag is set before queueing, so the buffer counts as terminated even if the codec
        // then refuses it.
        this.terminated.set(true);
        try {
            // Size is always 0, and the end-of-stream flag is passed only when endOfStream was
            // set; a last buffer with timestamp 33000 queues at 33000 µs with
            // BUFFER_FLAG_END_OF_STREAM.
            this.enqueuer.queueInputBuffer(this.index, 0, this.timestamp, this.endOfStream ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            this.terminationFuture.set(null);
        } catch (RuntimeException e) {
            // A RuntimeException from the codec is stored in the future instead of thrown, so
            // callers see it by waiting on terminationFuture.
            this.terminationFuture.setException(e);
        }
    }
}
