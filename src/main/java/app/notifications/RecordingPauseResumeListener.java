package app.notifications;

public final class RecordingPauseResumeListener extends RecordingController {

    public RecordingPauseResumeListener(core.Handle handle) {
        super(handle);
    }

    @Override
    public final void pause(recorder.Recording recording) {
        // A stopped recording throws before the lock is taken. A recording no longer pending or
        // active is only logged.
        if (recording.stopped.get()) {
            throw new IllegalStateException("The recording has been stopped.");
        }
        recorder.RecordingEngine engine = recording.recorder;
        synchronized (engine.lock) {
            if (recorder.RecordingEngine.matches(recording, engine.pendingRecording) || recorder.RecordingEngine.matches(recording, engine.activeRecording)) {
                // Checked and changed under the engine lock. Ordinals 0 and 3 throw, 1 becomes
                // PENDING_PAUSED, 4 becomes PAUSED and queues the pause task; any other state is a
                // no-op.
                int ordinal = engine.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        engine.setState(recorder.State.PENDING_PAUSED);
                        return;
                    }
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            engine.setState(recorder.State.PAUSED);
                            recorder.RecordingRecord activeRecord = engine.activeRecording;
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
        if (recording.stopped.get()) {
            throw new IllegalStateException("The recording has been stopped.");
        }
        recorder.RecordingEngine engine = recording.recorder;
        synchronized (engine.lock) {
            if (recorder.RecordingEngine.matches(recording, engine.pendingRecording) || recorder.RecordingEngine.matches(recording, engine.activeRecording)) {
                // Ordinals 0 and 3 throw, 5 becomes RECORDING and queues the resume task, 2
                // becomes PENDING_RECORDING; any other state is a no-op.
                int ordinal = engine.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 5) {
                        engine.setState(recorder.State.RECORDING);
                        recorder.RecordingRecord activeRecord = engine.activeRecording;
                        engine.executor.execute(new recorder.RecordingTask(engine, activeRecord, 1));
                        return;
                    }
                    if (ordinal == 2) {
                        engine.setState(recorder.State.PENDING_RECORDING);
                        return;
                    }
                    if (ordinal != 3) {
                        return;
                    }
                }
                throw new IllegalStateException("Called resume() from invalid state: " + engine.state);
            }
            android.util.Log.d("Recorder", "resume() called on a recording that is no longer active: " + recording.recordingId);
        }
    }
}
