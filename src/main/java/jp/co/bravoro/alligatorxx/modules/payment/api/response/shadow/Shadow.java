package jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's shadows ("shadows"): its number and whether it is enabled.
 */
public class Shadow {
    @SerializedName("number")
    @Expose
    private int number;

    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    public int getNumber() {
        return number;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
