/*
 * Owns a BoundedQueue, created with a capacity argument of 3, for recent images.
 */
package capture;

/**
 * Keeps the latest images for zero-shutter-lag capture.
 */
public final class ZslImageControl {
    public final queues.BoundedQueue imageBuffer = new queues.BoundedQueue(3);
}
