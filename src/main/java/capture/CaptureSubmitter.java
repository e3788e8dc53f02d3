/*
 * Queues capture callbacks in submission order in a lock-free queue, so submit may be called from
 * any thread; callbacks stay queued until taken from submitted.
 */
package capture;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Still captures submitted to the camera; the camera calls each callback back when its capture
 * is done.
 */
public final class CaptureSubmitter {
    public final Queue<CompleterCallback> submitted = new ConcurrentLinkedQueue<>();

    public void submit(CompleterCallback callback) {
        this.submitted.add(callback);
    }
}
