// Stand-in for the lifecycle library's observer interface (shipped only as an AAR).
package androidx.lifecycle;

public interface Observer {
    /**
     * Takes Object, unlike the library's generic Observer<T>.
     */
    void onChanged(Object value);
}
