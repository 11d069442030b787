/*
 * Wraps a match API body: an integer result and the match list, read from the JSON "data" key.
 */
package jp.co.bravoro.alligatorxx.modules.match.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchResponse implements Serializable {
    private int result;
    /**
     * An explicit name overrides the underscore naming policy, so the key is "data", not
     * "targets".
     */
    @SerializedName("data")
    private ArrayList<Match> targets;

    public int getResult() {
        return result;
    }

    public ArrayList<Match> getTargets() {
        return targets;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTargets(ArrayList<Match> targets) {
        this.targets = targets;
    }
}
