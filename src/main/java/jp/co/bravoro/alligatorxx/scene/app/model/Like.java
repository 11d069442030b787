package jp.co.bravoro.alligatorxx.scene.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "data" of a like response: whether the like made a match (1) or not.
 */
public class Like implements Serializable {
    @SerializedName(value = "match")
    private int match;

    public boolean isMatch() {
        return match == 1;
    }
}
