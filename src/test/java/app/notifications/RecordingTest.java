/*
 * Drives RecordingPauseResumeListener against a RecordingEngine whose executor only appends to
 * tasks, so each test decides when queued work runs. after() forces the engine into a state, sends
 * one pause or resume for recording id 1, and returns the state straight after the call. Any work
 * that reaches the record stays in tasks until it is run.
 */
package app.notifications;

import static org.junit.Assert.*;
import static recorder.State.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recorder.*;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final ArrayList<Runnable> tasks = new ArrayList<>();
    private final RecordingEngine engine = new RecordingEngine(tasks::add);
    /**
     * Its id 1 matches the Recording's id, which is what lets pause and resume act on it. The
     * second test swaps in id 2 to show that a mismatch is ignored.
     */
    private final RecordingRecord record = new RecordingRecord(1);
    private final Recording recording = new Recording(engine, 1);

    private State after(boolean pause, State state) {
        engine.state = state;
        var listener = new RecordingPauseResumeListener(null);
        if (pause) {
            listener.pause(recording);
        } else {
            listener.resume(recording);
        }
        return engine.state;
    }

    @Test
    public void pausesAndResumesActiveAndPendingRecordings() {
        engine.activeRecording = record;
        // The engine state changes at once, but record.paused only flips when the queued task
        // runs.
        assertEquals(PAUSED, after(true, RECORDING));
        tasks.remove(0).run();
        assertTrue(record.paused);
        assertEquals(RECORDING, after(false, PAUSED));
        tasks.remove(0).run();
        assertFalse(record.paused);
        engine.activeRecording = null;
        engine.pendingRecording = record;
        // With only a pending recording, the state moves between the PENDING_ states and the test
        // runs no task.
        assertEquals(PENDING_PAUSED, after(true, PENDING_RECORDING));
        assertEquals(PENDING_RECORDING, after(false, PENDING_PAUSED));
    }

    @Test
    public void refusesInvalidStatesAndStoppedAndIgnoresOthers() {
        engine.activeRecording = record;
        for (State state : new State[] {CONFIGURING, IDLING}) {
            // CONFIGURING and IDLING are refused for both calls, and the message names the state.
            assertEquals("Called pause() from invalid state: " + state, assertThrows(IllegalStateException.class, () -> after(true, state)).getMessage());
            assertThrows(IllegalStateException.class, () -> after(false, state));
        }
        engine.activeRecording = new RecordingRecord(2);
        // When the active record has another id, the call leaves the state unchanged.
        assertEquals(RECORDING, after(true, RECORDING));
        assertEquals(PAUSED, after(false, PAUSED));
        recording.stopped.set(true);
        // Once the Recording is marked stopped, both pause and resume throw.
        assertThrows(IllegalStateException.class, () -> after(true, RECORDING));
        assertThrows(IllegalStateException.class, () -> after(false, PAUSED));
    }

    @Test
    public void finishesTheRecordingOnceWithItsError() {
        var dispatcher = new Dispatcher(6, engine);
        var failure = new Exception();
        // Without an in-progress recording, onFailure throws before touching anything.
        assertEquals("In-progress recording shouldn't be null", assertThrows(IllegalStateException.class, () -> dispatcher.onFailure(failure)).getMessage());
        engine.inProgressRecording = record;
        engine.errorCode = 4;
        // onSuccess with an empty list does not finalize the record; the first onFailure
        // afterwards still applies errorCode 4.
        dispatcher.onSuccess(new ArrayList<>());
        dispatcher.onFailure(failure);
        assertEquals(4, record.error);
        record.finalized = false;
        // Clearing finalized lets the record be finished again. The expected code is then 8, and 6
        // once engine.errorCause is set.
        dispatcher.onFailure(failure);
        assertEquals(8, record.error);
        record.finalized = false;
        engine.errorCause = failure;
        dispatcher.onFailure(failure);
        assertEquals(6, record.error);
    }
}
