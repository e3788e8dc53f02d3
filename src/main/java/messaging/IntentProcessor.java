/*
 * Only logs, at debug level, that the given intent has finished processing; it does no other work.
 */
package messaging;

import android.content.Intent;
import android.util.Log;

public final class IntentProcessor {
    private IntentProcessor() {
    }

    /**
     * Called once the work for the intent has completed.
     */
    public static void process(Intent intent) {
        Log.d("IntentProcessor", "Finished processing " + intent);
    }
}
