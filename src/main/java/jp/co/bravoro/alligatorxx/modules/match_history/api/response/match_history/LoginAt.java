/*
 * Has the same shape as EvaluatedAt. Gson fills each field from its SerializedName key, and a key
 * that is absent leaves date and timezone null and timezoneType 0.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server time as sent: the date text and its timezone.
 */
public class LoginAt {
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * This is the integer kind of timezone as received, and no conversion of date happens in this
     * class.
     */
    @SerializedName("timezone_type")
    @Expose
    private int timezoneType;

    @SerializedName("timezone")
    @Expose
    private String timezone;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimezoneType() {
        return timezoneType;
    }

    public void setTimezoneType(int timezoneType) {
        this.timezoneType = timezoneType;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
