/*
 * Handles the reply to a call made to the Dart side over a Flutter channel, with kind naming the
 * call so one class can serve several calls.
 */
package app.notifications;

import android.util.Log;

/**
 * What is done with a Flutter reply; kind selects the call it answers. The error is null when the
 * call succeeded.
 */
public final class ReplyHandler {
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    public void onReply(String error) {
        switch (this.kind) {
            case 21:
                // The reply to onPurchasesUpdated carries nothing but a possible error, which is
                // logged.
                if (error != null) {
                    Log.e("InAppPurchasePlugin", "onPurchasesUpdated failed: " + error);
                }
                return;
            // Any other kind drops the reply, including any error it carries.
            default:
                return;
        }
    }
}
