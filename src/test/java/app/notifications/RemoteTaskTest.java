/*
 * Checks that a Dispatcher sends a request to a Binder in one transaction and completes a task,
 * and that typed completion listeners react to a result. The fake binder enforces interface "d"
 * and records "code/flags/int+string" plus the Parcel itself. When failing is set it throws
 * RemoteException. call() wires a fresh completion whose listener records "done" plus the result.
 * Kind 2 uses RequestClient and any other kind uses OptionalRequestClient.
 */
package app.notifications;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.*;
import app.transport.CallbackAdapter;
import client.*;
import concurrent.*;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteTaskTest {
    List<Object> got = new ArrayList<>();
    requests.Request request = (p, f) -> p.writeString("r");
    boolean failing;

    Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("d");
            got.add(code + "/" + flags + "/" + data.readInt() + data.readString());
            // The Parcel is kept so the tests can check that it was recycled.
            got.add(data);
            if (failing) {
                throw new RemoteException();
            }
            return true;
        }
    };

    void call(int kind, Object target) {
        tasks.TaskCompletion completion = new tasks.TaskCompletion();
        completion.task.addCompletionListener(task -> got.add("done " + task.result));
        OptionalRequestService service = new OptionalRequestService("d", binder);
        new Dispatcher(kind, target).accept(kind == 2 ? new RequestClient(service) : new OptionalRequestClient(service), completion);
    }

    @Test
    public void sendsRequestOneWayAndCompletesWithNull() {
        call(2, request);
        // Code 1 with flag 1, the one-way flag, carries a leading 1 and then the request's "r",
        // and the task completes with null.
        assertEquals(List.of("1/1/1r", got.get(1), "done null"), got);
        // The next Parcel.obtain() returns the same object, so the data parcel went back to the
        // pool after the call.
        assertSame(got.get(1), Parcel.obtain());
    }

    @Test
    public void writesZeroForNoRequestAndFailsWithTransact() {
        call(0, null);
        // With no request, a 0 is written and nothing follows, so readString gives null.
        assertEquals("1/1/0null", got.get(0));
        got.clear();
        failing = true;
        assertThrows(RemoteException.class, () -> call(2, request));
        // Only the binder's two entries are present: a failed transact propagates and never
        // completes the task, yet the parcel is still recycled.
        assertEquals(2, got.size());
        assertSame(got.get(1), Parcel.obtain());
    }

    @Test
    public void runsListenerByTypeOnCompletion() throws Exception {
        Intent intent = new Intent("a");
        FutureCompleter[] completer = new FutureCompleter[1];
        CompleterFuture future = CompleterFuture.of(c -> completer[0] = c);
        List<String> calls = new ArrayList<>();
        // The proxy records every method call on the ScheduledFuture, so the test can see which
        // one the adapter makes.
        Object scheduled = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ScheduledFuture.class}, (p, m, a) -> calls.add(m.getName() + Arrays.toString(a)));
        tasks.TaskCompletion completion = new tasks.TaskCompletion();
        completion.task.addCompletionListener(new CallbackAdapter(13, intent));
        completion.task.addCompletionListener(new CallbackAdapter(14, new messaging.ResultHolder(completer[0])));
        completion.task.addCompletionListener(new CallbackAdapter(0, scheduled));
        // One result fires all three listeners. Type 13 logs for the intent, type 14 completes the
        // future with null, and type 0 calls cancel(false).
        completion.setResult("r");
        assertEquals("Finished processing " + intent, org.robolectric.shadows.ShadowLog.getLogsForTag("IntentProcessor").get(0).msg);
        assertNull(future.delegate.get(0, TimeUnit.SECONDS));
        assertEquals(List.of("cancel[false]"), calls);
    }
}
