/*
 * Reply model for popular ticket products: the product list, several counts, four boolean checks,
 * level and date values, and a location. PopularTicketProductResponseDeserializer sets every field
 * by hand from top-level keys. Any key the reply omits therefore leaves its field at the Java
 * default of 0, false or null. Several Java names differ from their JSON keys, so look fields up
 * by their SerializedName values.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

public class PopularTicketProductResponse extends BaseResponse {
    /**
     * Null until an array-valued data is read; an object-valued data sets the url instead and
     * leaves this null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<PopularTicketData> popularTicketData;

    /**
     * popular_ticket_count and ticket_count are separate keys, stored in separate fields.
     */
    @Expose
    @SerializedName("popular_ticket_count")
    private int popularTicketCount;

    @Expose
    @SerializedName("ticket_count")
    private int ticketCount;

    @Expose
    @SerializedName("appeared_count")
    private int appearedCount;

    /**
     * Maps the JSON key check_impression; the field name does not resemble the key, so search by
     * the key.
     */
    @Expose
    @SerializedName("check_impression")
    private boolean isWithinTheMaximumDisplayCount;

    /**
     * Maps check_public; its getter is isEntry and its setter is setEntry.
     */
    @Expose
    @SerializedName("check_public")
    private boolean isEntry;

    /**
     * Maps check_level; remaining_level below is read as a separate int.
     */
    @Expose
    @SerializedName("check_level")
    private boolean isReachedRequiredLevel;

    @Expose
    @SerializedName("remaining_level")
    private int remainingLevel;

    /**
     * Maps check_period. The value is stored as given, with no inversion despite the not prefix.
     */
    @Expose
    @SerializedName("check_period")
    private boolean notDuringCooldown;

    /**
     * Maps remaining_date; the getter and setter keep the remainigDate spelling.
     */
    @Expose
    @SerializedName("remaining_date")
    private long remainigDate;

    /**
     * Date values are longs read with getAsLong, so their unit is whatever the reply sends.
     */
    @Expose
    @SerializedName("entry_date")
    private long entryDate;

    @Expose
    @SerializedName("reserved_date")
    private long reservedDate;

    /**
     * Deserialized as a nested object through the Gson context when location is present.
     */
    @Expose
    @SerializedName("location")
    private Location location;

    public int getAppearedCount() {
        return appearedCount;
    }

    public long getEntryDate() {
        return entryDate;
    }

    public Location getLocation() {
        return location;
    }

    public int getPopularTicketCount() {
        return popularTicketCount;
    }

    public ArrayList<PopularTicketData> getPopularTicketProducts() {
        return popularTicketData;
    }

    public long getRemainigDate() {
        return remainigDate;
    }

    public int getRemainingLevel() {
        return remainingLevel;
    }

    public long getReservedDate() {
        return reservedDate;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public boolean isEntry() {
        return isEntry;
    }

    public boolean isNotDuringCooldown() {
        return notDuringCooldown;
    }

    public boolean isReachedRequiredLevel() {
        return isReachedRequiredLevel;
    }

    public boolean isWithinTheMaximumDisplayCount() {
        return isWithinTheMaximumDisplayCount;
    }

    public void setAppearedCount(int appearedCount) {
        this.appearedCount = appearedCount;
    }

    public void setEntry(boolean entry) {
        isEntry = entry;
    }

    public void setEntryDate(long entryDate) {
        this.entryDate = entryDate;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setNotDuringCooldown(boolean notDuringCooldown) {
        this.notDuringCooldown = notDuringCooldown;
    }

    public void setPopularTicketCount(int popularTicketCount) {
        this.popularTicketCount = popularTicketCount;
    }

    public void setPopularTicketProducts(ArrayList<PopularTicketData> popularTicketData) {
        this.popularTicketData = popularTicketData;
    }

    public void setReachedRequiredLevel(boolean reachedRequiredLevel) {
        isReachedRequiredLevel = reachedRequiredLevel;
    }

    public void setRemainigDate(long remainigDate) {
        this.remainigDate = remainigDate;
    }

    public void setRemainingLevel(int remainingLevel) {
        this.remainingLevel = remainingLevel;
    }

    public void setReservedDate(long reservedDate) {
        this.reservedDate = reservedDate;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setWithinTheMaximumDisplayCount(boolean withinTheMaximumDisplayCount) {
        isWithinTheMaximumDisplayCount = withinTheMaximumDisplayCount;
    }

}
