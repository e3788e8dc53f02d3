/*
 * A RequestService subtype for calls whose request may be absent; it keeps the same descriptor and
 * binder.
 */
package client;

import android.os.IBinder;

/**
 * A remote service whose calls may carry no request.
 */
public final class OptionalRequestService extends RequestService {
    public OptionalRequestService(String descriptor, IBinder remoteBinder) {
        super(descriptor, remoteBinder);
    }
}
