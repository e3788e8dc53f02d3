/*
 * Abstract control over recorder.Recording objects: subclasses supply pause and resume, and each
 * controller stays tied to one channel for its whole life.
 */
package app.notifications;

/**
 * Pauses and resumes recordings; the channel is fixed at construction.
 */
public abstract class RecordingController {
    public final core.Handle channel;

    public RecordingController(core.Handle channel) {
        this.channel = channel;
    }

    public abstract void pause(recorder.Recording recording);

    public abstract void resume(recorder.Recording recording);
}
