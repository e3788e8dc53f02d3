/*
 * Keeps captured images in a concurrent deque; a reader takes the newest and drops the rest.
 */
package imaging;

import images.CapturedImage;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The camera's image reader: the camera adds each image it captures to images.
 */
public class ImageReaderHandle {
    public final ConcurrentLinkedDeque<CapturedImage> images = new ConcurrentLinkedDeque<>();

    /**
     * The newest image, or null when there is none; older images are dropped.
     */
    public CapturedImage acquireLatestImage() {
        CapturedImage latest = this.images.pollLast();
        // Clearing after taking the newest means the next call returns only images added later;
        // three queued images give the third and leave none.
        this.images.clear();
        return latest;
    }
}
