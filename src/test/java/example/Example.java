/*
 * Shows Dispatcher three ways. It reads typed values from a push Bundle, parses header lines into
 * a multimap, and pauses then resumes a recording. It prints each result to standard output
 * instead of asserting.
 */
package example;

import android.os.Bundle;

import app.notifications.Dispatcher;
import app.notifications.RecordingPauseResumeListener;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recorder.Recording;
import recorder.RecordingEngine;
import recorder.RecordingRecord;
import recorder.State;

/**
 * The app's part: creates adapters with real targets, calls a few jobs and prints what comes back.
 * Run with the README's example command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Bundle push = new Bundle();
        push.putString("gcm.notification.title", "Hello");
        push.putString("gcm.n.vibrate_timings", "[100, 200, 300]");
        Dispatcher params = new Dispatcher(push);
        // The title is stored under the long "gcm.notification." key but read back with the short
        // "gcm.n." key.
        System.out.println("title: " + params.getRawString("gcm.n.title"));
        System.out.println("vibrate pattern: " + Arrays.toString(params.getVibratePattern()));

        Dispatcher headers = new Dispatcher(2, "example-agent/1.0", null);
        // Takes lines of "name: value" with or without a space after the colon. A line with no
        // colon is included to show how it is handled.
        headers.parseHeaders(Arrays.asList("content-type: application/sdp", "Session:12345", "no colon here"));
        System.out.println("headers: " + ((measurement.MultimapBuilder) headers.target).map);

        // Runnable::run executes the engine's work on the calling thread, so record.paused has
        // already changed when each println runs.
        RecordingEngine engine = new RecordingEngine(Runnable::run);
        RecordingRecord record = new RecordingRecord(7);
        engine.activeRecording = record;
        engine.setState(State.RECORDING);
        // Id 7 matches the active record's id, which lets pause and resume reach it.
        Recording recording = new Recording(engine, 7);
        RecordingPauseResumeListener listener = new RecordingPauseResumeListener(new core.Handle() { });
        listener.pause(recording);
        System.out.println("after pause: " + engine.state + ", record paused: " + record.paused);
        listener.resume(recording);
        System.out.println("after resume: " + engine.state + ", record paused: " + record.paused);
    }
}
