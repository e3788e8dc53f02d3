/*
 * Robolectric tests of encoder pieces driven through Dispatcher. They cover session termination on
 * failure, submitting an InputBuffer as end of stream, error reporting, enqueuer calls reaching a
 * real MediaCodec, and free space in a recording's folder. The shared encoder's clock always
 * returns 42, its executor only collects tasks, and its error callback records code, message and
 * cause.
 */
package app.notifications;

import static android.media.MediaCodec.*;
import static org.junit.Assert.*;

import android.media.*;

import encoder.InputBuffer;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import recorder.FileOutputOptions;

@RunWith(RobolectricTestRunner.class)
public class EncoderTest {
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<List<Object>> errors = new ArrayList<>();
    private final Dispatcher encoder = new Dispatcher(1, new encoder.Encoder(() -> 42L, tasks::add, (c, m, t) -> errors.add(Arrays.asList(c, m, t))));

    private static MediaCodec codec() throws Exception {
        // Each call creates, configures and starts a new AVC encoder, so input buffers can be
        // dequeued from it.
        var codec = createEncoderByType("video/avc");
        codec.configure(new MediaFormat(), null, null, CONFIGURE_FLAG_ENCODE);
        codec.start();
        return codec;
    }

    @Test
    public void sessionFailureTerminatesTheSession() {
        var session = new video.VideoEncoderSession();
        new Dispatcher(7, session).onFailure(new Exception());
        assertTrue(session.terminationFuture.isDone());
    }

    @Test
    public void submitsTheBufferOnceAsEndOfStream() throws Exception {
        var codec = codec();
        var buffer = new InputBuffer(new Dispatcher(1, codec), codec.dequeueInputBuffer(0));
        encoder.onSuccess(buffer);
        // Submitting completes the buffer's termination future with null, stamps it with the
        // clock's 42 and marks it end of stream; submitting it again throws.
        assertNull(buffer.terminationFuture.get());
        assertEquals(42, buffer.timestamp);
        assertTrue(buffer.endOfStream);
        assertThrows(IllegalStateException.class, () -> encoder.onSuccess(buffer));
    }

    @Test
    public void reportsRefusedBuffersAndAcquireFailures() throws Exception {
        encoder.onSuccess(new InputBuffer(new Dispatcher(1, codec()), 0));
        // Index 0 was never dequeued from this codec, and the failure is reported with code 1 only
        // when the collected task runs.
        tasks.remove(0).run();
        assertEquals(1, errors.get(0).get(0));
        var failure = new Exception();
        encoder.onFailure(failure);
        // An acquire failure is reported at once with code 0, without running any task.
        assertEquals(List.of(0, "Unable to acquire InputBuffer.", failure), errors.get(1));
    }

    @Test
    public void enqueuerCallsReachTheCodec() throws Exception {
        var codec = codec();
        var enqueuer = new Dispatcher(1, codec);
        enqueuer.queueInputBuffer(codec.dequeueInputBuffer(0), 5, 7, BUFFER_FLAG_END_OF_STREAM);
        var info = new BufferInfo();
        codec.dequeueOutputBuffer(info, 0);
        codec.dequeueOutputBuffer(info, 0);
        // After the dequeues, info holds the queued buffer: size 5, time 7 and flag 4, which is
        // BUFFER_FLAG_END_OF_STREAM.
        assertEquals(List.of(5, 7L, 4), List.of(info.size, info.presentationTimeUs, info.flags));
        // On a secure buffer, DECODE_ONLY combined with end of stream is rejected.
        assertThrows(MediaCodec.InvalidBufferFlagsException.class, () -> enqueuer.queueSecureInputBuffer(0, new crypto.CryptoInfoHolder(null), 0, BUFFER_FLAG_DECODE_ONLY | 4));
        var params = new android.os.Bundle();
        params.putString("audio-session-id", "x");
        // A string value for audio-session-id is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> enqueuer.setParameters(params));
    }

    @Test
    public void readsAvailableBytesOfTheOutputFolder() {
        ShadowStatFs.registerStats("/rec", 10, 5, 3);
        // /rec is registered with 3 available blocks, giving 3 × BLOCK_SIZE. A bare relative name
        // gives Long.MAX_VALUE, and null options throw in the constructor.
        assertEquals(3L * ShadowStatFs.BLOCK_SIZE, new Dispatcher(new FileOutputOptions(new File("/rec/a"))).getAvailableBytes());
        assertEquals(Long.MAX_VALUE, new Dispatcher(new FileOutputOptions(new File("a"))).getAvailableBytes());
        assertThrows(NullPointerException.class, () -> new Dispatcher((FileOutputOptions) null));
    }
}
