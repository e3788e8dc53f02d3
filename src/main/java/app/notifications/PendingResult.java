/*
 * A sink for either a value or an error; ResultDelivery forwards to set on success and to
 * setException on failure.
 */
package app.notifications;

/**
 * The caller's side of a result that arrives later: a value or an error.
 */
public interface PendingResult {
    void set(Object value);

    void setException(Throwable error);
}
