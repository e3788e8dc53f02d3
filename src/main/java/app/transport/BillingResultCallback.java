/*
 * Called with the billing result of an operation, in the message form sent to Flutter.
 */
package app.transport;

import billing.BillingResultMessage;

public interface BillingResultCallback {
    void success(BillingResultMessage result);
}
