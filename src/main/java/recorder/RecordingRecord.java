/*
 * Per-recording flags are volatile, so writes made on the engine's executor are visible to other
 * threads.
 */
package recorder;

/**
 * The engine's record of one recording.
 */
public final class RecordingRecord {
    public final long recordingId;
    public volatile boolean paused;
    public volatile boolean finalized;
    public volatile int error;

    public RecordingRecord(long recordingId) {
        this.recordingId = recordingId;
    }
}
