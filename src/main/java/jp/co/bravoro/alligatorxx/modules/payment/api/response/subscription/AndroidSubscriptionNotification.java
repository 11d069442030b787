package jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The latest Google Play subscription notification the server holds for the user ("android").
 * Its type key is a notification name such as SUBSCRIPTION_ON_HOLD.
 */
public class AndroidSubscriptionNotification {
    @SerializedName("type")
    @Expose
    private Type type;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public static class Type {
        @SerializedName("key")
        @Expose
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
