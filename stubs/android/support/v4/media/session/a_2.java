// Stand-in for the camera library's logger (shipped only as an AAR): l debug, p warning, I error.
package android.support.v4.media.session;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void l(String tag, String message) {
        Log.d(tag, message);
    }

    public static void p(String tag, String message) {
        Log.w(tag, message);
    }

    public static void I(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
