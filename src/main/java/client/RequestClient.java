/*
 * Holds the service it was built with and returns it unchanged from getService.
 */
package client;

/**
 * A client connected to its remote service.
 */
public class RequestClient {
    private final Object service;

    public RequestClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return this.service;
    }
}
