// Stand-in for the transport runtime's logging helper (shipped only as an AAR, which keeps
// getTag to itself).
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    /**
     * Both methods always log, unlike the library, which first checks Log.isLoggable.
     */
    public static void e(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }

    public static void d(String tag, String format, Object arg) {
        Log.d(getTag(tag), String.format(format, arg));
    }
}
