/*
 * Covers the billing bridge in two parts. First, purchase updates are encoded onto a message
 * channel and error replies are logged. Second, store results are converted into reply objects for
 * history, billing and token callbacks, and a view matcher is tested. send() installs a messenger
 * that records the channel name and the decoded message, then answers with the encoded reply.
 * history() adds the converted response to the front of a reply list that already holds "old",
 * then pops what reached got.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import app.notifications.Dispatcher;
import billing.MessageCodec;
import billing.PurchasesCallbackApi;
import billing.PurchasesResultMessage;
import com.android.billingclient.api.PurchaseHistoryRecord;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import store.StoreResult;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    final List<Object> got = new ArrayList<>();

    void send(List purchases, Object reply) {
        new Dispatcher(0, new PurchasesCallbackApi((c, m, r) -> {
            got.add(c);
            got.add(MessageCodec.INSTANCE.decodeMessage(m));
            r.reply(MessageCodec.INSTANCE.encodeMessage(reply));
        })).sendPurchasesUpdated(new StoreResult(3, "x"), purchases);
    }

    @Test
    public void sendsPurchasesUpdatedAndLogsErrorReplies() {
        // Null purchases are refused before anything reaches the channel.
        assertThrows(IllegalStateException.class, () -> send(null, null));
        assertTrue(got.isEmpty());
        // A three-element reply is read as an error of code, message and details, and it is logged
        // as "E: bad".
        send(List.of("p"), List.of("E", "bad", "d"));
        assertEquals("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", got.get(0));
        List args = (List) got.get(1);
        assertEquals(1, args.size());
        PurchasesResultMessage m = (PurchasesResultMessage) args.get(0);
        assertEquals(3L, (long) m.billingResult.responseCode);
        assertEquals("x", m.billingResult.debugMessage);
        assertEquals(List.of("p"), m.purchases);
        // Replying with the one-element argument list is not treated as an error, so the log still
        // holds a single entry.
        send(args, args);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InAppPurchasePlugin");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains("E: bad"));
    }

    List history(List records) {
        new CallbackAdapter(0, new HistoryReply(new ArrayList(List.of("old")), got::add))
                .replyPurchaseHistory(new StoreResult(0, ""), records);
        return (List) got.remove(0);
    }

    @Test
    public void repliesConvertedResultsToCallbacks() throws Exception {
        List reply = history(List.of(
                new PurchaseHistoryRecord("{token:t,purchaseToken:u,productIds:[a,b],productId:c,quantity:2}", "s"),
                new PurchaseHistoryRecord("{purchaseToken:u,productId:c}", "s")));
        assertEquals("old", reply.get(1));
        List<PurchaseHistoryRecordMessage> p = ((PurchaseHistoryResponse) reply.get(0)).purchases;
        assertEquals("t", p.get(0).purchaseToken);
        assertEquals(List.of("a", "b"), p.get(0).products);
        assertEquals(2L, (long) p.get(0).quantity);
        assertEquals("u", p.get(1).purchaseToken);
        assertEquals(List.of("c"), p.get(1).products);
        assertEquals(1L, (long) p.get(1).quantity);
        // Null records give an empty purchase list rather than null.
        reply = history(null);
        assertTrue(((PurchaseHistoryResponse) reply.get(0)).purchases.isEmpty());
        new CallbackAdapter(0, (BillingResultCallback) got::add).forwardMessage(new StoreResult(1, "a"));
        // The token reply carries the billing result and an empty token.
        new CallbackAdapter(0, (TokenResponseCallback) got::add).sendEmptyReply(new StoreResult(2, "b"));
        assertEquals("a", ((billing.BillingResultMessage) got.get(0)).debugMessage);
        TokenResponse t = (TokenResponse) got.get(1);
        assertEquals("b", t.billingResult.debugMessage);
        assertEquals("", t.token);
    }

    @Test
    public void historyWithoutJsonOrSignatureThrows() throws Exception {
        PurchaseHistoryRecord noJson = new PurchaseHistoryRecord("{}", "s");
        // A null JSON and a null signature each throw, and got stays empty, so no partial reply is
        // sent.
        noJson.originalJson = null;
        assertThrows(IllegalStateException.class, () -> history(List.of(noJson)));
        assertThrows(IllegalStateException.class, () -> history(List.of(new PurchaseHistoryRecord("{}", null))));
        assertTrue(got.isEmpty());
    }

    @Test
    public void runMatchesViewsOfTheGivenClasses() {
        Context c = RuntimeEnvironment.getApplication();
        // Views match when they are instances of a listed class. A plain View matches neither.
        CallbackAdapter visitor = new CallbackAdapter(0, new Class[] {Button.class, TextView.class});
        assertTrue(visitor.run(new TextView(c)));
        assertFalse(visitor.run(new View(c)));
    }
}
