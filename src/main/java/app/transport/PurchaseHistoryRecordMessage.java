/*
 * Mutable record of one past purchase as sent over the channel; every field is a boxed or
 * reference type, so any of them may be null.
 */
package app.transport;

import java.util.List;

public final class PurchaseHistoryRecordMessage {
    public Long quantity;
    public Long purchaseTime;
    public String developerPayload;
    public String originalJson;
    public String purchaseToken;
    public String signature;
    public List products;
}
