/*
 * Immutable record of one camera image's timestamp.
 */
package images;

/**
 * One image from the camera, with its sensor timestamp in nanoseconds.
 */
public final class CapturedImage {
    public final long timestamp;

    public CapturedImage(long timestamp) {
        this.timestamp = timestamp;
    }
}
