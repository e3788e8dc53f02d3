// Stand-in for the billing library's purchase history record (shipped only as an AAR):
// a is the original JSON, b its signature, c that JSON parsed.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    public String a;
    public String b;
    public JSONObject c;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }
}
