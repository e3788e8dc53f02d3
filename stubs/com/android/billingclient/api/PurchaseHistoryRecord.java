// Stand-in for the billing library's purchase history record (shipped only as an AAR):
// the original JSON, its signature and that JSON parsed.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    /**
     * Public mutable fields; the library exposes these only through getters.
     */
    public String originalJson;
    public String signature;
    public JSONObject parsedJson;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.parsedJson = new JSONObject(originalJson);
    }
}
