/*
 * Writes each event to the Android log at info level under the tag "FA", printing the Bundle
 * through its toString.
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs measurement events with their origin and parameters.
 */
public class EventLogger {
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
