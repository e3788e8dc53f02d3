/*
 * Serializable message pairing a billing result with the purchases it returned.
 */
package billing;

import java.io.Serializable;
import java.util.List;

public final class PurchasesResultMessage implements Serializable {
    public BillingResultMessage billingResult;
    public List purchases;
}
