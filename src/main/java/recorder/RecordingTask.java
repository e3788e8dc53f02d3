/*
 * A Runnable that flips a record's volatile paused flag when the executor runs it, so the flag
 * stays unchanged until then. Kinds other than 0 and 1 do nothing.
 */
package recorder;

/**
 * Work run on the engine's executor; kind 0 pauses the record and kind 1 resumes it.
 */
public final class RecordingTask implements Runnable {
    public final Object target;
    public final RecordingRecord record;
    public final int kind;

    public RecordingTask(RecordingEngine engine, RecordingRecord record, int kind) {
        this.target = engine;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.record.paused = true;
                return;
            case 1:
                this.record.paused = false;
                return;
            default:
                return;
        }
    }
}
