/*
 * Immutable pair of a billing response code and its debug message; the class is not final, so
 * subclasses may extend it.
 */
package billing;

/**
 * A billing client's result: its response code and debug message.
 */
public class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
