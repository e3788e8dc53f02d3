/*
 * Carries a response code and a debug message through the billing.BillingOutcome constructor.
 */
package store;

/**
 * The store's result of a purchase flow.
 */
public final class StoreResult extends billing.BillingOutcome {
    public StoreResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
