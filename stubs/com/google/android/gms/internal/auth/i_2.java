// Stand-in for a Play services precondition helper (shipped only as an AAR).
package com.google.android.gms.internal.auth;

public final class i_2 {
    private i_2() {
    }

    public static void j(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
