/*
 * A RequestClient whose service is an OptionalRequestService; it adds nothing else.
 */
package client;

public final class OptionalRequestClient extends RequestClient {
    public OptionalRequestClient(OptionalRequestService service) {
        super(service);
    }
}
