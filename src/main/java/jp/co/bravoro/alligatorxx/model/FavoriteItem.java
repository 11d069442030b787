package jp.co.bravoro.alligatorxx.model;

import org.json.JSONObject;

/**
 * One user of a favorite list (a row of favorite/follow or favorite/follower): public_key, name,
 * country, age, height, weight, login_at, howling_type and whether the user follows back.
 */
public class FavoriteItem extends AdItem {

    public FavoriteItem(JSONObject source) {
        super(source);
    }

    public String getPublicKey() {
        return optString("public_key");
    }

    public String getName() {
        return optString("name");
    }
}
