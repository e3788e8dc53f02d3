/*
 * Holds the recorder's state and three recording slots, with changes made under lock; setState
 * logs each transition. finish finalizes inProgressRecording with an error code, clears
 * activeRecording only if it is that same record, and moves to IDLING.
 */
package recorder;

import java.util.concurrent.Executor;

/**
 * The recorder's state; fields are read and changed under lock.
 */
public final class RecordingEngine {
    public final Object lock = new Object();
    public final Executor executor;
    public State state = State.CONFIGURING;
    public RecordingRecord pendingRecording;
    public RecordingRecord activeRecording;
    public RecordingRecord inProgressRecording;
    public int errorCode;
    public Throwable errorCause;

    public RecordingEngine(Executor executor) {
        this.executor = executor;
    }

    /**
     * True when the record belongs to the recording; a null record matches nothing.
     */
    public static boolean matches(Recording recording, RecordingRecord record) {
        // Records are compared by id, not by identity, so a Recording matches any record that
        // carries the same id.
        return record != null && recording.recordingId == record.recordingId;
    }

    public void setState(State newState) {
        synchronized (this.lock) {
            android.util.Log.d("Recorder", "Transitioning Recorder internal state: " + this.state + " --> " + newState);
            this.state = newState;
        }
    }

    /**
     * Finalizes the in-progress recording with the given error; the engine goes back to idle.
     */
    public void finish(int error) {
        synchronized (this.lock) {
            RecordingRecord record = this.inProgressRecording;
            // Requires inProgressRecording to be set; a null record throws NullPointerException
            // here, before any state changes.
            record.error = error;
            record.finalized = true;
            if (this.activeRecording == record) {
                this.activeRecording = null;
            }
            // setState takes lock again, but Java monitors are reentrant, so this nested call does
            // not block.
            setState(State.IDLING);
        }
    }
}
