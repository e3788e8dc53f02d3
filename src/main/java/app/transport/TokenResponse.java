/*
 * A billing result paired with the token the operation returned.
 */
package app.transport;

import billing.BillingResultMessage;

public final class TokenResponse {
    public BillingResultMessage billingResult;
    public String token;
}
