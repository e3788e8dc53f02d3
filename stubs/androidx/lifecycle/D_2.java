// Stand-in for the lifecycle library's observer interface (shipped only as an AAR).
package androidx.lifecycle;

public interface D_2 {
    void a(Object value);
}
