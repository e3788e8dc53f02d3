/*
 * Holds one volatile flag for whether precapture was triggered, so writes on one thread are seen
 * on others; reset sets it back to false.
 */
package capture;

/**
 * What a still capture has set on the camera; post-capture resets it.
 */
public final class CaptureState {
    public volatile boolean preCaptureTriggered;

    public void reset() {
        this.preCaptureTriggered = false;
    }
}
