/*
 * Checks how CallbackAdapter drives camera and audio work. It covers the image buffer for
 * zero-shutter-lag capture, tying each async operation to a CompleterFuture, and waiting for a
 * converged 3A result or a timeout. queue collects the work that executors hand over, and the
 * tests run it by hand. seen records the values returned by attachCompleter and side effects, in
 * order. futures keeps every delegate so the results can be checked together.
 */
package app.transport;

import static android.hardware.camera2.CaptureResult.*;
import static com.google.common.util.concurrent.Futures.allAsList;
import static com.google.common.util.concurrent.Futures.getDone;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import audio.AudioInput;
import availability.AvailabilityFetcher;
import capture.*;
import concurrent.CompleterFuture;
import images.CapturedImage;
import imaging.ImageReaderHandle;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    final List<Runnable> queue = new ArrayList<>();
    final List<Object> seen = new ArrayList<>();
    final List<ListenableFuture<Object>> futures = new ArrayList<>();

    private void start(int type, Object target) {
        // attachCompleter's return value goes into seen, which is how the second test checks each
        // operation's tag.
        futures.add(CompleterFuture.of(c -> seen.add(new CallbackAdapter(type, target).attachCompleter(c))).delegate);
    }

    @Test
    public void keepsLatestThreeImagesAndSwallowsFailure() {
        var zsl = new ZslImageControl();
        var adapter = new CallbackAdapter(0, zsl);
        var reader = new ImageReaderHandle();
        for (int i = 0; i < 4; i++) {
            seen.add(new CapturedImage(i));
            reader.images.add((CapturedImage) seen.get(i));
            adapter.onImageAvailable(reader);
        }
        // After four images and one more call, only the latest three (images 1 to 3) remain.
        adapter.onImageAvailable(reader);
        // An exception from acquireLatestImage is caught and logged under ZslControlImpl, and the
        // buffer stays as it was.
        adapter.onImageAvailable(new ImageReaderHandle() {
            public CapturedImage acquireLatestImage() {
                throw new IllegalStateException("closed");
            }
        });
        assertEquals(seen.subList(1, 4), asList(zsl.imageBuffer.toArray()));
        assertTrue(ShadowLog.getLogsForTag("ZslControlImpl").get(0).msg.endsWith("closed"));
    }

    @Test
    public void runsEachOperationWithItsCompleter() throws Exception {
        var audio = new AudioInput(queue::add);
        start(7, audio);
        futures.get(0).addListener(() -> seen.add(audio.released), Runnable::run);
        var fetcher = new AvailabilityFetcher(queue::add);
        start(26, fetcher);
        // Set after start() but before the queue runs, so the value is read when the queued fetch
        // executes.
        fetcher.availability = "open";
        var control = new CaptureControl(null);
        start(21, new PreCaptureTask(control));
        // Pre-capture is triggered as soon as the completer is attached. Its future takes the
        // value of aePrecaptureCompleter.
        assertTrue(control.stateControl.preCaptureTriggered);
        control.focusMeteringControl.aePrecaptureCompleter.complete("ae");
        start(22, new PostCaptureTask(control));
        assertFalse(control.stateControl.preCaptureTriggered);
        var submitter = new CaptureSubmitter();
        start(23, submitter);
        // The still capture stays pending until its submitted callback reports the capture
        // completed.
        assertFalse(futures.get(4).isDone());
        submitter.submitted.remove().onCaptureCompleted();
        var waiter = new ResultWaiter(null);
        start(25, waiter);
        waiter.completer.complete("3a");
        var listener = new RequestListener();
        start(0, listener);
        listener.completer.complete("req");
        // Running the queue finishes the audio release and the availability fetch. Only then does
        // the listener append audio.released, which is true, as the last entry of seen.
        queue.forEach(Runnable::run);
        assertEquals(asList(null, "open", "ae", null, null, "3a", "req"), getDone(allAsList(futures)));
        assertEquals(asList("AudioSource-release", "FetchData for CameraAvailability", "AePreCapture", "invokePostCaptureFuture", "submitStillCapture", "waitFor3AResult", "RequestCompleteListener[" + listener + "]", true), seen);
    }

    @Test
    public void waitsFor3AOrTimeoutOnlyForTrue() throws Exception {
        // The override records the requested delay in nanoseconds and queues the timer for the
        // test to run. It hands the executor a one-day delay so the timer never fires on its own.
        var scheduler = new ScheduledThreadPoolExecutor(1) {
            public ScheduledFuture<?> schedule(Runnable timer, long delay, TimeUnit unit) {
                seen.add(unit.toNanos(delay));
                queue.add(timer);
                return super.schedule(timer, 1, TimeUnit.DAYS);
            }
        };
        var control = new CaptureControl(queue::add);
        // A timeout of 1,999,999 is passed in, and the test expects each wait to be scheduled at
        // 1,000,000 ns.
        var adapter = new CallbackAdapter(0, new ResultWaitTask(1_999_999, scheduler, control));
        // Only true starts a wait. False and null both return the shared PresetFutures.DEFAULT.
        assertSame(asyncops.PresetFutures.DEFAULT, adapter.apply(false));
        assertSame(asyncops.PresetFutures.DEFAULT, adapter.apply(null));
        var future = adapter.apply(true);
        queue.get(0).run();
        // Running the timer completes the wait with null. The result listener stays registered
        // until the control's queued work runs.
        assertNull(getDone(future));
        assertEquals(1, control.resultListeners.size());
        future = adapter.apply(true);
        // A result with autofocus still scanning does not complete the wait. A result without that
        // state does, and the future yields that exact result.
        control.onCaptureResult(TotalCaptureResultBuilder.newBuilder().set(CONTROL_AF_STATE, CONTROL_AF_STATE_ACTIVE_SCAN).build());
        assertFalse(future.isDone());
        var converged = TotalCaptureResultBuilder.newBuilder().build();
        control.onCaptureResult(converged);
        assertSame(converged, getDone(future));
        queue.forEach(Runnable::run);
        // Listener removal goes through the control's executor, so the list only empties once the
        // queue runs.
        assertTrue(control.resultListeners.isEmpty());
        assertEquals(asList(1_000_000L, 1_000_000L), seen);
        scheduler.shutdownNow();
    }
}
