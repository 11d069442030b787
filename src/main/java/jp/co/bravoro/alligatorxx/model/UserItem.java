package jp.co.bravoro.alligatorxx.model;

import org.json.JSONObject;

/**
 * One user row of a list reply (public_key, name, ...), as AdItem.
 */
public class UserItem extends AdItem {

    public UserItem(JSONObject source) {
        super(source);
    }
}
