// Stand-in for the transport's backend request (Play services, shipped only as an AAR):
// v is the URL, w the payload, x the API key or null.
package com.google.android.gms.internal.measurement;

public final class z0_2 {
    public final Object v;
    public final Object w;
    public final Object x;

    public z0_2(Object v, Object w, Object x) {
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
