/*
 * A billing result paired with the purchase history records it returned.
 */
package app.transport;

import billing.BillingResultMessage;

import java.util.List;

public final class PurchaseHistoryResponse {
    public BillingResultMessage billingResult;
    public List purchases;
}
