// Stand-in for the transport's logging helper (Play services, shipped only as an AAR).
package com.google.android.gms.internal.auth;

import android.util.Log;

public final class o_2 {
    private o_2() {
    }

    public static String w(String tag) {
        return "TRuntime." + tag;
    }

    public static void s(String tag, String message, Throwable error) {
        Log.e(w(tag), message, error);
    }

    public static void n(String tag, String format, Object arg) {
        Log.d(w(tag), String.format(format, arg));
    }
}
