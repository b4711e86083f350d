// Stand-in for Google Play Billing's Purchase (not served by Maven Central): the members this project reads, written from its callers.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A purchase, parsed from the store's purchase JSON and its signature. Read keys: orderId,
 * packageName, productIds (array) or productId, purchaseTime, purchaseState (0 purchased,
 * 2 or 4 pending, anything else unspecified), purchaseToken (or token), acknowledged
 * (default true), autoRenewing, quantity (default 1).
 */
public class Purchase {
    /** Values returned by getPurchaseState(). */
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final String orderId;
    private final String packageName;
    private final List<String> products;
    private final long purchaseTime;
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;
    private final boolean autoRenewing;
    private final int quantity;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        String order = json.optString("orderId", "");
        this.orderId = order.isEmpty() ? null : order;
        this.packageName = json.optString("packageName", "");
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        this.products = Collections.unmodifiableList(ids);
        this.purchaseTime = json.optLong("purchaseTime", 0L);
        // Raw states 0 and a missing key give PURCHASED, 2 or 4 give PENDING, and any other value
        // gives UNSPECIFIED_STATE in this stub, unlike Play Billing, which gives PENDING only for
        // 4 and PURCHASED for everything else.
        int rawState = json.optInt("purchaseState", 0);
        if (rawState == 0) {
            this.purchaseState = PurchaseState.PURCHASED;
        } else if (rawState == 2 || rawState == 4) {
            this.purchaseState = PurchaseState.PENDING;
        } else {
            this.purchaseState = PurchaseState.UNSPECIFIED_STATE;
        }
        // "purchaseToken" wins over "token" in this stub, unlike Play Billing, which reads "token"
        // first and falls back to "purchaseToken".
        this.purchaseToken = json.optString("purchaseToken", json.optString("token", ""));
        this.acknowledged = json.optBoolean("acknowledged", true);
        this.autoRenewing = json.optBoolean("autoRenewing", false);
        this.quantity = json.optInt("quantity", 1);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /** Null when the JSON has no order id (e.g. a pending purchase). */
    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Purchase)) {
            return false;
        }
        Purchase other = (Purchase) o;
        return originalJson.equals(other.originalJson)
                && (signature == null ? other.signature == null : signature.equals(other.signature));
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
