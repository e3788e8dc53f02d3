/*
 * Conversions from store and billing types to channel messages; the billing result is delegated to
 * BillingTranslator.
 */
package convert;

import java.util.ArrayList;
import java.util.List;

public final class Converters {
    private Converters() {
    }

    public static billing.BillingResultMessage toBillingResult(store.StoreResult result) {
        return translation.BillingTranslator.fromBillingResult(result);
    }

    /**
     * A copy of the purchases for the message; null stays null.
     */
    public static List toPurchases(List purchases) {
        // The copy is shallow: the new list shares the same purchase objects as the input.
        return purchases == null ? null : new ArrayList(purchases);
    }
}
