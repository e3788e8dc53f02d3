/*
 * Immutable result of one backend request, built once from the status, redirect target and wait
 * time and then only read.
 */
package backend;

import java.net.URL;

/**
 * What the backend answered: its status code, the redirect's URL, and how long to wait before the
 * next request.
 */
public final class BackendResponse {
    public final int status;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, URL redirectUrl, long nextRequestWaitMillis) {
        this.status = status;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
