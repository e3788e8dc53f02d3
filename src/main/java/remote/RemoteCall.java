/*
 * Receives a client and a completion in order to carry out one remote call.
 */
package remote;

/**
 * A call made on a remote client, completing the given completion.
 */
public interface RemoteCall {
    void accept(Object client, Object completion);
}
