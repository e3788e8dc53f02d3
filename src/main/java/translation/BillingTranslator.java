/*
 * Copies a billing outcome's response code and debug message into a new BillingResultMessage.
 */
package translation;

public final class BillingTranslator {
    private BillingTranslator() {
    }

    public static billing.BillingResultMessage fromBillingResult(billing.BillingOutcome result) {
        billing.BillingResultMessage message = new billing.BillingResultMessage();
        // The int code is boxed into a Long.
        message.responseCode = Long.valueOf(result.responseCode);
        message.debugMessage = result.debugMessage;
        return message;
    }
}
