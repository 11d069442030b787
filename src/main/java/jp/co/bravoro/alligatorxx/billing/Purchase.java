package jp.co.bravoro.alligatorxx.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store purchase as the app keeps it until the server has accepted it: the item type it was
 * bought as ("inapp" or "subs"), the purchase JSON exactly as Google Play signed it, and that
 * signature. The other fields are read from the JSON; nothing here decides whether a purchase is
 * valid, that is the server's check of originalJson against signature.
 */
public class Purchase {
    private final String itemType;
    private final String originalJson;
    private final String signature;
    private final String orderId;
    private final String packageName;
    private final String sku;
    private final long purchaseTime;
    private final int purchaseState;
    private final String token;
    private final boolean autoRenewing;
    private final boolean acknowledged;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject o;
        try {
            o = new JSONObject(jsonPurchaseInfo);
        } catch (JSONException e) {
            o = new JSONObject();
        }
        this.orderId = o.optString("orderId");
        this.packageName = o.optString("packageName");
        this.sku = o.optString("productId");
        this.purchaseTime = o.optLong("purchaseTime");
        this.purchaseState = o.optInt("purchaseState");
        this.token = o.optString("token", o.optString("purchaseToken"));
        this.autoRenewing = o.optBoolean("autoRenewing");
        this.acknowledged = o.optBoolean("acknowledged");
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getToken() {
        return token;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
