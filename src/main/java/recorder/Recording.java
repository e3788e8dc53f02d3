/*
 * Identifies one recording to its engine by recordingId. stopped is atomic, so a change to it is
 * seen across threads.
 */
package recorder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The caller's handle on one recording of an engine.
 */
public final class Recording {
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final RecordingEngine recorder;
    public final long recordingId;

    public Recording(RecordingEngine recorder, long recordingId) {
        this.recorder = recorder;
        this.recordingId = recordingId;
    }
}
