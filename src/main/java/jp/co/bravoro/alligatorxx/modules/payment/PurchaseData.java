package jp.co.bravoro.alligatorxx.modules.payment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Play purchase as sent to the payment API: its product type ("inapp" or "subs"), the
 * purchase's original JSON and signature, and the order id and purchase token read from that JSON.
 */
public class PurchaseData {
    private final String itemType;
    private final String originalJson;
    private final String signature;
    private final String orderId;
    private final String token;

    /**
     * @throws JSONException when originalJson is not a JSON object
     */
    public PurchaseData(String itemType, String originalJson, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject json = new JSONObject(originalJson);
        this.orderId = json.optString("orderId");
        this.token = json.optString("token", json.optString("purchaseToken"));
    }

    public String getItemType() {
        return itemType;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }
}
