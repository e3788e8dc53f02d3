/*
 * One destination in the Android log with a fixed tag, priority and prefix. Every method ends in
 * log, which prepends the prefix and calls Log.println.
 */
package measurement;

import android.util.Log;

/**
 * Writes lines to android.util.Log at one priority; arguments follow the message.
 */
public final class LogChannel {
    public final String tag;
    public final int priority;
    public final String prefix;

    public LogChannel(String tag, int priority, String prefix) {
        this.tag = tag;
        this.priority = priority;
        this.prefix = prefix;
    }

    public void log(String message) {
        Log.println(this.priority, this.tag, this.prefix + message);
    }

    public void logOne(String message, Object arg) {
        log(message + ": " + arg);
    }

    public void logTwo(String message, Object arg, Object arg2) {
        // Arguments are joined by string concatenation, so a null prints as "null". With an empty
        // prefix, logTwo("Sent", 3, 4) logs "Sent: 3, 4".
        log(message + ": " + arg + ", " + arg2);
    }

    public void logThree(String message, Object arg, Object arg2, Object arg3) {
        log(message + ": " + arg + ", " + arg2 + ", " + arg3);
    }
}
