/*
 * Holds the product lists of a product reply, split into one-time consumptions and subscriptions
 * typed by their interfaces.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase.IConsumption;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.ISubscription;

public class Data {

    /**
     * The element types are interfaces, so ProductResponseDeserializer fills this list itself and
     * picks PopularTicket or BreedingSlot for each element; the list stays null until then.
     */
    @Expose
    @SerializedName("consumption")
    ArrayList<IConsumption> consumptions;

    /**
     * Filled the same way, with Premium or Shadow instances.
     */
    @Expose
    @SerializedName("subscription")
    ArrayList<ISubscription> subscriptions;

    public ArrayList<IConsumption> getConsumptions() {
        return consumptions;
    }

    public ArrayList<ISubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setConsumptions(ArrayList<IConsumption> consumptions) {
        this.consumptions = consumptions;
    }

    public void setSubscriptions(ArrayList<ISubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }
}
