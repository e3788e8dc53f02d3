/*
 * Pauses and resumes a recording by changing its engine's state under the engine lock. Both
 * methods first reject a recording that is already stopped, then act only if it matches the
 * engine's pending or active record; otherwise they just log. A transition on a running recording
 * queues a RecordingTask on the engine executor, with 0 from pause and 1 from resume, instead of
 * doing that work on the caller's thread.
 */
package app.notifications;

public final class RecordingPauseResumeListener extends RecordingController {

    public RecordingPauseResumeListener(core.Handle handle) {
        super(handle);
    }

    @Override
    public final void pause(recorder.Recording recording) {
        // Checked before taking the lock, so a stopped recording throws even while it is still the
        // engine's pending or active record.
        if (recording.stopped.get()) {
            throw new IllegalStateException("The recording has been stopped.");
        }
        recorder.RecordingEngine engine = recording.recorder;
        synchronized (engine.lock) {
            // Only the engine's current pending or active record may change state; any other
            // recording falls through to a debug log instead of throwing.
            if (recorder.RecordingEngine.matches(recording, engine.pendingRecording) || recorder.RecordingEngine.matches(recording, engine.activeRecording)) {
                // Checked and changed under the engine lock. CONFIGURING and IDLING throw,
                // PENDING_RECORDING becomes PENDING_PAUSED, RECORDING becomes PAUSED and queues the
                // pause task; any other state is a no-op.
                recorder.State state = engine.state;
                if (state != recorder.State.CONFIGURING) {
                    if (state == recorder.State.PENDING_RECORDING) {
                        engine.setState(recorder.State.PENDING_PAUSED);
                        return;
                    }
                    if (state != recorder.State.IDLING) {
                        if (state == recorder.State.RECORDING) {
                            engine.setState(recorder.State.PAUSED);
                            recorder.RecordingRecord activeRecord = engine.activeRecording;
                            // Queued after setState while the lock is still held, so the task is
                            // submitted with the state already PAUSED.
                            engine.executor.execute(new recorder.RecordingTask(engine, activeRecord, 0));
                        }
                        return;
                    }
                }
                throw new IllegalStateException("Called pause() from invalid state: " + engine.state);
            }
            android.util.Log.d("Recorder", "pause() called on a recording that is no longer active: " + recording.recordingId);
        }
    }

    @Override
    public final void resume(recorder.Recording recording) {
        // Same stopped check as pause, made before taking the lock.
        if (recording.stopped.get()) {
            throw new IllegalStateException("The recording has been stopped.");
        }
        recorder.RecordingEngine engine = recording.recorder;
        synchronized (engine.lock) {
            if (recorder.RecordingEngine.matches(recording, engine.pendingRecording) || recorder.RecordingEngine.matches(recording, engine.activeRecording)) {
                // CONFIGURING and IDLING throw, PAUSED becomes RECORDING and queues the resume
                // task, PENDING_PAUSED becomes PENDING_RECORDING; any other state is a no-op.
                recorder.State state = engine.state;
                if (state != recorder.State.CONFIGURING) {
                    if (state == recorder.State.PAUSED) {
                        engine.setState(recorder.State.RECORDING);
                        recorder.RecordingRecord activeRecord = engine.activeRecording;
                        // Mirrors pause: the state already reads RECORDING when the task with
                        // argument 1 is submitted.
                        engine.executor.execute(new recorder.RecordingTask(engine, activeRecord, 1));
                        return;
                    }
                    if (state == recorder.State.PENDING_PAUSED) {
                        engine.setState(recorder.State.PENDING_RECORDING);
                        return;
                    }
                    if (state != recorder.State.IDLING) {
                        return;
                    }
                }
                throw new IllegalStateException("Called resume() from invalid state: " + engine.state);
            }
            android.util.Log.d("Recorder", "resume() called on a recording that is no longer active: " + recording.recordingId);
        }
    }
}
