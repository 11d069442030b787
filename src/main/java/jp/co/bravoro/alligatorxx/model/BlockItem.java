package jp.co.bravoro.alligatorxx.model;

import org.json.JSONObject;

/**
 * One user of the block list (a row of block/follow): public_key, name, thumbnail and
 * profile_images.
 */
public class BlockItem extends AdItem {

    public BlockItem(JSONObject source) {
        super(source);
    }

    public String getPublicKey() {
        return optString("public_key");
    }

    public String getName() {
        return optString("name");
    }
}
