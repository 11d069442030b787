package jp.co.bravoro.alligatorxx.modules.match_history.api.response.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The like answer's data: 1 when the like made a match.
 */
public class Data {
    @SerializedName("match")
    @Expose
    private int match;

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }
}
