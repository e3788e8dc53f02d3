/*
 * Immutable pair of an interface descriptor and the IBinder of the remote side; subclasses add no
 * state.
 */
package client;

import android.os.IBinder;

/**
 * A remote service: the interface it is called through and its binder.
 */
public class RequestService {
    public final String descriptor;
    public final IBinder remoteBinder;

    public RequestService(String descriptor, IBinder remoteBinder) {
        this.descriptor = descriptor;
        this.remoteBinder = remoteBinder;
    }
}
