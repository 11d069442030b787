/*
 * Gson model for the payment block of a billing success reply, mapped field by field through
 * SerializedName keys. BillingsOkResponseDeserializer builds it with context.deserialize, so these
 * key names must match the reply.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payment {

    /**
     * Holds one string per entry of the complete_payment array and stays null when the key is
     * absent.
     */
    @Expose
    @SerializedName("complete_payment")
    private List<String> completePayments;

    @Expose
    @SerializedName("max_breeding_slot")
    private int maxBreedingSlot;

    /**
     * payment_limit is held as a long, so values beyond int range still fit.
     */
    @Expose
    @SerializedName("payment_limit")
    private long paymentLimit;

    @Expose
    @SerializedName("popular_ticket_count")
    private int popularTicketCount;

    /**
     * premium is an int, not a boolean; an absent key leaves it at 0, like the other numeric
     * fields.
     */
    @Expose
    @SerializedName("premium")
    private int premium;

    public List<String> getCompletePayments() {
        return completePayments;
    }

    public int getMaxBreedingSlot() {
        return maxBreedingSlot;
    }

    public long getPaymentLimit() {
        return paymentLimit;
    }

    public int getPopularTicketCount() {
        return popularTicketCount;
    }

    public int getPremium() {
        return premium;
    }

    public void setCompletePayments(List<String> completePayments) {
        this.completePayments = completePayments;
    }

    public void setMaxBreedingSlot(int maxBreedingSlot) {
        this.maxBreedingSlot = maxBreedingSlot;
    }

    public void setPaymentLimit(long paymentLimit) {
        this.paymentLimit = paymentLimit;
    }

    public void setPopularTicketCount(int popularTicketCount) {
        this.popularTicketCount = popularTicketCount;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }
}
