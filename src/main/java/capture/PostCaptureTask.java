/*
 * Holds the CaptureControl that the post-capture step works on.
 */
package capture;

public final class PostCaptureTask {
    public final CaptureControl control;

    public PostCaptureTask(CaptureControl control) {
        this.control = control;
    }
}
