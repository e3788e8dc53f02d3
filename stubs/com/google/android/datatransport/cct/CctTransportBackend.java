// Stand-in for the transport backend's upload request (shipped only as an AAR, where it is
// package-private): the URL, the payload and the API key or null.
package com.google.android.datatransport.cct;

import java.net.URL;

public final class CctTransportBackend {
    private CctTransportBackend() {
    }

    public static final class HttpRequest {
        public final URL url;
        /**
         * Any Object here; the library's field is a BatchedLogRequest.
         */
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }
}
