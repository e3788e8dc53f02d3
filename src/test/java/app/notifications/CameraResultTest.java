/*
 * Robolectric tests of two result paths. The first is a kind-0 Dispatcher that wraps a
 * PendingResult. The second is a LiveDataObserver that hands values to an ObserverOwner on the
 * owner's Handler thread.
 */
package app.notifications;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.HandlerThread;
import camera.CanceledException;
import java.util.ArrayList;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraResultTest {
    @Test
    public void deliversCameraResultAsLongOrNullOrError() {
        var got = new ArrayList<Object>();
        var dispatcher = new Dispatcher(0, new PendingResult() {
            public void set(Object value) {
                got.add(value);
            }

            public void setException(Throwable error) {
                got.add("failed " + error.getMessage());
            }
        });
        // The Integer 7 arrives as 7L. A CanceledException becomes a null value rather than an
        // error. Any other failure goes to setException with its message.
        dispatcher.onSuccess(7);
        dispatcher.onFailure(new CanceledException(null));
        dispatcher.onFailure(new IllegalStateException("x"));
        assertEquals(asList(7L, null, "failed x"), got);
    }

    @Test
    public void handsLiveDataValueToObserverOnHostThread() throws Exception {
        var host = new HandlerThread("host");
        host.start();
        var seen = new LinkedBlockingQueue<String>();
        new LiveDataObserver(new ObserverOwner(new Handler(host.getLooper()), v -> seen.add(v + "@" + Thread.currentThread().getName()))).onChanged(5);
        // The callback records its thread name, which shows the value was posted to host rather
        // than run on the test thread; poll waits up to five seconds.
        assertEquals("5@host", seen.poll(5, TimeUnit.SECONDS));
        host.quit();
    }
}
