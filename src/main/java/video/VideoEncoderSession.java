/*
 * Marks a session terminated by completing its Guava SettableFuture with null.
 */
package video;

import com.google.common.util.concurrent.SettableFuture;

/**
 * One configuration of the video encoder; terminationFuture is done once the session is
 * terminated.
 */
public final class VideoEncoderSession {
    public final SettableFuture<Void> terminationFuture = SettableFuture.create();

    public void terminate() {
        // SettableFuture.set returns false when the future is already done, so calling terminate
        // again changes nothing.
        this.terminationFuture.set(null);
    }
}
