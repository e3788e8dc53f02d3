/*
 * Mutable, Serializable form of a billing result so MessageCodec can write it; responseCode is a
 * Long and may be null.
 */
package billing;

import java.io.Serializable;

/**
 * A billing result as Flutter receives it.
 */
public final class BillingResultMessage implements Serializable {
    public Long responseCode;
    public String debugMessage;
}
