/*
 * Static helpers that finish a PendingResult, either with a Long value or with an error.
 */
package app.notifications;

public final class ResultDelivery {
    private ResultDelivery() {
    }

    public static void deliver(Long value, PendingResult result) {
        result.set(value);
    }

    public static void fail(PendingResult result, Throwable error) {
        result.setException(error);
    }
}
